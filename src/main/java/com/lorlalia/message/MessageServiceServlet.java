/*
 * Servlet that, for the messageType set in its init parameters, starts one background thread
 * running that type's processor loop from MessageFactory. Any push to that type's processor feeds
 * this thread. On destroy the processor is stopped and removed, which lets the loop end once its
 * queue is empty.
 */
package com.lorlalia.message;

import com.lorlalia.framework.exception.BusinessRuntimeException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

import org.apache.log4j.Logger;

/**
 * 功能描述：消息处理服务器，一个消息对应一个Servlet，在需要开启消息服务器时，在web.xml中添加对应的servlet.
 */
public class MessageServiceServlet extends HttpServlet {
	
	private static final long serialVersionUID = 1L;
	
	private static final Logger LOGGER = Logger.getLogger(MessageServiceServlet.class);

	// 消息类型.
	private String messageType = null;
	
	// Server Thread.
	private Thread serverThread=null;


	// Reads the messageType init parameter and starts the processing thread.
	@Override
	public void init(ServletConfig config) throws ServletException {
		messageType = config.getInitParameter("messageType");
		if (messageType == null) {
			throw new BusinessRuntimeException("消息类型初始化参数：messageType没有配置.");
		}
		serverThread = new MessageThread();
		serverThread.start();
	}


    /**
	 * 功能描述：消息启动线程.
	 */
	class MessageThread extends Thread {

		@Override
		public void run() {
			try {
				LOGGER.info("启动消息处理服务器："+messageType);
				// Blocks here until the processor is stopped; an InterruptedException is logged
				// and ends the thread.
				MessageFactory.getMessageProcess(messageType).executeBusiness();
			} catch (InterruptedException e) {
				LOGGER.error("消息服务器："+messageType+"启动错误："+e.getMessage());
			}
		}
	}

    /**
	 * Stops and removes the message processor of this messageType.
	 */
	@Override
	public void destroy() {
		MessageFactory.removeMessageProcessBean(messageType);
		LOGGER.info("关闭消息处理服务器："+messageType);
	}
}
