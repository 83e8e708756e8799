/*
 * Plain bean for one entry of a bar, tied to its bar by the numeric barID and carrying an
 * orderNumber, with browsed and deleteFlag both starting at 0.
 */
package com.lorlalia.ddhb.manage.activityManage.entity;

import com.lorlalia.base.entity.BaseEntity;

/**
 * 广告及活动条明细
 */
public class ADAndActivityItem extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Long id;

	/**
	 * A Long, not an ADAndActivityBar reference; getting the bar itself takes a separate lookup by
	 * this id.
	 */
	private Long barID;

	private Integer orderNumber;

	/**
	 * Starts at 0 so a new item has a defined value before it is saved.
	 */
	private Integer browsed = 0;

	private Integer deleteFlag = 0;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getBarID() {
		return barID;
	}

	public void setBarID(Long barID) {
		this.barID = barID;
	}

	public Integer getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(Integer orderNumber) {
		this.orderNumber = orderNumber;
	}

	public Integer getBrowsed() {
		return browsed;
	}

	public void setBrowsed(Integer browsed) {
		this.browsed = browsed;
	}

	public Integer getDeleteFlag() {
		return deleteFlag;
	}

	public void setDeleteFlag(Integer deleteFlag) {
		this.deleteFlag = deleteFlag;
	}
}
