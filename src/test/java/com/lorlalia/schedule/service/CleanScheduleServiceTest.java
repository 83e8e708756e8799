package com.lorlalia.schedule.service;

import static org.junit.Assert.assertEquals;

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

	private Number sql(String sql) {
		Object result = hibernateTemplate.getSessionFactory().getCurrentSession().createSQLQuery(sql).uniqueResult();
		return (Number) result;
	}

	private void update(String sql) {
		hibernateTemplate.getSessionFactory().getCurrentSession().createSQLQuery(sql).executeUpdate();
	}

	@Test
	public void oldCandidatesAreSoftDeletedNewerOnesKept() {
		update("insert into recruit_candidate (applytime, status, deleteflag) values "
				+ "(now() - interval 61 day, 1, 0), (now() - interval 59 day, 1, 0), (now() - interval 61 day, 2, 0)");
		long last = sql("select max(id) from recruit_candidate").longValue();
		cleanScheduleService.cleanCandidate();
		assertEquals(1, sql("select count(*) from recruit_candidate where deleteflag = 1 and id > " + (last - 3)).intValue());
	}

	@Test
	public void deletedHousesOlderThan30DaysAreRemoved() {
		HouseSecond old = new HouseData(this, "t-old").sale;
		HouseSecond recent = new HouseData(this, "t-recent").sale;
		update("update house_second_hand_house set deleteflag = 1, lastmodified = now() - interval 31 day where id = " + old.getId());
		update("update house_second_hand_house set deleteflag = 1, lastmodified = now() - interval 29 day where id = " + recent.getId());
		cleanScheduleService.cleanHouseAndCommunity();
		assertEquals(0, sql("select count(*) from house_second_hand_house where id = " + old.getId()).intValue());
		assertEquals(1, sql("select count(*) from house_second_hand_house where id = " + recent.getId()).intValue());
	}

	@Test
	public void browseHistoryOlderThanTheMonthsIsRemoved() {
		SHHistoryBespeak old = new SHHistoryBespeak();
		old.setHistoryId("t-old");
		old.setBrowsedTime(days(-31));
		SHHistoryBespeak recent = new SHHistoryBespeak();
		recent.setHistoryId("t-recent");
		recent.setBrowsedTime(days(-29));
		RHHistoryBespeak oldRent = new RHHistoryBespeak();
		oldRent.setHistoryId("t-old-rent");
		oldRent.setBrowsedTime(days(-31));
		store(old, recent, oldRent);
		cleanScheduleService.clearAnalysis(1);
		assertEquals(1, sql("select count(*) from member_browsed_sh_history_before_bespeak where historyId like 't-%'").intValue());
		assertEquals(0, sql("select count(*) from member_browsed_rh_history_before_bespeak where historyId like 't-%'").intValue());
	}
}
