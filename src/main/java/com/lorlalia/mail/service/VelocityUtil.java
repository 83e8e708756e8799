/*
 * Holds a Properties set for a Velocity engine, filled once by a static block when the class
 * loads.
 */
package com.lorlalia.mail.service;

import java.util.Properties;

/**
 * 渲染邮件模板的Velocity引擎配置
 */
public class VelocityUtil {

	/**
	 * Public and mutable, so a change by any caller affects every later user.
	 */
	public static final Properties props = new Properties();

	static {
		props.setProperty("input.encoding", "UTF-8");
		props.setProperty("output.encoding", "UTF-8");
		// Routes Velocity's own log through Log4J under the org.apache.velocity logger.
		props.setProperty("runtime.log.logsystem.class", "org.apache.velocity.runtime.log.Log4JLogChute");
		props.setProperty("runtime.log.logsystem.log4j.logger", "org.apache.velocity");
	}
}
