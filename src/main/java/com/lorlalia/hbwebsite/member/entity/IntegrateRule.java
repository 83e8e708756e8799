/*
 * Persistent rule record with a name and a delete flag.
 */
package com.lorlalia.hbwebsite.member.entity;

import com.lorlalia.base.entity.BaseEntity;

/**
 * 积分规则
 */
public class IntegrateRule extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Long id;

	private String ruleName;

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

	public String getRuleName() {
		return ruleName;
	}

	public void setRuleName(String ruleName) {
		this.ruleName = ruleName;
	}

	public Integer getDeleteFlag() {
		return deleteFlag;
	}

	public void setDeleteFlag(Integer deleteFlag) {
		this.deleteFlag = deleteFlag;
	}
}
