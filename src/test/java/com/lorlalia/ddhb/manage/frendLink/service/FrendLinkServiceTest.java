package com.lorlalia.ddhb.manage.frendLink.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorlalia.ContextTestCase;
import com.lorlalia.ddhb.manage.frendLink.entity.FrendLink;

import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class FrendLinkServiceTest extends ContextTestCase {

	@Autowired
	private FrendLinkService frendLinkService;

	private FrendLink link(String name, int enableType, int sortIndex) {
		FrendLink link = new FrendLink();
		link.setName(name);
		link.setEnableType(enableType);
		link.setSortIndex(sortIndex);
		link.setDisplayType(1);
		link.setUrl("http://example.com/" + name);
		return link;
	}

	@Test
	public void addedLinkIsListed() {
		frendLinkService.addFrendLink(link("first", 1, 1));
		frendLinkService.addFrendLink(link("second", 1, 9));
		List<FrendLink> links = frendLinkService.loadAllFrendLink();
		assertTrue(links.size() >= 2);
		assertEquals("second", links.get(0).getName());
	}
}
