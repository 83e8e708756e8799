/*
 * Checks FrendLinkService with friend links saved in the rolled-back transaction. It covers the
 * list order, date windows and soft deletion, the two modify methods, the name clash check, and
 * paging with a bound condition.
 */
package com.lorlalia.ddhb.manage.frendLink.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorlalia.ContextTestCase;
import com.lorlalia.ddhb.manage.frendLink.entity.FrendLink;
import com.lorlalia.framework.tag.CommonBean;
import com.lorlalia.framework.tag.CutPageBean;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class FrendLinkServiceTest extends ContextTestCase {

	@Autowired
	private FrendLinkService frendLinkService;

	/**
	 * Builds an unsaved link whose URL and picture are named after it. Enable type 1 is used for
	 * links always listed, and 2 for the dated ones.
	 */
	private FrendLink link(String name, int enableType, int sortIndex) {
		FrendLink link = new FrendLink();
		link.setName(name);
		link.setEnableType(enableType);
		link.setSortIndex(sortIndex);
		link.setDisplayType(1);
		link.setUrl("http://example.com/" + name);
		link.setPictureUrl(name + ".png");
		return link;
	}

	/**
	 * True when any link returned by loadAllFrendLink carries the name.
	 */
	private boolean listed(String name) {
		for (FrendLink link : frendLinkService.loadAllFrendLink()) {
			if (name.equals(link.getName())) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void addedLinksAreListedHighestSortIndexFirst() {
		// Sort indexes of -1000 and 1000 put these links at the two ends of the whole list, other
		// rows included.
		frendLinkService.addFrendLink(link("t-low", 1, -1000));
		frendLinkService.addFrendLink(link("t-high", 1, 1000));
		List<FrendLink> links = frendLinkService.loadAllFrendLink();
		assertEquals("t-high", links.get(0).getName());
		assertEquals("t-low", links.get(links.size() - 1).getName());
	}

	@Test
	public void listShowsDatedLinksOnlyInsideTheirWindowAndNoDeletedOnes() {
		FrendLink inside = link("t-inside", 2, 1);
		inside.setStartDate(days(-1));
		// The window from yesterday to tomorrow contains now, while the past link's window ended
		// two days ago.
		inside.setEndDate(days(1));
		FrendLink past = link("t-past", 2, 1);
		past.setStartDate(days(-5));
		past.setEndDate(days(-2));
		FrendLink deleted = link("t-deleted", 1, 1);
		store(inside, past, deleted);
		// After deletion the link vanishes both from the list and from loadSpecificSetting.
		frendLinkService.deleteFrendLink(new Long[] { deleted.getId() });
		assertTrue(listed("t-inside"));
		assertFalse(listed("t-past"));
		assertFalse(listed("t-deleted"));
		assertNull(frendLinkService.loadSpecificSetting(deleted.getId()));
	}

	@Test
	public void modifyKeepsOrReplacesThePicture() {
		FrendLink a = link("t-a", 1, 1);
		FrendLink b = link("t-b", 1, 1);
		store(a, b);
		a.setName("t-a2");
		a.setPictureUrl("new.png");
		// modifyFrendLink stores the new picture, while modifyFrendLinkContext changes the name
		// but keeps the old picture.
		frendLinkService.modifyFrendLink(a);
		b.setName("t-b2");
		b.setPictureUrl("ignored.png");
		frendLinkService.modifyFrendLinkContext(b);
		// Empties the session, so the loads below read the stored rows.
		clear();
		assertEquals("new.png", frendLinkService.loadSpecificSetting(a.getId()).getPictureUrl());
		FrendLink b2 = frendLinkService.loadSpecificSetting(b.getId());
		assertEquals("t-b2", b2.getName());
		assertEquals("t-b.png", b2.getPictureUrl());
	}

	@Test
	public void nameClashOnAddAndOnEditOfAnotherLink() {
		FrendLink existing = link("t-same", 1, 1);
		store(existing);
		// True means the name is taken by another row. Here an unsaved candidate collides with the
		// existing link.
		assertTrue(frendLinkService.loadSpecificSettingByName(link("t-same", 1, 1)));
		FrendLink other = link("t-same", 1, 1);
		other.setId(existing.getId() + 1);
		assertTrue(frendLinkService.loadSpecificSettingByName(other));
		// A link does not clash with its own row, and an unused name never clashes.
		assertFalse(frendLinkService.loadSpecificSettingByName(existing));
		assertFalse(frendLinkService.loadSpecificSettingByName(link("t-free", 1, 1)));
	}

	@Test
	public void pageIsFilteredByABoundCondition() {
		store(link("t-page1", 1, 1), link("t-page2", 1, 2), link("t-page3", 1, 3));
		CutPageBean page = new CutPageBean();
		page.setPageSize(2);
		// The name condition is bound as a parameter. Three matches at two per page give two
		// pages.
		page = frendLinkService.getPageBean(page, Arrays.asList(new CommonBean("f.name", "like", "t-page%")));
		assertEquals(3, page.getTotalRows());
		assertEquals(2, page.getTotalPage());
		// The highest sort index comes first, so t-page3 leads.
		assertEquals("t-page3", ((FrendLink) page.getDataList().get(0)).getName());
		page.setCurrentPage(2);
		page = frendLinkService.getPageBean(page, Arrays.asList(new CommonBean("f.name", "like", "t-page%")));
		// Page 2 holds the one remaining link.
		assertEquals(1, page.getDataList().size());
	}
}
