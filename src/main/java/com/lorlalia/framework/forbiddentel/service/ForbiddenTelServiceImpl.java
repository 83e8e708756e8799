/*
 * Looks up blacklisted phone numbers through Hibernate, counting only rows whose deleteFlag is 0.
 */
package com.lorlalia.framework.forbiddentel.service;

import com.lorlalia.base.service.BaseServiceImpl;
import com.lorlalia.framework.forbiddentel.entity.FwForbiddenTel;
import com.lorlalia.framework.tag.CommonBean;
import com.lorlalia.framework.tag.CutPageBean;
import com.lorlalia.framework.tag.QueryPageBean;

import java.util.List;

/**
 * 电话号码黑名单管理实现类
 * 
 
 */

public class ForbiddenTelServiceImpl extends BaseServiceImpl implements ForbiddenTelService {
	/**
	 * Positional HQL query; rows whose deleteFlag is not 0 are treated as removed from the
	 * blacklist.
	 */
	private static final String TEL_IS_FORBIDDEN = " from FwForbiddenTel ffi where ffi.phoneNumber = ? and ffi.deleteFlag = 0";

	/**
	 * 判断当前电话号码是否在黑名单里面：
	 * 
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public boolean isInForbiddenList(String phoneNum) {
		// The number is trimmed, so a stored value must match without surrounding spaces.
		List<FwForbiddenTel> fwForbiddenList = hibernateTemplate.find(TEL_IS_FORBIDDEN, phoneNum.trim());
		// Any number of matching rows, one or several, counts as blacklisted.
		if (fwForbiddenList.size() > 0) {
			return true;
		}
		return false;
	}

	/**
	 * 高级查询
	 * 
	 * @param pageBean
	 * @param commomBeanList
	 * @return
	 */
	public CutPageBean getFwForbiddenTelPageBean(CutPageBean pageBean, List<CommonBean> commomBeanList) {
		// The count query and the row query share the same deleteFlag filter, so the total agrees
		// with the rows listed, which are sorted newest first by createTime.
		String totalRowsHsql = "select count(t) from FwForbiddenTel t where t.deleteFlag = 0";
		String resultSql = "from FwForbiddenTel t where t.deleteFlag = 0";
		return QueryPageBean.getQueryPageBean(hibernateTemplate, totalRowsHsql, resultSql, "order by t.createTime desc", pageBean, commomBeanList);
	}

}
