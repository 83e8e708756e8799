/*
 * Plain bean for a login account: a Long id, acctName, userName, the stored acctPwd, and the
 * wrongLockTime and wrongLoginCount primitives.
 */
package com.lorlalia.framework.entity;

import com.lorlalia.base.entity.BaseEntity;

/**
 * 帐号；wrongLockTime 为锁定开始的秒数
 */
public class FwAccount extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Long id;

	private String acctName;

	private String userName;

	/**
	 * ValidateUserEmailPhoneImpl compares it with encryptService.encrypt of the trimmed input, so
	 * it holds the encrypted form, not the typed password.
	 */
	private String acctPwd;

	/**
	 * Primitive fields default to 0 instead of null, so a new account starts with both
	 * wrongLockTime and wrongLoginCount at 0.
	 */
	private long wrongLockTime;

	private int wrongLoginCount;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getAcctName() {
		return acctName;
	}

	public void setAcctName(String acctName) {
		this.acctName = acctName;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getAcctPwd() {
		return acctPwd;
	}

	public void setAcctPwd(String acctPwd) {
		this.acctPwd = acctPwd;
	}

	public long getWrongLockTime() {
		return wrongLockTime;
	}

	public void setWrongLockTime(long wrongLockTime) {
		this.wrongLockTime = wrongLockTime;
	}

	public int getWrongLoginCount() {
		return wrongLoginCount;
	}

	public void setWrongLoginCount(int wrongLoginCount) {
		this.wrongLoginCount = wrongLoginCount;
	}
}
