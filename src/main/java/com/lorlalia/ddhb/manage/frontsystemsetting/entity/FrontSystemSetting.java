/*
 * Plain bean for one named front-end setting: a settingName, its String settingValue, a modifyDate
 * and a deleteFlag starting at 0; LoginServiceImpl fetches one by name through
 * FrontSystemSettingService.
 */
package com.lorlalia.ddhb.manage.frontsystemsetting.entity;

import com.lorlalia.base.entity.BaseEntity;

import java.util.Date;

/**
 * 前台系统设置
 */
public class FrontSystemSetting extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Long id;

	private String settingName;

	/**
	 * Every value is held as text, so callers needing a number or date must parse it.
	 */
	private String settingValue;

	private Date modifyDate;

	private Integer deleteFlag = 0;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getSettingName() {
		return settingName;
	}

	public void setSettingName(String settingName) {
		this.settingName = settingName;
	}

	public String getSettingValue() {
		return settingValue;
	}

	public void setSettingValue(String settingValue) {
		this.settingValue = settingValue;
	}

	public Date getModifyDate() {
		return modifyDate;
	}

	public void setModifyDate(Date modifyDate) {
		this.modifyDate = modifyDate;
	}

	public Integer getDeleteFlag() {
		return deleteFlag;
	}

	public void setDeleteFlag(Integer deleteFlag) {
		this.deleteFlag = deleteFlag;
	}
}
