/*
 * Declares no fields beyond the serialization version.
 */
package com.lorlalia.framework.entity;

import com.lorlalia.base.entity.BaseEntity;

/**
 * 权限体系实体，其服务未在本系统实现
 */
public class FwDuty extends BaseEntity {

	private static final long serialVersionUID = 1L;

}
