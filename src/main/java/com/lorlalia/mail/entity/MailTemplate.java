/*
 * Persistent template record holding a name, the content text and a creation time.
 */
package com.lorlalia.mail.entity;

import com.lorlalia.base.entity.BaseEntity;

import java.util.Date;

/**
 * 邮件模板
 */
public class MailTemplate extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Long id;

	private String templateName;

	/**
	 * Raw template text; VelocityUtil.props holds the engine settings, with UTF-8 input.
	 */
	private String templateContent;

	/**
	 * Not set automatically, so it is null until a caller assigns it.
	 */
	private Date createTime;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getTemplateName() {
		return templateName;
	}

	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}

	public String getTemplateContent() {
		return templateContent;
	}

	public void setTemplateContent(String templateContent) {
		this.templateContent = templateContent;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
