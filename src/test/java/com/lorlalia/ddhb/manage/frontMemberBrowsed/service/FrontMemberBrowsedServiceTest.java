/*
 * Checks FrontMemberBrowsedService as it stores a member's browse history of sale and rent houses,
 * pages it by username and soft-deletes it. Each history entry is "erpId,time", and the house type
 * on the bespeak decides which kind of history is written.
 */
package com.lorlalia.ddhb.manage.frontMemberBrowsed.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorlalia.ContextTestCase;
import com.lorlalia.HouseData;
import com.lorlalia.ddhb.manage.frontMemberBrowsed.entity.RHHistoryBespeak;
import com.lorlalia.ddhb.manage.frontMemberBrowsed.entity.SHHistoryBespeak;
import com.lorlalia.framework.tag.CommonBean;
import com.lorlalia.framework.tag.CutPageBean;
import com.lorlalia.hbwebsite.member.entity.MemberBespeak;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class FrontMemberBrowsedServiceTest extends ContextTestCase {

	@Autowired
	private FrontMemberBrowsedService frontMemberBrowsedService;

	/**
	 * Limits every page to rows written by this class for t-user.
	 */
	private final List<CommonBean> ours = Arrays.asList(new CommonBean("f.username", "=", "t-user"));

	/**
	 * Stores the entries through the service. The assertion checks that every queued entry was
	 * taken, and clear makes later reads hit the database.
	 */
	private void browse(long houseType, String... entries) {
		MemberBespeak bespeak = new MemberBespeak();
		bespeak.setHouseType(houseType);
		bespeak.setContacts("t-user");
		bespeak.setContactsPhone("13800000000");
		bespeak.setGender(0);
		Queue<String> history = new LinkedList<String>(Arrays.asList(entries));
		frontMemberBrowsedService.addMemberBespeakStore(history, bespeak);
		assertTrue(history.isEmpty());
		clear();
	}

	@Test
	public void saleHistoryStoredPagedAndSoftDeleted() {
		HouseData houses = new HouseData(this, "t-erp");
		// Type 1 writes sale history. The entry with an unknown ERP id is still stored, but
		// without a house.
		browse(1, "t-erp,2024-01-02 03:04:05", "t-unknown,2024-01-03 03:04:05");
		CutPageBean page = frontMemberBrowsedService.getHouseSecondPageBean(new CutPageBean(), ours);
		assertEquals(2, page.getTotalRows());
		SHHistoryBespeak newest = (SHHistoryBespeak) page.getDataList().get(0);
		// The later time comes first, and it has no linked house.
		assertEquals(null, newest.getHouseSecond());
		SHHistoryBespeak linked = (SHHistoryBespeak) page.getDataList().get(1);
		// t-erp resolves to the sale house saved by HouseData.
		assertEquals(houses.sale.getId(), linked.getHouseSecond().getId());
		frontMemberBrowsedService.deleteHouseSecond(new String[] { newest.getHistoryId(), linked.getHistoryId() });
		assertEquals(0, frontMemberBrowsedService.getHouseSecondPageBean(new CutPageBean(), ours).getTotalRows());
	}

	@Test
	public void rentHistoryStoredPagedAndSoftDeleted() {
		HouseData houses = new HouseData(this, "t-erp");
		// Type 2 writes one rent row.
		browse(2, "t-erp,2024-01-02 03:04:05");
		// Type 3 adds neither a rent row nor a sale row, though its queue is still emptied.
		browse(3, "t-erp,2024-01-02 03:04:05");
		CutPageBean page = frontMemberBrowsedService.getHouseRentPageBean(new CutPageBean(), ours);
		assertEquals(1, page.getTotalRows());
		RHHistoryBespeak history = (RHHistoryBespeak) page.getDataList().get(0);
		assertEquals(houses.rent.getId(), history.getHouseRent().getId());
		assertEquals(0, frontMemberBrowsedService.getHouseSecondPageBean(new CutPageBean(), ours).getTotalRows());
		frontMemberBrowsedService.deleteHouseRent(new String[] { history.getHistoryId() });
		assertEquals(0, frontMemberBrowsedService.getHouseRentPageBean(new CutPageBean(), ours).getTotalRows());
	}
}
