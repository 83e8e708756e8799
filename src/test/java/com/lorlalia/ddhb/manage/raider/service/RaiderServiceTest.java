/*
 * Tests RaiderService's handling of question strategy types, subtypes and strategies, all keyed by
 * erpId strings. Types go through saveType, which must assign a new erpId and set the named
 * property to the given file name; subtypes and strategies are stored directly with chosen erpIds.
 * The tests check lookups by one or many erpIds, that rows with deleteFlag 1 are skipped, and the
 * name clash checks that decide whether a type or subtype name is already taken.
 */
package com.lorlalia.ddhb.manage.raider.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorlalia.ContextTestCase;
import com.lorlalia.framework.tag.CommonBean;
import com.lorlalia.framework.tag.CutPageBean;
import com.lorlalia.hbwebsite.common.entity.QuestionStategy;
import com.lorlalia.hbwebsite.common.entity.QuestionStrategySubtype;
import com.lorlalia.hbwebsite.common.entity.QuestionStrategyType;

import java.util.Arrays;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class RaiderServiceTest extends ContextTestCase {

	@Autowired
	private RaiderService raiderService;

	private QuestionStrategyType type(String name) {
		QuestionStrategyType type = new QuestionStrategyType();
		type.setTypeName(name);
		// The second and third arguments are a property name and its value, so the saved type's
		// iconUrl becomes, for example, t-type.png.
		raiderService.saveType(type, "iconUrl", name + ".png");
		return type;
	}

	private QuestionStrategySubtype subtype(String erpId, String name, QuestionStrategyType parent) {
		QuestionStrategySubtype subtype = new QuestionStrategySubtype();
		subtype.setErpId(erpId);
		subtype.setSubTypeName(name);
		subtype.setParentType(parent);
		return subtype;
	}

	@Test
	public void typeSavedUnderNewErpIdThenUpdated() {
		QuestionStrategyType type = type("t-type");
		assertNotNull(type.getErpId());
		clear();
		assertEquals("t-type.png", raiderService.getQuestionStrategyTypeById(type.getErpId()).getIconUrl());
		// Values and property names are parallel comma-separated lists: a.png goes to iconUrl and
		// b.png to hoverIconUrl. The value list comes first here, the reverse of saveType's
		// argument order.
		raiderService.updateType(type, "a.png,b.png", "iconUrl,hoverIconUrl");
		clear();
		QuestionStrategyType updated = raiderService.getQuestionStategyTypeByErpId(type.getErpId());
		assertEquals("a.png", updated.getIconUrl());
		assertEquals("b.png", updated.getHoverIconUrl());
		// The name t-type counts as taken for a candidate with another erpId, but not for a
		// candidate with the type's own erpId.
		assertTrue(raiderService.isInQuestionStrategyType(typeNamed("t-type", "other")));
		assertFalse(raiderService.isInQuestionStrategyType(typeNamed("t-type", type.getErpId())));
		assertEquals(1, raiderService.getRaiderTypePageBean(new CutPageBean(),
				Arrays.asList(new CommonBean("qs.typeName", "=", "t-type"))).getTotalRows());
	}

	/**
	 * Builds an unsaved type with a given name and erpId, used only as input to
	 * isInQuestionStrategyType.
	 */
	private QuestionStrategyType typeNamed(String name, String erpId) {
		QuestionStrategyType type = new QuestionStrategyType();
		type.setTypeName(name);
		type.setErpId(erpId);
		return type;
	}

	@Test
	public void subtypesByParentAndNameClashWithinTheParentOnly() {
		QuestionStrategyType parent = type("t-parent");
		QuestionStrategyType other = type("t-other");
		QuestionStrategySubtype live = subtype("t-s1", "t-name", parent);
		QuestionStrategySubtype deleted = subtype("t-s2", "t-gone", parent);
		deleted.setDeleteFlag(1);
		store(live, deleted);
		// Of the two subtypes under parent only the live one is returned, here and in the lookups
		// by id and by erpId list below.
		assertEquals(1, raiderService.getQuestionStrategySubtype(parent.getErpId()).size());
		assertEquals(1, raiderService.getQuestionStrategySubTypeByParentErpId(parent.getErpId()).size());
		assertEquals("t-name", raiderService.getQuestionStrategySubTypeById("t-s1").getSubTypeName());
		assertEquals(1, raiderService.getQuestionStategySubTypeByErpIds(new String[] { "t-s1", "t-s2" }).size());
		// t-name counts as taken for a new subtype under parent, but not for the subtype that
		// already holds it, and not under other, so clashes are checked within one parent.
		assertTrue(raiderService.isInQuestionStrategySubType(parent.getErpId(), subtype("t-new", "t-name", parent)));
		assertFalse(raiderService.isInQuestionStrategySubType(parent.getErpId(), live));
		assertFalse(raiderService.isInQuestionStrategySubType(other.getErpId(), subtype("t-new", "t-name", other)));
		assertEquals(1, raiderService.getRaiderSubTypePageBean(new CutPageBean(),
				Arrays.asList(new CommonBean("qs.parentType.erpId", "=", parent.getErpId()))).getTotalRows());
	}

	@Test
	public void strategiesByErpIdsSkipDeletedOnesAndAMissingOneThrows() {
		QuestionStategy live = new QuestionStategy();
		live.setErpId("t-q1");
		QuestionStategy deleted = new QuestionStategy();
		deleted.setErpId("t-q2");
		deleted.setDeleteFlag(1);
		store(live, deleted);
		// t-q2 is deleted and t-q3 does not exist, yet the list lookup just returns the one live
		// strategy without failing.
		assertEquals(1, raiderService.getQuestionStategyByErpIds(new String[] { "t-q1", "t-q2", "t-q3" }).size());
		assertEquals("t-q1", raiderService.getQuestionStategyByErpId("t-q1").getErpId());
		assertEquals(1, raiderService.getRaiderPageBean(new CutPageBean(),
				Arrays.asList(new CommonBean("qs.erpId", "like", "t-q%"))).getTotalRows());
		// type() saves the type first, so its new erpId can be looked up.
		assertEquals(1, raiderService.getQuestionStategyTypeByErpIds(new String[] { type("t-t").getErpId() }).size());
		// The single lookup throws IndexOutOfBoundsException for a deleted erpId instead of
		// returning null, and callers must be ready for that.
		try {
			raiderService.getQuestionStategyByErpId("t-q2");
			throw new AssertionError("a deleted strategy was found");
		} catch (IndexOutOfBoundsException expected) {
		}
	}
}
