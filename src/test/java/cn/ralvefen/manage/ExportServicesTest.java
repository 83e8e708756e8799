/*
 * Checks the three export services that turn stored records into rows of cells for download, using
 * data saved inside the rolled-back test transaction. Each test stores entities, asks for rows by
 * id and compares the cells. It then checks that a null id array returns all live rows and that
 * soft-deleted records are left out even when named. Coded values such as gender, status and
 * e-mail flags come back as Chinese labels.
 */
package cn.ralvefen.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.ralvefen.manage.frontMemberBrowsed.service.FrontMemberBrowsedServiceSecond;
import cn.ralvefen.manage.house.service.HouseNewGroupBuySecondService;
import cn.ralvefen.manage.member.service.MemberSecondService;

import com.lorlalia.ContextTestCase;
import com.lorlalia.HouseData;
import com.lorlalia.ddhb.manage.frontMemberBrowsed.entity.RHHistoryBespeak;
import com.lorlalia.ddhb.manage.frontMemberBrowsed.entity.SHHistoryBespeak;
import com.lorlalia.ddhb.manage.house.entity.HouseNewGroupbuy;
import com.lorlalia.hbwebsite.house.entity.HouseNew;
import com.lorlalia.hbwebsite.member.entity.MemberScore;
import com.lorlalia.hbwebsite.member.entity.PlatMemberInfo;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class ExportServicesTest extends ContextTestCase {

	@Autowired
	private FrontMemberBrowsedServiceSecond frontMemberBrowsedServiceSecond;

	@Autowired
	private HouseNewGroupBuySecondService houseNewGroupBuySecondService;

	@Autowired
	private MemberSecondService memberSecondService;

	@Test
	public void browseHistoryClientExportsForSaleAndRent() {
		// Saves the sale and rent houses with their community, region and districts. The values
		// asserted below come from them.
		HouseData houses = new HouseData(this, "t-erp");
		SHHistoryBespeak sale = new SHHistoryBespeak();
		sale.setHistoryId("t-h1");
		sale.setHouseSecond(houses.sale);
		sale.setUsername("t-user");
		sale.setGender(1);
		SHHistoryBespeak other = new SHHistoryBespeak();
		other.setHistoryId("t-h2");
		other.setHouseSecond(houses.sale);
		other.setGender(0);
		RHHistoryBespeak rent = new RHHistoryBespeak();
		rent.setHistoryId("t-h3");
		rent.setHouseRent(houses.rent);
		rent.setGender(0);
		store(sale, other, rent);
		// Ids come from the saved objects, because saving assigns them.
		List<List<Object>> rows = frontMemberBrowsedServiceSecond.queryBrowseHistoryOfHouseForSale(new String[] { "t-h1" });
		assertEquals(1, rows.size());
		// Thirteen cells. Gender 1 becomes 女. The district cell shows the parent district's name,
		// not t-cbd. The last two cells are unit price 2.3 and price 200.0.
		assertEquals(Arrays.<Object>asList("t-user", "女", null, null, "t-region", "t-community", 88.0, "t-parent-cbd",
				null, null, null, 2.3, 200.0), rows.get(0));
		// A null array exports every live sale record, so at least t-h1 and t-h2. Other rows
		// already in the database may add more.
		assertTrue(frontMemberBrowsedServiceSecond.queryBrowseHistoryOfHouseForSale(null).size() >= 2);
		rows = frontMemberBrowsedServiceSecond.queryBrowseHistoryOfHouseForRent(new String[] { "t-h3" });
		// Rent rows have twelve cells, with the rent price 3000.0 in the last one.
		assertEquals(12, rows.get(0).size());
		assertEquals(3000.0, rows.get(0).get(11));
		// An array holding only an empty string still returns at least the t-h3 row, so it does
		// not act as an unmatched id.
		assertTrue(frontMemberBrowsedServiceSecond.queryBrowseHistoryOfHouseForRent(new String[] { "" }).size() >= 1);
		hibernateTemplate.bulkUpdate("update SHHistoryBespeak set deleteFlag = 1 where historyId = 't-h2'");
		// t-h2 is named by id but is now soft-deleted, so only t-h1 remains.
		assertEquals(1, frontMemberBrowsedServiceSecond.queryBrowseHistoryOfHouseForSale(new String[] { "t-h1", "t-h2" }).size());
		hibernateTemplate.bulkUpdate("update RHHistoryBespeak set deleteFlag = 1 where historyId = 't-h3'");
		// t-h1 is a sale record and t-h3 is now deleted, so the rent export of both yields no
		// rows.
		assertEquals(0, frontMemberBrowsedServiceSecond.queryBrowseHistoryOfHouseForRent(new String[] { "t-h1", "t-h3" }).size());
	}

	@Test
	public void groupBuyGuestExport() {
		HouseNew house = new HouseNew();
		house.setBuildingName("t-building");
		HouseNewGroupbuy registered = new HouseNewGroupbuy();
		registered.setHouseNew(house);
		registered.setClientName("t-client");
		// Status "1" is exported as 登记 and "0" as 未登记, in the seventh cell.
		registered.setStatus("1");
		HouseNewGroupbuy waiting = new HouseNewGroupbuy();
		waiting.setHouseNew(house);
		waiting.setStatus("0");
		store(house, registered, waiting);
		List<List<Object>> rows = houseNewGroupBuySecondService.queryGuestInformation(new Long[] { registered.getId() });
		assertEquals(1, rows.size());
		assertEquals("t-building", rows.get(0).get(0));
		assertEquals("t-client", rows.get(0).get(1));
		assertEquals("登记", rows.get(0).get(6));
		rows = houseNewGroupBuySecondService.queryGuestInformation(new Long[] { waiting.getId() });
		assertEquals("未登记", rows.get(0).get(6));
		// A null array covers every live group-buy record, so both saved ones at least.
		assertTrue(houseNewGroupBuySecondService.queryGuestInformation(null).size() >= 2);
		// The id is bound as a positional parameter of the bulk update.
		hibernateTemplate.bulkUpdate("update HouseNewGroupbuy set deleteFlag = 1 where id = ?", waiting.getId());
		assertEquals(1, houseNewGroupBuySecondService.queryGuestInformation(new Long[] { registered.getId(), waiting.getId() }).size());
	}

	@Test
	public void memberAndBlacklistExports() {
		MemberScore score = new MemberScore();
		score.setIntegral(42);
		PlatMemberInfo active = new PlatMemberInfo();
		active.setAccName("t-active");
		active.setSex(0);
		active.setEmailValidationFlag(0);
		active.setStatus("A");
		active.setScore(score);
		PlatMemberInfo banned = new PlatMemberInfo();
		banned.setAccName("t-banned");
		banned.setEmailValidationFlag(1);
		banned.setStatus("D");
		store(score, active, banned);
		List<Object> row = memberSecondService.downloadMemberInformation(new Long[] { active.getId() }).get(0);
		// Sex 0 becomes 男, e-mail flag 0 becomes 已验证 and status A becomes 启用. The integral 42 of
		// the linked score comes back as the string "42".
		assertEquals(Arrays.<Object>asList("t-active", "男", null, "已验证", null, "42", "启用", null, null, null), row);
		row = memberSecondService.downloadBlacklistMemberInformation(new Long[] { banned.getId() }).get(0);
		// E-mail flag 1 becomes 未验证 and status D becomes 封停. No sex and no score leave their cells
		// null.
		assertEquals(Arrays.<Object>asList("t-banned", null, null, "未验证", null, null, "封停", null, null, null), row);
		// The blacklist export leaves out the active member, even when that member is named by id.
		assertEquals(0, memberSecondService.downloadBlacklistMemberInformation(new Long[] { active.getId() }).size());
		// With both ids named, only the banned member yields a row.
		assertEquals(1, memberSecondService.downloadBlacklistMemberInformation(new Long[] { banned.getId(), active.getId() }).size());
		assertTrue(memberSecondService.downloadMemberInformation(null).size() >= 2);
		assertTrue(memberSecondService.downloadBlacklistMemberInformation(null).size() >= 1);
	}
}
