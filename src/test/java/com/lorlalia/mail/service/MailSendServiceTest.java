/*
 * Tests MailSendService. saveMailSendInfo renders a stored template with Velocity $name
 * placeholders, saves a MailSendInfo tied to the default sender with send status 0, and returns a
 * map of name, content and mail id. The tests read the record back, store an error message on it,
 * and check that a record with status 1 drops out of getSendMailInfoList. They also cover a
 * missing template, a bad address and the page queries for mails, templates and senders.
 */
package com.lorlalia.mail.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import cn.ralvefen.web.common.exception.HshbException;

import com.lorlalia.ContextTestCase;
import com.lorlalia.framework.exception.BusinessRuntimeException;
import com.lorlalia.framework.tag.CommonBean;
import com.lorlalia.framework.tag.CutPageBean;
import com.lorlalia.mail.entity.MailSendInfo;
import com.lorlalia.mail.entity.MailSenderConf;
import com.lorlalia.mail.entity.MailTemplate;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class MailSendServiceTest extends ContextTestCase {

	@Autowired
	private MailSendService mailSendService;

	static MailSenderConf sender(String password, int port, int isDefault) {
		MailSenderConf sender = new MailSenderConf();
		sender.setMailAccount("sender");
		sender.setMailPassword(password);
		sender.setFromMail("sender@localhost");
		sender.setSmtpUrl("127.0.0.1");
		sender.setSmtpPort(String.valueOf(port));
		sender.setIsDefault(isDefault);
		return sender;
	}

	/**
	 * Stores a template named t-welcome whose content holds the placeholder $name.
	 */
	private MailTemplate template() {
		MailTemplate template = new MailTemplate();
		template.setTemplateName("t-welcome");
		template.setTemplateContent("Hello $name");
		store(template);
		return template;
	}

	@Test
	public void recordSavedFromATemplateWithTheDefaultSender() throws Exception {
		MailSenderConf sender = sender("secret", 25, 1);
		store(sender);
		MailTemplate template = template();
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("name", "Tom");
		Map<String, String> result = mailSendService.saveMailSendInfo("tom@localhost", template.getId(), data);
		assertEquals("t-welcome", result.get(MailSendService.KEY_MAIL_RESULT_NAME));
		assertEquals("Hello Tom", result.get(MailSendService.KEY_MAIL_RESULT_CONTENT));
		// Rendering must not leave a velocity.log file in the working directory.
		assertFalse(new java.io.File("velocity.log").exists());
		clear();
		// The result map holds the mail id as a string, so it is parsed to a Long.
		Long id = Long.valueOf(result.get(MailSendService.KEY_MAIL_RESULT_MAIL_ID));
		MailSendInfo saved = mailSendService.getSendMailInfoList(new Long[] { id }).get(0);
		assertEquals(sender.getId(), saved.getConfig().getId());
		assertEquals(Integer.valueOf(0), saved.getSendStatus());
		// getTemplateContentStr returns the stored template text unrendered.
		assertEquals("Hello $name", mailSendService.getTemplateContentStr(template.getId()));
		mailSendService.saveErrorMsg(id, "t-failed");
		clear();
		assertEquals("t-failed", ((MailSendInfo) mailSendService.getObjectById(MailSendInfo.class, id)).getErrorMsg());
		// After status 1 is merged, getSendMailInfoList leaves the record out and returns an empty
		// list.
		saved.setSendStatus(1);
		mailSendService.merge(saved);
		assertEquals(0, mailSendService.getSendMailInfoList(new Long[] { id }).size());
	}

	@Test
	public void missingTemplateAndBadAddressAreRefused() throws Exception {
		try {
			// Template id -1 has no row, so a HshbException is thrown whose message carries the id
			// in brackets.
			mailSendService.saveMailSendInfo("tom@localhost", -1L, Collections.<String, Object>emptyMap());
			throw new AssertionError("no template was found");
		} catch (HshbException expected) {
			assertEquals("邮件模板[-1]未找到。", expected.getMessage());
		}
		try {
			// An address that is not valid is refused with BusinessRuntimeException.
			mailSendService.saveMailSendInfo("a b@@", template().getId(), Collections.<String, Object>emptyMap());
			throw new AssertionError("a bad address was saved");
		} catch (BusinessRuntimeException expected) {
		}
	}

	@Test
	public void pagesOfSendersTemplatesAndMailsSentInATimeWindow() throws Exception {
		MailSendInfo early = new MailSendInfo();
		early.setMailTitle("t-mail");
		early.setSendTime(days(-10));
		MailSendInfo late = new MailSendInfo();
		late.setMailTitle("t-mail");
		late.setSendTime(days(-1));
		store(sender("secret", 25, 0), early, late);
		template();
		List<CommonBean> ours = Arrays.asList(new CommonBean("t.mailTitle", "=", "t-mail"));
		// The window starts five days ago, written as yyyy-MM-dd HH:mm:ss; with an empty end only
		// the mail sent one day ago counts.
		String fiveDaysAgo = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(days(-5));
		assertEquals(1, mailSendService.getMailSendInfoePageBeanData(ours, new CutPageBean(), new Object[] { fiveDaysAgo, "" }).getTotalRows());
		// null for both ends applies no time filter, so both mails count.
		assertEquals(2, mailSendService.getMailSendInfoePageBeanData(ours, new CutPageBean(), new Object[] { null, null }).getTotalRows());
		assertEquals(1, mailSendService.getMailSendTemplatePageBeanData(
				Arrays.asList(new CommonBean("t.templateName", "=", "t-welcome")), new CutPageBean()).getTotalRows());
		assertEquals(1, mailSendService.getMailSenderPageBeanData(
				Arrays.asList(new CommonBean("t.fromMail", "=", "sender@localhost")), new CutPageBean()).getTotalRows());
	}
}
