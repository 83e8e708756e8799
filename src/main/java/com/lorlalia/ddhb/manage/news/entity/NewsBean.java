/*
 * Plain bean for a news item holding its title, a NewsType object reference, and a deleteFlag
 * starting at 0.
 */
package com.lorlalia.ddhb.manage.news.entity;

import com.lorlalia.base.entity.BaseEntity;

/**
 * 新闻；newsType 1 新闻，2 商圈
 */
public class NewsBean extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Long id;

	private String newsTitle;

	private NewsType newsType;

	private Integer deleteFlag = 0;

	/**
	 * 尚未保存时没有id
	 */
	public boolean isNew() {
		// Depends only on id: a bean given an id by hand reports false even if never saved, and
		// one whose id is cleared reports true.
		return id == null;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getNewsTitle() {
		return newsTitle;
	}

	public void setNewsTitle(String newsTitle) {
		this.newsTitle = newsTitle;
	}

	public NewsType getNewsType() {
		return newsType;
	}

	public void setNewsType(NewsType newsType) {
		this.newsType = newsType;
	}

	public Integer getDeleteFlag() {
		return deleteFlag;
	}

	public void setDeleteFlag(Integer deleteFlag) {
		this.deleteFlag = deleteFlag;
	}
}
