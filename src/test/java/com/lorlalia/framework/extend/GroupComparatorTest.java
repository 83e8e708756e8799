/*
 * Checks that a TreeSet built on GroupComparator keeps elements in the order they were added and
 * keeps duplicates, and fixes the codes of three house enums.
 */
package com.lorlalia.framework.extend;

import static org.junit.Assert.assertEquals;

import cn.ralvefen.web.house.enums.EnumCompareHouseType;
import cn.ralvefen.web.house.enums.EnumHouseListType;
import cn.ralvefen.web.house.enums.EnumHouseType;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

public class GroupComparatorTest {

	@SuppressWarnings("unchecked")
	@Test
	public void sortedSetKeepsInsertionOrderAndEqualElements() {
		// A TreeSet drops elements that compare equal. Here it yields c, a, b, a, so the
		// comparator keeps arrival order and does not report the two a's as equal.
		Set<String> set = new TreeSet<String>(new GroupComparator());
		set.addAll(Arrays.asList("c", "a", "b", "a"));
		assertEquals(Arrays.asList("c", "a", "b", "a"), Arrays.asList(set.toArray()));
	}

	@Test
	public void houseTypeCodes() {
		assertEquals("[1, 2, 3]", Arrays.asList(EnumHouseType.SALE.getValue(), EnumHouseType.RENT.getValue(),
				EnumHouseType.NEW.getValue()).toString());
		assertEquals("S", EnumCompareHouseType.SALE.getValue());
		assertEquals(Integer.valueOf(2), EnumHouseListType.TEXT.getValue());
	}
}
