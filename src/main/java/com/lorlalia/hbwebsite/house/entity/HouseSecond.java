/*
 * Persistent resale listing. It points to its Community and holds area, the shi, wei and ting
 * counts, a unit price, a total price and a priority, together with an erpId, a last-modified time
 * and a delete flag.
 */
package com.lorlalia.hbwebsite.house.entity;

import com.lorlalia.base.entity.BaseEntity;

import java.util.Date;

/**
 * 二手房
 */
public class HouseSecond extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Long id;

	private String erpId;

	private Community community;

	private Double area;

	private Integer shi;

	private Integer wei;

	private Integer ting;

	/**
	 * Unit price and total price are both stored, and nothing here derives one from the other, so
	 * callers keep them consistent.
	 */
	private Double unitPrice;

	private Double price;

	/**
	 * Integer with no default, so an unset priority is null.
	 */
	private Integer housePriority;

	/**
	 * Nothing here updates it automatically.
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

	public String getErpId() {
		return erpId;
	}

	public void setErpId(String erpId) {
		this.erpId = erpId;
	}

	public Community getCommunity() {
		return community;
	}

	public void setCommunity(Community community) {
		this.community = community;
	}

	public Double getArea() {
		return area;
	}

	public void setArea(Double area) {
		this.area = area;
	}

	public Integer getShi() {
		return shi;
	}

	public void setShi(Integer shi) {
		this.shi = shi;
	}

	public Integer getWei() {
		return wei;
	}

	public void setWei(Integer wei) {
		this.wei = wei;
	}

	public Integer getTing() {
		return ting;
	}

	public void setTing(Integer ting) {
		this.ting = ting;
	}

	public Double getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(Double unitPrice) {
		this.unitPrice = unitPrice;
	}

	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public Integer getHousePriority() {
		return housePriority;
	}

	public void setHousePriority(Integer housePriority) {
		this.housePriority = housePriority;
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
