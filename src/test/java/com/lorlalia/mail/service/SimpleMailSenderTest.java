package com.lorlalia.mail.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.lorlalia.ContextTestCase;
import com.lorlalia.LocalHttpServer;
import com.lorlalia.framework.entity.FwConfigFactory;
import com.lorlalia.mail.entity.MailSendAttach;
import com.lorlalia.mail.entity.MailSendInfo;

import java.io.File;
import java.nio.file.Files;

import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SimpleMailSenderTest extends ContextTestCase {

	/**
	 * The port here must match the one passed to MailSendServiceTest.sender in mail(), or every
	 * send fails to connect.
	 */
	private final GreenMail smtp = new GreenMail(new ServerSetup(3465, "127.0.0.1", "smtp"));

	@Before
	public void start() {
		smtp.start();
		// Logs in as "sender" with password "secret", so mail("wrong", ...) fails authentication
		// and mail("secret", ...) succeeds.
		smtp.setUser("sender@localhost", "sender", "secret");
	}

	@After
	public void stop() {
		smtp.stop();
	}

	/**
	 * Every mail goes to the local server with the same subject and HTML body; only the password
	 * and the recipient vary.
	 */
	private MailSendInfo mail(String password, String receiver) {
		MailSendInfo mail = new MailSendInfo();
		mail.setConfig(MailSendServiceTest.sender(password, 3465, 0));
		mail.setRecevier(receiver);
		mail.setMailTitle("t-subject");
		mail.setMailContent("<b>t-body</b>");
		return mail;
	}

	private void config(String key, String value) {
		FwConfigFactory config = new FwConfigFactory();
		config.setPropertiesKey(key);
		config.setPropertiesValue(value);
		// Persists the row through ContextTestCase, so the sender can resolve upload.dir and
		// img.server.url while the HTML test runs.
		store(config);
	}

	private MailSendAttach attach(String fileName, String filePath, int isLocal) {
		MailSendAttach attach = new MailSendAttach();
		attach.setFileName(fileName);
		attach.setFilePath(filePath);
		// In the HTML test, 1 marks a file under upload.dir and 0 marks a path fetched from
		// img.server.url.
		attach.setIsLocal(isLocal);
		return attach;
	}

	@Test
	public void textMailArrivesAndAWrongPasswordOrBadAddressFails() throws Exception {
		MailSendInfo wrong = mail("wrong", "tom@localhost");
		assertFalse(SimpleMailSender.sendTextMail(wrong));
		// Status 2 marks a failed send, and the error message kept on the bean is at most 300
		// characters.
		assertEquals(Integer.valueOf(2), wrong.getSendStatus());
		assertTrue(wrong.getErrorMsg().length() <= 300);
		MailSendInfo bad = mail("secret", "not an address");
		assertFalse(SimpleMailSender.sendTextMail(bad));
		assertEquals(Integer.valueOf(2), bad.getSendStatus());
		MailSendInfo right = mail("secret", "tom@localhost");
		assertTrue(SimpleMailSender.sendTextMail(right));
		assertEquals(Integer.valueOf(1), right.getSendStatus());
		// Index 0 is the successful mail, because neither failed attempt delivered anything.
		MimeMessage received = smtp.getReceivedMessages()[0];
		assertEquals("t-subject", received.getSubject());
		assertEquals("<b>t-body</b>", GreenMailUtil.getBody(received).trim());
	}

	@Test
	public void htmlMailCarriesALocalAndARemoteAttachment() throws Exception {
		File uploadDir = Files.createTempDirectory("upload").toFile();
		Files.write(new File(uploadDir, "local.txt").toPath(), "local file".getBytes());
		LocalHttpServer images = new LocalHttpServer("remote file".getBytes());
		try {
			config("upload.dir", uploadDir.getPath());
			config("img.server.url", "http://127.0.0.1:" + images.port());
			MailSendInfo mail = mail("secret", "tom@localhost");
			mail.getMailSendAttachs().add(attach("local.txt", "local.txt", 1));
			mail.getMailSendAttachs().add(attach("target/remote.txt", "img/remote.txt", 0));
			assertTrue(SimpleMailSender.sendHtmlMail(mail));
			// The remote attachment is fetched by GET on the image server using its filePath.
			assertEquals("GET /img/remote.txt ", images.next(1));
			// The fileName of a remote attachment is not left behind on disk after sending.
			assertFalse(new File("target/remote.txt").exists());
			MimeMultipart parts = (MimeMultipart) smtp.getReceivedMessages()[0].getContent();
			// Three parts: the HTML body, the local file and the remote file.
			assertEquals(3, parts.getCount());
			String body = GreenMailUtil.getWholeMessage(smtp.getReceivedMessages()[0]);
			assertTrue(body.contains("t-body"));
			assertTrue(body.contains("local file"));
			assertTrue(body.contains("remote file"));
		} finally {
			images.stop();
		}
	}
}
