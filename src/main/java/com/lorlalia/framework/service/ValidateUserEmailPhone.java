package com.lorlalia.framework.service;

import com.lorlalia.framework.entity.FwAccount;

/**
 * 登录校验，方法的前两个参数为帐号名与密码；登录次数切面在每个方法前执行
 */
public interface ValidateUserEmailPhone {

	/**
	 * 帐号与密码相符时返回帐号，否则为null
	 */
	public FwAccount validateUser(String userName, String password);
}
