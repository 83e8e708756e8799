/*
 * Gives JavaMail a fixed user name and password whenever it asks for an SMTP login.
 */
package com.lorlalia.mail.service;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

/**
 * SMTP认证，使用发件人配置的帐号与密码
 */
public class MyAuthenticator extends Authenticator {

	private final String userName;

	private final String password;

	public MyAuthenticator(String userName, String password) {
		this.userName = userName;
		this.password = password;
	}

	@Override
	protected PasswordAuthentication getPasswordAuthentication() {
		// Builds a new PasswordAuthentication on every call from the values given to the
		// constructor.
		return new PasswordAuthentication(userName, password);
	}
}
