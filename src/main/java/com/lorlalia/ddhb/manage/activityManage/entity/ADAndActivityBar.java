/*
 * Plain bean for an ad and activity bar: a Long id, pageFlag and positionFlag, itemCount and
 * currentCount, a deleteFlag, and a list of its items.
 */
package com.lorlalia.ddhb.manage.activityManage.entity;

import com.lorlalia.base.entity.BaseEntity;

import java.util.List;

/**
 * 广告及活动条，items为显示时加载的明细，不持久化
 */
public class ADAndActivityBar extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Long id;

	private Integer pageFlag;

	private Integer positionFlag;

	private Integer itemCount;

	private Integer currentCount;

	/**
	 * Starts at 0 rather than null, so a bar built in code carries a flag value before anything
	 * sets it.
	 */
	private Integer deleteFlag = 0;

	/**
	 * ADAndActivityItem refers back to its bar by the numeric barID, not by an object reference to
	 * the bar.
	 */
	private List<ADAndActivityItem> items;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Integer getPageFlag() {
		return pageFlag;
	}

	public void setPageFlag(Integer pageFlag) {
		this.pageFlag = pageFlag;
	}

	public Integer getPositionFlag() {
		return positionFlag;
	}

	public void setPositionFlag(Integer positionFlag) {
		this.positionFlag = positionFlag;
	}

	public Integer getItemCount() {
		return itemCount;
	}

	public void setItemCount(Integer itemCount) {
		this.itemCount = itemCount;
	}

	public Integer getCurrentCount() {
		return currentCount;
	}

	public void setCurrentCount(Integer currentCount) {
		this.currentCount = currentCount;
	}

	public Integer getDeleteFlag() {
		return deleteFlag;
	}

	public void setDeleteFlag(Integer deleteFlag) {
		this.deleteFlag = deleteFlag;
	}

	public List<ADAndActivityItem> getItems() {
		return items;
	}

	public void setItems(List<ADAndActivityItem> items) {
		this.items = items;
	}
}
