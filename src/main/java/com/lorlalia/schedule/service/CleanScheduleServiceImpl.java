/*
 * Runs scheduled cleanup as native MySQL statements on the Hibernate session bound to the current
 * context, so callers need such a session, for example inside a transaction. Candidates are only
 * flagged as deleted. Houses and communities already flagged as deleted are removed for good.
 * Browsing history is purged by an age given in months.
 */
package com.lorlalia.schedule.service;

import com.lorlalia.base.service.BaseServiceImpl;

import org.hibernate.SQLQuery;

/**
 * 功能描述：定时清理Service实现类.
 */
public class CleanScheduleServiceImpl extends BaseServiceImpl implements CleanScheduleService {


    /**
     * Flags candidates with status 1 that are not yet deleted and applied more than 60 days ago;
     * one who applied 61 days ago matches, one who applied 59 days ago does not.
     */
    private static final String CLEAN_CANDIDATE_SQL = "UPDATE recruit_candidate set deleteflag = 1 where DATE_ADD(applytime, INTERVAL 60 DAY) < now() and status = 1 and deleteflag = 0";

    /**
     * Removes rows already flagged as deleted once they were last modified more than 30 days ago;
     * the rent-house and community statements apply the same rule to their tables.
     */
    private static final String CLEAN_SECOND_HAND_HOUSE_SQL = "delete from house_second_hand_house where DATE_ADD(lastmodified, INTERVAL 30 DAY) < now() and deleteflag = 1;";

    private static final String CLEAN_RENT_HOUSE_SQL = "delete from house_rent_house where DATE_ADD(lastmodified, INTERVAL 30 DAY) < now() and deleteflag = 1;";

    private static final String CLEAN_COMMUNITY_SQL = "delete from community where DATE_ADD(lastmodified, INTERVAL 30 DAY) < now() and deleteflag = 1;";

    /**
     * 功能描述：清理招聘候选人.
     *
     */
    @Override
    public void cleanCandidate() {

        SQLQuery cleanCandidate = hibernateTemplate.getSessionFactory().getCurrentSession().createSQLQuery(CLEAN_CANDIDATE_SQL);
        cleanCandidate.executeUpdate();
    }

    /**
     * 功能描述：清理房屋和社区信息.
     *
     */
    @Override
    public void cleanHouseAndCommunity() {

        SQLQuery cleanSecondHandHouse = hibernateTemplate.getSessionFactory().getCurrentSession().createSQLQuery(CLEAN_SECOND_HAND_HOUSE_SQL);
        cleanSecondHandHouse.executeUpdate();
        SQLQuery cleanRentHouse = hibernateTemplate.getSessionFactory().getCurrentSession().createSQLQuery(CLEAN_RENT_HOUSE_SQL);
        cleanRentHouse.executeUpdate();
        SQLQuery cleanCommunity = hibernateTemplate.getSessionFactory().getCurrentSession().createSQLQuery(CLEAN_COMMUNITY_SQL);
        cleanCommunity.executeUpdate();

    }

    /**
     * 功能描述：清理分析数据.
     *
     * @param mounth 月数.
     */
    @Override
    public void clearAnalysis(int mounth) {
        // Each month counts as 30 days: mounth 3 gives INTERVAL 90 DAY, and mounth 0 deletes every
        // row browsed before now.
        String clear_analysise_sh_sql = "delete from member_browsed_sh_history_before_bespeak where DATE_ADD(browsed_time, INTERVAL " + 30 * mounth + " DAY) < now()";

        String clear_analysise_rh_sql = "delete from member_browsed_rh_history_before_bespeak where DATE_ADD(browsed_time, INTERVAL " + 30 * mounth + " DAY) < now()";

        hibernateTemplate.getSessionFactory().getCurrentSession().createSQLQuery(clear_analysise_sh_sql).executeUpdate();

        hibernateTemplate.flush();

        hibernateTemplate.getSessionFactory().getCurrentSession().createSQLQuery(clear_analysise_rh_sql).executeUpdate();
        hibernateTemplate.flush();

    }
}
