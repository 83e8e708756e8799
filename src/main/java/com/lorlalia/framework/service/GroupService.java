/*
 * Contract for department groups stored as tree nodes: saving, lookup by id, paging, listing the
 * ancestors of a group, and a filtered list that leaves out the groups used for roles.
 */
package com.lorlalia.framework.service;

import com.lorlalia.base.service.TreeNodeService;
import com.lorlalia.framework.entity.FwGroup;
import com.lorlalia.framework.tag.CommonBean;
import com.lorlalia.framework.tag.CutPageBean;

import java.util.List;

/**
 * 部门系统接口
 * 
 */
public interface GroupService extends TreeNodeService {
	/**
	 * 保存或更新分组信息
	 * 
	 * @param group FwGroup对象
	 */
	boolean saveGroup(FwGroup group);
	
	/**
	 * 根据ID获得分组对象
	 * 
	 * @param id
	 * @return
	 */
	FwGroup getGroupById(Long id);
	
	/**
	 * Pages groups using the given query conditions.
	 */
	CutPageBean getGroupPageBean(CutPageBean pb, List<CommonBean> param);
	
	/**
	 * 查询当前组的所有上级节点（不包括自身）
	 */
	List<FwGroup> getGroupParents(Long id);
	
	/**
	 * 过滤DUTY_TYPE=0的分组，这些分组是在添加角色时用的。 其他组都是在添加部门时用的。
	 * 
	 * @return
	 */
	List<FwGroup> getFilterGroupList();
}
