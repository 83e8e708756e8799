/*
 * Keeps one MessageProcessBean per message type in a static concurrent map that the worker
 * servlets and the shutdown servlet share. Looking up a type creates its processor on first use.
 * Stopping a processor sets its stop flag and pushes a null to wake a worker blocked waiting for
 * messages.
 */
package com.lorlalia.message;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 功能描述：消息处理服务器.
 */
public class MessageFactory {
	
	private static final Map<String,MessageProcessBean> messageProcessBeanMap=new ConcurrentHashMap<String,MessageProcessBean>();

	/**
	 * 功能描述：获取消息服务器.<br>
	 *
	 * @param messageType  消息类型.
	 */
	public static MessageProcessBean getMessageProcess(String messageType)
	{
		if(messageProcessBeanMap.get(messageType)!=null)
		{
			return messageProcessBeanMap.get(messageType);
		}
		return createMessageProcessBean(messageType);
	}

	/**
	 * 功能描述：创建消息处理实例，使用线程锁.<br>
	 *
	 * @param messageType 消息类型.
	 */
	private synchronized static  MessageProcessBean createMessageProcessBean(String messageType)
	{
		// Checked again under the class lock because two threads can both miss the unlocked
		// lookup; only the first one creates and stores a bean, and the second gets that same bean
		// back.
		if(messageProcessBeanMap.get(messageType)!=null)
		{
			return messageProcessBeanMap.get(messageType);
		}
		MessageProcessBean messageProcessBean=new MessageProcessBean();
		messageProcessBeanMap.put(messageType, messageProcessBean);
		return messageProcessBean;
	}

	/**
	 * 功能描述：消息注销.<br>
	 *
	 */
	public static void destroyMessage()
	{
		// Stops every processor but leaves it in the map.
		Collection<MessageProcessBean> colection = messageProcessBeanMap.values();
		for (Iterator<MessageProcessBean> it = colection.iterator(); it.hasNext();)
		{
			MessageProcessBean messageProcessBean = it.next();
			messageProcessBean.setStop(true);
			messageProcessBean.push(null);
		}
	}

	/**
	 * 功能描述：消息注销.<br>
	 *
	 * @param messageType 消息类型.
	 */
	public static void removeMessageProcessBean(String messageType)
	{
		// If no processor exists for the type yet, one is created here, then stopped and removed.
		MessageProcessBean messageProcessBean = getMessageProcess(messageType);
		messageProcessBean.setStop(true);
		messageProcessBean.push(null);
		messageProcessBeanMap.remove(messageType);
	}
}
