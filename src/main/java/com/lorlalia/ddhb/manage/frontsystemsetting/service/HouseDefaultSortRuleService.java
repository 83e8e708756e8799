/*
 * Declares the operations for loading one house default sort rule by id, changing its sort index,
 * paging all rules for a list view, and listing the rules' field columns.
 */
package com.lorlalia.ddhb.manage.frontsystemsetting.service;

import com.lorlalia.base.service.BaseService;
import com.lorlalia.ddhb.manage.frontsystemsetting.entity.HouseDefaultSortRule;
import com.lorlalia.framework.tag.CommonBean;
import com.lorlalia.framework.tag.CutPageBean;

import java.util.List;

public interface HouseDefaultSortRuleService extends BaseService {

	public HouseDefaultSortRule loadSpecificSetting(Long settingId);

	public void updateSpecificSetting(Long settingId, Integer settingValue);

	public void flushCache(boolean isLocal);

	public CutPageBean getSettingPageBean(CutPageBean pageBean,
			List<CommonBean> paramterList);
	
	public List<String> getColumnList();

}
