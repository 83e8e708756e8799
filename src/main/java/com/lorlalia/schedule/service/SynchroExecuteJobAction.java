/*
 * Quartz job that, like the asynchronous action, calls the public ScheduleExecute method named by
 * method_name with the JobExecutionContext, but extends Spring's stateful invoker.
 */
package com.lorlalia.schedule.service;

import java.lang.reflect.Method;

import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.springframework.scheduling.quartz.MethodInvokingJobDetailFactoryBean;

/**
 * 任务控制类：同步定时任务，按method_name反射调用ScheduleExecute中的方法.
 */
public class SynchroExecuteJobAction extends MethodInvokingJobDetailFactoryBean.StatefulMethodInvokingJob {


	protected void executeInternal(JobExecutionContext context)	throws JobExecutionException 
	{
        try{
        	String methodName=context.getJobDetail().getJobDataMap().getString("method_name");
        	ScheduleExecute scheduleExecute=new ScheduleExecute();
			// A new ScheduleExecute is made for each run, so no instance state carries over
			// between runs; a method_name with no matching public one-context method fails the
			// run.
			Method method = scheduleExecute.getClass().getMethod(methodName, JobExecutionContext.class);
        	// The stateful base class stops runs of the same job from overlapping; errors fail the
        	// job run.
        	method.invoke(scheduleExecute,context);
        	}catch(Exception e){
        	throw new JobExecutionException(e);
        }
	}
	

}
