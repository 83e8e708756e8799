/*
 * Implements the generic persistence calls by passing each to an injected HibernateTemplate, and
 * gives subclasses two helpers: a duplicate check that evicts what it loads, and random sampling
 * of a criteria result.
 */
package com.lorlalia.base.service;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.EntityMode;
import org.hibernate.Hibernate;
import org.springframework.orm.hibernate3.HibernateTemplate;

/**
 * Service基础实现类，子类通过hibernateTemplate访问数据库
 */
public class BaseServiceImpl implements BaseService {

	protected HibernateTemplate hibernateTemplate;

	public HibernateTemplate getHibernateTemplate() {
		return hibernateTemplate;
	}

	public void setHibernateTemplate(HibernateTemplate hibernateTemplate) {
		this.hibernateTemplate = hibernateTemplate;
	}

	public void save(Object entity) {
		hibernateTemplate.save(entity);
	}

	public void update(Object entity) {
		hibernateTemplate.update(entity);
	}

	public Object merge(Object entity) {
		return hibernateTemplate.merge(entity);
	}

	public void delete(Object entity) {
		hibernateTemplate.delete(entity);
	}

	public void saveOrupdate(Object entity) {
		hibernateTemplate.saveOrUpdate(entity);
	}

	public Object getObjectById(Class<?> entityClass, Serializable id) {
		return hibernateTemplate.get(entityClass, id);
	}

	/**
	 * 查询结果中存在主键不等于id的记录时视为重复；id为空（新增）时任何结果都重复
	 */
	protected boolean isDuplicate(String hql, Object[] params, Serializable id) {
		boolean duplicate = false;
		for (Object entity : hibernateTemplate.find(hql, params)) {
			Serializable entityId = hibernateTemplate.getSessionFactory()
					.getClassMetadata(Hibernate.getClass(entity)).getIdentifier(entity, EntityMode.POJO);
			// Example: id 5 with hits of ids 5 and 7 gives true through the 7; id null gives true
			// on any hit. The loop never breaks, so every hit is evicted.
			duplicate |= id == null || !id.equals(entityId);
			// 只做检查：查到的记录移出session，调用方随后可保存或更新自己的对象
			hibernateTemplate.evict(entity);
		}
		return duplicate;
	}

	/**
	 * 从条件查询结果中随机取出最多count条
	 */
	@SuppressWarnings("unchecked")
	protected List getRadomList(Criteria criteria, Integer count) {
		List list = new ArrayList(criteria.list());
		Collections.shuffle(list);
		// Shuffles a copy and copies its first count items: 10 rows with count 3 give 3 random
		// rows, 2 rows with count 5 give both. A null count fails on unboxing.
		return new ArrayList(list.subList(0, Math.min(count, list.size())));
	}
}
