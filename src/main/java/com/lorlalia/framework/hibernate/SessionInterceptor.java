package com.lorlalia.framework.hibernate;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.hibernate3.SessionFactoryUtils;
import org.springframework.orm.hibernate3.SessionHolder;
import org.springframework.orm.hibernate3.support.OpenSessionInViewInterceptor;
import org.springframework.transaction.support.TransactionSynchronizationManager;
import org.springframework.web.context.request.WebRequest;

/**
 * Open Session in view的session拦截器
 * 
 */
public class SessionInterceptor extends OpenSessionInViewInterceptor {
	public void afterCompletion(WebRequest request, Exception ex) throws DataAccessException {
		String participateAttributeName = getParticipateAttributeName();
		// A non-null count means this interceptor only joined an outer session and must not close
		// it.
		Integer count = (Integer) request.getAttribute(participateAttributeName, WebRequest.SCOPE_REQUEST);
		if (count != null) {
			// Do not modify the Session: just set the participate attribute...
			if (count.intValue() > 1) {
				// Decrements the nesting depth so only the outermost completion closes the
				// session.
				request.setAttribute(participateAttributeName, count.intValue() - 1, WebRequest.SCOPE_REQUEST);
			} else {
				request.removeAttribute(participateAttributeName, WebRequest.SCOPE_REQUEST);
			}
		} else {
			if (isSingleSession()) {
				// single session mode
				SessionHolder sessionHolder = (SessionHolder) TransactionSynchronizationManager.unbindResource(getSessionFactory());
				logger.debug("Closing single Hibernate Session in OpenSessionInViewInterceptor");
				// 先清空session，再关闭
				sessionHolder.getSession().clear();
				SessionFactoryUtils.closeSession(sessionHolder.getSession());
			} else {
				// deferred close mode: no session is bound to the thread, so there is no current one
				// to clear; the sessions registered for this factory during the request are closed here.
				SessionFactoryUtils.processDeferredClose(getSessionFactory());
			}
		}
	}
}
