/*
 * Data source that accepts a plain password or a {DES}-prefixed one and decrypts the latter before
 * storing it.
 */
package com.lorlalia.framework.dbcp;

import com.lorlalia.framework.util.DESEncryptor;

import org.apache.commons.dbcp.BasicDataSource;

/**
 * 覆盖BasicDataSource，以实现自定义的数据源
 * 
 */
public class CustomDbcpDataSource extends BasicDataSource {
	/**
	 * 设置数据库密码，当检测到密码以{DES}开始，则进行DES解密。
	 * 
	 * @param _password
	 *            数据库密码字符串
	 */
	public void setPassword(String _password) {
		DESEncryptor des = new DESEncryptor();
		String pass = _password;
		// The prefix test ignores case, and substring(5) drops the five characters of {DES}.
		if (null != _password && _password.toUpperCase().startsWith("{DES}")) {
			pass = des.decrypt(_password.substring(5));
		}
		super.password = pass;
	}
}
