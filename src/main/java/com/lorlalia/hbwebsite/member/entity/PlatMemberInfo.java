/*
 * Persistent member record with an account name, contact and identity data, a registration time,
 * an email validation flag, a status code and a link to a MemberScore.
 */
package com.lorlalia.hbwebsite.member.entity;

import com.lorlalia.base.entity.BaseEntity;

import java.util.Date;

/**
 * 会员信息；status A 启用，D 封停
 */
public class PlatMemberInfo extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Long id;

	private String accName;

	private Integer sex;

	private Date regTime;

	/**
	 * Integer with no default, so null means it was never set.
	 */
	private Integer emailValidationFlag;

	private String emailAddress;

	/**
	 * Holds the MemberScore object, so the count is read through it and not stored here.
	 */
	private MemberScore score;

	/**
	 * A String code, so compare it with equals, not ==.
	 */
	private String status;

	private String mobilephone;

	private String realName;

	/**
	 * Kept as text, so leading zeros are not lost.
	 */
	private String identityCard;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getAccName() {
		return accName;
	}

	public void setAccName(String accName) {
		this.accName = accName;
	}

	public Integer getSex() {
		return sex;
	}

	public void setSex(Integer sex) {
		this.sex = sex;
	}

	public Date getRegTime() {
		return regTime;
	}

	public void setRegTime(Date regTime) {
		this.regTime = regTime;
	}

	public Integer getEmailValidationFlag() {
		return emailValidationFlag;
	}

	public void setEmailValidationFlag(Integer emailValidationFlag) {
		this.emailValidationFlag = emailValidationFlag;
	}

	public String getEmailAddress() {
		return emailAddress;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	public MemberScore getScore() {
		return score;
	}

	public void setScore(MemberScore score) {
		this.score = score;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMobilephone() {
		return mobilephone;
	}

	public void setMobilephone(String mobilephone) {
		this.mobilephone = mobilephone;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getIdentityCard() {
		return identityCard;
	}

	public void setIdentityCard(String identityCard) {
		this.identityCard = identityCard;
	}
}
