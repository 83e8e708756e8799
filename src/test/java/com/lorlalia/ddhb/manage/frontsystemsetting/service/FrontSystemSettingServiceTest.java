/*
 * Integration tests for FrontSystemSettingService and HouseDefaultSortRuleService, run in the
 * Spring context of ContextTestCase against rows the tests store themselves. Each test stores its
 * fixtures with store(), calls the service, and calls clear() before reading back. Test rows use
 * names starting with t-, or dates and sort indexes far from ordinary values, so the asserts can
 * pick them out of tables that may hold other rows. The static setting() helper is also imported
 * by LoginStatisticAspectTest.
 */
package com.lorlalia.ddhb.manage.frontsystemsetting.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.lorlalia.ContextTestCase;
import com.lorlalia.ddhb.manage.frontsystemsetting.entity.FrontSystemSetting;
import com.lorlalia.ddhb.manage.frontsystemsetting.entity.HouseDefaultSortRule;
import com.lorlalia.framework.tag.CommonBean;
import com.lorlalia.hbwebsite.common.entity.HouseRate;
import com.lorlalia.hbwebsite.member.entity.IntegrateRule;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class FrontSystemSettingServiceTest extends ContextTestCase {

	@Autowired
	private FrontSystemSettingService frontSystemSettingService;

	@Autowired
	private HouseDefaultSortRuleService houseDefaultSortRuleService;

	/**
	 * Builds an unsaved setting with only name and value set; callers pass it to store() to
	 * persist it.
	 */
	public static FrontSystemSetting setting(String name, String value) {
		FrontSystemSetting setting = new FrontSystemSetting();
		setting.setSettingName(name);
		setting.setSettingValue(value);
		return setting;
	}

	@Test
	public void settingsReadUpdatedAndSoftDeleted() {
		FrontSystemSetting a = setting("t-a", "1");
		FrontSystemSetting b = setting("t-b", "2");
		store(a, b);
		// One setting is updated by id and the other by name, and the reads below cross over (a by
		// name, b by id), so both lookup paths are covered for reading and for writing.
		frontSystemSettingService.updateSpecificSetting(a.getId(), "10");
		frontSystemSettingService.updateSpecificSettingByName("t-b", "20");
		clear();
		assertEquals("10", frontSystemSettingService.loadSpecificSetting("t-a").getSettingValue());
		assertEquals("20", frontSystemSettingService.loadSpecificSetting(b.getId()).getSettingValue());
		// The filter names the property through the alias fss, and a name held by only one row
		// must give a total of 1.
		assertEquals(1, frontSystemSettingService.getSettingPageBean(new com.lorlalia.framework.tag.CutPageBean(),
				Arrays.asList(new CommonBean("fss.settingName", "=", "t-a"))).getTotalRows());
		// After this delete the row must be missing from every read below: by id, by name and in
		// the full list.
		frontSystemSettingService.deleteSpecificSetting(a.getId());
		clear();
		assertNull(frontSystemSettingService.loadSpecificSetting(a.getId()));
		assertNull(frontSystemSettingService.loadSpecificSetting("t-a"));
		// The whole list is walked because one lookup alone cannot show that the deleted row is
		// absent everywhere.
		for (FrontSystemSetting setting : frontSystemSettingService.loadAllSetting()) {
			assertFalse(a.getId().equals(setting.getId()));
		}
	}

	@Test
	public void ratesNewestFirstNoDeletedBackgroundAndIntegrateRuleByName() {
		HouseRate older = new HouseRate();
		// Dates 3000 days before and after today put these two rates at the oldest and newest
		// ends, which the first and last asserts below rely on.
		older.setRateDate(days(-3000));
		HouseRate newer = new HouseRate();
		newer.setRateDate(days(3000));
		FrontSystemSetting background = setting("homepage_background", "bg.jpg");
		// The background is stored with deleteFlag 1, and the null from getBackgroundPicUrl below
		// shows that a deleted background is not returned.
		background.setDeleteFlag(1);
		IntegrateRule rule = new IntegrateRule();
		rule.setRuleName("t-rule");
		store(older, newer, background, rule);
		List<HouseRate> rates = frontSystemSettingService.getRate();
		assertEquals(newer.getId(), rates.get(0).getId());
		assertEquals(older.getId(), rates.get(rates.size() - 1).getId());
		assertNull(frontSystemSettingService.getBackgroundPicUrl());
		assertEquals(rule.getId(), frontSystemSettingService.loadIntegrateRuleByName("t-rule").getId());
		// An unknown rule name gives null rather than an exception.
		assertNull(frontSystemSettingService.loadIntegrateRuleByName("t-none"));
	}

	@Test
	public void sortRuleUpdateReordersTheColumns() {
		HouseDefaultSortRule price = new HouseDefaultSortRule();
		price.setFieldColumn("price");
		// getColumnList is expected in descending sortIndex order. With -1000 and -999, price is
		// last and area is second to last.
		price.setSortIndex(-1000);
		HouseDefaultSortRule area = new HouseDefaultSortRule();
		area.setFieldColumn("area");
		area.setSortIndex(-999);
		store(price, area);
		List<String> columns = houseDefaultSortRuleService.getColumnList();
		assertEquals("area", columns.get(columns.size() - 2));
		// Raising price to 1000 moves it to the front of the column list.
		houseDefaultSortRuleService.updateSpecificSetting(price.getId(), 1000);
		clear();
		assertEquals("price", houseDefaultSortRuleService.getColumnList().get(0));
		assertEquals(Integer.valueOf(1000), houseDefaultSortRuleService.loadSpecificSetting(price.getId()).getSortIndex());
		assertEquals(1, houseDefaultSortRuleService.getSettingPageBean(new com.lorlalia.framework.tag.CutPageBean(),
				Arrays.asList(new CommonBean("h.fieldColumn", "=", "area"))).getTotalRows());
	}
}
