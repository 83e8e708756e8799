/*
 * Servlet that only logs at startup and, when the container destroys it, stops every message
 * processor registered in MessageFactory by flagging and waking its worker.
 */
package com.lorlalia.message;

import javax.servlet.http.HttpServlet;

import org.apache.log4j.Logger;

/**
 * 功能描述：消息服务器监听器.
 */
public class MessageDestoryServlet extends HttpServlet {
	
	private static final long serialVersionUID = 1L;
	
	private static final Logger LOGGER = Logger.getLogger(MessageDestoryServlet.class);

	/**
     * 初始化.
     */
	public void init()
    {
		LOGGER.info("启动消息服务器监控器.");
    }

	/**
     * 消息注销.
     */
    public void destroy() {
    	LOGGER.info("关闭消息服务器.");
    	MessageFactory.destroyMessage();
    }
}
