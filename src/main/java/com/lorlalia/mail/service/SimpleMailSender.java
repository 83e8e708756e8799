/*
 * Sends a stored mail record over SMTP using its sender configuration, either as plain text or as
 * HTML with attachments. The outcome is written back onto the record: status 1 and the real send
 * time on success, or status 2 and the error message shortened by Util.getAssignedLengthStr(…,
 * 300) on failure. Both methods build the session from the same host, port and auth properties and
 * log in with the configuration's account and password. Neither method saves the record.
 */
package com.lorlalia.mail.service;

import com.lorlalia.framework.service.ConfigFactoryFactory;
import com.lorlalia.framework.util.Util;
import com.lorlalia.mail.entity.MailSendAttach;
import com.lorlalia.mail.entity.MailSendInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

public class SimpleMailSender {
	public static boolean sendTextMail(MailSendInfo mailInfo) {
		// getProperties and the authenticator read the configuration outside the try, so a null
		// configuration throws instead of marking the record with status 2.
		Properties pro = getProperties(mailInfo);
		MyAuthenticator authenticator = new MyAuthenticator(mailInfo.getConfig()
				.getMailAccount(), mailInfo.getConfig().getMailPassword());
		Session sendMailSession = Session.getInstance(pro, authenticator);
		try {
			MimeMessage message = new MimeMessage(sendMailSession);
			InternetAddress from = new InternetAddress(mailInfo.getConfig()
					.getFromMail());
			message.setFrom(from);
			InternetAddress to = new InternetAddress(mailInfo.getRecevier());
			message.setRecipient(Message.RecipientType.TO, to);
			message.setSubject(mailInfo.getMailTitle());
			Date sendDate = new Date();
			message.setSentDate(sendDate);
			String mailContent = mailInfo.getMailContent();
			message.setText(mailContent);
			Transport.send(message);
			mailInfo.setSendTime(sendDate);
			mailInfo.setSendStatus(1);
			return true;
		} catch (MessagingException ex) {
			ex.printStackTrace();
			mailInfo.setSendStatus(2);
			mailInfo.setErrorMsg(Util.getAssignedLengthStr(ex.getMessage(),
					300));
		}
		return false;
	}

	private static Properties getProperties(MailSendInfo mailInfo) {
		Properties pro = new Properties();
		pro.put("mail.smtp.host", mailInfo.getConfig().getSmtpUrl());
		pro.put("mail.smtp.port", mailInfo.getConfig().getSmtpPort());
		pro.put("mail.smtp.auth", true);
		return pro;
	}

	public static boolean sendHtmlMail(MailSendInfo mailInfo) {
		Properties pro = getProperties(mailInfo);

		MyAuthenticator authenticator = new MyAuthenticator(mailInfo.getConfig()
				.getMailAccount(), mailInfo.getConfig().getMailPassword());

		Session sendMailSession = Session.getInstance(pro, authenticator);
		// Collects the temporary files so that the finally block removes them on success and on
		// failure.
		List<File> downloaded = new ArrayList<File>();
		try {
			MimeMessage message = new MimeMessage(sendMailSession);
			InternetAddress from = new InternetAddress(mailInfo.getConfig()
					.getFromMail());
			message.setFrom(from);
			InternetAddress to = new InternetAddress(mailInfo.getRecevier());
			message.setRecipient(Message.RecipientType.TO, to);
			message.setSubject(mailInfo.getMailTitle());
			Date sendDate = new Date();
			message.setSentDate(sendDate);
			MimeMultipart mainPart = new MimeMultipart();
			MimeBodyPart html = new MimeBodyPart();
			html.setContent(mailInfo.getMailContent(),
					"text/html; charset=utf-8");
			mainPart.addBodyPart(html);
			// Local attachments are read below upload.dir; others are fetched from img.server.url
			// into a temporary file of this mail's own, deleted once the mail is sent.
			if (mailInfo.getMailSendAttachs().size() > 0) {
				for (Iterator pi = mailInfo.getMailSendAttachs().iterator(); pi
						.hasNext();) {
					MimeBodyPart mbp = new MimeBodyPart();
					MailSendAttach attach = (MailSendAttach) pi.next();
					File attachFile = null;
					String fileName = attach.getFileName();
					// Any value other than 1 is treated as remote.
					if (attach.getIsLocal() == 1) {
						attachFile = new File(new StringBuilder(String.valueOf(
								ConfigFactoryFactory.getSysConfig("upload.dir")))
								.append("/").append(attach.getFilePath())
								.toString());
					} else {
						// remote attachments are downloaded to a temporary local file first
						attachFile = File.createTempFile("attach", null);
						// The file is registered before the download, so it is still deleted if
						// the download fails partway.
						downloaded.add(attachFile);
						MailUtil
								.getRemoteHttpFile(new StringBuilder(String.valueOf(
										ConfigFactoryFactory
												.getSysConfig("img.server.url")))
										.append("/").append(
												attach.getFilePath())
										.toString(), attachFile.getPath());
					}
					FileDataSource fds = new FileDataSource(attachFile);
					mbp.setDataHandler(new DataHandler(fds));
					// The attachment name shown to the recipient comes from the record, not from
					// the temporary file.
					mbp.setFileName(fileName);
					mainPart.addBodyPart(mbp);
				}
			}
			message.setContent(mainPart);
			Transport.send(message);
			mailInfo.setSendTime(sendDate);
			mailInfo.setSendStatus(1);
			return true;
		} catch (Exception ex) {
			ex.printStackTrace();
			mailInfo.setSendStatus(2);
			mailInfo.setErrorMsg(Util.getAssignedLengthStr(ex.getMessage(),
					300));
		} finally {
			// The downloaded copies are read when the message is sent above.
			for (File file : downloaded) {
				file.delete();
			}
		}
		return false;
	}
}
