/*
 * Quartz job that calls a URL taken from the job data, choosing POST or GET by the method_name
 * parameter and wrapping any failure in JobExecutionException.
 */
package com.lorlalia.schedule.service;

import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.springframework.scheduling.quartz.MethodInvokingJobDetailFactoryBean;

/**
 * 功能描述：线程异步处理类，method_name以post开头时POST调用URL，否则GET调用.
 */
public class UrlExecuteJobAction extends MethodInvokingJobDetailFactoryBean.MethodInvokingJob {

	protected void executeInternal(JobExecutionContext context)	throws JobExecutionException 
	{
        try{
        	String methodName=context.getJobDetail().getJobDataMap().getString("method_name");
           // The prefix check is case-sensitive: postReport posts, while PostReport and getReport
           // use GET.
           if(methodName.startsWith("post")){
               UrlTaskService.postCallUrl(context);
           }else{
               UrlTaskService.getCallUrl(context);
           }
        }catch(Exception e){
        	throw new JobExecutionException(e);
        }
    }
}
