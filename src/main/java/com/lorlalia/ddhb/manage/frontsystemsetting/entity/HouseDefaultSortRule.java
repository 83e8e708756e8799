/*
 * Plain bean for one default sort rule of house listings: a fieldColumn string, a sortIndex and a
 * modifyDate, with no deleteFlag, unlike most entities here.
 */
package com.lorlalia.ddhb.manage.frontsystemsetting.entity;

import com.lorlalia.base.entity.BaseEntity;

import java.util.Date;

/**
 * 房源默认排序规则
 */
public class HouseDefaultSortRule extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Long id;

	private String fieldColumn;

	/**
	 * An Integer with no default, so it is null until set.
	 */
	private Integer sortIndex;

	/**
	 * The setter stores the caller's Date object itself, and the getter returns that same object.
	 */
	private Date modifyDate;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getFieldColumn() {
		return fieldColumn;
	}

	public void setFieldColumn(String fieldColumn) {
		this.fieldColumn = fieldColumn;
	}

	public Integer getSortIndex() {
		return sortIndex;
	}

	public void setSortIndex(Integer sortIndex) {
		this.sortIndex = sortIndex;
	}

	public Date getModifyDate() {
		return modifyDate;
	}

	public void setModifyDate(Date modifyDate) {
		this.modifyDate = modifyDate;
	}
}
