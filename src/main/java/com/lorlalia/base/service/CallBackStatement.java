/*
 * Callback contract that runs work against a JDBC CallableStatement and returns any result.
 */
package com.lorlalia.base.service;

import java.sql.CallableStatement;
import java.sql.SQLException;

public interface CallBackStatement{   
	
	public Object inStatement(CallableStatement stat) throws SQLException;   
}
