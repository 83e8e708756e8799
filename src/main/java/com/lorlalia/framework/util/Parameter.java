/*
 * Loads system.properties from the classpath once, when the class is first used, and answers every
 * lookup from that single Properties object.
 */
package com.lorlalia.framework.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 读取类路径下的 system.properties
 */
public class Parameter {

	/**
	 * Created eagerly, so a read failure is thrown during class initialization, wrapped in
	 * ExceptionInInitializerError.
	 */
	private static final Parameter INSTANCE = new Parameter();

	private final Properties prop = new Properties();

	private Parameter() {
		InputStream in = Parameter.class.getClassLoader().getResourceAsStream("system.properties");
		try {
			prop.load(in);
			in.close();
		} catch (IOException e) {
			throw new IllegalStateException("can not read system.properties", e);
		}
	}

	public static Parameter getInstance() {
		return INSTANCE;
	}

	public Properties getProp() {
		// Returns the live object, so a change made through it is seen by every caller.
		return prop;
	}

	public String getProperty(String key) {
		// Null when the key is absent.
		return prop.getProperty(key);
	}
}
