/*
 * Declares the news management operations: paging ordinary and business news, listing news types,
 * fetching one news by id, saving after a title check, soft-deleting a batch and finding news by
 * exact title.
 */
package com.lorlalia.ddhb.manage.news.service;

import com.lorlalia.base.service.BaseService;
import com.lorlalia.ddhb.manage.news.entity.NewsBean;
import com.lorlalia.ddhb.manage.news.entity.NewsType;
import com.lorlalia.framework.tag.CommonBean;
import com.lorlalia.framework.tag.CutPageBean;

import java.util.List;

public interface NewsManageService extends BaseService{

	// 获取新闻列表
	public CutPageBean getNewsPageBean(CutPageBean pageBean,
			List<CommonBean> paramterList);

	// 获取商圈列表
	public CutPageBean getBusinessNewsPageBean(CutPageBean pageBean,
			List<CommonBean> paramterList);

	// 获取新闻类型列表
	public List<NewsType> getNewsTypeList();

	// 获取指定新闻信息
	public NewsBean getNewsBeanById(long id);

	// 保存或更新新闻信息
	public boolean saveOrUpdateNews(NewsBean newsBean);

	/**
	 * Soft-deletes the given news: their deleteFlag becomes 1.
	 */
	public void deleteNewsList(List<NewsBean> newsList);
	
	/**
	 * Matches the title exactly; the implementation returns an empty list rather than null when
	 * nothing matches.
	 */
	public List<NewsBean> getNewsByName(String newsName);

}
