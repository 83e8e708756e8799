/*
 * Schedules cron jobs on one in-memory Quartz scheduler that is created on first use, keyed by the
 * job id and group of the schedule entity. configExecutor removes any job under that key so that a
 * later enableCronSchedule can register it again without a key clash. enableCronSchedule picks the
 * job class from the data map and isSynch, then registers the job and a cron trigger that share
 * the key. Quartz failures are rethrown as the project's unchecked business exception, with the
 * Quartz message appended.
 */
package com.lorlalia.schedule.service;

import com.lorlalia.framework.exception.BusinessRuntimeException;
import com.lorlalia.schedule.entity.FwSchedule;

import java.util.Properties;

import org.quartz.CronScheduleBuilder;
import org.quartz.Job;
import org.quartz.JobBuilder;
import org.quartz.JobDataMap;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.TriggerBuilder;
import org.quartz.impl.StdSchedulerFactory;

/**
 * 功能描述：Quartz定时任务管理，任务以jobId与jobGroup为键，按cron表达式执行.
 */
public class ScheduleInfoManager {

	/**
	 * Shared by every call. getScheduler creates and starts it on first use, and nothing here
	 * resets it.
	 */
	private static Scheduler scheduler;

	/**
	 * Synchronized so that concurrent first calls create only one scheduler. The RAM job store
	 * keeps jobs only while the JVM runs. Daemon threads keep the five-thread pool from holding
	 * the JVM open.
	 */
	private static synchronized Scheduler getScheduler() throws SchedulerException {
		if (scheduler == null) {
			Properties props = new Properties();
			props.setProperty("org.quartz.scheduler.instanceName", "ScheduleInfoManager");
			props.setProperty("org.quartz.scheduler.skipUpdateCheck", "true");
			props.setProperty("org.quartz.scheduler.makeSchedulerThreadDaemon", "true");
			props.setProperty("org.quartz.threadPool.class", "org.quartz.simpl.SimpleThreadPool");
			props.setProperty("org.quartz.threadPool.threadCount", "5");
			props.setProperty("org.quartz.threadPool.makeThreadsDaemons", "true");
			props.setProperty("org.quartz.jobStore.class", "org.quartz.simpl.RAMJobStore");
			scheduler = new StdSchedulerFactory(props).getScheduler();
			scheduler.start();
		}
		return scheduler;
	}

	/**
	 * 功能描述：准备任务的执行器，去掉同键的旧任务以便重新调度.
	 */
	public static void configExecutor(FwSchedule fwSchedule) {
		disableSchedule(fwSchedule.getJobId(), fwSchedule.getJobGroup());
	}

	/**
	 * 功能描述：按cron表达式调度任务；参数中有URL键时调用URL，否则按isSynch同步或异步调用ScheduleExecute的方法.
	 */
	public static void enableCronSchedule(FwSchedule fwSchedule, JobDataMap jobDataMap, boolean isSynch) {
		// A data-map key equal to "URL" in any letter case overrides this choice, whatever isSynch
		// says.
		Class<? extends Job> jobClass = isSynch ? SynchroExecuteJobAction.class : AsynchroExecuteJobAction.class;
		for (String key : jobDataMap.getKeys()) {
			if (key.equalsIgnoreCase("URL")) {
				jobClass = UrlExecuteJobAction.class;
			}
		}
		try {
			// The job and its trigger use the same id and group. An invalid cron expression makes
			// cronSchedule throw before anything is scheduled.
			getScheduler().scheduleJob(
					JobBuilder.newJob(jobClass).withIdentity(fwSchedule.getJobId(), fwSchedule.getJobGroup())
							.usingJobData(jobDataMap).build(),
					TriggerBuilder.newTrigger().withIdentity(fwSchedule.getJobId(), fwSchedule.getJobGroup())
							.withSchedule(CronScheduleBuilder.cronSchedule(fwSchedule.getCronExpression())).build());
		} catch (SchedulerException e) {
			throw new BusinessRuntimeException("定时任务调度失败：" + e.getMessage());
		}
	}

	/**
	 * 功能描述：停止并移除任务.
	 */
	public static void disableSchedule(String jobId, String jobGroup) {
		try {
			// deleteJob also unschedules the job's triggers. An unknown key only returns false,
			// which is ignored here.
			getScheduler().deleteJob(new JobKey(jobId, jobGroup));
		} catch (SchedulerException e) {
			throw new BusinessRuntimeException("定时任务停止失败：" + e.getMessage());
		}
	}
}
