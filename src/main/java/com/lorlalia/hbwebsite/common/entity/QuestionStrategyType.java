/*
 * Persistent type record with a display name, two icon URLs and a delete flag;
 * QuestionStrategySubtype points to it through parentType.
 */
package com.lorlalia.hbwebsite.common.entity;

import com.lorlalia.base.entity.BaseEntity;

/**
 * 攻略类型，以erpId为主键
 */
public class QuestionStrategyType extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private String erpId;

	private String typeName;

	/**
	 * Both icon URLs are plain strings, and nothing here checks their format.
	 */
	private String iconUrl;

	private String hoverIconUrl;

	/**
	 * Starts at 0 on new objects, so a saved type stores 0 unless it is set otherwise.
	 */
	private Integer deleteFlag = 0;

	public String getErpId() {
		return erpId;
	}

	public void setErpId(String erpId) {
		this.erpId = erpId;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getHoverIconUrl() {
		return hoverIconUrl;
	}

	public void setHoverIconUrl(String hoverIconUrl) {
		this.hoverIconUrl = hoverIconUrl;
	}

	public Integer getDeleteFlag() {
		return deleteFlag;
	}

	public void setDeleteFlag(Integer deleteFlag) {
		this.deleteFlag = deleteFlag;
	}
}
