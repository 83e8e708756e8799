/*
 * Contract for system configuration entries: paged listing, save or update, cache flushing, and
 * loading everything as a key-to-value map.
 */
package com.lorlalia.framework.service;

import com.lorlalia.base.service.BaseService;
import com.lorlalia.framework.entity.FwConfigFactory;
import com.lorlalia.framework.tag.CommonBean;
import com.lorlalia.framework.tag.CutPageBean;

import java.util.List;
import java.util.Map;

/**
 * 系统配置接口。
 * 
 */
public interface ConfigFactoryService extends BaseService {
	/**
	 * Pages configuration entries using the given query conditions.
	 */
	CutPageBean getFwConfigFactoryPageBean(CutPageBean pb, List<CommonBean> paramterList);
	
	void saveOrUpdateFwConfigFactory(FwConfigFactory fwConfigFactory);
	
	/**
	 * 刷新内存缓存。
	 */
	void flushCache(boolean deleteCacheFile);
	
	/**
	 * Map from property key to property value covering every entry.
	 */
	Map<String, String> loadAllFwConfigFactoryMap();
	
}
