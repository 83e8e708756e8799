/*
 * Persistent record with a name, a Region, a CBD, a last-modified time and a delete flag;
 * HouseRent and HouseSecond refer to it.
 */
package com.lorlalia.hbwebsite.house.entity;

import com.lorlalia.base.entity.BaseEntity;

import java.util.Date;

/**
 * 小区
 */
public class Community extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Long id;

	private String communityName;

	private Region region;

	private CBD cbd;

	/**
	 * Not set automatically here, so callers must update it.
	 */
	private Date lastmodified;

	/**
	 * Starts at 0 on new objects.
	 */
	private Integer deleteFlag = 0;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getCommunityName() {
		return communityName;
	}

	public void setCommunityName(String communityName) {
		this.communityName = communityName;
	}

	public Region getRegion() {
		return region;
	}

	public void setRegion(Region region) {
		this.region = region;
	}

	public CBD getCbd() {
		return cbd;
	}

	public void setCbd(CBD cbd) {
		this.cbd = cbd;
	}

	public Date getLastmodified() {
		return lastmodified;
	}

	public void setLastmodified(Date lastmodified) {
		this.lastmodified = lastmodified;
	}

	public Integer getDeleteFlag() {
		return deleteFlag;
	}

	public void setDeleteFlag(Integer deleteFlag) {
		this.deleteFlag = deleteFlag;
	}
}
