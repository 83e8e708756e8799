/*
 * Adds no members to BaseEntity; it serves only as a shared supertype.
 */
package com.lorlalia.base.tree;

import com.lorlalia.base.entity.BaseEntity;

/**
 * 树型结构实体基类
 */
public abstract class TreeEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

}
