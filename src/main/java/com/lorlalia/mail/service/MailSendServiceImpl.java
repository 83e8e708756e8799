/*
 * Hibernate-backed mail service. Each listing method passes a count query and a row query with the
 * same from clause, plus a fixed ordering, to QueryPageBean. The send-record listing also adds
 * optional send-time bounds as positional parameters. Creating a mail loads a template, renders
 * its text with Velocity using the caller's data map, and stores a new record with status 0 that
 * points at the default sender configuration. Callers later use the record id to fetch pending
 * records or to attach an error message.
 */
package com.lorlalia.mail.service;

import cn.ralvefen.web.common.exception.HshbException;

import com.lorlalia.base.service.BaseServiceImpl;
import com.lorlalia.framework.tag.CommonBean;
import com.lorlalia.framework.tag.CutPageBean;
import com.lorlalia.framework.tag.QueryPageBean;
import com.lorlalia.framework.util.CommonUtil;
import com.lorlalia.framework.util.Util;
import com.lorlalia.mail.entity.MailSendInfo;
import com.lorlalia.mail.entity.MailSenderConf;
import com.lorlalia.mail.entity.MailTemplate;

import java.io.StringWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;

public class MailSendServiceImpl extends BaseServiceImpl implements
		MailSendService {
	private static final Log log = LogFactory.getLog(MailSendServiceImpl.class);

	@Override
	public CutPageBean getMailSenderPageBeanData(
			List<CommonBean> parameterList, CutPageBean pageBean) {
		// The count and row queries share one from clause, so the total counts the same rows that
		// are paged.
		String totalRowHsql = "select count(t) from MailSenderConf t ";
		String resultHsql = " from MailSenderConf t ";
		return QueryPageBean.getQueryPageBean(hibernateTemplate, totalRowHsql,
				resultHsql, "order by t.id desc", pageBean, parameterList);
	}

	@Override
	public CutPageBean getMailSendTemplatePageBeanData(
			List<CommonBean> parameterList, CutPageBean pageBean) {
		String totalRowHsql = "select count(t) from MailTemplate t ";
		String resultHsql = " from MailTemplate t ";
		return QueryPageBean.getQueryPageBean(hibernateTemplate, totalRowHsql,
				resultHsql, "order by t.createTime desc", pageBean,
				parameterList);
	}

	@Override
	public CutPageBean getMailSendInfoePageBeanData(
			List<CommonBean> parameterList, CutPageBean pageBean,
			Object[] params) throws ParseException {
		// params needs at least two elements, or indexing throws; either element may be null or
		// blank to leave that bound open.
		Object startDate = params[0];
		Object endDate = params[1];
		// The "1=1" lets each optional bound be appended the same way; with only a start time the
		// condition is " where 1=1  and t.sendTime >= ?" with one Date parameter.
		StringBuffer queryCondition = new StringBuffer(" where 1=1 ");
		List<Date> paramsValue = new ArrayList<Date>();
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		if (startDate != null
				&& CommonUtil.isNotZeroLengthTrimString(startDate.toString())) {
			queryCondition.append(" and t.sendTime >= ?");
			// Parameters are added in the same order as their placeholders: start first, then end.
			paramsValue.add(sf.parse(startDate.toString()));
		}
		if (endDate != null
				&& CommonUtil.isNotZeroLengthTrimString(endDate.toString())) {
			queryCondition.append(" and t.sendTime <= ?");
			paramsValue.add(sf.parse(endDate.toString()));
		}
		// The count query and the row query get the same condition, so the one parameter array
		// binds correctly to both.
		String totalRowHsql = new StringBuilder(
				"select count(t) from MailSendInfo t ")
				.append(queryCondition).toString();
		String resultHsql = new StringBuilder(" from MailSendInfo t ").append(
				queryCondition).toString();
		return QueryPageBean.getQueryPageBean(hibernateTemplate, totalRowHsql,
				resultHsql, "order by t.id desc", paramsValue.toArray(),
				pageBean, parameterList);
	}

	/**
	 * Checks the address first, which throws BusinessRuntimeException if it cannot be parsed. It
	 * then saves the record with status 0 and the send time set to now. SimpleMailSender later
	 * sets the status to 1 or 2.
	 */
	public Long saveMailSendInfo(String title, String content,
			String receiverAddress) {
		MailUtil.checkMailAddress(receiverAddress);
		MailSendInfo mailSendInfo = new MailSendInfo();
		mailSendInfo.setMailTitle(title);
		mailSendInfo.setMailContent(content);
		mailSendInfo.setCreateTime(new Date());
		mailSendInfo.setRecevier(receiverAddress);
		// This is null unless exactly one default configuration exists; the record is then saved
		// without one.
		mailSendInfo.setConfig(this.getDefaultMainConfig());
		mailSendInfo.setSendStatus(0);
		mailSendInfo.setSendTime(new Date());
		super.save(mailSendInfo);
		return mailSendInfo.getId();
	}

	/**
	 * Renders the template with the data map and stores the result under the caller's title.
	 */
	public Long saveMailSendInfo(String title, String receiverAddress,
			Long templateId, Map<String, Object> dataMap) throws HshbException {
		MailTemplate mailTemplate = (MailTemplate) super.getObjectById(
				MailTemplate.class, templateId);
		// An unknown template id is reported as HshbException naming the id.
		if (mailTemplate == null) {
			throw new HshbException(new StringBuilder("邮件模板[").append(
					templateId.toString()).append("]未找到。").toString());
		}
		VelocityContext context = new VelocityContext();
		// Each map entry becomes a Velocity variable, so key "name" is read in the template as
		// $name.
		for (Iterator it = dataMap.entrySet().iterator(); it.hasNext();) {
			Map.Entry<String, Object> entry = (Map.Entry<String, Object>) it
					.next();
			context.put(entry.getKey(), entry.getValue());
		}
		StringWriter writer = new StringWriter();
		// A new engine is built from VelocityUtil.props on every call, and evaluate renders the
		// stored template text directly.
		VelocityEngine engine = new VelocityEngine(VelocityUtil.props);
		engine.evaluate(context, writer, "", mailTemplate.getTemplateContent());
		String mailContent = writer.toString();
		return this.saveMailSendInfo(title, mailContent, receiverAddress);
	}

	/**
	 * Like the overload above but the template name is the title, and the name, rendered body and
	 * new record id are returned as strings.
	 */
	@Override
	public Map<String, String> saveMailSendInfo(String receiverAddress,
			Long templateId, Map<String, Object> dataMap) throws HshbException {
		MailTemplate mailTemplate = (MailTemplate) super.getObjectById(
				MailTemplate.class, templateId);
		if (mailTemplate == null) {
			throw new HshbException(new StringBuilder("邮件模板[").append(
					templateId.toString()).append("]未找到。").toString());
		}
		// The template name also becomes the subject of the stored mail.
		String templateName = mailTemplate.getTemplateName();
		VelocityContext context = new VelocityContext();
		for (Iterator it = dataMap.entrySet().iterator(); it.hasNext();) {
			Map.Entry<String, Object> entry = (Map.Entry<String, Object>) it
					.next();
			context.put(entry.getKey(), entry.getValue());
		}
		StringWriter writer = new StringWriter();
		VelocityEngine engine = new VelocityEngine(VelocityUtil.props);
		engine.evaluate(context, writer, "", mailTemplate.getTemplateContent());
		String mailContent = writer.toString();
		Long mailId = this.saveMailSendInfo(templateName, mailContent,
				receiverAddress);
		Map<String, String> result = new HashMap<String, String>();
		result.put(KEY_MAIL_RESULT_NAME, templateName);
		result.put(KEY_MAIL_RESULT_CONTENT, mailContent);
		result.put(KEY_MAIL_RESULT_MAIL_ID, mailId.toString());
		return result;
	}

	@Override
	public MailSenderConf getDefaultMainConfig() {
		List mailSenderConfList = super.getHibernateTemplate().find(
				"from MailSenderConf t where t.isDefault=1");
		// Zero matching rows and several rows flagged isDefault=1 both give null.
		if (mailSenderConfList.size() == 1) {
			return (MailSenderConf) mailSenderConfList.get(0);
		} else {
			return null;
		}
	}

	@Override
	public List<MailSendInfo> getSendMailInfoList(Long[] ids) {
		// The ids are joined into the in-list by Util.getStringFromArray. Records with status 1
		// are left out, so those with any other status are returned.
		return this.hibernateTemplate
				.find(
						new StringBuilder("from MailSendInfo t where t.id in (")
								.append(Util.getStringFromArray(ids)).append(
										") and t.sendStatus!=1").toString());
	}

	@Override
	public MailTemplate getTemplateContent(Long mailTemplateId) {
		MailTemplate template = (MailTemplate) this.getObjectById(
				MailTemplate.class, mailTemplateId);
		return template;
	}

	@Override
	public String getTemplateContentStr(Long mailTemplateId) {
		// If the lookup yields null, this dereference throws NullPointerException.
		return this.getTemplateContent(mailTemplateId).getTemplateContent();
	}

	@Override
	public void saveErrorMsg(Long mailSendInfoId, String errMsg) {
		// The record must exist. Only its error message changes before it is saved again.
		MailSendInfo mailSendInfo = (MailSendInfo) super.getObjectById(
				MailSendInfo.class, mailSendInfoId);
		mailSendInfo.setErrorMsg(errMsg);
		super.save(mailSendInfo);
	}
}
