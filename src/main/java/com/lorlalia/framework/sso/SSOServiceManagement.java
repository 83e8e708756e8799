/*
 * Builds an absolute URL back to this application from the request that is being served.
 */
package com.lorlalia.framework.sso;

import javax.servlet.http.HttpServletRequest;

/**
 * 本系统地址
 */
public class SSOServiceManagement {

	/**
	 * 当前请求的协议、主机、端口与上下文路径加上childUrl
	 */
	public static String getLocalUrl(HttpServletRequest request, String childUrl) {
		return new StringBuilder(request.getScheme()).append("://").append(request.getServerName()).append(":")
				.append(request.getServerPort()).append(request.getContextPath()).append(childUrl).toString();
	}
}
