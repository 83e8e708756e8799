package com.lorlalia.mail.service;

import static org.junit.Assert.assertEquals;

import com.lorlalia.ContextTestCase;
import com.lorlalia.LocalHttpServer;
import com.lorlalia.framework.entity.FwConfigFactory;
import com.lorlalia.framework.exception.BusinessRuntimeException;

import java.io.File;
import java.nio.file.Files;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class MailUtilTest extends ContextTestCase {

	private LocalHttpServer mailServer;

	@Before
	public void mailServer() throws Exception {
		mailServer = new LocalHttpServer("sent".getBytes());
		FwConfigFactory config = new FwConfigFactory();
		config.setPropertiesKey("mail.server.url");
		// The base URL ends in /mail, so each request MailUtil sends starts with that path.
		config.setPropertiesValue("http://127.0.0.1:" + mailServer.port() + "/mail");
		store(config);
	}

	@After
	public void stop() {
		mailServer.stop();
	}

	@Test
	public void mailServerIsAskedToSendWithTheSsoTokenOrTheSessionId() throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.getSession().setAttribute("SSO_TOKEN", "t-token");
		MailUtil.sendMail(7L, request, true);
		// With true the request goes to mailSend.do, and the session's SSO_TOKEN value is sent as
		// the JSESSIONID cookie.
		assertEquals("GET /mail/mailSend.do?actionMethod=send&mailId=7  JSESSIONID=t-token", mailServer.next(5));
		request = new MockHttpServletRequest();
		// With false the request goes to regeisterMailSend.show, and the session's own id is sent
		// instead.
		MailUtil.sendMail(8L, request, false);
		assertEquals("GET /mail/regeisterMailSend.show?actionMethod=send&mailId=8  JSESSIONID="
				+ request.getSession().getId(), mailServer.next(5));
	}

	@Test
	public void remoteFileIsCopied() throws Exception {
		File file = File.createTempFile("remote", ".txt");
		// The server answers every path with sent, so the file must hold exactly that text.
		MailUtil.getRemoteHttpFile("http://127.0.0.1:" + mailServer.port() + "/file", file.getPath());
		assertEquals("sent", new String(Files.readAllBytes(file.toPath())));
	}

	@Test
	public void onlyTheMailServerGetsTheMockClient() {
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.setRemoteAddr("127.0.0.1");
		assertEquals("admin", MailUtil.initMockClient(request).getOperator().getAcctName());
		request.setRemoteAddr("127.0.0.2");
		// MailUtil's logger is raised to DEBUG for the refused call; the finally sets it back to
		// null so the logger inherits its level again.
		Logger.getLogger(MailUtil.class).setLevel(Level.DEBUG);
		try {
			MailUtil.initMockClient(request);
			throw new AssertionError("another caller got the mock client");
		} catch (BusinessRuntimeException expected) {
		} finally {
			Logger.getLogger(MailUtil.class).setLevel(null);
		}
	}
}
