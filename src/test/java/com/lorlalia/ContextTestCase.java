package com.lorlalia;

import java.util.Date;

import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.orm.hibernate3.HibernateTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/**
 * The program's own context on the local MariaDB; each test runs in a transaction that is rolled back.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public abstract class ContextTestCase {

	@Autowired
	protected HibernateTemplate hibernateTemplate;

	/** Saves the entities, writes them to the database and empties the session. */
	public void store(Object... entities) {
		for (Object entity : entities) {
			// Save assigns the ids that callers read right after store.
			hibernateTemplate.save(entity);
		}
		clear();
	}

	/** Now, moved by the given number of days. */
	protected static Date days(int days) {
		// The long constant makes the product a long. With int arithmetic it would overflow beyond
		// 24 days. days(-2) is 172,800,000 ms before now.
		return new Date(System.currentTimeMillis() + days * 86400000L);
	}

	/** Writes pending changes and empties the session, so that reads see what bulk updates wrote. */
	protected void clear() {
		// Flush must come before clear, or pending saves are dropped instead of written.
		hibernateTemplate.flush();
		hibernateTemplate.clear();
	}
}
