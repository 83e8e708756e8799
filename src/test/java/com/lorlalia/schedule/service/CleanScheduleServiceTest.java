/*
 * Tests CleanScheduleService's cleanup jobs by preparing rows and checking counts with raw SQL on
 * the current Hibernate session. One job soft-deletes old recruit candidates. One physically
 * removes houses and communities soft-deleted more than 30 days ago, even when browse history
 * points at them. One deletes browse history older than a given number of months.
 */
package com.lorlalia.schedule.service;

import static org.junit.Assert.assertEquals;

import cn.ralvefen.manage.frontMemberBrowsed.service.FrontMemberBrowsedServiceSecond;

import com.lorlalia.ContextTestCase;
import com.lorlalia.HouseData;
import com.lorlalia.ddhb.manage.frontMemberBrowsed.entity.RHHistoryBespeak;
import com.lorlalia.ddhb.manage.frontMemberBrowsed.entity.SHHistoryBespeak;
import com.lorlalia.hbwebsite.house.entity.HouseSecond;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class CleanScheduleServiceTest extends ContextTestCase {

	@Autowired
	private CleanScheduleService cleanScheduleService;

	@Autowired
	private FrontMemberBrowsedServiceSecond frontMemberBrowsedServiceSecond;

	/**
	 * Casts to Number so callers can take a long or int whatever numeric type the driver returns
	 * for count or max.
	 */
	private Number sql(String sql) {
		Object result = hibernateTemplate.getSessionFactory().getCurrentSession().createSQLQuery(sql).uniqueResult();
		return (Number) result;
	}

	private void update(String sql) {
		hibernateTemplate.getSessionFactory().getCurrentSession().createSQLQuery(sql).executeUpdate();
	}

	/**
	 * Builds a second-hand browse record dated daysAgo before now, optionally linked to a house.
	 */
	private SHHistoryBespeak history(String id, int daysAgo, HouseSecond house) {
		SHHistoryBespeak history = new SHHistoryBespeak();
		history.setHistoryId(id);
		history.setBrowsedTime(days(-daysAgo));
		history.setHouseSecond(house);
		history.setGender(0);
		return history;
	}

	@Test
	public void oldCandidatesAreSoftDeletedNewerOnesKept() {
		// Three rows: 61 days and status 1, 59 days and status 1, 61 days and status 2. Only the
		// first is both past the age cutoff and in status 1.
		update("insert into recruit_candidate (applytime, status, deleteflag) values "
				+ "(now() - interval 61 day, 1, 0), (now() - interval 59 day, 1, 0), (now() - interval 61 day, 2, 0)");
		// The inserted rows are taken to be the three highest ids, so "id > last - 3" selects
		// exactly them.
		long last = sql("select max(id) from recruit_candidate").longValue();
		cleanScheduleService.cleanCandidate();
		assertEquals(1, sql("select count(*) from recruit_candidate where deleteflag = 1 and id > " + (last - 3)).intValue());
	}

	@Test
	public void deletedHousesOlderThan30DaysAreRemovedThoughBrowseHistoryNamesThem() {
		HouseData oldData = new HouseData(this, "t-old");
		HouseSecond old = oldData.sale;
		HouseSecond recent = new HouseData(this, "t-recent").sale;
		// Both houses are named by browse history, so deleting the old one must not be blocked by
		// that reference.
		store(history("t-h-old", 1, old), history("t-h-recent", 1, recent));
		// 31 days against 29 days straddle the 30-day limit: only the old house, its rent record
		// and its community qualify.
		update("update house_second_hand_house set deleteflag = 1, lastmodified = now() - interval 31 day where id = " + old.getId());
		update("update house_second_hand_house set deleteflag = 1, lastmodified = now() - interval 29 day where id = " + recent.getId());
		update("update house_rent_house set deleteflag = 1, lastmodified = now() - interval 31 day where id = " + oldData.rent.getId());
		update("update community set deleteflag = 1, lastmodified = now() - interval 31 day where id = " + old.getCommunity().getId());
		cleanScheduleService.cleanHouseAndCommunity();
		assertEquals(0, sql("select count(*) from house_rent_house where id = " + oldData.rent.getId()).intValue());
		assertEquals(0, sql("select count(*) from community where id = " + old.getCommunity().getId()).intValue());
		assertEquals(0, sql("select count(*) from house_second_hand_house where id = " + old.getId()).intValue());
		assertEquals(1, sql("select count(*) from house_second_hand_house where id = " + recent.getId()).intValue());
		clear();
		// The surviving house's browse history still loads after the cleanup.
		assertEquals(1, frontMemberBrowsedServiceSecond.queryBrowseHistoryOfHouseForSale(new String[] { "t-h-recent" }).size());
	}

	@Test
	public void browseHistoryOlderThanTheMonthsIsRemoved() {
		RHHistoryBespeak oldRent = new RHHistoryBespeak();
		oldRent.setHistoryId("t-old-rent");
		oldRent.setBrowsedTime(days(-31));
		// 31 and 29 days straddle one month, and the rent history record is 31 days old too.
		store(history("t-old", 31, null), history("t-recent", 29, null), oldRent);
		cleanScheduleService.clearAnalysis(1);
		// The "t-%" filter limits the counts to rows this test inserted: the 29-day sale history
		// stays and every old record is gone.
		assertEquals(1, sql("select count(*) from member_browsed_sh_history_before_bespeak where historyId like 't-%'").intValue());
		assertEquals(0, sql("select count(*) from member_browsed_rh_history_before_bespeak where historyId like 't-%'").intValue());
	}
}
