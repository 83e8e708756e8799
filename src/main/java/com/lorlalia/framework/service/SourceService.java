package com.lorlalia.framework.service;

import com.lorlalia.base.service.TreeNodeService;
import com.lorlalia.framework.entity.FwSource;
import com.lorlalia.framework.tag.CommonBean;
import com.lorlalia.framework.tag.CutPageBean;

import java.util.List;

/**
 * 功能系统接口
 * 
 */
public interface SourceService extends TreeNodeService {
	/**
	 * 保存或更新功能信息。
	 * 
	 * @param fwSource
	 */
	public void saveSource(FwSource fwSource);
	
	/**
	 * 获得所有菜单功能（包括一级功能）
	 * @return
	 */
	public List<FwSource> getMenuSources() ;



    /**
     * 获得所有功能的分页信息
     * 
     * @param pb CutPageBean分页对象
     * @param param 查询条件
     * @return CutPageBean分页对象
     */
    public CutPageBean getSourcePageBean(CutPageBean pb, List<CommonBean> param);
    
    /**
     * 获得所有功能的树型结构
     * @return
     */
    public List<FwSource> getAllSourceDataAsTree();
}
