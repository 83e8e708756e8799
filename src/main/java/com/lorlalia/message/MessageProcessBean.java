package com.lorlalia.message;

import com.lorlalia.framework.security.ThreadLocalClient;

import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * 功能描述：消息处理器.
 */
public class MessageProcessBean {
	
	private static final Logger LOGGER = Logger.getLogger(MessageProcessBean.class);

	/**
	 * Pending messages; pop takes from the tail, so the newest message is handled first.
	 */
	private List<MessageQueueBean> messageQueueBeanList=new LinkedList<MessageQueueBean>();
	
	/**
	 * 功能描述：获取未处理的消息数量.<br>
	 *
	 * @return
	 */
	public int getProcessMessageNum()
	{
		return messageQueueBeanList.size();
	}

	/**
	 * 判断是否停止.
	 */
	boolean isStop=false;
	
	
	public boolean isStop() 
	{
		return isStop;
	}

	
	public void setStop(boolean isStop) 
	{
		this.isStop = isStop;
	}

	/**
	 * 消息压入堆栈.
	 * @param messageQueueBean 消息队列实体bean. 
	 */
	public synchronized  void push(MessageQueueBean messageQueueBean)
	{
		messageQueueBeanList.add(messageQueueBean);
		notifyAll();
	}


	/**
	 * 消息出栈.
	 */
	private synchronized MessageQueueBean pop() throws InterruptedException
	{
        while(messageQueueBeanList.size()==0&&isStop==false)
        {
        	// Waits again after a wake-up that brought nothing; the null pushed on shutdown both
        	// wakes the worker and counts as an element in the list.
        	wait();
        }
        if(isStop==true&&messageQueueBeanList.size()==0)
        {
        	return null;
        }
        // The last element is taken, giving LIFO order; remove(Object) drops the first equal
        // entry.
        MessageQueueBean messageQueueBean=messageQueueBeanList.get(messageQueueBeanList.size()-1);
        messageQueueBeanList.remove(messageQueueBean);
        return messageQueueBean;
	}

	/**
	 * 执行业务逻辑.
	 */
	public void executeBusiness() throws InterruptedException
	{
        while(true)
        {
        	MessageQueueBean messageQueueBean=pop();
        	// A null is the shutdown marker pushed by destroy or remove; it is skipped, and the
        	// loop ends only once isStop is set and the queue is empty.
        	if(messageQueueBean!=null)
        	{
        		try
        		{
        			ThreadLocalClient.put(messageQueueBean.getClientInfoBean());
        			messageQueueBean.getMessageService().execute(messageQueueBean);
        		}
        		catch(Exception e)
        		{
        			// Only the exception message is logged; the worker keeps running after a
        			// failed message.
        			LOGGER.error("消息服务器"+messageQueueBean.getMessageService().getClass().getCanonicalName()+"执行错误："+e.getMessage());
        		}
        	}
        	else if(isStop&&getProcessMessageNum()==0)
        	{
        		 return;
        	}     	
        }
	}
}
