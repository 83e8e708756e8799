/*
 * JSP start tag that prints its value attribute form-encoded as UTF-8, so "a b&c" prints as
 * "a+b%26c", or prints nothing when the value is null or empty, and then includes the body.
 */
package com.lorlalia.framework.tag;

import java.io.IOException;
import java.net.URLEncoder;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyTagSupport;

public class UrlEncodeTag extends BodyTagSupport {
	private static final long serialVersionUID = 1L;
	private String value;

	@Override
	public int doStartTag() throws JspException {
		JspWriter out = pageContext.getOut();
		if (value != null && value.length() != 0) {
			String printStr;
			try {
				printStr = URLEncoder.encode(value, "UTF-8");
				out.print(printStr);
			} catch (IOException e) {
				throw new JspException(e);
			}
		} else {
			// A null value is replaced by "", so getValue returns "" rather than null until
			// release runs.
			value = "";
			try {
				out.print(value);
			} catch (IOException e) {
				throw new JspException(e);
			}
		}
		return EVAL_BODY_INCLUDE;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public void release() {
		super.release();
		// Clearing the attribute keeps a pooled tag instance from reusing the last value.
		value = null;
	}
}
