package com.lorlalia.hbwebsite.house.entity;

import com.lorlalia.base.entity.BaseEntity;

/**
 * 小区
 */
public class Community extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Long id;

	private String communityName;

	private Region region;

	private CBD cbd;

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
}
