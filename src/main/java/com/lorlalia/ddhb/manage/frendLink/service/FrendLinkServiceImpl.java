/*
 * Stores and reads FrendLink rows through the hibernateTemplate, with soft deletion through
 * deleteFlag. New rows go through save, while edits and deletes are HQL bulk updates that change
 * columns by id without loading the entity. The public list also filters on enableType and the
 * current date. loadSpecificSettingByName acts as a duplicate-name check that callers can run
 * before saving.
 */
package com.lorlalia.ddhb.manage.frendLink.service;

import com.lorlalia.base.service.BaseServiceImpl;
import com.lorlalia.ddhb.manage.frendLink.entity.FrendLink;
import com.lorlalia.framework.tag.CommonBean;
import com.lorlalia.framework.tag.CutPageBean;
import com.lorlalia.framework.tag.QueryPageBean;

import java.util.Date;
import java.util.List;

import org.hibernate.Query;

public class FrendLinkServiceImpl extends BaseServiceImpl implements FrendLinkService {

    /**
     * A link is listed when it is not deleted and either enableType is 1, or enableType is 2 and
     * the current date lies in startDate..endDate, both ends inclusive; the highest sortIndex
     * comes first.
     */
    private static final String GET_ALL_FREND_LINK = " from FrendLink fl where fl.deleteFlag = 0 and (fl.enableType = 1 or (fl.enableType = 2 and (fl.endDate >=:nowDate and fl.startDate <=:nowDate))) order by fl.sortIndex desc";

    private static final String LOAD_FRENDLINK_BY_ID_SQL = " from FrendLink f where f.id = ? and f.deleteFlag = 0";

    private static final String LOAD_FRENDLINK_BY_NAME_SQL = " from FrendLink f where f.name = ? and f.deleteFlag = 0";

    private static final String UPDATE_FRENDLINK_BY_ID_SQL = "update FrendLink f set f.name = ? ,f.displayType = ?,f.url = ?,f.pictureUrl = ?,f.hoverComment = ?,f.startDate = ?,f.endDate = ?,f.enableType = ?,f.sortIndex=? where f.id = ?";

    /**
     * Same as the full update but without pictureUrl, so the stored picture is kept.
     */
    private static final String UPDATE_FRENDLINKCONTEXT_BY_ID_SQL = "update FrendLink f set f.name = ? ,f.displayType = ?,f.url = ?,f.hoverComment = ?,f.startDate = ?,f.endDate = ?,f.enableType = ?,f.sortIndex=? where f.id = ?";


    public void addFrendLink(FrendLink frendLink) {
        hibernateTemplate.save(frendLink);
    }

    public void modifyFrendLink(FrendLink frendLink) {
        // The array order must match the placeholders in UPDATE_FRENDLINK_BY_ID_SQL, with the id
        // last for the where clause.
        Object[] paramObjs = {frendLink.getName(), frendLink.getDisplayType(), frendLink.getUrl(),
                frendLink.getPictureUrl(), frendLink.getHoverComment(), frendLink.getStartDate(),
                frendLink.getEndDate(), frendLink.getEnableType(), frendLink.getSortIndex(), frendLink.getId()};
        hibernateTemplate.bulkUpdate(UPDATE_FRENDLINK_BY_ID_SQL, paramObjs);
    }

    // 修改时不修改图片
    public void modifyFrendLinkContext(FrendLink frendLink) {
        Object[] paramObjs = {frendLink.getName(), frendLink.getDisplayType(), frendLink.getUrl(),
                frendLink.getHoverComment(), frendLink.getStartDate(),
                frendLink.getEndDate(), frendLink.getEnableType(), frendLink.getSortIndex(), frendLink.getId()};
        hibernateTemplate.bulkUpdate(UPDATE_FRENDLINKCONTEXT_BY_ID_SQL, paramObjs);
    }

    public void deleteFrendLink(Long[] frentLinkIds) {
        // One placeholder per id, joined by or; three ids give "where f.id = ? or f.id = ? or f.id
        // = ?".
        String deleteSql = "update FrendLink f set f.deleteFlag = 1 where";
        for (int i = 0; i < frentLinkIds.length; i++) {
            if (i == 0) {
                deleteSql += " f.id = ?";
            } else {
                deleteSql += " or f.id = ?";
            }
        }
        hibernateTemplate.bulkUpdate(deleteSql, frentLinkIds);
    }


    public List<FrendLink> loadAllFrendLink() {
        Query query = hibernateTemplate.getSessionFactory().getCurrentSession().createQuery(GET_ALL_FREND_LINK);
        // The named parameter nowDate appears twice in the query and is bound once here, through
        // setDate.
        query.setDate("nowDate", new Date());
        return query.list();
    }

    public CutPageBean getPageBean(CutPageBean cutPageBean,
                                   List<CommonBean> commonList) {
        String totalRowsHsql = " select count(f) from FrendLink f where f.deleteFlag = 0 ";
        String resultSql = " from FrendLink f where f.deleteFlag = 0";
        // The count and result queries share the deleteFlag filter; the list is sorted by
        // displayType, then by sortIndex, both descending.
        CutPageBean pageBean = QueryPageBean.getQueryPageBean(hibernateTemplate, totalRowsHsql, resultSql, "order by f.displayType desc,f.sortIndex desc ", cutPageBean, commonList);
        return pageBean;
    }


    public FrendLink loadSpecificSetting(Long id) {
        List<FrendLink> frendLinkList = this.getHibernateTemplate().find(LOAD_FRENDLINK_BY_ID_SQL, id);
        // Returns the first live match, or null when the id is absent or soft-deleted.
        if (frendLinkList.size() > 0) {
            return frendLinkList.get(0);
        }
        return null;
    }

    public void flushCache(boolean flag) {
    }

    public boolean loadSpecificSettingByName(FrendLink friendLink) {
        List<FrendLink> frendLinkList = this.getHibernateTemplate().find(LOAD_FRENDLINK_BY_NAME_SQL, friendLink.getName());
        // True means another record already uses the name. For a new link with no id, any match
        // counts. An edited link conflicts only if the first match has a different id; e.g.
        // editing id 7 named A, where the first A row is id 7, gives false.
        if (frendLinkList.size() > 0) {
            FrendLink tmp = frendLinkList.get(0);
            if (friendLink.getId() == null) {
                return true;
            } else if (!friendLink.getId().equals(tmp.getId())) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }
}
