package com.lorlalia.framework.forbiddentel.service;

import com.lorlalia.base.service.BaseService;
import com.lorlalia.framework.tag.CommonBean;
import com.lorlalia.framework.tag.CutPageBean;

import java.util.List;

/**
 * 电话号码黑名单管理接口
 * 
 
 */

public interface ForbiddenTelService extends BaseService {
	/**
	 * 判断当前电话号码是否在黑名单里面：
	 * 
	 * @return
	 */
	public boolean isInForbiddenList(String phoneNum);

	/**
	 * 高级查询
	 * 
	 * @param pb
	 * @param paramterList :查询条件
	 * @return
	 */
	public CutPageBean getFwForbiddenTelPageBean(CutPageBean pb, List<CommonBean> paramterList);

}
