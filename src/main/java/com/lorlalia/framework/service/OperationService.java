/*
 * Contract for operations: saving the link between a function and its method, listing every action
 * or function, and paging operations.
 */
package com.lorlalia.framework.service;

import com.lorlalia.base.service.BaseService;
import com.lorlalia.framework.entity.FwSource;
import com.lorlalia.framework.entity.FwSrcAction;
import com.lorlalia.framework.tag.CommonBean;
import com.lorlalia.framework.tag.CutPageBean;

import java.util.List;

/**
 * 操作功能接口
 * 
 */
public interface OperationService extends BaseService {
	/**
	 * 保存或更新功能与方法的对应关系
	 * 
	 * @param fwSrcAction FwSrcAction对象
	 * @return true 更新成功
	 * @return false更新失败
	 */
	public boolean saveSourceAction(FwSrcAction fwSrcAction);

	/**
	 * 获得所有方法(操作)
	 * 
	 * @return
	 */
	public List<FwSrcAction> getAllAction();

	/**
	 * Pages operations using the given query conditions plus an extra Long id.
	 */
	public CutPageBean getOperationPageBean(CutPageBean pb, List<CommonBean> paramterList, Long id);

	/**
	 * 获取所有功能
	 * 
	 * @return
	 */
	public List<FwSource> getAllSource();

}
