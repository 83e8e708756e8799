/*
 * Static mail helpers: copying a remote resource into a local file, validating an address, and
 * asking the mail server to send a stored mail by id. It also builds a fixed admin client identity
 * for requests whose caller address matches the mail server's host. The server base URL comes from
 * the mail.server.url setting, which sendMail and the caller check both read.
 */
package com.lorlalia.mail.service;

import com.lorlalia.framework.entity.FwAccount;
import com.lorlalia.framework.exception.BusinessRuntimeException;
import com.lorlalia.framework.security.ClientInfoBean;
import com.lorlalia.framework.service.ConfigFactoryFactory;
import com.lorlalia.framework.sso.HttpClientUtil;
import com.lorlalia.framework.util.Util;
import com.opensymphony.oscache.util.StringUtil;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLConnection;

import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

public class MailUtil {

	private static final Logger LOGGER = Logger.getLogger(MailUtil.class);


	/**
	 * Streams the HTTP response body into fileName in 8 KB chunks, creating or overwriting the
	 * file. It returns true or throws IOException, and the connection is disconnected either way.
	 */
	public static boolean getRemoteHttpFile(String strUrl, String fileName)
			throws IOException {
		URL url = new URL(strUrl);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		try (DataInputStream input = new DataInputStream(conn.getInputStream());
				DataOutputStream output = new DataOutputStream(new FileOutputStream(fileName))) {
			byte[] buffer = new byte[8192];
			int count = 0;
			while ((count = input.read(buffer)) > 0) {
				output.write(buffer, 0, count);
			}
		} finally {
			conn.disconnect();
		}
		return true;
	}

	/**
	 * Same copy through a plain URLConnection, so it works for any scheme the JDK opens, such as
	 * ftp.
	 */
	public static boolean getRemoteFtpFile(String strUrl, String fileName)
			throws IOException {
		URL url = new URL(strUrl);
		URLConnection conn = url.openConnection();
		try (DataInputStream input = new DataInputStream(conn.getInputStream());
				DataOutputStream output = new DataOutputStream(new FileOutputStream(
						fileName))) {
			byte[] buffer = new byte[8192];
			int count = 0;
			while ((count = input.read(buffer)) > 0) {
				output.write(buffer, 0, count);
			}
		}
		return true;
	}

	/**
	 * Only InternetAddress parsing is applied. A failure becomes an unchecked
	 * BusinessRuntimeException that carries the address and the parser message.
	 */
	public static void checkMailAddress(String mailAddress) {
		try {
			new InternetAddress(mailAddress);
		} catch (AddressException e) {
			throw new BusinessRuntimeException(new StringBuilder("邮件地址：")
					.append(mailAddress).append("简析错误:").append(e.getMessage())
					.toString());
		}
	}

	/**
	 * Sends a GET to the mail server's send endpoint for this mail, using the registration path
	 * when islogin is false. The session value passed along is the SSO_TOKEN attribute or, if that
	 * is empty, the servlet session id.
	 */
	public static void sendMail(Long mailId, HttpServletRequest request,boolean islogin)
			throws Exception {
		String mailAddress = ConfigFactoryFactory
				.getSysConfig("mail.server.url");
		// With base B and mailId 7 this gives B/mailSend.do?actionMethod=send&mailId=7;
		// String.valueOf turns a missing setting into "null".
		String url = new StringBuilder(String.valueOf(mailAddress)).append(
				"/mailSend.do?actionMethod=send&mailId=").append(mailId)
				.toString();
		if(!islogin){
			url = new StringBuilder(String.valueOf(mailAddress)).append(
			"/regeisterMailSend.show?actionMethod=send&mailId=").append(mailId)
			.toString();
		}
		String sessionId = Util.getString(request.getSession().getAttribute(
				"SSO_TOKEN"));
		if (StringUtil.isEmpty(sessionId)) {
			sessionId = request.getSession().getId();
		}
		HttpClientUtil.getMethod(url, sessionId);
	}

	/**
	 * Once the caller passes the host check, the returned client carries a built operator with id
	 * 1 and account admin.
	 */
	public static ClientInfoBean initMockClient(HttpServletRequest request) {
		String remoteAddr = request.getRemoteAddr();
		// only the configured mail server may call in
		if (!isMailServerAddress(remoteAddr)) {
			LOGGER.warn(new StringBuilder("非法的ESB服务器地址：").append(remoteAddr)
					.append("试图访问OPS2接口。").toString());
			throw new BusinessRuntimeException("不允许的ESB服务器地址访问。");
		}
		FwAccount user = new FwAccount();
		user.setId(1L);
		user.setAcctName("admin");
		user.setUserName("BPS系统");
		ClientInfoBean client = new ClientInfoBean();
		client.setOperator(user);
		return client;
	}

	/**
	 * An exact text match between the configured host and the caller address is tried first. After
	 * that, the caller address is compared with every address the host name resolves to.
	 */
	private static boolean isMailServerAddress(String remoteAddr) {
		String serverUrl = ConfigFactoryFactory.getSysConfig("mail.server.url");
		if (serverUrl == null || remoteAddr == null || remoteAddr.length() == 0) {
			return false;
		}
		try {
			String host = new URL(serverUrl.trim()).getHost();
			if (host == null || host.length() == 0) {
				return false;
			}
			// URL.getHost keeps the brackets on an IPv6 literal, for example [::1], while
			// getRemoteAddr gives ::1 without them.
			if (host.startsWith("[") && host.endsWith("]")) {
				host = host.substring(1, host.length() - 1);
			}
			if (host.equals(remoteAddr)) {
				return true;
			}
			InetAddress remote = InetAddress.getByName(remoteAddr);
			for (InetAddress address : InetAddress.getAllByName(host)) {
				if (address.equals(remote)) {
					return true;
				}
			}
		} catch (IOException e) {
			LOGGER.warn(e.getMessage());
		}
		return false;
	}
}
