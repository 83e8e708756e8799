/*
 * Tests ScheduleConfigService against the Quartz scheduler named "ScheduleInfoManager" and a local
 * HTTP server registered as system row id 2 under /app2. Tasks whose JSON params carry a URL call
 * that server by GET or by POST. A task carrying only method_name runs ScheduleExecute, as
 * SynchroExecuteJobAction when isSynch is 1 and AsynchroExecuteJobAction when it is 0. The tests
 * also check that disabling stops the calls, that deleting an enabled task is refused, and that
 * stored tasks are scheduled by initStartSchedule and removed by destroySchedule.
 */
package com.lorlalia.schedule.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorlalia.ContextTestCase;
import com.lorlalia.LocalHttpServer;
import com.lorlalia.framework.exception.BusinessRuntimeException;
import com.lorlalia.schedule.entity.FwSchedule;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.quartz.JobKey;
import org.quartz.impl.SchedulerRepository;
import org.springframework.beans.factory.annotation.Autowired;

public class ScheduleConfigServiceTest extends ContextTestCase {

	@Autowired
	private ScheduleConfigService scheduleConfigService;

	private LocalHttpServer app2;

	@Before
	public void app2() throws Exception {
		app2 = new LocalHttpServer("done".getBytes());
		// "replace into" overwrites row 2 on every run, and the port is bound from the server so
		// requests reach it.
		hibernateTemplate.getSessionFactory().getCurrentSession().createSQLQuery("replace into fw_system "
				+ "(id, sysCode, sysIp, sysPort, contextPath, deleteFlag) values (2, 't-2', '127.0.0.1', ?, '/app2', 0)")
				.setParameter(0, app2.port()).executeUpdate();
	}

	@After
	public void stop() {
		app2.stop();
	}

	private FwSchedule task(String jobId, String params, int isSynch) {
		FwSchedule task = new FwSchedule();
		task.setJobId(jobId);
		task.setJobGroup("t-group");
		// Fires every second, so each expected call shows up within the few seconds the tests
		// wait.
		task.setCronExpression("* * * * * ?");
		task.setParams(params);
		task.setIsSynch(isSynch);
		return task;
	}

	/**
	 * Finds the job Quartz holds under the task's id and group, to check which job class the
	 * service chose.
	 */
	private Class<?> jobClass(FwSchedule task) throws Exception {
		return SchedulerRepository.getInstance().lookup("ScheduleInfoManager")
				.getJobDetail(new JobKey(task.getJobId(), task.getJobGroup())).getJobClass();
	}

	@Test
	public void urlTasksCallSystem2ByGetAndPostUntilDisabled() throws Exception {
		FwSchedule get = task("t-get", "{\"URL\":\"ping.do\",\"method_name\":\"get\"}", 0);
		scheduleConfigService.saveOrUpdateScheduleConfig(get);
		// method_name "get" gives a GET on /app2 plus the task's URL.
		assertEquals("GET /app2/ping.do ", app2.next(5));
		scheduleConfigService.disableTask(get.getId());
		FwSchedule post = task("t-post", "{\"URL\":\"save.do\",\"method_name\":\"postSave\",\"a\":1}", 0);
		scheduleConfigService.saveOrUpdateScheduleConfig(post);
		String request;
		// The GET task may fire once more before its disable takes effect, so stray GETs are
		// skipped.
		do {
			request = app2.next(5);
		} while (request.startsWith("GET"));
		// Any other method_name gives a POST, and every param, including method_name, is sent as a
		// form field.
		assertTrue(request, request.startsWith("POST /app2/save.do ") && request.contains("a=1"));
		assertTrue(request.contains("method_name=postSave"));
		scheduleConfigService.disableTask(post.getId());
		// Drains every pending request; a further silent wait then shows both tasks have stopped
		// firing.
		while (app2.next(2) != null) {
		}
		assertNull(app2.next(2));
	}

	@Test
	public void methodTaskRunsItsScheduleExecuteMethodAndIsDeletedOnlyWhenStopped() throws Exception {
		final BlockingQueue<Object> logged = new LinkedBlockingQueue<Object>();
		AppenderSkeleton appender = new AppenderSkeleton() {
			protected void append(LoggingEvent event) {
				logged.add(event.getMessage());
			}

			public void close() {
			}

			public boolean requiresLayout() {
				return false;
			}
		};
		Logger.getLogger(ScheduleExecute.class).addAppender(appender);
		try {
			// isSynch 1 should select the synchronous job class.
			FwSchedule task = task("t-method", "{\"method_name\":\"supplyBidQuartz\",\"bid_id\":\"7\"}", 1);
			scheduleConfigService.saveOrUpdateScheduleConfig(task);
			assertEquals(SynchroExecuteJobAction.class, jobClass(task));
			// The first log line from ScheduleExecute is the start message of supplyBidQuartz,
			// which proves the method ran.
			assertEquals("【动态定时任务】执行将到期借款标金额补全【开始】", logged.poll(5, TimeUnit.SECONDS));
			try {
				// Deleting a task that is still enabled must throw BusinessRuntimeException; only
				// after disableTask does the delete remove the row.
				scheduleConfigService.deleteTask(task.getId());
				throw new AssertionError("a running task was deleted");
			} catch (BusinessRuntimeException expected) {
			}
			scheduleConfigService.disableTask(task.getId());
			scheduleConfigService.deleteTask(task.getId());
			assertNull(scheduleConfigService.getObjectById(FwSchedule.class, task.getId()));
		} finally {
			Logger.getLogger(ScheduleExecute.class).removeAppender(appender);
		}
	}

	@Test
	public void storedRunningTasksAreScheduledAtStartAndUnscheduledAtStop() throws Exception {
		FwSchedule task = task("t-stored", "{\"method_name\":\"supplyBidQuartz\"}", 0);
		// Status 0 marks the stored task as running, so initStartSchedule picks it up.
		task.setJobStatus(0);
		store(task);
		scheduleConfigService.initStartSchedule();
		// isSynch 0 should select the asynchronous job class.
		assertEquals(AsynchroExecuteJobAction.class, jobClass(task));
		scheduleConfigService.destroySchedule();
		assertNull(SchedulerRepository.getInstance().lookup("ScheduleInfoManager")
				.getJobDetail(new JobKey("t-stored", "t-group")));
	}
}
