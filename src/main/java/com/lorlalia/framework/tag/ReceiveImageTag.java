/*
 * JSP start tag that prints, straight into the page, the URL that SSOServiceManagement.getLocalUrl
 * returns for this request and the popup data path, after decoding its UTF-8 percent-escapes, and
 * then lets the tag body render.
 */
package com.lorlalia.framework.tag;

import com.lorlalia.framework.sso.SSOServiceManagement;

import java.io.IOException;
import java.net.URLDecoder;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyTagSupport;

public class ReceiveImageTag extends BodyTagSupport {
	private static final long serialVersionUID = 1L;

	@Override
	public int doStartTag() throws JspException {
		JspWriter out = pageContext.getOut();
		String printStr;
		try {
			String childUrl = "/popupData.show?actionMethod=process";
			printStr = URLDecoder.decode(SSOServiceManagement.getLocalUrl(
					(HttpServletRequest) pageContext.getRequest(), childUrl),"UTF-8");
			out.print(printStr);
		} catch (IOException e) {
			throw new JspException(e);
		}
		// EVAL_BODY_INCLUDE makes the container write the tag body after the printed URL.
		return EVAL_BODY_INCLUDE;
	}

	@Override
	public void release() {
		super.release();
	}
}
