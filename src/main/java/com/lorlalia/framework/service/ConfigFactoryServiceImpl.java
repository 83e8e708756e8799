/*
 * Hibernate-backed configuration service: it pages entries, saves or merges one entry, and builds
 * a key-to-value map from every row, while cache flushing does nothing.
 */
package com.lorlalia.framework.service;

import com.lorlalia.base.service.BaseServiceImpl;
import com.lorlalia.framework.entity.FwConfigFactory;
import com.lorlalia.framework.tag.CommonBean;
import com.lorlalia.framework.tag.CutPageBean;
import com.lorlalia.framework.tag.QueryPageBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 系统配置实现类
 * 
 */
public class ConfigFactoryServiceImpl extends BaseServiceImpl implements ConfigFactoryService {
	/**
	 * 空实现
	 */
	public void flushCache(boolean flushJobTrigger) {
		
	}
	
	/**
	 * 分页查询。
	 * 
	 * @param pb 分页对象
	 * @param paramterList
	 * @return CutPageBean 分页对象
	 */
	public CutPageBean getFwConfigFactoryPageBean(CutPageBean pb, List<CommonBean> paramterList) {
		// 1=1 gives both queries a WHERE clause with no filter of its own, and the paging helper
		// receives the same base query for counting and for rows.
		String totalRowsHsql = " select count(t) from FwConfigFactory t where 1=1";
		String resultSql = "from FwConfigFactory t where 1=1  ";
		// Rows are sorted by id, highest first.
		return QueryPageBean.getQueryPageBean(hibernateTemplate, totalRowsHsql, resultSql, "order by t.id desc ", pb, paramterList);
	}
	
	/**
	 * 保存/更新。
	 * 根据对象内容判断，是否执行更新方法。
	 * 
	 * @param fwConfigFactory
	 */
	public void saveOrUpdateFwConfigFactory(FwConfigFactory fwConfigFactory) {
		// A null id means a new entry to save, and any other id is merged into the existing row.
		if(fwConfigFactory.getId() != null) {
			merge(fwConfigFactory);
		} else {
			save(fwConfigFactory);
		}
		
	}

	/**
	 * 加载全部配置项
	 */
	@SuppressWarnings("unchecked")
	public Map<String, String> loadAllFwConfigFactoryMap() {
		// No caching here: each call runs the query again, so callers such as ConfigFactoryFactory
		// hit the database every time.
		List<FwConfigFactory> fwConfigFactoryList = this.hibernateTemplate.find(" from FwConfigFactory t ");
		Map<String, String> fwConfigFactoryMap = new HashMap<String, String>();
		for(FwConfigFactory fwConfigFactory: fwConfigFactoryList) {
			// If two rows share a key, the one read later overwrites the earlier value, and the
			// query sets no order.
			fwConfigFactoryMap.put(fwConfigFactory.getPropertiesKey(), fwConfigFactory.getPropertiesValue());
		}
		return fwConfigFactoryMap;
	}
	
}
