/*
 * Holds one queued message: the business object and its id, the MessageService that handles it,
 * and the client info that the worker stores in ThreadLocalClient before calling execute. Because
 * the class is Serializable, serializing an instance needs serializable values in its object,
 * service and client info fields.
 */
package com.lorlalia.message;

import com.lorlalia.framework.security.ClientInfoBean;
import com.lorlalia.message.service.MessageService;

import java.io.Serializable;

/**
 * 功能描述：消息队列实体bean.
 */
public class MessageQueueBean implements Serializable {
	
	private static final long serialVersionUID = 1L;
	// 业务数据实体.
	private Object businessInstance;
	// 业务实体ID.
	private Long businessID;
	// 消息处理服务器.
	private MessageService messageService;
	// 客户端信息.
	private ClientInfoBean clientInfoBean;

	public Object getBusinessInstance() {
		return businessInstance;
	}

	public void setBusinessInstance(Object businessInstance) {
		this.businessInstance = businessInstance;
	}

	public Long getBusinessID() {
		return businessID;
	}

	public void setBusinessID(Long businessID) {
		this.businessID = businessID;
	}

	public MessageService getMessageService() {
		return messageService;
	}

	public void setMessageService(MessageService messageService) {
		this.messageService = messageService;
	}

	
	public ClientInfoBean getClientInfoBean() {
		return clientInfoBean;
	}

	
	public void setClientInfoBean(ClientInfoBean clientInfoBean) {
		this.clientInfoBean = clientInfoBean;
	}

	/**
	 * Being private, this constructor leaves other classes only the four-argument one.
	 */
	private MessageQueueBean() {
		super();
	}

	/**
	 * Stores each argument as given, with no null checks.
	 */
	public MessageQueueBean(Long businessID, Object businessInstance, MessageService messageService,ClientInfoBean clientInfoBean) 
	{
		super();
		this.businessID = businessID;
		this.businessInstance = businessInstance;
		this.messageService = messageService;
		this.clientInfoBean = clientInfoBean;
	}
}
