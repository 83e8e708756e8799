/*
 * Implements news management with HQL through the inherited Hibernate template. The two page
 * methods differ only in the news type id they filter on, and both skip soft-deleted rows.
 * saveOrUpdateNews writes only when the inherited isDuplicate title check passes, and
 * deleteNewsList only sets deleteFlag, so removed news vanish from the page queries but still show
 * in getNewsByName and getNewsBeanById.
 */
package com.lorlalia.ddhb.manage.news.service;

import com.lorlalia.base.service.BaseServiceImpl;
import com.lorlalia.ddhb.manage.news.entity.NewsBean;
import com.lorlalia.ddhb.manage.news.entity.NewsType;
import com.lorlalia.framework.tag.CommonBean;
import com.lorlalia.framework.tag.CutPageBean;
import com.lorlalia.framework.tag.QueryPageBean;

import java.util.ArrayList;
import java.util.List;

public class NewsManageServiceImpl extends BaseServiceImpl implements
		NewsManageService {

	@Override
	public CutPageBean getNewsPageBean(CutPageBean pageBean,
			List<CommonBean> paramterList) {
		// Type id 1 is the ordinary news list; getBusinessNewsPageBean uses 2 with otherwise
		// identical queries.
		String totalRowsHsql = "select count(t) from NewsBean t where t.deleteFlag = 0 and t.newsType.id = 1";
		String resultSql = " from NewsBean t where t.deleteFlag = 0 and t.newsType.id = 1";
		CutPageBean cutPageBean = QueryPageBean.getQueryPageBean(
				this.hibernateTemplate, totalRowsHsql, resultSql,
				"order by t.id desc", pageBean, paramterList);
		return cutPageBean;
	}

	@Override
	public CutPageBean getBusinessNewsPageBean(CutPageBean pageBean,
			List<CommonBean> paramterList) {
		String totalRowsHsql = "select count(t) from NewsBean t where t.deleteFlag = 0 and t.newsType.id = 2";
		String resultSql = " from NewsBean t where t.deleteFlag = 0 and t.newsType.id = 2";
		CutPageBean cutPageBean = QueryPageBean.getQueryPageBean(
				this.hibernateTemplate, totalRowsHsql, resultSql,
				"order by t.id desc", pageBean, paramterList);
		return cutPageBean;
	}

	@Override
	public List<NewsType> getNewsTypeList() {
		String resultSql = "from NewsType t";
		List<NewsType> typeList = hibernateTemplate.find(resultSql);
		return typeList;
	}

	@Override
	public NewsBean getNewsBeanById(long id) {
		// Loads by primary key regardless of deleteFlag; HibernateTemplate.get returns null when
		// no row has this id.
		NewsBean newsBean = (NewsBean) hibernateTemplate
				.get(NewsBean.class, id);
		return newsBean;
	}

	@Override
	public boolean saveOrUpdateNews(NewsBean newsBean) {
		String hsql = "from NewsBean t where t.newsTitle=?";
		// The bean's own id is passed to isDuplicate along with the title query, and its answer
		// decides whether anything is written.
		boolean isRepeat = isDuplicate(hsql, new Object[] { newsBean
				.getNewsTitle() }, newsBean.getId());
		if (!isRepeat) {
			// isNew picks insert or update; a false return means nothing was saved because of the
			// title check.
			if (newsBean.isNew()) {
				hibernateTemplate.save(newsBean);
			} else {
				hibernateTemplate.update(newsBean);
			}
			return true;
		}
		return false;
	}

	@Override
	public void deleteNewsList(List<NewsBean> newsList) {
		// Soft delete, one "t.id = ?" placeholder per news, joined by "or".
		Object[] ids = new Object[newsList.size()];
		String deleteSql = "update NewsBean t set t.deleteFlag = 1 where";
		for (int i = 0; i < ids.length; i++) {
			ids[i] = newsList.get(i).getId();
			// Example: ids 5 and 9 build "... where t.id = ? or t.id = ?" bound to {5, 9}, and
			// both rows get deleteFlag 1.
			deleteSql += i == 0 ? " t.id = ?" : " or t.id = ?";
		}
		hibernateTemplate.bulkUpdate(deleteSql, ids);
	}
	
	public List<NewsBean> getNewsByName(String newsName){
		String hsql = "from NewsBean t where t.newsTitle=?";
		List<NewsBean> list = hibernateTemplate.find(hsql, newsName);
		// No deleteFlag filter here, so soft-deleted news with the title are included.
		if(list.size()>0){
			return list;
		}
		return new ArrayList<NewsBean>();
	}

}
