/*
 * Persistent attachment row with a file name, a path, a local-file flag and a link back to its
 * MailSendInfo, whose mailSendAttachs set is the other side of that link.
 */
package com.lorlalia.mail.entity;

import com.lorlalia.base.entity.BaseEntity;

/**
 * 邮件附件；isLocal 1 为本地文件
 */
public class MailSendAttach extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Long id;

	private String fileName;

	private String filePath;

	/**
	 * Integer, so null is possible; compare with equals instead of unboxing.
	 */
	private Integer isLocal;

	/**
	 * Set this when adding the attachment to MailSendInfo.mailSendAttachs so that both sides
	 * agree.
	 */
	private MailSendInfo mailSendInfo;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public Integer getIsLocal() {
		return isLocal;
	}

	public void setIsLocal(Integer isLocal) {
		this.isLocal = isLocal;
	}

	public MailSendInfo getMailSendInfo() {
		return mailSendInfo;
	}

	public void setMailSendInfo(MailSendInfo mailSendInfo) {
		this.mailSendInfo = mailSendInfo;
	}
}
