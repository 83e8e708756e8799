/*
 * Persistent job definition with a job id and group, a cron expression, parameter text, a
 * synchronous flag and a run status.
 */
package com.lorlalia.schedule.entity;

import com.lorlalia.base.entity.BaseEntity;

/**
 * 定时任务；jobStatus 0 运行，1 停止；params 为JSON对象
 */
public class FwSchedule extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Long id;

	private String jobId;

	private String jobGroup;

	/**
	 * Stored as text, and nothing here checks the expression.
	 */
	private String cronExpression;

	/**
	 * Kept as raw text; this class does not parse it.
	 */
	private String params;

	/**
	 * Integer with no default, so it is null until set.
	 */
	private Integer isSynch;

	/**
	 * Integer with no default, so a new record holds null, which is neither of the documented
	 * codes.
	 */
	private Integer jobStatus;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getJobId() {
		return jobId;
	}

	public void setJobId(String jobId) {
		this.jobId = jobId;
	}

	public String getJobGroup() {
		return jobGroup;
	}

	public void setJobGroup(String jobGroup) {
		this.jobGroup = jobGroup;
	}

	public String getCronExpression() {
		return cronExpression;
	}

	public void setCronExpression(String cronExpression) {
		this.cronExpression = cronExpression;
	}

	public String getParams() {
		return params;
	}

	public void setParams(String params) {
		this.params = params;
	}

	public Integer getIsSynch() {
		return isSynch;
	}

	public void setIsSynch(Integer isSynch) {
		this.isSynch = isSynch;
	}

	public Integer getJobStatus() {
		return jobStatus;
	}

	public void setJobStatus(Integer jobStatus) {
		this.jobStatus = jobStatus;
	}
}
