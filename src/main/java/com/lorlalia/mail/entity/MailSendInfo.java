/*
 * Persistent record of one mail. It holds the title, content and recipient, the MailSenderConf
 * used, the send status and time, the error text and a set of MailSendAttach rows.
 */
package com.lorlalia.mail.entity;

import com.lorlalia.base.entity.BaseEntity;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * 邮件记录；sendStatus 0 未发送，1 成功，2 失败
 */
public class MailSendInfo extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Long id;

	private String mailTitle;

	private String mailContent;

	private Date createTime;

	/**
	 * A single String that nothing here splits or checks.
	 */
	private String recevier;

	private MailSenderConf config;

	/**
	 * No default, so a new record holds null until a status is set.
	 */
	private Integer sendStatus;

	/**
	 * Kept apart from createTime, so a mail can be created now and sent later.
	 */
	private Date sendTime;

	private String errorMsg;

	/**
	 * Starts as an empty HashSet, so adding attachments to a new mail needs no null check; the
	 * setter replaces the whole set.
	 */
	private Set<MailSendAttach> mailSendAttachs = new HashSet<MailSendAttach>();

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getMailTitle() {
		return mailTitle;
	}

	public void setMailTitle(String mailTitle) {
		this.mailTitle = mailTitle;
	}

	public String getMailContent() {
		return mailContent;
	}

	public void setMailContent(String mailContent) {
		this.mailContent = mailContent;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public String getRecevier() {
		return recevier;
	}

	public void setRecevier(String recevier) {
		this.recevier = recevier;
	}

	public MailSenderConf getConfig() {
		return config;
	}

	public void setConfig(MailSenderConf config) {
		this.config = config;
	}

	public Integer getSendStatus() {
		return sendStatus;
	}

	public void setSendStatus(Integer sendStatus) {
		this.sendStatus = sendStatus;
	}

	public Date getSendTime() {
		return sendTime;
	}

	public void setSendTime(Date sendTime) {
		this.sendTime = sendTime;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public Set<MailSendAttach> getMailSendAttachs() {
		return mailSendAttachs;
	}

	public void setMailSendAttachs(Set<MailSendAttach> mailSendAttachs) {
		this.mailSendAttachs = mailSendAttachs;
	}
}
