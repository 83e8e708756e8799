package com.lorlalia.ddhb.manage.activityManage.service;

import com.lorlalia.base.service.BaseService;
import com.lorlalia.ddhb.manage.activityManage.entity.ADAndActivityBar;
import com.lorlalia.ddhb.manage.activityManage.entity.ADAndActivityItem;
import com.lorlalia.ddhb.manage.activityManage.entity.CommonActivity;
import com.lorlalia.framework.tag.CommonBean;
import com.lorlalia.framework.tag.CutPageBean;

import java.util.List;

/**
 * 活动及广告维护Service
 *
 */
public interface ActivityManageService extends BaseService{

	/**
	 * 分页获取活动条
	 * @return
	 */
	public CutPageBean getActivityPageBean(CutPageBean pageBean,
			List<CommonBean> paramterList);

	/**
	 * 用活动名称和标题查询活动是否包含
	 * @param commonActivity
	 */
	public boolean loadSpecificSettingByNameAndTitle(CommonActivity commonActivity);

	/**
	 * 根据模块id查询活动
	 * @param type模块id
	 * @return
	 */
	public List<CommonActivity> getActivity(String type);

	/**
	 * 分页获取活动条明细
	 * @param pageBean
	 * @param paramterList
	 * @param barId父id
	 * @return
	 */
	public CutPageBean getActivityItemPageBean(CutPageBean pageBean,
			List<CommonBean> paramterList, String barId);

	//强制flush到数据库
	public void flushHibernate();

	/**
	 * 判断广告位置是否重复
	 * @param aDAndActivityBar
	 * @return 重复Or不重复
	 */
	public boolean isDuplicate(ADAndActivityBar aDAndActivityBar);

	/**
	 * 获取显示的广告及内容
	 * @param pageFlag
	 * @param positionFlag
	 * @return
	 */
	public ADAndActivityBar getActivityByPageAndPosition(int pageFlag, int positionFlag);

	/**
	 * 根据bar的id查询详情
	 * @param barId
	 * @return
	 */
	public List<ADAndActivityItem> getActivityItemByBarId(String barId);

	/**
	 * 点击图片计数
	 * @param adItemId
	 */
	public void addBrosweredCounter(Long adItemId);
}
