/*
 * Plain bean for one dictionary entry: a category, a value and its display name, with a Long id.
 */
package com.lorlalia.dictionary.entity;

import com.lorlalia.base.entity.BaseEntity;

/**
 * 数据字典，以 类别_值 为键
 */
public class FwDictionary extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Long id;

	private String category;

	/**
	 * Together with category it forms the map key in DictionaryFactory, so category gender and
	 * value 1 give the key gender_1.
	 */
	private String value;

	private String name;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
