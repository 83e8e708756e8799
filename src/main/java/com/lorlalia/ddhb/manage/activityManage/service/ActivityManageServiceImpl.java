/*
 * Implements activity and advertisement maintenance on the inherited hibernateTemplate. It covers
 * paged listing of ad bars and their items, conflict checks on activity names and titles and on
 * bar page and position, loading the bar shown at a page position with its items, and a click
 * counter on items. Queries are built as HQL strings, and every query except the bulk update skips
 * rows whose deleteFlag is set. Bar ids given as strings pass through toBarIdLiteral before they
 * are concatenated into HQL.
 */
package com.lorlalia.ddhb.manage.activityManage.service;

import com.lorlalia.base.service.BaseServiceImpl;
import com.lorlalia.ddhb.manage.activityManage.entity.ADAndActivityBar;
import com.lorlalia.ddhb.manage.activityManage.entity.ADAndActivityItem;
import com.lorlalia.ddhb.manage.activityManage.entity.CommonActivity;
import com.lorlalia.framework.tag.CommonBean;
import com.lorlalia.framework.tag.CutPageBean;
import com.lorlalia.framework.tag.QueryPageBean;

import java.util.List;

public class ActivityManageServiceImpl extends BaseServiceImpl implements
		ActivityManageService {

	/**
	 * Positional-parameter HQL that loadSpecificSettingByNameAndTitle uses to find non-deleted
	 * activities sharing a name or title.
	 */
	private static final String LOAD_ACTIVITY_BY_NAME_SQL = " from CommonActivity t where t.activityName = ? and t.deleteFlag = 0";

	private static final String LOAD_ACTIVITY_BY_TITLE_SQL = " from CommonActivity t where t.activityTitle = ? and t.deleteFlag = 0";
	
	/**
	 * Page 1 with position 2 is the only combination for which getActivityByPageAndPosition drops
	 * the full-item-count condition.
	 */
	private static final int PAGE_FLAG_HOMEPAGE = 1;
	private static final int PAGE_POSITION_FLAG_BOTTOM = 2;

	@Override
	public CutPageBean getActivityPageBean(CutPageBean pageBean,
			List<CommonBean> paramterList) {
		String totalRowsHsql = "select count(t) from ADAndActivityBar t where t.deleteFlag = 0";
		String resultSql = " from ADAndActivityBar t where t.deleteFlag = 0";
		// pageBean and paramterList go to QueryPageBean with the count and result HQL; rows are
		// ordered by pageFlag, then newest id first.
		CutPageBean cutPageBean = QueryPageBean.getQueryPageBean(hibernateTemplate,
				totalRowsHsql, resultSql,"order by t.pageFlag,t.id desc", pageBean, paramterList);

		return cutPageBean;
	}

	@Override
	public CutPageBean getActivityItemPageBean(CutPageBean pageBean,
			List<CommonBean> paramterList, String barId) {
		//活动类型:广告
		String barIdLiteral = toBarIdLiteral(barId);
		// A non-numeric barId throws NumberFormatException before any query runs, and a null barId
		// appends the literal text null.
		String totalRowsHsql = new StringBuilder("select count(t) from ADAndActivityItem t where t.deleteFlag = 0 and t.barID = ")
			.append(barIdLiteral).toString();
		String resultSql = new StringBuilder(" from ADAndActivityItem t where t.deleteFlag = 0 and t.barID = ")
		.append(barIdLiteral).toString();
		CutPageBean cutPageBean = QueryPageBean.getQueryPageBean(hibernateTemplate,
				totalRowsHsql, resultSql,"order by t.orderNumber,t.id desc", pageBean, paramterList);

		return cutPageBean;
	}

	@Override
	public boolean loadSpecificSettingByNameAndTitle(
			CommonActivity commonActivity) {
		boolean flag = false;

		// 检测活动名称是否存在
		List<CommonActivity> commonActivityList = getHibernateTemplate().find(
				LOAD_ACTIVITY_BY_NAME_SQL, commonActivity.getActivityName());

		// 检测活动标题是否存在
		List<CommonActivity> commonActivityList1 = getHibernateTemplate().find(
				LOAD_ACTIVITY_BY_TITLE_SQL, commonActivity.getActivityTitle());

		// Returns true (a conflict) when a new activity with a null id matches any name or title,
		// or when any matching row has a different id. For example, editing id 5 whose title
		// matches only row 5 gives false, but a name match on row 7 gives true.
		if ((commonActivityList.size() > 0) || (commonActivityList1.size() > 0)) {

			// 新增检测失败
			if (commonActivity.getId() == null) {
				return true;
			}
			// 修改检测
			for (CommonActivity tmp : commonActivityList) {
				// getId() cannot be null here because that case returned above.
				if (!commonActivity.getId().equals(tmp.getId())) {
					return true;
				}
				flag = true;
			}
			for (CommonActivity tmp : commonActivityList1) {
				if (!commonActivity.getId().equals(tmp.getId())) {
					return true;
				}
				flag = true;
			}
			if (flag) {
				return false;
			}
		}
		return false;
	}

	@Override
	public List<CommonActivity> getActivity(String type) {
		String resultSql = " from CommonActivity t where t.moduleId like ? and t.enabledFlag = 0 and t.deleteFlag = 0 order by t.actitityType";
		// The % wildcards make this a substring match, so type "3" also matches moduleId "13".
		List<CommonActivity> commonActivityList = hibernateTemplate.find(resultSql, "%" + type + "%");

		return commonActivityList;
	}

	@Override
	public void flushHibernate() {
		// Pushes pending session changes to the database now rather than at transaction end.
		hibernateTemplate.flush();
		
	}

	@Override
	public boolean isDuplicate(ADAndActivityBar aDAndActivityBar) {
		// Only the first matching bar is compared. For a new bar with a null id, equals(null) is
		// false, so any existing match counts as a duplicate.
		String resultSql = new StringBuilder(" from ADAndActivityBar t where t.deleteFlag = 0 and t.pageFlag = ")
		.append(aDAndActivityBar.getPageFlag())
		.append(" and t.positionFlag = ").append(aDAndActivityBar.getPositionFlag()).toString();
		List<ADAndActivityBar> list = hibernateTemplate.find(resultSql);
		if(list.size() > 0){
			//有相同的活动模块
			ADAndActivityBar tmp = list.get(0);
			if(!tmp.getId().equals(aDAndActivityBar.getId())){
				//不是同一个entity
				return true;
			}
		}
		return false;
	}

	
	/**
	 * 获取显示的广告及内容
	 * @param pageFlag
	 * @param positionFlag
	 * @return
	 */
	@SuppressWarnings("unchecked")
	@Override
	public ADAndActivityBar getActivityByPageAndPosition(int pageFlag,
			int positionFlag) {
		//获取正在上线的广告内容条
		String resultSql = new StringBuilder(" from ADAndActivityBar t where t.deleteFlag = 0 and t.pageFlag = ")
		.append(pageFlag)
		.append(" and t.positionFlag = ").append(positionFlag).append(" and t.itemCount = t.currentCount").toString();
		
		//首页底部不要求明细条数已满
		if(pageFlag == PAGE_FLAG_HOMEPAGE && positionFlag == PAGE_POSITION_FLAG_BOTTOM){
			
			// Here the itemCount = currentCount condition is dropped, so a bar is returned before
			// all its items are filled.
			resultSql = new StringBuilder(" from ADAndActivityBar t where t.deleteFlag = 0 and t.pageFlag = ")
			.append(pageFlag)
			.append(" and t.positionFlag = ").append(positionFlag).toString();
		}

		ADAndActivityBar adAndActivityBar = null;
		// No order is given, so which bar is used when several match depends on the database.
		List<ADAndActivityBar> list = hibernateTemplate.find(resultSql);
		if(list != null && list.size()>0){	
			//获取ADAndActivityItem
			adAndActivityBar = list.get(0);
			// Items are attached to the bar in descending orderNumber; the method returns null
			// when no bar matches.
			String itemResultSql = new StringBuilder(" from ADAndActivityItem a where a.barID = ")
			.append(adAndActivityBar.getId())
			.append(" and a.deleteFlag = 0 order by a.orderNumber desc").toString();
			List<ADAndActivityItem> activityItems = hibernateTemplate.find(itemResultSql);
			adAndActivityBar.setItems(activityItems);
			
		}		 
		return adAndActivityBar;
	}

	@Override
	public List<ADAndActivityItem> getActivityItemByBarId(String barId) {
		String resultSql = new StringBuilder(" from ADAndActivityItem t where t.deleteFlag = 0 and t.barID = ")
		.append(toBarIdLiteral(barId))
		.append(" order by t.orderNumber desc").toString();
		List<ADAndActivityItem> list = hibernateTemplate.find(resultSql);
		return list;
	}

	@Override
	public void addBrosweredCounter(Long adItemId) {
		// Increments browsed in one bulk HQL update without loading the entity; a null adItemId
		// appends the literal text null.
		String resultSql = new StringBuilder(" update ADAndActivityItem t set t.browsed = t.browsed + 1 where t.id = ")
		.append(adItemId).toString();
		hibernateTemplate.bulkUpdate(resultSql);
		
	}

	private static String toBarIdLiteral(String barId) {
		// Long.valueOf on the trimmed text both checks and normalizes the id; for example, " 042 "
		// becomes "42". A null barId is returned as null.
		return barId == null ? null : Long.valueOf(barId.trim()).toString();
	}

}
