package com.lorlalia.framework.service;

/**
 * 全局常量
 * 
 */
public interface GlobalVar {
	
	/**
	 * 新加入的员工，默认打入员工组。
	 * 
	 */
	public final static Long DEFAULT_GROUP_ID = Long.valueOf("2");
	
	/**
	 * 字符集
	 */
	public final static String CHARSET_UTF_8 = "UTF-8";
	
}
