/*
 * Tests NewsManageService against news whose titles start with t-, counted through the shared like
 * filter so that other news rows are left out. A @Before step makes sure news types 1 and 2 exist,
 * and news() loads the type by id so that each NewsBean points at a persisted NewsType. Saves go
 * through saveOrUpdateNews, whose boolean result reports whether a title clash refused the save.
 */
package com.lorlalia.ddhb.manage.news.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorlalia.ContextTestCase;
import com.lorlalia.ddhb.manage.news.entity.NewsBean;
import com.lorlalia.ddhb.manage.news.entity.NewsType;
import com.lorlalia.framework.tag.CommonBean;
import com.lorlalia.framework.tag.CutPageBean;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class NewsManageServiceTest extends ContextTestCase {

	@Autowired
	private NewsManageService newsManageService;

	/**
	 * Matches t.newsTitle like t-%, which limits every page count to the news made by these tests.
	 */
	private final List<CommonBean> ours = Arrays.asList(new CommonBean("t.newsTitle", "like", "t-%"));

	@Before
	public void newsTypes() {
		// MySQL's insert ignore adds the two type rows only when they are absent, so a rerun does
		// not fail on duplicate ids.
		hibernateTemplate.getSessionFactory().getCurrentSession()
				.createSQLQuery("insert ignore into news_type (id) values (1), (2)").executeUpdate();
	}

	private NewsBean news(String title, long type) {
		NewsBean news = new NewsBean();
		news.setNewsTitle(title);
		// hibernateTemplate.get returns null for an id with no row, so the @Before insert must run
		// before this.
		news.setNewsType((NewsType) hibernateTemplate.get(NewsType.class, type));
		return news;
	}

	@Test
	public void newsSavedPagedByTypeAndSoftDeleted() {
		NewsBean a = news("t-a", 1);
		NewsBean b = news("t-b", 1);
		assertTrue(newsManageService.saveOrUpdateNews(a));
		assertTrue(newsManageService.saveOrUpdateNews(b));
		assertTrue(newsManageService.saveOrUpdateNews(news("t-district", 2)));
		clear();
		// The two type 1 news are counted by getNewsPageBean and the one type 2 news by
		// getBusinessNewsPageBean, so the two pages split the news by type.
		assertEquals(2, newsManageService.getNewsPageBean(new CutPageBean(), ours).getTotalRows());
		assertEquals(1, newsManageService.getBusinessNewsPageBean(new CutPageBean(), ours).getTotalRows());
		assertTrue(newsManageService.getNewsTypeList().size() >= 2);
		// After deleteNewsList the news drop out of the page, but getNewsBeanById still loads a
		// with deleteFlag 1, so the delete only flags the rows.
		newsManageService.deleteNewsList(Arrays.asList(a, b));
		clear();
		assertEquals(0, newsManageService.getNewsPageBean(new CutPageBean(), ours).getTotalRows());
		assertEquals(Integer.valueOf(1), newsManageService.getNewsBeanById(a.getId()).getDeleteFlag());
	}

	@Test
	public void titleClashIncludesDeletedNewsButNotItself() {
		NewsBean a = news("t-title", 1);
		a.setDeleteFlag(1);
		store(a);
		// A new news with the same title as a deleted one is refused, so the clash check also
		// counts deleted rows.
		assertFalse(newsManageService.saveOrUpdateNews(news("t-title", 1)));
		// Saving a again under its own title succeeds, because the check leaves out the row being
		// saved.
		a.setNewsTitle("t-title");
		assertTrue(newsManageService.saveOrUpdateNews(a));
		assertEquals(1, newsManageService.getNewsByName("t-title").size());
		assertTrue(newsManageService.getNewsByName("t-none").isEmpty());
	}
}
