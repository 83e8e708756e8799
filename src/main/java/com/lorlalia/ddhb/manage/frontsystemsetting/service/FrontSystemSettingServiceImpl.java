/*
 * Implements the settings service with HQL run through the inherited Hibernate template. Settings
 * are not physically removed: deletion sets deleteFlag to 1, and every settings read or update
 * here matches only rows with deleteFlag 0, so a deleted setting behaves as absent. Single-row
 * lookups take the first hit of a list query and return null when nothing matches.
 */
package com.lorlalia.ddhb.manage.frontsystemsetting.service;

import com.lorlalia.base.service.BaseServiceImpl;
import com.lorlalia.ddhb.manage.frontsystemsetting.entity.FrontSystemSetting;
import com.lorlalia.framework.tag.CommonBean;
import com.lorlalia.framework.tag.CutPageBean;
import com.lorlalia.framework.tag.QueryPageBean;
import com.lorlalia.hbwebsite.common.entity.HouseRate;
import com.lorlalia.hbwebsite.member.entity.IntegrateRule;

import java.util.Date;
import java.util.List;

public class FrontSystemSettingServiceImpl extends BaseServiceImpl implements FrontSystemSettingService {
	
	private static final String LOAD_ALL_SETTING_SQL = " from FrontSystemSetting fss where fss.deleteFlag = 0";
	
	private static final String LOAD_SPECIFIC_SETTING_SQL = " from FrontSystemSetting fss where fss.settingName = ? and fss.deleteFlag = 0";
	
	private static final String UPDATE_SPECIFIC_SETTING_SQL = "update FrontSystemSetting fss set fss.settingValue = ?, fss.modifyDate = ? where fss.id = ? and fss.deleteFlag = 0";
	
	/**
	 * Soft delete: the row stays and only its flag changes, so it drops out of every query above
	 * that filters on deleteFlag = 0.
	 */
	private static final String DELETE_SPECIFIC_SETTING_SQL = "update FrontSystemSetting fss set fss.deleteFlag = 1 where fss.id = ?";
	
	private static final String LOAD_SPECIFIC_SETTING_BY_ID_SQL = " from FrontSystemSetting fss where fss.id = ? and fss.deleteFlag = 0";
	
	/**
	 * The setting name is fixed inside the query, so no parameter is bound.
	 */
	private static final String GET_BACKGROUND_PIC_URL = "from FrontSystemSetting fss where fss.settingName = 'homepage_background' and fss.deleteFlag = 0";
	
	private static final String LOAD_INTEGRATE_BY_NAME = "from IntegrateRule s where s.ruleName = ? and s.deleteFlag = 0";
	
	private static final String UPDATE_SPECIFIC_SETTING_BY_NAME_SQL = "update FrontSystemSetting fss set fss.settingValue = ?, fss.modifyDate = ? where fss.settingName = ? and fss.deleteFlag = 0";

	@Override
	public List<FrontSystemSetting> loadAllSetting() {
		List<FrontSystemSetting> frontSystenSettingList = this.getHibernateTemplate().find(LOAD_ALL_SETTING_SQL);
		return frontSystenSettingList;
	}

	@Override
	public FrontSystemSetting loadSpecificSetting(String settingName) {
		List<FrontSystemSetting> frontSystenSettingList = this.getHibernateTemplate().find(LOAD_SPECIFIC_SETTING_SQL, settingName);
		// If several live rows share the name, only the first one returned is used; with none,
		// callers get null.
		if (frontSystenSettingList.size() > 0) return frontSystenSettingList.get(0);
		return null;
	}
	
	public List<HouseRate> getRate(){
		String sqlString = "from HouseRate t order by t.rateDate desc";
		// Sorted by rateDate descending; house rates have no deleteFlag filter.
		return hibernateTemplate.find(sqlString);
	}

	@Override
	public FrontSystemSetting loadSpecificSetting(Long settingId) {
		List<FrontSystemSetting> frontSystenSettingList = this.getHibernateTemplate().find(LOAD_SPECIFIC_SETTING_BY_ID_SQL, settingId);
		if (frontSystenSettingList.size() > 0) return frontSystenSettingList.get(0);
		return null;
	}

	@Override
	public void deleteSpecificSetting(Long settingId) {
		this.getHibernateTemplate().bulkUpdate(DELETE_SPECIFIC_SETTING_SQL, settingId);
	}

	@Override
	public void flushCache(boolean isLocal) {
		// Pushes pending session changes to the database through the template.
		this.getHibernateTemplate().flush();
	}

	@Override
	public void updateSpecificSetting(Long settingId, String settingValue) {
		// Array order must match the placeholders: new value, modification time stamped now, then
		// id. An id that is missing or soft-deleted updates zero rows without error.
		Object[] paramObjs = new Object[] {settingValue, new Date(), settingId};
		this.getHibernateTemplate().bulkUpdate(UPDATE_SPECIFIC_SETTING_SQL, paramObjs);
	}

	@Override
	public CutPageBean getSettingPageBean(CutPageBean pageBean,
			List<CommonBean> paramterList) {
		// Count and row queries share the same deleteFlag filter so the total matches the rows
		// paged; both go to QueryPageBean with the parameter list and newest-id-first ordering.
		String totalRowsHsql =" select count(fss) from FrontSystemSetting fss where fss.deleteFlag = 0 ";
		
		String resultSql = " from FrontSystemSetting fss where fss.deleteFlag = 0";
		
		return QueryPageBean.getQueryPageBean(this.hibernateTemplate, totalRowsHsql,
				resultSql, "order by fss.id desc ", pageBean, paramterList);
	}
	
	public FrontSystemSetting getBackgroundPicUrl() {
		List<FrontSystemSetting> frontSystemSetting = this.getHibernateTemplate()
		.find(GET_BACKGROUND_PIC_URL);
		if (frontSystemSetting.size() > 0) return frontSystemSetting.get(0);
		return null;
	}
	
	public IntegrateRule loadIntegrateRuleByName(String ruleName) {
		List<IntegrateRule> integrateRuleList = this.getHibernateTemplate().find(LOAD_INTEGRATE_BY_NAME, ruleName);
		if (integrateRuleList.size() > 0) return integrateRuleList.get(0);
		return null;
	}

	@Override
	public void updateSpecificSettingByName(String settingName,
			String settingValue) {
		// Every live row matching the name is updated, not just the first one as
		// loadSpecificSetting(String) returns.
		Object[] paramObjs = new Object[] {settingValue, new Date(), settingName};
		this.getHibernateTemplate().bulkUpdate(UPDATE_SPECIFIC_SETTING_BY_NAME_SQL, paramObjs);
	}
}
