/*
 * Persistent record with an erpId and a delete flag.
 */
package com.lorlalia.hbwebsite.common.entity;

import com.lorlalia.base.entity.BaseEntity;

/**
 * 攻略
 */
public class QuestionStategy extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private String erpId;

	/**
	 * Starts at 0 on new objects, so an entity saved without setting it stores 0.
	 */
	private Integer deleteFlag = 0;

	public String getErpId() {
		return erpId;
	}

	public void setErpId(String erpId) {
		this.erpId = erpId;
	}

	public Integer getDeleteFlag() {
		return deleteFlag;
	}

	public void setDeleteFlag(Integer deleteFlag) {
		this.deleteFlag = deleteFlag;
	}
}
