/*
 * Quartz job that calls the public ScheduleExecute method named by the method_name job parameter,
 * passing the JobExecutionContext; the non-stateful Spring base lets runs of one job overlap.
 */
package com.lorlalia.schedule.service;

import java.lang.reflect.Method;

import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.springframework.scheduling.quartz.MethodInvokingJobDetailFactoryBean;

/**
 * 功能描述：异步定时任务，按method_name反射调用ScheduleExecute中的方法.
 */
public class AsynchroExecuteJobAction extends MethodInvokingJobDetailFactoryBean.MethodInvokingJob {
	protected void executeInternal(JobExecutionContext context)	throws JobExecutionException 
	{
        try{
        	String methodName=context.getJobDetail().getJobDataMap().getString("method_name");
        	ScheduleExecute scheduleExecute=new ScheduleExecute();
			// Only a public method taking exactly one JobExecutionContext matches, e.g.
			// method_name supplyBidQuartz resolves to ScheduleExecute.supplyBidQuartz.
			Method method = scheduleExecute.getClass().getMethod(methodName, JobExecutionContext.class);
        	// Any failure, including a missing method, fails the job run.
        	method.invoke(scheduleExecute,context);
        	}catch(Exception e){
        	throw new JobExecutionException(e);
        }
	}
}
