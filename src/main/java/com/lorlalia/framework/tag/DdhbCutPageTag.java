/*
 * JSP tag that prints a pager. Subclasses supply the page links through displayPages and the jump
 * script through getGoToSubmitString. doStartTag adds a text input and a GO link after the links.
 * formName, pageNum and pageBean are set as tag attributes, and release puts back their defaults
 * so a reused tag instance starts from them.
 */
package com.lorlalia.framework.tag;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * 分页标签：输出页码链接、跳转输入框与跳转按钮，页码链接与脚本由子类生成
 */
public abstract class DdhbCutPageTag extends TagSupport {

	private static final long serialVersionUID = 1L;

	protected String formName = "";

	/**
	 * Not read by this class; subclasses can use it, and it is also exposed through the getter.
	 */
	protected int pageNum = 10;

	protected CutPageBean pageBean;

	public abstract String displayPages();

	public abstract String getGoToSubmitString(int totalPage);

	public String getGoToPageId() {
		// The input id comes from the form name, so formName searchForm gives searchForm_goToPage.
		// Two pagers on one page therefore need different form names.
		return formName + "_goToPage";
	}

	@Override
	public int doStartTag() throws JspException {
		// Nothing is printed when there is no page bean or when there are no rows, because
		// getTotalPage is 0 for zero rows.
		if (pageBean == null || pageBean.getTotalPage() < 1) {
			return SKIP_BODY;
		}
		StringBuilder str = new StringBuilder(displayPages());
		str.append("<input type=\"text\" id=\"").append(getGoToPageId()).append("\" size=\"3\"/>");
		// The subclass builds its jump script from the total page count.
		str.append("<a onclick=\"javascript:").append(getGoToSubmitString(pageBean.getTotalPage())).append("\">GO</a>");
		try {
			pageContext.getOut().print(str);
		} catch (IOException e) {
			throw new JspException(e);
		}
		// The tag never evaluates a body.
		return SKIP_BODY;
	}

	@Override
	public void release() {
		super.release();
		formName = "";
		pageNum = 10;
		pageBean = null;
	}

	public String getFormName() {
		return formName;
	}

	public void setFormName(String formName) {
		this.formName = formName;
	}

	public int getPageNum() {
		return pageNum;
	}

	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}

	public CutPageBean getPageBean() {
		return pageBean;
	}

	public void setPageBean(CutPageBean pageBean) {
		this.pageBean = pageBean;
	}
}
