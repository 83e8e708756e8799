package com.lorlalia.message.service;

import com.lorlalia.message.MessageQueueBean;

/**
 * 功能描述：消息处理.
 */
public interface MessageService {

	/**
     * 执行业务.
     *
     * @param messageQueueBean 消息队列实体bean.
     */
    void execute(MessageQueueBean messageQueueBean);
}
