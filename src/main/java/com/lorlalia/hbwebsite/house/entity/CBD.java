/*
 * Persistent node in a tree of CBD records; each node has a name and may have a parent of the same
 * type.
 */
package com.lorlalia.hbwebsite.house.entity;

import com.lorlalia.base.entity.BaseEntity;

/**
 * 商圈，parentCBD为上级商圈
 */
public class CBD extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Long id;

	private String name;

	/**
	 * Null means no parent is set.
	 */
	private CBD parentCBD;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public CBD getParentCBD() {
		return parentCBD;
	}

	public void setParentCBD(CBD parentCBD) {
		this.parentCBD = parentCBD;
	}
}
