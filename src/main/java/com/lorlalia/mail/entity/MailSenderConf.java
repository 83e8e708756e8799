/*
 * Persistent sender configuration holding a login account and password, a from address, an SMTP
 * host and port, and a default marker; MyAuthenticator takes an account and password of this kind.
 */
package com.lorlalia.mail.entity;

import com.lorlalia.base.entity.BaseEntity;

/**
 * 发件人配置
 */
public class MailSenderConf extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Long id;

	private String mailAccount;

	/**
	 * Held as given; nothing here encodes it.
	 */
	private String mailPassword;

	private String fromMail;

	private String smtpUrl;

	/**
	 * The port is a String, so convert it before any numeric use.
	 */
	private String smtpPort;

	/**
	 * Integer with no default, so the marker on a new record is null.
	 */
	private Integer isDefault;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getMailAccount() {
		return mailAccount;
	}

	public void setMailAccount(String mailAccount) {
		this.mailAccount = mailAccount;
	}

	public String getMailPassword() {
		return mailPassword;
	}

	public void setMailPassword(String mailPassword) {
		this.mailPassword = mailPassword;
	}

	public String getFromMail() {
		return fromMail;
	}

	public void setFromMail(String fromMail) {
		this.fromMail = fromMail;
	}

	public String getSmtpUrl() {
		return smtpUrl;
	}

	public void setSmtpUrl(String smtpUrl) {
		this.smtpUrl = smtpUrl;
	}

	public String getSmtpPort() {
		return smtpPort;
	}

	public void setSmtpPort(String smtpPort) {
		this.smtpPort = smtpPort;
	}

	public Integer getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(Integer isDefault) {
		this.isDefault = isDefault;
	}
}
