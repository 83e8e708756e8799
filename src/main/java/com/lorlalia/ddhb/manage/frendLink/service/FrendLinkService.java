package com.lorlalia.ddhb.manage.frendLink.service;

import com.lorlalia.base.service.BaseService;
import com.lorlalia.ddhb.manage.frendLink.entity.FrendLink;
import com.lorlalia.framework.tag.CommonBean;
import com.lorlalia.framework.tag.CutPageBean;

import java.util.List;

/**
 * Friend-link service. Deletion is logical, through deleteFlag. The two modify methods differ only
 * in whether pictureUrl is overwritten. loadSpecificSettingByName reports whether a live link with
 * the same name belongs to a different record, which lets callers reject duplicate names on add
 * and on edit.
 */
public interface FrendLinkService extends BaseService {

    /**
     * 添加 FrendLink
     *
     * @param frendLink
     */
    public void addFrendLink(FrendLink frendLink);

    /**
     * 修改 FrendLink
     *
     * @param frendLink
     */
    public void modifyFrendLink(FrendLink frendLink);

    /**
     * 逻辑删除 FrendLink
     *
     * @param frentLinkIds
     */
    public void deleteFrendLink(Long[] frentLinkIds);

    /**
     * 加载所有可用的FrendLink
     *
     * @return
     */
    public List<FrendLink> loadAllFrendLink();

    /**
     * 获取带分页的FrendLink列表
     *
     * @param cutPageBean
     * @param commonList
     * @return
     */
    public CutPageBean getPageBean(CutPageBean cutPageBean, List<CommonBean> commonList);

    /**
     * 加载指定的FrendLink
     *
     * @param id
     * @return
     */
    public FrendLink loadSpecificSetting(Long id);

    /**
     * 刷新缓存
     *
     * @param flag
     */
    public void flushCache(boolean flag);

    /**
     * 修改 FrendLink，不修改图片
     *
     * @param frendLink
     */
    public void modifyFrendLinkContext(FrendLink frendLink);

    /**
     * 加载指定的FrendLink【根据名字】
     *
     * @param frendLink
     * @return
     */
    public boolean loadSpecificSettingByName(FrendLink frendLink);
}
