/*
 * Contract for the mail service: paged listings of sender configurations, templates and send
 * records, lookup of the default sender configuration, creation of a send record from a rendered
 * template, template access, and recording a send error against a stored record.
 */
package com.lorlalia.mail.service;

import cn.ralvefen.web.common.exception.HshbException;

import com.lorlalia.base.service.BaseService;
import com.lorlalia.framework.tag.CommonBean;
import com.lorlalia.framework.tag.CutPageBean;
import com.lorlalia.mail.entity.MailSendInfo;
import com.lorlalia.mail.entity.MailSenderConf;
import com.lorlalia.mail.entity.MailTemplate;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

public interface MailSendService extends BaseService {
	/**
	 * Keys of the map returned by saveMailSendInfo(receiver, templateId, dataMap): the template
	 * name, the rendered body, and the new record id as a string.
	 */
	String KEY_MAIL_RESULT_NAME = "MAIL_NAME";
	String KEY_MAIL_RESULT_CONTENT = "MAIL_CONTENT";
	String KEY_MAIL_RESULT_MAIL_ID = "MAIL_ID";

	CutPageBean getMailSenderPageBeanData(List<CommonBean> parameterList,
			CutPageBean pageBean);

	CutPageBean getMailSendTemplatePageBeanData(List<CommonBean> parameterList,
			CutPageBean pageBean);

	/**
	 * params carries the optional start and end send times as text in yyyy-MM-dd HH:mm:ss; a value
	 * in any other form raises ParseException.
	 */
	CutPageBean getMailSendInfoePageBeanData(List<CommonBean> parameterList,
			CutPageBean pageBean, Object[] params) throws ParseException;

	MailSenderConf getDefaultMainConfig();

	List<MailSendInfo> getSendMailInfoList(Long[] ids);

	Map<String, String> saveMailSendInfo(String receiverAddress,
			Long templateId, Map<String, Object> dataMap) throws HshbException;

	MailTemplate getTemplateContent(Long mailTemplateId);

	String getTemplateContentStr(Long mailTemplateId);

	void saveErrorMsg(Long mailSendInfoId, String errMsg);

}
