/*
 * Small string helpers for joining arrays, turning null into an empty string and truncating.
 */
package com.lorlalia.framework.util;

/**
 * 工具方法
 */
public class Util {

	/**
	 * 数组元素以逗号连接，如 {1,2} 为 "1,2"
	 */
	public static String getStringFromArray(Object[] array) {
		StringBuilder str = new StringBuilder();
		// An empty array gives an empty string.
		for (int i = 0; i < array.length; i++) {
			if (i > 0) {
				str.append(",");
			}
			// A null element is written as the text null.
			str.append(array[i]);
		}
		return str.toString();
	}

	/**
	 * null时为空串
	 */
	public static String getString(Object obj) {
		return obj == null ? "" : obj.toString();
	}

	/**
	 * 截取为最多length个字符
	 */
	public static String getAssignedLengthStr(String str, int length) {
		// Null comes back as null, not as an empty string.
		if (str == null || str.length() <= length) {
			return str;
		}
		return str.substring(0, length);
	}
}
