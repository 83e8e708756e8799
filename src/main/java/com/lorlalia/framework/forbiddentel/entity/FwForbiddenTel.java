/*
 * Plain bean for one blocked phone number: the number as text, its createTime and a deleteFlag
 * starting at 0, under a Long id.
 */
package com.lorlalia.framework.forbiddentel.entity;

import com.lorlalia.base.entity.BaseEntity;

import java.util.Date;

/**
 * 电话号码黑名单
 */
public class FwForbiddenTel extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Long id;

	/**
	 * Stored as a String, so spaces or dashes are kept as entered and count when compared as text.
	 */
	private String phoneNumber;

	private Date createTime;

	private Integer deleteFlag = 0;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Integer getDeleteFlag() {
		return deleteFlag;
	}

	public void setDeleteFlag(Integer deleteFlag) {
		this.deleteFlag = deleteFlag;
	}
}
