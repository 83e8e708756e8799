/*
 * Tests ForbiddenTelService's blacklist lookup and paging with two numbers sharing a prefix, one
 * live and one with deleteFlag 1.
 */
package com.lorlalia.framework.forbiddentel.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorlalia.ContextTestCase;
import com.lorlalia.framework.forbiddentel.entity.FwForbiddenTel;
import com.lorlalia.framework.tag.CommonBean;
import com.lorlalia.framework.tag.CutPageBean;

import java.util.Arrays;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class ForbiddenTelServiceTest extends ContextTestCase {

	@Autowired
	private ForbiddenTelService forbiddenTelService;

	/**
	 * Builds an unsaved blacklist entry with the given delete flag and a create time of days(0).
	 */
	private FwForbiddenTel tel(String number, int deleteFlag) {
		FwForbiddenTel tel = new FwForbiddenTel();
		tel.setPhoneNumber(number);
		tel.setDeleteFlag(deleteFlag);
		tel.setCreateTime(days(0));
		return tel;
	}

	@Test
	public void blacklistedNumberFoundWithSpacesButNotADeletedOne() {
		store(tel("19900000001", 0), tel("19900000002", 1));
		// Spaces around the number are trimmed before the lookup, and the deleted number is not
		// found.
		assertTrue(forbiddenTelService.isInForbiddenList(" 19900000001 "));
		assertFalse(forbiddenTelService.isInForbiddenList("19900000002"));
		// The like filter 199000000% matches both stored numbers, yet the total is 1 because the
		// deleted one is left out.
		CutPageBean page = forbiddenTelService.getFwForbiddenTelPageBean(new CutPageBean(),
				Arrays.asList(new CommonBean("t.phoneNumber", "like", "199000000%")));
		assertEquals(1, page.getTotalRows());
	}
}
