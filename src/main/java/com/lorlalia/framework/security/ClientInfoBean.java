/*
 * Serializable holder for the account of the person performing the current operation;
 * ThreadLocalClient keeps one per thread.
 */
package com.lorlalia.framework.security;

import com.lorlalia.framework.entity.FwAccount;

import java.io.Serializable;

/**
 * 客户端信息：当前操作人
 */
public class ClientInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private FwAccount operator;

	public FwAccount getOperator() {
		return operator;
	}

	public void setOperator(FwAccount operator) {
		this.operator = operator;
	}
}
