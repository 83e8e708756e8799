/*
 * Checks FooterService on menus and links saved in the rolled-back transaction. It covers links by
 * menu, soft deletion of menus and random sale links picked by name.
 */
package com.lorlalia.ddhb.manage.footerManage.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorlalia.ContextTestCase;
import com.lorlalia.ddhb.manage.footerManage.entity.FooterLink;
import com.lorlalia.ddhb.manage.footerManage.entity.FooterMenu;
import com.lorlalia.framework.tag.CommonBean;
import com.lorlalia.framework.tag.CutPageBean;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class FooterServiceTest extends ContextTestCase {

	@Autowired
	private FooterService footerService;

	private FooterLink link(String name, FooterMenu menu) {
		FooterLink link = new FooterLink();
		link.setLinkName(name);
		link.setFooterMenu(menu);
		return link;
	}

	@Test
	public void menusSoftDeletedAndLinksByMenuAndRandomSaleLinks() {
		FooterMenu menu = new FooterMenu();
		FooterMenu other = new FooterMenu();
		store(menu, other);
		FooterLink deleted = link("t-二手房-gone", menu);
		deleted.setDeleteFlag(1);
		// Menus are stored first so that the links can refer to their ids.
		store(link("t-二手房-1", menu), link("t-二手房-2", menu), link("t-出租", other), deleted);
		// The deleted link is left out, so only the two live links of menu count.
		assertEquals(2, footerService.getLinksByMenuId(menu.getId()).size());
		// Taking ids from menu's upward covers both new menus.
		List<CommonBean> both = Arrays.asList(new CommonBean("t.id", ">=", menu.getId()));
		assertEquals(2, footerService.getFooterMenu(new CutPageBean(), both).getTotalRows());
		// Soft-deleting menu drops it from the page count, from 2 to 1.
		footerService.deleteFooterMenu(new Long[] { menu.getId() });
		assertEquals(1, footerService.getFooterMenu(new CutPageBean(), both).getTotalRows());
		List<FooterLink> random = footerService.getRandomLinksForSale(1);
		assertEquals(1, random.size());
		// A large count returns every matching link. Each must have 二手房 in its name and a delete
		// flag of 0.
		for (FooterLink link : footerService.getRandomLinksForSale(1000)) {
			assertTrue(link.getLinkName().contains("二手房"));
			assertTrue(link.getDeleteFlag() == 0);
		}
	}
}
