/*
 * Checks a login by fetching the account by name through LoginService and comparing its stored
 * password with the encrypted, trimmed input.
 */
package com.lorlalia.framework.service;

import com.lorlalia.framework.entity.FwAccount;
import com.lorlalia.framework.util.EncryptService;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 登录校验实现类
 */
public class ValidateUserEmailPhoneImpl implements ValidateUserEmailPhone {

	@Autowired
	private LoginService loginService;

	@Autowired
	private EncryptService encryptService;

	public FwAccount validateUser(String userName, String password) {
		FwAccount user = loginService.getUserByName(userName);
		// Spaces around the password are ignored; a missing account or a null password gives null.
		if (user != null && password != null && user.getAcctPwd().equals(encryptService.encrypt(password.trim()))) {
			return user;
		}
		return null;
	}
}
