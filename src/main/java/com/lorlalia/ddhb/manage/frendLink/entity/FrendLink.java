/*
 * Plain bean for one friend link: a display name, displayType, target url, pictureUrl,
 * hoverComment text, a start and end date, enableType, sortIndex and a deleteFlag starting at 0.
 */
package com.lorlalia.ddhb.manage.frendLink.entity;

import com.lorlalia.base.entity.BaseEntity;

import java.util.Date;

/**
 * 友情链接；enableType 1 一直有效，2 在开始与结束日期之间有效
 */
public class FrendLink extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Long id;

	private String name;

	private Integer displayType;

	private String url;

	private String pictureUrl;

	private String hoverComment;

	/**
	 * Example: enableType 2 with startDate the 1st and endDate the 10th of a month makes the link
	 * valid only within that range; the same dates under enableType 1 have no effect on validity.
	 */
	private Date startDate;

	private Date endDate;

	private Integer enableType;

	private Integer sortIndex;

	private Integer deleteFlag = 0;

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

	public Integer getDisplayType() {
		return displayType;
	}

	public void setDisplayType(Integer displayType) {
		this.displayType = displayType;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getPictureUrl() {
		return pictureUrl;
	}

	public void setPictureUrl(String pictureUrl) {
		this.pictureUrl = pictureUrl;
	}

	public String getHoverComment() {
		return hoverComment;
	}

	public void setHoverComment(String hoverComment) {
		this.hoverComment = hoverComment;
	}

	public Date getStartDate() {
		return startDate;
	}

	/**
	 * The setters keep the caller's Date object and the getters return that same object, so
	 * changing it elsewhere changes this bean.
	 */
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public Integer getEnableType() {
		return enableType;
	}

	public void setEnableType(Integer enableType) {
		this.enableType = enableType;
	}

	public Integer getSortIndex() {
		return sortIndex;
	}

	public void setSortIndex(Integer sortIndex) {
		this.sortIndex = sortIndex;
	}

	public Integer getDeleteFlag() {
		return deleteFlag;
	}

	public void setDeleteFlag(Integer deleteFlag) {
		this.deleteFlag = deleteFlag;
	}
}
