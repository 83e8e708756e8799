/*
 * Declares the footer-menu operations: a paged footer-menu list, a soft delete of menus by id, the
 * links that belong to one menu, and a random pick of links for second-hand housing.
 */
package com.lorlalia.ddhb.manage.footerManage.service;

import com.lorlalia.base.service.BaseService;
import com.lorlalia.ddhb.manage.footerManage.entity.FooterLink;
import com.lorlalia.framework.tag.CommonBean;
import com.lorlalia.framework.tag.CutPageBean;

import java.util.List;

public interface FooterService extends BaseService {


    /**
     * 获得底部菜单相关列表
     */
    public CutPageBean getFooterMenu(CutPageBean cutPageBean, List<CommonBean> commonList);

    /**
     * 逻辑删除底部菜单
     */
    public void deleteFooterMenu(Long[] ids);

    public List<FooterLink> getLinksByMenuId(Long menuId);

    /**
     * 随机获得底部二手房链接
     */
    public List<FooterLink> getRandomLinksForSale(Integer numberRow);

}
