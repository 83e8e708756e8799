/*
 * Persistent record with an id and a county name; Community refers to it.
 */
package com.lorlalia.hbwebsite.house.entity;

import com.lorlalia.base.entity.BaseEntity;

/**
 * 区域
 */
public class Region extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Long id;

	private String countyName;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getCountyName() {
		return countyName;
	}

	public void setCountyName(String countyName) {
		this.countyName = countyName;
	}
}
