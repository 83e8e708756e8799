/*
 * Implements the footer operations on the hibernateTemplate inherited from BaseServiceImpl. Every
 * query here is limited to rows whose deleteFlag is 0. Deleting only sets that flag to 1, so the
 * rows stay in the table.
 */
package com.lorlalia.ddhb.manage.footerManage.service;

import com.lorlalia.base.service.BaseServiceImpl;
import com.lorlalia.ddhb.manage.footerManage.entity.FooterLink;
import com.lorlalia.framework.tag.CommonBean;
import com.lorlalia.framework.tag.CutPageBean;
import com.lorlalia.framework.tag.QueryPageBean;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Restrictions;

public class FooterServiceImpl extends BaseServiceImpl implements FooterService {

    @Override
    public CutPageBean getFooterMenu(CutPageBean cutPageBean,
                                     List<CommonBean> commonList) {
        String totalRowsHsql = "select count(t) from FooterMenu t where t.deleteFlag = 0";
        String resultSql = "from FooterMenu t where t.deleteFlag = 0";
        // Both HQL strings carry the same deleteFlag filter, so the row count and the page
        // contents agree; an empty string is passed where an ordering clause could go.
        CutPageBean pageBean = QueryPageBean.getQueryPageBean(hibernateTemplate, totalRowsHsql, resultSql, "", cutPageBean, commonList);
        return pageBean;
    }

    @Override
    public void deleteFooterMenu(Long[] ids) {
        // Adds one positional placeholder per id, e.g. ids {5, 9} give "where h.id = ? or h.id =
        // ?", and bulkUpdate binds the array to them in order.
        String deleteSql = "update FooterMenu h set h.deleteFlag = 1 where";
        for (int i = 0; i < ids.length; i++) {
            if (i == 0) {
                deleteSql += " h.id = ?";
            } else {
                deleteSql += " or h.id = ?";
            }
        }
        hibernateTemplate.bulkUpdate(deleteSql, ids);
    }

    @Override
    public List<FooterLink> getLinksByMenuId(Long menuId) {
        String resultHsql = "from FooterLink t where t.deleteFlag = 0 and t.footerMenu.id = ?";
        List linkList = hibernateTemplate.find(resultHsql, menuId);
        return linkList;
    }

    @Override
    public List<FooterLink> getRandomLinksForSale(Integer numberRow) {
        Criteria criteria = hibernateTemplate.getSessionFactory()
                .getCurrentSession().createCriteria(FooterLink.class, "fl");
        // Only live links whose linkName contains 二手房 are candidates; the criteria and the
        // requested row count are handed to getRadomList.
        criteria.add(Restrictions.eq("deleteFlag", 0));
        criteria.add(Restrictions.like("linkName", "%二手房%"));
        List linkList = getRadomList(criteria, numberRow);
        return linkList;
    }

}
