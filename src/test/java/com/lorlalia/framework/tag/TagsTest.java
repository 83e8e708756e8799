/*
 * Renders JSP tags into a MockHttpServletResponse and checks the text they write. render() gives
 * each tag a MockPageContext over the shared request and response, runs doStartTag and returns
 * everything written so far, read as UTF-8. The tests cover the Ajax page bar, the dictionary name
 * tag, and the tags that build URLs from the request's server name, port and context path.
 */
package com.lorlalia.framework.tag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorlalia.ContextTestCase;
import com.lorlalia.dictionary.entity.FwDictionary;

import java.io.UnsupportedEncodingException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;
import org.springframework.mock.web.MockServletContext;

public class TagsTest extends ContextTestCase {

	private final MockHttpServletRequest request = new MockHttpServletRequest();

	private final MockHttpServletResponse response = new MockHttpServletResponse();

	/**
	 * Returns the whole response content, so a second render in the same test also returns the
	 * output of the first.
	 */
	private String render(TagSupport tag) throws JspException, UnsupportedEncodingException {
		response.setCharacterEncoding("UTF-8");
		tag.setPageContext(new MockPageContext(new MockServletContext(), request, response));
		tag.doStartTag();
		return response.getContentAsString();
	}

	@Test
	public void cutPageTagPrintsAWindowOfPagesAndTheGoToScript() throws Exception {
		CutPageBean pageBean = new CutPageBean();
		// 95 rows give a last page of 10, the cap written into the go-to script checked below.
		pageBean.setTotalRows(95);
		pageBean.setCurrentPage(5);
		DdhbAjaxCutPageTag tag = new DdhbAjaxCutPageTag();
		tag.setPageBean(pageBean);
		// With pageNum 4 around current page 5, the output opens with a back link to page 4, lists
		// 3 as a link, marks 5 with class one, and has a ... link to page 9.
		tag.setPageNum(4);
		tag.setFormName("f");
		String html = render(tag);
		assertTrue(html.startsWith("<a onclick=\"javascript:document.forms.f.currentPage.value='4';changePage('f','workspace')\" class=\"zy\"><</a>"));
		assertTrue(html.contains("value='3';changePage('f','workspace')\">3</a>"));
		assertTrue(html.contains("class=\"one\">5</a>"));
		assertTrue(html.contains("value='9';changePage('f','workspace')\">...</a>"));
		assertTrue(html.contains("<input type=\"text\" id=\"f_goToPage\" size=\"3\"/>"));
		assertTrue(html.contains("value>10){    document.forms.f.currentPage.value=10;"));
		// doEndTag returns EVAL_PAGE and resets formName to an empty string, so a reused tag does
		// not keep the old form name.
		assertEquals(TagSupport.EVAL_PAGE, tag.doEndTag());
		assertEquals("", tag.getFormName());
	}

	@Test
	public void dictionaryNameByCategoryAndValueOrTheRawValue() throws Exception {
		FwDictionary dictionary = new FwDictionary();
		dictionary.setCategory("t-cat");
		dictionary.setValue("1");
		dictionary.setName("图片");
		store(dictionary);
		PrintDictionaryNameTag tag = new PrintDictionaryNameTag();
		tag.setCategory("t-cat");
		tag.setValue("1");
		assertEquals("图片", render(tag));
		// Value 2 has no entry in t-cat, so the tag prints the raw value; it appears after the
		// first render's text because the response is shared.
		tag.setValue("2");
		assertEquals("图片2", render(tag));
	}

	@Test
	public void popupUrlOfThisProgramAndEncodedValues() throws Exception {
		request.setServerName("localhost");
		request.setServerPort(8080);
		request.setContextPath("/site");
		// Both tags build the base URL from the request's server name, port and context path.
		assertEquals("http://localhost:8080/site/popupData.show?actionMethod=process", render(new ReceiveImageTag()));
		UrlEncodeTag tag = new UrlEncodeTag();
		tag.setValue("a b&中");
		// The value is URL-encoded as UTF-8: the space becomes +, & becomes %26 and the Chinese
		// character its three escaped bytes, all appended right after actionMethod=process.
		assertEquals("http://localhost:8080/site/popupData.show?actionMethod=processa+b%26%E4%B8%AD", render(tag));
	}
}
