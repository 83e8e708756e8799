/*
 * Buffers each response through a CachedResponseWrapper, lets the rest of the chain write into it,
 * then rewrites links in the captured text before sending it on. init loads the content types to
 * touch and the from:to rules into static fields. doFilter runs the chain, then postFilter, which
 * for a 200 status calls rewriteContent and writes its bytes to the wrapped response. Each rule's
 * regex picks candidate text, and a .show or .do link with query pairs inside it becomes a path
 * form ending in the rule's extension.
 */
package cn.ralvefen.web.common;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 过滤器
 * 
 * 
 */
public class OutputReplaceFilter implements Filter {

	private static Log log = LogFactory.getLog(OutputReplaceFilter.class);

	/**
	 * Prefixes of the content type that trigger rewriting, so text/html;charset=UTF-8 matches
	 * text/html; the rewriteType parameter replaces this array rather than adding to it.
	 */
	private static String[] REWRITE_CONTENT_TYPE = { "text/html" };

	/**
	 * Static, so shared by every instance of the filter; init appends to it and nothing here
	 * clears it.
	 */
	private static List<Map<String, String>> REWRITE_RULE_LIST = new ArrayList<Map<String, String>>();

	private ServletContext context = null;

	private Properties prop = new Properties();

	public void init(FilterConfig filterConfig) throws ServletException {
		log.debug("filter init called");

		if (filterConfig == null) {
			log.error("unable to init filter as filter config is null");
			return;
		}

		log
				.debug("init: calling destroy just in case we are being re-inited uncleanly");

		context = filterConfig.getServletContext();

		if (context == null) {
			log.error("unable to init as servlet context is null");
			return;
		}
		// Semicolon, comma and pipe all separate types, so text/html|text/xml gives two prefixes.
		String rewriteType = filterConfig.getInitParameter("rewriteType");
		if (!StringUtils.isBlank(rewriteType)) {
			String[] rType = rewriteType.split(";|,|\\|");
			REWRITE_CONTENT_TYPE = rType;
		}
		// Rules split on semicolons and each rule on colons, so a rule whose pattern holds a colon
		// gives more than two parts and is skipped.
		String rewriteRules = filterConfig.getInitParameter("rewiteRules");
		if (!StringUtils.isBlank(rewriteRules)) {
			String[] rules = rewriteRules.split(";");
			for (String rule : rules) {
				String[] r = rule.split(":");
				if (r.length == 2) {
					Map<String, String> ruleMap = new HashMap<String, String>();
					ruleMap.put("from", r[0]);
					ruleMap.put("to", r[1]);
					REWRITE_RULE_LIST.add(ruleMap);
				}
			}
		}
		
	}

	public void destroy() {
	}

	public void doFilter(ServletRequest request, ServletResponse response,
			FilterChain chain) throws IOException, ServletException {
		HttpServletRequest hsRequest = (HttpServletRequest) request;
		HttpServletResponse hsResponse = (HttpServletResponse) response;
		
		// The chain writes into the wrapper, so the whole body is still held when postFilter runs.
		CachedResponseWrapper wrapper = new CachedResponseWrapper(hsResponse);
		chain.doFilter(request, wrapper);
		postFilter(hsRequest, wrapper);
	}

	/**
	 * post过滤
	 * 
	 * @param req
	 * @param resp
	 */
	private void postFilter(HttpServletRequest req, CachedResponseWrapper resp) {
		// Other statuses skip this write.
		if (resp.getStatus() == HttpServletResponse.SC_OK) {
			try {
				byte[] data = rewriteContent(req, resp);
				ServletOutputStream output = resp.getResponse()
						.getOutputStream();
				output.write(data);
				output.flush();
				output.close();
			} catch (IOException ex) {
				log.error(ex);
			}
		}
	}

	/**
	 * 过滤内容
	 * 
	 * @param req
	 * @param resp
	 * @return
	 * @throws IOException
	 */
	private byte[] rewriteContent(HttpServletRequest req,
			CachedResponseWrapper resp) throws IOException {
		try {
			String contentType = resp.getResponse().getContentType();
			byte[] data = resp.getResponseData();
			Boolean needRewrite = false;
			// With no content type the captured bytes come back unchanged.
			if (StringUtils.isNotEmpty(contentType)) {
				for (String cType : REWRITE_CONTENT_TYPE) {
					if (contentType.trim().startsWith(cType)) {
						needRewrite = true;
						break;
					}
				}
				if (needRewrite) {
					String encoding = resp.getResponse().getCharacterEncoding();
					// Without a declared charset, the text is decoded as UTF-8 and encoded back
					// the same way.
					if (StringUtils.isEmpty(encoding)||StringUtils.isWhitespace(encoding)) {
						encoding = "UTF-8";
					}
					String content = new String(data, encoding);
					// Needs a name ending in .show or .do and at least one ?key=value or
					// &key=value pair; group 1 is the name with its extension.
					Pattern linkPattern = Pattern.compile("([\\w\\d]+?(\\.show|\\.do))((\\?|&)([\\w\\d\\-_]+=[\\w\\d\\-_]+))+");
					for (Map<String, String> rule : REWRITE_RULE_LIST) {
						String from =  rule.get("from").trim();
						// "from" decides what gets rewritten, "to" is the extension the rewritten
						// link ends in.
						String to = rule.get("to").trim();
						Pattern rulePattern = Pattern.compile(from);
						Matcher ruleMatcher = rulePattern.matcher(content);
						StringBuffer out = new StringBuffer();
						// Every match of each rule is examined.
						while (ruleMatcher.find()) {
							String url = ruleMatcher.group(0);
							Matcher linkMatcher = linkPattern.matcher(url);
							// A rule match holding no such link gets no replacement, and the next
							// appendReplacement or appendTail copies it through unchanged.
							if(linkMatcher.find()){
								StringBuilder sb = new StringBuilder();
								sb.append(linkMatcher.group(1));
								// Each key=value pair after the action becomes "/key/value", e.g.
								// "a.do?x=1&y=2" with "to" jhtml gives "a.do/x/1/y/2/.jhtml".
								for(String grp : linkMatcher.group(0).substring(linkMatcher.group(1).length() + 1).split("&")){
									grp = grp.replace('=', '/');
									sb.append("/").append(grp);
								}
								sb.append("/").append(".").append(to);
								// Rewrites this match where it stands, so a longer link that
								// starts with the same text keeps its own form.
								ruleMatcher.appendReplacement(out, Matcher.quoteReplacement(url.replace(linkMatcher.group(0), sb.toString())));
								
							}
						}
						ruleMatcher.appendTail(out);
						// Each rule runs on the output of the one before, so rule order in the
						// init parameter matters.
						content = out.toString();
					}
					data = content.getBytes(encoding);
					return data;
				}
				return data;
			}
			return data;
		} catch (IOException e) {
			throw e;
		}
	}
	

	
	
}
