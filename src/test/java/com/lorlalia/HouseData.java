/*
 * Builds and saves one linked set of houses for a test case, so that export and history tests can
 * rely on known values. The sale and rent houses share the given ERP id and one community.
 */
package com.lorlalia;

import com.lorlalia.hbwebsite.house.entity.CBD;
import com.lorlalia.hbwebsite.house.entity.Community;
import com.lorlalia.hbwebsite.house.entity.HouseRent;
import com.lorlalia.hbwebsite.house.entity.HouseSecond;
import com.lorlalia.hbwebsite.house.entity.Region;

/**
 * A second-hand house and a rented one in one community, with its region and a business district
 * under a parent district.
 */
public class HouseData {

	/**
	 * Public so that tests can read the ids assigned on save and compare linked records against
	 * them.
	 */
	public final HouseSecond sale = new HouseSecond();

	public final HouseRent rent = new HouseRent();

	public HouseData(ContextTestCase test, String erpId) {
		Region region = new Region();
		region.setCountyName("t-region");
		CBD parent = new CBD();
		parent.setName("t-parent-cbd");
		CBD cbd = new CBD();
		cbd.setName("t-cbd");
		cbd.setParentCBD(parent);
		Community community = new Community();
		community.setCommunityName("t-community");
		community.setRegion(region);
		community.setCbd(cbd);
		sale.setErpId(erpId);
		sale.setCommunity(community);
		sale.setArea(88.0);
		sale.setPrice(200.0);
		sale.setUnitPrice(2.3);
		rent.setErpId(erpId);
		rent.setCommunity(community);
		rent.setRentPrice(3000.0);
		// All six entities are saved in one store call, which flushes and clears the session.
		// Afterwards sale and rent are detached but carry their ids.
		test.store(region, parent, cbd, community, sale, rent);
	}
}
