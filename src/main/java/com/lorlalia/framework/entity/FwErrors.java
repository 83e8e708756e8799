/*
 * Plain bean for a logged error: a Long id, the error message text, and an Integer hashCode value.
 */
package com.lorlalia.framework.entity;

import com.lorlalia.base.entity.BaseEntity;

/**
 * 系统错误日志
 */
public class FwErrors extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Long id;

	/**
	 * A plain property read through getHashCode; it does not override Object.hashCode.
	 */
	private Integer hashCode;

	private String errorMsg;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Integer getHashCode() {
		return hashCode;
	}

	public void setHashCode(Integer hashCode) {
		this.hashCode = hashCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}
}
