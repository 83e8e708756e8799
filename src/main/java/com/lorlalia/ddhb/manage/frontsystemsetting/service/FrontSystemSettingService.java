/*
 * Declares the operations for reading, updating and soft-deleting front-end system settings by
 * name or id, paging them for a list view, and looking up house rates, the homepage background
 * setting and integral rules by name.
 */
package com.lorlalia.ddhb.manage.frontsystemsetting.service;

import com.lorlalia.base.service.BaseService;
import com.lorlalia.ddhb.manage.frontsystemsetting.entity.FrontSystemSetting;
import com.lorlalia.framework.tag.CommonBean;
import com.lorlalia.framework.tag.CutPageBean;
import com.lorlalia.hbwebsite.common.entity.HouseRate;
import com.lorlalia.hbwebsite.member.entity.IntegrateRule;

import java.util.List;

public interface FrontSystemSettingService extends BaseService {
	
	//加载全部系统
	public List<FrontSystemSetting> loadAllSetting();
	
	//加载指定系统信息
	public FrontSystemSetting loadSpecificSetting(String settingName);
	
	/**
	 * Returns every house rate, newest rate date first.
	 */
	public List<HouseRate> getRate();
	
	public FrontSystemSetting loadSpecificSetting(Long settingId);
	
	//更新指定系统信息信息
	public void updateSpecificSetting(Long settingId, String settingValue);
	
	/**
	 * Same update as the id-based one, but rows are matched by setting name.
	 */
	public void updateSpecificSettingByName(String settingName, String settingValue);
	
	//删除指定系统信息
	public void deleteSpecificSetting(Long settingId);
	
	public void flushCache(boolean isLocal);
	
	public CutPageBean getSettingPageBean(CutPageBean pageBean, List<CommonBean> paramterList);
	
	public FrontSystemSetting getBackgroundPicUrl();
	
	//查看指定积分规则信息
	public IntegrateRule loadIntegrateRuleByName(String ruleName);

}
