/*
 * Common serializable root shared by the persistent entity classes.
 */
package com.lorlalia.base.entity;

import java.io.Serializable;

/**
 * 实体基类
 */
public abstract class BaseEntity implements Serializable {

	private static final long serialVersionUID = 1L;

}
