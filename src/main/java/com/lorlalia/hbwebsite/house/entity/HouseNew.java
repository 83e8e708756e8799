/*
 * Persistent record holding only an id and a building name.
 */
package com.lorlalia.hbwebsite.house.entity;

import com.lorlalia.base.entity.BaseEntity;

/**
 * 新房楼盘
 */
public class HouseNew extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Long id;

	private String buildingName;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getBuildingName() {
		return buildingName;
	}

	public void setBuildingName(String buildingName) {
		this.buildingName = buildingName;
	}
}
