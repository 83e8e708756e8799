/*
 * Plain bean pairing one HouseSecond with the time it was browsed and the visitor's username,
 * gender and telephone. Its identifier is the String historyId rather than a Long id, and
 * deleteFlag starts at 0.
 */
package com.lorlalia.ddhb.manage.frontMemberBrowsed.entity;

import com.lorlalia.base.entity.BaseEntity;

import com.lorlalia.hbwebsite.house.entity.HouseSecond;
import java.util.Date;

/**
 * 预约前浏览的二手房记录
 */
public class SHHistoryBespeak extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private String historyId;

	/**
	 * Held as an object reference; RHHistoryBespeak has the same fields with HouseRent in its
	 * place, and the two share no superclass beyond BaseEntity.
	 */
	private HouseSecond houseSecond;

	private Date browsedTime;

	private String username;

	private Integer gender;

	/**
	 * Stored as a String, so leading zeros and symbols are kept as given.
	 */
	private String telephone;

	private Integer deleteFlag = 0;

	public String getHistoryId() {
		return historyId;
	}

	public void setHistoryId(String historyId) {
		this.historyId = historyId;
	}

	public HouseSecond getHouseSecond() {
		return houseSecond;
	}

	public void setHouseSecond(HouseSecond houseSecond) {
		this.houseSecond = houseSecond;
	}

	public Date getBrowsedTime() {
		return browsedTime;
	}

	public void setBrowsedTime(Date browsedTime) {
		this.browsedTime = browsedTime;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public Integer getGender() {
		return gender;
	}

	public void setGender(Integer gender) {
		this.gender = gender;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public Integer getDeleteFlag() {
		return deleteFlag;
	}

	public void setDeleteFlag(Integer deleteFlag) {
		this.deleteFlag = deleteFlag;
	}
}
