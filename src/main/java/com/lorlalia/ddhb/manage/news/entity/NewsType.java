/*
 * Bean for a news type holding only a Long id; NewsBean refers to it by object reference.
 */
package com.lorlalia.ddhb.manage.news.entity;

import com.lorlalia.base.entity.BaseEntity;

/**
 * 新闻类型
 */
public class NewsType extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Long id;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
