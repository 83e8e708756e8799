/*
 * Persistent record holding an integral count; PlatMemberInfo refers to it.
 */
package com.lorlalia.hbwebsite.member.entity;

import com.lorlalia.base.entity.BaseEntity;

/**
 * 会员积分
 */
public class MemberScore extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Long id;

	/**
	 * Null until set.
	 */
	private Integer integral;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Integer getIntegral() {
		return integral;
	}

	public void setIntegral(Integer integral) {
		this.integral = integral;
	}
}
