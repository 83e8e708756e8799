/*
 * Checks that CustomDbcpDataSource connects with the jdbc settings from Parameter, with the
 * password given either in its {DES}-prefixed encrypted form or as plain text. connects() builds a
 * new pool on each call and closes both the connection and the pool.
 */
package com.lorlalia.framework.dbcp;

import static org.junit.Assert.assertTrue;

import com.lorlalia.framework.util.DESEncryptor;
import com.lorlalia.framework.util.Parameter;

import java.sql.Connection;

import org.junit.Test;

public class CustomDbcpDataSourceTest {

	private boolean connects(String password) throws Exception {
		CustomDbcpDataSource dataSource = new CustomDbcpDataSource();
		dataSource.setDriverClassName(Parameter.getInstance().getProperty("jdbc.driverClassName"));
		dataSource.setUrl(Parameter.getInstance().getProperty("jdbc.url"));
		dataSource.setUsername(Parameter.getInstance().getProperty("jdbc.username"));
		dataSource.setPassword(password);
		Connection connection = dataSource.getConnection();
		try {
			// isValid(5) waits at most five seconds for the database to answer.
			return connection.isValid(5);
		} finally {
			connection.close();
			dataSource.close();
		}
	}

	@Test
	public void connectsWithTheEncryptedPasswordOfTheSettingsAndWithAPlainOne() throws Exception {
		String setting = Parameter.getInstance().getProperty("jdbc.password");
		assertTrue(setting.startsWith("{DES}"));
		assertTrue(connects(setting));
		// substring(5) removes the five-character {DES} prefix before DESEncryptor decrypts the
		// rest.
		assertTrue(connects(new DESEncryptor().decrypt(setting.substring(5))));
	}
}
