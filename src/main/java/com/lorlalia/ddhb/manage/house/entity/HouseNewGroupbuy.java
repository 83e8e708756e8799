/*
 * Plain bean for one client's sign-up to a new-house group buy: the HouseNew it concerns, the
 * client's name, telephone, email and clientproperties text, the applyDate, a String status and a
 * deleteFlag starting at 0.
 */
package com.lorlalia.ddhb.manage.house.entity;

import com.lorlalia.base.entity.BaseEntity;

import com.lorlalia.hbwebsite.house.entity.HouseNew;
import java.util.Date;

/**
 * 新房团购客户登记
 */
public class HouseNewGroupbuy extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Long id;

	/**
	 * An object reference to the HouseNew rather than a bare id, so the house is reachable
	 * directly from the record.
	 */
	private HouseNew houseNew;

	private String clientName;

	private String clientTelephone;

	/**
	 * The setter keeps the caller's Date object, so changing that object later changes this
	 * record.
	 */
	private Date applyDate;

	private String clientEmail;

	private String clientproperties;

	/**
	 * Kept as free text rather than a number, unlike the Integer flags in this class; its allowed
	 * values are not defined here.
	 */
	private String status;

	private Integer deleteFlag = 0;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public HouseNew getHouseNew() {
		return houseNew;
	}

	public void setHouseNew(HouseNew houseNew) {
		this.houseNew = houseNew;
	}

	public String getClientName() {
		return clientName;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	public String getClientTelephone() {
		return clientTelephone;
	}

	public void setClientTelephone(String clientTelephone) {
		this.clientTelephone = clientTelephone;
	}

	public Date getApplyDate() {
		return applyDate;
	}

	public void setApplyDate(Date applyDate) {
		this.applyDate = applyDate;
	}

	public String getClientEmail() {
		return clientEmail;
	}

	public void setClientEmail(String clientEmail) {
		this.clientEmail = clientEmail;
	}

	public String getClientproperties() {
		return clientproperties;
	}

	public void setClientproperties(String clientproperties) {
		this.clientproperties = clientproperties;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Integer getDeleteFlag() {
		return deleteFlag;
	}

	public void setDeleteFlag(Integer deleteFlag) {
		this.deleteFlag = deleteFlag;
	}
}
