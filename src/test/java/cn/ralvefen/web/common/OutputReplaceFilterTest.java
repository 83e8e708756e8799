/*
 * Runs OutputReplaceFilter over responses written by a stub filter chain and checks what reaches
 * the client. On an HTML page with status 200, each link that matches the configured rule is
 * rewritten into a path form. Other content types pass through unchanged, and a non-200 status
 * leaves the body empty.
 */
package cn.ralvefen.web.common;

import static org.junit.Assert.assertEquals;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletResponse;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockFilterConfig;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class OutputReplaceFilterTest {

	/**
	 * One filter instance, configured once in init, is shared by both tests.
	 */
	private static final OutputReplaceFilter FILTER = new OutputReplaceFilter();

	@BeforeClass
	public static void init() throws ServletException {
		MockFilterConfig config = new MockFilterConfig();
		config.addInitParameter("rewriteType", "text/html");
		// The rule is a pattern, a colon, then the suffix for rewritten links. The pattern matches
		// name.do or name.show followed by a query made of word characters, dashes, = and &.
		config.addInitParameter("rewiteRules", "\\w+\\.(do|show)\\?[\\w\\-=&]+:jhtml");
		FILTER.init(config);
	}

	/**
	 * Returns the mock response after the chain has written body, with the given content type and
	 * status, through the filter's response.
	 */
	private MockHttpServletResponse filter(final String contentType, final int status, final String body)
			throws IOException, ServletException {
		MockHttpServletResponse response = new MockHttpServletResponse();
		FILTER.doFilter(new MockHttpServletRequest(), response, new MockFilterChain() {
			@Override
			public void doFilter(ServletRequest request, ServletResponse out) throws IOException {
				out.setContentType(contentType);
				((HttpServletResponse) out).setStatus(status);
				out.getWriter().print(body);
			}
		});
		return response;
	}

	@Test
	public void everyMatchingLinkOfAnHtmlPageIsRewritten() throws Exception {
		String page = "<a href=\"list.do?x=1\">a</a><a href=\"view.show?id=7\">b</a><a href=\"list.do?x=1&y=2\">c</a>"
				+ "<a href=\"list.do?x=1\">d</a>";
		// The ? and each = or & turn into /, then a / and .jhtml are appended. For example,
		// list.do?x=1&y=2 becomes list.do/x/1/y/2/.jhtml. The repeated first link is rewritten
		// too.
		assertEquals("<a href=\"list.do/x/1/.jhtml\">a</a><a href=\"view.show/id/7/.jhtml\">b</a>"
				+ "<a href=\"list.do/x/1/y/2/.jhtml\">c</a><a href=\"list.do/x/1/.jhtml\">d</a>", filter("text/html;charset=UTF-8", 200, page).getContentAsString());
	}

	@Test
	public void otherContentTypesPassAndOtherStatusesWriteNothing() throws Exception {
		assertEquals("list.do?x=1", filter("text/plain", 200, "list.do?x=1").getContentAsString());
		// A 404 with an HTML type writes nothing, not even the original body.
		assertEquals("", filter("text/html", 404, "list.do?x=1").getContentAsString());
	}
}
