package com.lorlalia.framework.service;

import com.lorlalia.base.service.BaseService;
import com.lorlalia.framework.entity.FwDuty;
import com.lorlalia.framework.tag.CommonBean;
import com.lorlalia.framework.tag.CutPageBean;

import java.util.List;

/**
 * 角色系统接口
 * 
 
 */
public interface RoleService extends BaseService {

	/**
	 * 新增或更新角色表的信息。
	 * 
	 * @param fwDuty
	 *            FwDuty对象
	 */
	public void saveRole(FwDuty fwDuty);

	/**
	 * 给角色分配操作权限。
	 * 
	 * @param roleId
	 *            角色ID
	 * @param operationIds
	 *            权限ID
	 */
	public void assignOperation(Long roleId, Long[] operationIds);

	/**
	 * 获得所有可用的角色
	 * 
	 * @return
	 */
	public List<FwDuty> getAvailableRoles();

	/**
	 * 根据Id获得角色
	 * 
	 * @param id
	 *            角色ID
	 * @return 角色对象
	 */
	public FwDuty getRoleById(Long id);

	/**
	 * 查询分页对象
	 * 
	 * @param pb
	 *            CutPageBean对象
	 * @param param
	 *            查询条件
	 * @return CutPageBean对象
	 */
	public CutPageBean getRolePageBean(CutPageBean pb, List<CommonBean> param);

	/**
	 * 根据角色名称查询角色
	 * 
	 * @param roleName
	 *            角色名称
	 * @return 角色列表
	 */
	public List<FwDuty> getRoleByRoleName(String roleName);

}
