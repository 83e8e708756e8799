/*
 * Checks ActivityManageService on bars and items saved inside the rolled-back transaction. The
 * tests cover which bar is shown for a page and position, the duplicate check on page and
 * position, the name-or-title clash check for activities, lookup by module and the browse counter.
 * Page flags 901 to 903 keep the test bars apart from existing data.
 */
package com.lorlalia.ddhb.manage.activityManage.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorlalia.ContextTestCase;
import com.lorlalia.ddhb.manage.activityManage.entity.ADAndActivityBar;
import com.lorlalia.ddhb.manage.activityManage.entity.ADAndActivityItem;
import com.lorlalia.ddhb.manage.activityManage.entity.CommonActivity;
import com.lorlalia.framework.tag.CommonBean;
import com.lorlalia.framework.tag.CutPageBean;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class ActivityManageServiceTest extends ContextTestCase {

	@Autowired
	private ActivityManageService activityManageService;

	/**
	 * Saves the bar at once so its id is known. Item count and current count are set separately so
	 * that a test can make the bar full or not.
	 */
	private ADAndActivityBar bar(int pageFlag, int positionFlag, int itemCount, int currentCount) {
		ADAndActivityBar bar = new ADAndActivityBar();
		bar.setPageFlag(pageFlag);
		bar.setPositionFlag(positionFlag);
		bar.setItemCount(itemCount);
		bar.setCurrentCount(currentCount);
		store(bar);
		return bar;
	}

	/**
	 * Links the item to the bar by id alone, so the bar must be stored first.
	 */
	private ADAndActivityItem item(ADAndActivityBar bar, int orderNumber) {
		ADAndActivityItem item = new ADAndActivityItem();
		item.setBarID(bar.getId());
		item.setOrderNumber(orderNumber);
		store(item);
		return item;
	}

	/**
	 * Built but not saved, so it can serve as a candidate in the clash checks.
	 */
	private CommonActivity activity(String name, String title, String moduleId) {
		CommonActivity activity = new CommonActivity();
		activity.setActivityName(name);
		activity.setActivityTitle(title);
		activity.setModuleId(moduleId);
		activity.setEnabledFlag(0);
		activity.setActitityType(1);
		return activity;
	}

	@Test
	public void fullBarIsDisplayedWithItemsAndCountsClicks() {
		// Current count 2 equals item count 2, which makes the bar full.
		ADAndActivityBar bar = bar(901, 1, 2, 2);
		ADAndActivityItem first = item(bar, 1);
		ADAndActivityItem second = item(bar, 2);
		ADAndActivityBar shown = activityManageService.getActivityByPageAndPosition(901, 1);
		assertEquals(bar.getId(), shown.getId());
		// The item with order number 2 comes first, so items are listed highest order first.
		assertEquals(second.getId(), shown.getItems().get(0).getId());
		// Spaces around the id are accepted.
		assertEquals(2, activityManageService.getActivityItemByBarId(" " + bar.getId() + " ").size());
		// Null conditions with the bar id count both items.
		assertEquals(2, activityManageService.getActivityItemPageBean(new CutPageBean(), null, bar.getId().toString()).getTotalRows());
		assertEquals(1, activityManageService.getActivityPageBean(new CutPageBean(),
				Arrays.asList(new CommonBean("t.pageFlag", "=", 901))).getTotalRows());
		activityManageService.addBrosweredCounter(first.getId());
		activityManageService.addBrosweredCounter(first.getId());
		// Empties the session, so that get reads the stored counter of 2 rather than a cached
		// copy.
		clear();
		assertEquals(Integer.valueOf(2), ((ADAndActivityItem) hibernateTemplate.get(ADAndActivityItem.class, first.getId())).getBrowsed());
	}

	@Test
	public void barNotFullIsShownOnlyAtTheHomePageBottom() {
		bar(902, 1, 3, 1);
		// One of three items is current, so the bar is not full and page 902 does not show it.
		assertNull(activityManageService.getActivityByPageAndPosition(902, 1));
		// Other bars at page 1, position 2 are deleted first, so the new bar is the only
		// candidate.
		hibernateTemplate.bulkUpdate("update ADAndActivityBar t set t.deleteFlag = 1 where t.pageFlag = 1 and t.positionFlag = 2");
		ADAndActivityBar bottom = bar(1, 2, 3, 1);
		// At page 1, position 2 the bar is returned even though it is not full.
		assertEquals(bottom.getId(), activityManageService.getActivityByPageAndPosition(1, 2).getId());
	}

	@Test
	public void positionClashWithAnotherBarOnly() {
		ADAndActivityBar bar = bar(903, 4, 1, 1);
		ADAndActivityBar other = new ADAndActivityBar();
		other.setPageFlag(903);
		other.setPositionFlag(4);
		// Same page and position as the saved bar, but an id that no row has.
		other.setId(-1L);
		assertTrue(activityManageService.isDuplicate(other));
		// A bar does not clash with its own row.
		assertFalse(activityManageService.isDuplicate(bar));
		other.setPositionFlag(5);
		assertFalse(activityManageService.isDuplicate(other));
	}

	@Test
	public void nameOrTitleClashAndActivitiesByModule() {
		CommonActivity existing = activity("t-name", "t-title", "m1,m2");
		CommonActivity disabled = activity("t-off", "t-off", "m1");
		disabled.setEnabledFlag(1);
		store(existing, disabled);
		// A new activity clashes when its name matches an existing one; the next line shows the
		// same for the title.
		assertTrue(activityManageService.loadSpecificSettingByNameAndTitle(activity("t-name", "t-new", "m1")));
		assertTrue(activityManageService.loadSpecificSettingByNameAndTitle(activity("t-new", "t-title", "m1")));
		// The activity's own record does not count as a clash.
		assertFalse(activityManageService.loadSpecificSettingByNameAndTitle(existing));
		CommonActivity edited = activity("t-name", "t-x", "m1");
		// A different id with the same name still clashes.
		edited.setId(existing.getId() + 1);
		assertTrue(activityManageService.loadSpecificSettingByNameAndTitle(edited));
		// Module ids are stored as a comma-separated list, and m2 is found inside "m1,m2".
		List<CommonActivity> module = activityManageService.getActivity("m2");
		assertEquals(1, module.size());
		assertEquals(existing.getId(), module.get(0).getId());
	}
}
