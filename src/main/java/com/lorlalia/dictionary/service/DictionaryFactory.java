/*
 * Loads every dictionary row in one query through the Spring hibernateTemplate bean and returns
 * them in a fresh HashMap keyed by category and value joined with an underscore; each call queries
 * again.
 */
package com.lorlalia.dictionary.service;

import com.lorlalia.dictionary.entity.FwDictionary;
import com.lorlalia.framework.util.SpringContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.orm.hibernate3.HibernateTemplate;

/**
 * 数据字典静态工厂，键为 类别_值
 */
public class DictionaryFactory {

	@SuppressWarnings("unchecked")
	public static Map<String, FwDictionary> getAllDictionaryMap() {
		HibernateTemplate hibernateTemplate = (HibernateTemplate) SpringContext.getBean("hibernateTemplate");
		Map<String, FwDictionary> dictionaryMap = new HashMap<String, FwDictionary>();
		for (FwDictionary fwDictionary : (List<FwDictionary>) hibernateTemplate.find("from FwDictionary t")) {
			// If two rows produce the same key, the one returned later by the query replaces the
			// earlier.
			dictionaryMap.put(fwDictionary.getCategory() + "_" + fwDictionary.getValue(), fwDictionary);
		}
		return dictionaryMap;
	}
}
