/*
 * Tests SessionInterceptor with the SessionFactory from applicationContext.xml and a mock request.
 * In single session mode preHandle binds one session to the thread; with a second preHandle on the
 * same request, the first afterCompletion leaves it open and only the second closes and unbinds
 * it. Otherwise deferred close is active, and a session opened by HibernateTemplate stays open
 * until afterCompletion closes it.
 */
package com.lorlalia.framework.hibernate;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.orm.hibernate3.HibernateTemplate;
import org.springframework.orm.hibernate3.SessionFactoryUtils;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.support.TransactionSynchronizationManager;
import org.springframework.web.context.request.ServletWebRequest;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class SessionInterceptorTest {

	@Autowired
	private SessionFactory sessionFactory;

	/**
	 * Builds a new interceptor for each test; singleSession chooses between one bound session and
	 * deferred close.
	 */
	private SessionInterceptor interceptor(boolean singleSession) {
		SessionInterceptor interceptor = new SessionInterceptor();
		interceptor.setSessionFactory(sessionFactory);
		interceptor.setSingleSession(singleSession);
		return interceptor;
	}

	@Test
	public void singleSessionIsClosedOnlyWhenTheOutermostRequestCompletes() {
		SessionInterceptor interceptor = interceptor(true);
		ServletWebRequest request = new ServletWebRequest(new MockHttpServletRequest());
		interceptor.preHandle(request);
		interceptor.preHandle(request);
		// With false no new session is created, so this returns the one preHandle bound.
		Session session = SessionFactoryUtils.getSession(sessionFactory, false);
		session.createQuery("from FwSystem").list();
		// This first afterCompletion pairs with the inner preHandle and must leave the session
		// open.
		interceptor.afterCompletion(request, null);
		assertTrue(session.isOpen());
		interceptor.afterCompletion(request, null);
		assertFalse(session.isOpen());
		// After the outer completion no session is bound for the factory.
		assertFalse(TransactionSynchronizationManager.hasResource(sessionFactory));
	}

	@Test
	public void deferredSessionsAreClosedWhenTheRequestCompletes() {
		SessionInterceptor interceptor = interceptor(false);
		ServletWebRequest request = new ServletWebRequest(new MockHttpServletRequest());
		interceptor.preHandle(request);
		// A one-element array lets the anonymous callback hand its session back to the test.
		final Session[] used = new Session[1];
		new HibernateTemplate(sessionFactory).execute(new org.springframework.orm.hibernate3.HibernateCallback<Object>() {
			public Object doInHibernate(Session session) {
				used[0] = session;
				return session.createQuery("from FwSystem").list();
			}
		});
		// The session outlives the template call because deferred close is active.
		assertTrue(used[0].isOpen());
		interceptor.afterCompletion(request, null);
		assertFalse(used[0].isOpen());
		assertFalse(SessionFactoryUtils.isDeferredCloseActive(sessionFactory));
	}
}
