/*
 * Tests ConfigFactoryService and SystemErrorService with one stored row each. A config edit is
 * saved from a new object carrying the existing id, and its value is read back through the static
 * ConfigFactoryFactory.getSysConfig. An error is saved twice from the same object and then found
 * by hash code and by message.
 */
package com.lorlalia.framework.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lorlalia.ContextTestCase;
import com.lorlalia.framework.entity.FwConfigFactory;
import com.lorlalia.framework.entity.FwErrors;
import com.lorlalia.framework.tag.CommonBean;
import com.lorlalia.framework.tag.CutPageBean;

import java.util.Arrays;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class ConfigAndErrorServiceTest extends ContextTestCase {

	@Autowired
	private ConfigFactoryService configFactoryService;

	@Autowired
	private SystemErrorService systemErrorService;

	@Test
	public void configSavedUpdatedPagedAndReadThroughTheStaticFactory() {
		FwConfigFactory config = new FwConfigFactory();
		config.setPropertiesKey("t.key");
		config.setPropertiesValue("one");
		configFactoryService.saveOrUpdateFwConfigFactory(config);
		clear();
		// A new object with the old id updates the row rather than adding one, as the page total
		// of 1 below shows.
		FwConfigFactory edited = new FwConfigFactory();
		edited.setId(config.getId());
		edited.setPropertiesKey("t.key");
		edited.setPropertiesValue("two");
		configFactoryService.saveOrUpdateFwConfigFactory(edited);
		clear();
		// The static factory returns the updated value two rather than the first one; an unknown
		// key gives null.
		assertEquals("two", ConfigFactoryFactory.getSysConfig("t.key"));
		assertNull(ConfigFactoryFactory.getSysConfig("t.none"));
		assertEquals(1, configFactoryService.getFwConfigFactoryPageBean(new CutPageBean(),
				Arrays.asList(new CommonBean("t.propertiesKey", "=", "t.key"))).getTotalRows());
	}

	@Test
	public void errorsSavedPagedAndFoundByHashCodeAndMessage() {
		FwErrors error = new FwErrors();
		error.setHashCode(-424242);
		error.setErrorMsg("t-boom");
		systemErrorService.saveOrUpdateFwErrors(error);
		error.setErrorMsg("t-boom again");
		// The second save updates the same row, so the old message t-boom is no longer found.
		systemErrorService.saveOrUpdateFwErrors(error);
		clear();
		assertEquals("t-boom again", systemErrorService.getFwErrors(-424242).getErrorMsg());
		assertEquals(error.getId(), systemErrorService.getFwErrors("t-boom again").getId());
		assertNull(systemErrorService.getFwErrors("t-boom"));
		assertEquals(1, systemErrorService.getFwErrorsPageBean(new CutPageBean(),
				Arrays.asList(new CommonBean("t.hashCode", "=", -424242))).getTotalRows());
	}
}
