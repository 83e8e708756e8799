/*
 * Sends GET or form-encoded POST requests and returns the response body as a string. Both public
 * methods go through execute, which adds the session cookie when one is given, then opens a new
 * client for the call and closes it afterwards, so calls share no connection state.
 */
package com.lorlalia.framework.sso;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

/**
 * HTTP调用工具；sessionId不为空时作为会话Cookie发送
 */
public class HttpClientUtil {

	/**
	 * One shared Gson instance for callers; Gson is thread-safe, so a single static copy serves
	 * every thread.
	 */
	public static final Gson GSON = new Gson();

	public static String getMethod(String url, String sessionId) throws IOException {
		return execute(new HttpGet(url), sessionId);
	}

	public static String postMethod(String url, List<NameValuePair> data, String sessionId) throws IOException {
		HttpPost post = new HttpPost(url);
		// Form fields are URL-encoded as UTF-8 into the request body.
		post.setEntity(new UrlEncodedFormEntity(data, "UTF-8"));
		return execute(post, sessionId);
	}

	private static String execute(HttpRequestBase request, String sessionId) throws IOException {
		// A null or empty sessionId sends no Cookie header, so the call runs without a server
		// session.
		if (sessionId != null && sessionId.length() > 0) {
			request.setHeader("Cookie", "JSESSIONID=" + sessionId);
		}
		CloseableHttpClient client = HttpClients.createDefault();
		try {
			// UTF-8 applies only when the response does not declare its own charset.
			return EntityUtils.toString(client.execute(request).getEntity(), "UTF-8");
		} finally {
			// Closing in finally releases the client even when the request or the read throws.
			client.close();
		}
	}
}
