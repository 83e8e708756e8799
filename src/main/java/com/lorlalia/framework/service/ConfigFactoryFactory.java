/*
 * Static lookup of one system configuration value, fetching the ConfigFactoryService bean from the
 * Spring context.
 */
package com.lorlalia.framework.service;

import com.lorlalia.framework.util.SpringContext;

import java.util.Map;

/**
 * 配置项静态工厂类。
 * 
 * 
 */
public class ConfigFactoryFactory {
	public static String getSysConfig(String key) {
		ConfigFactoryService configFactoryService = (ConfigFactoryService) SpringContext.getBean("com.lorlalia.framework.service.ConfigFactoryService");
		// The whole configuration table is read on each call.
		Map<String, String> configFactoryMap = configFactoryService.loadAllFwConfigFactoryMap();

		// Returns null when the key is absent.
		String configFactoryValue = configFactoryMap.get(key);
		return configFactoryValue;

	}
}
