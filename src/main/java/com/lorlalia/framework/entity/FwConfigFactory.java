/*
 * Plain bean for one configuration entry: a propertiesKey string paired with a String
 * propertiesValue, under a Long id.
 */
package com.lorlalia.framework.entity;

import com.lorlalia.base.entity.BaseEntity;

/**
 * 系统配置项
 */
public class FwConfigFactory extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Long id;

	private String propertiesKey;

	/**
	 * Held as text whatever it configures, so callers convert it themselves.
	 */
	private String propertiesValue;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getPropertiesKey() {
		return propertiesKey;
	}

	public void setPropertiesKey(String propertiesKey) {
		this.propertiesKey = propertiesKey;
	}

	public String getPropertiesValue() {
		return propertiesValue;
	}

	public void setPropertiesValue(String propertiesValue) {
		this.propertiesValue = propertiesValue;
	}
}
