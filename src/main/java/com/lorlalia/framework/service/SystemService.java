/*
 * Service contract for system address records: list the ones still in use and fetch one by id.
 */
package com.lorlalia.framework.service;

import com.lorlalia.base.service.BaseService;
import com.lorlalia.framework.entity.FwSystem;

import java.util.List;

/**
 * 系统地址服务接口
 */
public interface SystemService extends BaseService {

	/**
	 * 未删除的系统
	 */
	public List<FwSystem> getAvailableFwSystem();

	public FwSystem getFwSystemById(Long id);
}
