/*
 * Reads FwSystem rows through the inherited hibernateTemplate.
 */
package com.lorlalia.framework.service;

import com.lorlalia.base.service.BaseServiceImpl;
import com.lorlalia.framework.entity.FwSystem;

import java.util.List;

/**
 * 系统地址服务实现类
 */
public class SystemServiceImpl extends BaseServiceImpl implements SystemService {

	@SuppressWarnings("unchecked")
	public List<FwSystem> getAvailableFwSystem() {
		// Only rows with deleteFlag 0 are returned; any other value, including null, is left out.
		return hibernateTemplate.find("from FwSystem t where t.deleteFlag = 0");
	}

	public FwSystem getFwSystemById(Long id) {
		return (FwSystem) getObjectById(FwSystem.class, id);
	}
}
