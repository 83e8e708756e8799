/*
 * Persistent subtype record with a name, a link to its parent QuestionStrategyType and a delete
 * flag.
 */
package com.lorlalia.hbwebsite.common.entity;

import com.lorlalia.base.entity.BaseEntity;

/**
 * 攻略子类型
 */
public class QuestionStrategySubtype extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private String erpId;

	private String subTypeName;

	/**
	 * Holds the parent object itself, not its erpId.
	 */
	private QuestionStrategyType parentType;

	/**
	 * Starts at 0 on new objects.
	 */
	private Integer deleteFlag = 0;

	public String getErpId() {
		return erpId;
	}

	public void setErpId(String erpId) {
		this.erpId = erpId;
	}

	public String getSubTypeName() {
		return subTypeName;
	}

	public void setSubTypeName(String subTypeName) {
		this.subTypeName = subTypeName;
	}

	public QuestionStrategyType getParentType() {
		return parentType;
	}

	public void setParentType(QuestionStrategyType parentType) {
		this.parentType = parentType;
	}

	public Integer getDeleteFlag() {
		return deleteFlag;
	}

	public void setDeleteFlag(Integer deleteFlag) {
		this.deleteFlag = deleteFlag;
	}
}
