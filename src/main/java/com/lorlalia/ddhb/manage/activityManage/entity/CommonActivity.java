/*
 * Plain bean for an activity: a Long id, activityName and activityTitle strings, a String
 * moduleId, the Integer actitityType and enabledFlag, and a deleteFlag starting at 0.
 */
package com.lorlalia.ddhb.manage.activityManage.entity;

import com.lorlalia.base.entity.BaseEntity;

/**
 * 活动
 */
public class CommonActivity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Long id;

	private String activityName;

	private String activityTitle;

	private String moduleId;

	/**
	 * The property name is spelled actitityType; getters, setters and any mapping or query that
	 * refers to it must use that spelling.
	 */
	private Integer actitityType;

	/**
	 * Unlike deleteFlag it has no default, so it stays null until set.
	 */
	private Integer enabledFlag;

	private Integer deleteFlag = 0;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getActivityName() {
		return activityName;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public String getActivityTitle() {
		return activityTitle;
	}

	public void setActivityTitle(String activityTitle) {
		this.activityTitle = activityTitle;
	}

	public String getModuleId() {
		return moduleId;
	}

	public void setModuleId(String moduleId) {
		this.moduleId = moduleId;
	}

	public Integer getActitityType() {
		return actitityType;
	}

	public void setActitityType(Integer actitityType) {
		this.actitityType = actitityType;
	}

	public Integer getEnabledFlag() {
		return enabledFlag;
	}

	public void setEnabledFlag(Integer enabledFlag) {
		this.enabledFlag = enabledFlag;
	}

	public Integer getDeleteFlag() {
		return deleteFlag;
	}

	public void setDeleteFlag(Integer deleteFlag) {
		this.deleteFlag = deleteFlag;
	}
}
