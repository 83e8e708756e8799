/*
 * Generic persistence contract shared by the service interfaces: save, update, merge, delete,
 * save-or-update and lookup by class and id.
 */
package com.lorlalia.base.service;

import java.io.Serializable;

/**
 * Service基础接口
 */
public interface BaseService {

	public void save(Object entity);

	public void update(Object entity);

	public Object merge(Object entity);

	public void delete(Object entity);

	public void saveOrupdate(Object entity);

	public Object getObjectById(Class<?> entityClass, Serializable id);
}
