/*
 * Implements the sort rule service with HQL through the inherited Hibernate template. Unlike the
 * settings service, these queries carry no deleteFlag filter, so every HouseDefaultSortRule row is
 * visible. getColumnList turns the sortIndex values written by updateSpecificSetting into an
 * ordering of field columns.
 */
package com.lorlalia.ddhb.manage.frontsystemsetting.service;

import com.lorlalia.base.service.BaseServiceImpl;
import com.lorlalia.ddhb.manage.frontsystemsetting.entity.HouseDefaultSortRule;
import com.lorlalia.framework.tag.CommonBean;
import com.lorlalia.framework.tag.CutPageBean;
import com.lorlalia.framework.tag.QueryPageBean;

import java.util.Date;
import java.util.List;

public class HouseDefaultSortRuleServiceImpl extends BaseServiceImpl implements
		HouseDefaultSortRuleService {

	/**
	 * The Integer argument is written to sortIndex, which getColumnList orders by.
	 */
	private static final String UPDATE_SPECIFIC_SETTING_SQL = "update HouseDefaultSortRule h set h.sortIndex = ?,h.modifyDate=? where h.id = ?";

	private static final String LOAD_SPECIFIC_SETTING_BY_ID_SQL = " from HouseDefaultSortRule h where h.id = ?";

	@Override
	public HouseDefaultSortRule loadSpecificSetting(Long settingId) {
		List<HouseDefaultSortRule> houseDefaultSortRuleList = this
				.getHibernateTemplate().find(LOAD_SPECIFIC_SETTING_BY_ID_SQL,
						settingId);
		if (houseDefaultSortRuleList.size() > 0)
			return houseDefaultSortRuleList.get(0);
		return null;
	}

	@Override
	public void updateSpecificSetting(Long settingId, Integer settingValue) {
		// Order follows the placeholders: sort index, now as modification time, then id.
		Object[] paramObjs = new Object[] { settingValue, new Date(), settingId };
		this.getHibernateTemplate()
				.bulkUpdate(UPDATE_SPECIFIC_SETTING_SQL, paramObjs);
	}

	@Override
	public void flushCache(boolean isLocal) {
	}

	@Override
	public CutPageBean getSettingPageBean(CutPageBean pageBean,
			List<CommonBean> paramterList) {
		String totalRowsHsql = " select count(h) from HouseDefaultSortRule h ";

		String resultSql = " from HouseDefaultSortRule h";

		return QueryPageBean.getQueryPageBean(this.hibernateTemplate,
				totalRowsHsql, resultSql, "order by h.id desc ", pageBean,
				paramterList);
	}

	@Override
	public List<String> getColumnList() {
		// Highest sortIndex first: rules with indexes 3, 1 and 2 yield their columns in the order
		// 3, 2, 1. An empty result gives null, not an empty list.
		String resultSql = "select fieldColumn from HouseDefaultSortRule h order by h.sortIndex desc";
		List<String> columnList = this.getHibernateTemplate().find(resultSql);
		if (columnList.size() > 0)
			return columnList;
		return null;
	}

}
