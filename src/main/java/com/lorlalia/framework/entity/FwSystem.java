/*
 * Plain bean for one system's address: sysCode, sysIp, sysPort, contextPath and a Long id, plus
 * deleteFlag, which SystemServiceImpl filters on when listing available systems.
 */
package com.lorlalia.framework.entity;

import com.lorlalia.base.entity.BaseEntity;

/**
 * 系统地址，deleteFlag 0 为可用
 */
public class FwSystem extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Long id;

	private String sysCode;

	private String sysIp;

	/**
	 * An Integer with no default, so it stays null until set.
	 */
	private Integer sysPort;

	private String contextPath;

	/**
	 * Defaults to 0, so a newly built system counts as available as soon as it is saved.
	 */
	private Integer deleteFlag = 0;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getSysCode() {
		return sysCode;
	}

	public void setSysCode(String sysCode) {
		this.sysCode = sysCode;
	}

	public String getSysIp() {
		return sysIp;
	}

	public void setSysIp(String sysIp) {
		this.sysIp = sysIp;
	}

	public Integer getSysPort() {
		return sysPort;
	}

	public void setSysPort(Integer sysPort) {
		this.sysPort = sysPort;
	}

	public String getContextPath() {
		return contextPath;
	}

	public void setContextPath(String contextPath) {
		this.contextPath = contextPath;
	}

	public Integer getDeleteFlag() {
		return deleteFlag;
	}

	public void setDeleteFlag(Integer deleteFlag) {
		this.deleteFlag = deleteFlag;
	}
}
