/*
 * Checks that homePageRecommandFlag accepts a fully qualified entity class name and refuses an
 * entity name that carries query text.
 */
package cn.ralvefen.web.manage.adManage.service;

import com.lorlalia.ContextTestCase;
import com.lorlalia.HouseData;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class AdManageSecondServiceTest extends ContextTestCase {

	@Autowired
	private AdManageSecondService adManageSecondService;

	@Test
	public void recommendedHousesQueriedOnTheNamedEntity() {
		new HouseData(this, "t-erp");
		// Passes when no exception is thrown; the result is not checked.
		adManageSecondService.homePageRecommandFlag("com.lorlalia.hbwebsite.house.entity.HouseSecond", "1");
	}

	@Test(expected = IllegalArgumentException.class)
	public void queryTextInTheEntityNameIsRefused() {
		// Text that would widen the query's where clause must raise IllegalArgumentException.
		adManageSecondService.homePageRecommandFlag("HouseSecond h where 1=1 or h", "1");
	}
}
