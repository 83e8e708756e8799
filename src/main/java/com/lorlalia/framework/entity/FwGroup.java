/*
 * Declares no fields of its own and inherits only from TreeEntity.
 */
package com.lorlalia.framework.entity;

import com.lorlalia.base.tree.TreeEntity;

/**
 * 权限体系实体，其服务未在本系统实现
 */
public class FwGroup extends TreeEntity {

	private static final long serialVersionUID = 1L;

}
