/*
 * Turns a member's browsing queue into history records for second-hand or rental houses and serves
 * the management side of those records. addMemberBespeakStore reads houseType from the
 * MemberBespeak to choose SHHistoryBespeak or RHHistoryBespeak. It links each entry to the house
 * found by erpId and copies the contact details onto it. The paged lists and the soft deletes work
 * on the same two entities, filtering on or setting deleteFlag.
 */
package com.lorlalia.ddhb.manage.frontMemberBrowsed.service;

import com.lorlalia.base.service.BaseServiceImpl;
import com.lorlalia.ddhb.manage.frontMemberBrowsed.entity.RHHistoryBespeak;
import com.lorlalia.ddhb.manage.frontMemberBrowsed.entity.SHHistoryBespeak;
import com.lorlalia.framework.tag.CommonBean;
import com.lorlalia.framework.tag.CutPageBean;
import com.lorlalia.framework.tag.QueryPageBean;
import com.lorlalia.hbwebsite.house.entity.HouseRent;
import com.lorlalia.hbwebsite.house.entity.HouseSecond;
import com.lorlalia.hbwebsite.member.entity.MemberBespeak;

import java.sql.Timestamp;
import java.util.List;
import java.util.Queue;
import java.util.UUID;

public class FrontMemberBrowsedServiceImpl extends BaseServiceImpl
        implements FrontMemberBrowsedService {

    /**
     * houseType values compared against MemberBespeak.getHouseType: 1 selects second-hand records
     * and 2 selects rental records.
     */
    private final static Long HOUSE_TYPE_SECOND = new Long(1);

    private final static Long HOUSE_TYPE_RENT = new Long(2);

    @Override
    public void flushCache(boolean flag) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void addMemberBespeakStore(Queue<String> history, MemberBespeak memberBespeak) {
        // 每条记录格式为 "erpId,浏览时间"
        while (history.peek() != null) {
            // poll empties the caller's queue as the loop runs. Each entry is split on the comma,
            // so tmp[0] is the erpId and tmp[1] the browsing time.
            String tmpBespeak = history.poll();
            String[]tmp = tmpBespeak.split(",");
            // The two type checks are independent; a houseType other than 1 or 2 drains the queue
            // without saving anything.
            if (HOUSE_TYPE_SECOND.equals(memberBespeak.getHouseType())) {
                String hql = "from HouseSecond h where h.erpId=?";
                SHHistoryBespeak shHistoryBespeak = new SHHistoryBespeak();
                List tmpEntityList = hibernateTemplate.find(hql, tmp[0]);
                // When no house has this erpId, the record is still saved, just without a house
                // link.
                if (tmpEntityList.size() > 0) {
                    shHistoryBespeak.setHouseSecond((HouseSecond)tmpEntityList.get(0));
                }
                // Timestamp.valueOf needs the yyyy-mm-dd hh:mm:ss[.f] form and throws
                // IllegalArgumentException otherwise.
                shHistoryBespeak.setBrowsedTime(Timestamp.valueOf(tmp[1]));
                shHistoryBespeak.setGender(memberBespeak.getGender());
                shHistoryBespeak.setUsername(memberBespeak.getContacts());
                shHistoryBespeak.setTelephone(memberBespeak.getContactsPhone());
                // Each record gets a fresh random UUID string as its historyId.
                shHistoryBespeak.setHistoryId(UUID.randomUUID().toString());
                this.getHibernateTemplate().save(shHistoryBespeak);
                // Flushing after each save sends the insert right away rather than at the end of
                // the loop.
                this.getHibernateTemplate().flush();
            }
            if (HOUSE_TYPE_RENT.equals(memberBespeak.getHouseType())) {
                String hql = "from HouseRent h where h.erpId=?";
                RHHistoryBespeak rhHistoryBespeak = new RHHistoryBespeak();
                List tmpEntityList = hibernateTemplate.find(hql,tmp[0]);
                if (tmpEntityList.size() > 0) {
                    rhHistoryBespeak.setHouseRent((HouseRent)tmpEntityList.get(0));
                }
                rhHistoryBespeak.setBrowsedTime(Timestamp.valueOf(tmp[1]));
                rhHistoryBespeak.setGender(memberBespeak.getGender());
                rhHistoryBespeak.setUsername(memberBespeak.getContacts());
                rhHistoryBespeak.setTelephone(memberBespeak.getContactsPhone());
                rhHistoryBespeak.setHistoryId(UUID.randomUUID().toString());
                this.getHibernateTemplate().save(rhHistoryBespeak);
                this.getHibernateTemplate().flush();
            }
        }
    }

    @Override
    public CutPageBean getHouseSecondPageBean(CutPageBean cutPageBean,
            List<CommonBean> commonList) {
        String totalRowsHsql = " select count(f) from SHHistoryBespeak f where f.deleteFlag = 0 ";
        String resultSql = " from SHHistoryBespeak f where f.deleteFlag = 0";
        // Rows are grouped by username in ascending order, and within each user the newest
        // browsing time comes first.
        CutPageBean pageBean = QueryPageBean.getQueryPageBean(hibernateTemplate, totalRowsHsql, resultSql, "order by f.username,f.browsedTime desc ", cutPageBean, commonList);
        return pageBean;
    }

    @Override
    public CutPageBean getHouseRentPageBean(CutPageBean cutPageBean,
            List<CommonBean> commonList) {
        String totalRowsHsql = " select count(f) from RHHistoryBespeak f where f.deleteFlag = 0 ";
        String resultSql = " from RHHistoryBespeak f where f.deleteFlag = 0";
        CutPageBean pageBean = QueryPageBean.getQueryPageBean(hibernateTemplate, totalRowsHsql, resultSql, "order by f.username,f.browsedTime desc ", cutPageBean, commonList);
        return pageBean;
    }

    @Override
    public void deleteHouseSecond(String[] houseSecondId) {
        // An empty array returns early, because the where clause needs at least one id; otherwise
        // one placeholder is added per id, joined by or.
        if (houseSecondId.length == 0) {
            return;
        }
        String deleteSql = "update SHHistoryBespeak f set f.deleteFlag = 1 where";
        for (int i = 0; i < houseSecondId.length; i++) {
            if (i == 0) {
                deleteSql += " f.id = ?";
            } else {
                deleteSql += " or f.id = ?";
            }
        }
        hibernateTemplate.bulkUpdate(deleteSql, houseSecondId);
    }

    @Override
    public void deleteHouseRent(String[] houseRentId) {
        // Same early return and placeholder building as deleteHouseSecond, applied to the rental
        // history entity.
        if (houseRentId.length == 0) {
            return;
        }
        String deleteSql = "update RHHistoryBespeak f set f.deleteFlag = 1 where";
        for (int i = 0; i < houseRentId.length; i++) {
            if (i == 0) {
                deleteSql += " f.id = ?";
            } else {
                deleteSql += " or f.id = ?";
            }
        }
        hibernateTemplate.bulkUpdate(deleteSql, houseRentId);
    }
    
}
