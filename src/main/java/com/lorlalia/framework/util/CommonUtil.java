/*
 * Tests whether a string has visible content, treating null, empty and whitespace-only strings
 * alike.
 */
package com.lorlalia.framework.util;

/**
 * 通用字符串判断
 */
public class CommonUtil {

	/**
	 * null、空串或只含空白时为true
	 */
	public static boolean isZeroLengthTrimString(String str) {
		return str == null || str.trim().length() == 0;
	}

	/**
	 * True for " a ", since trim leaves one character.
	 */
	public static boolean isNotZeroLengthTrimString(String str) {
		return !isZeroLengthTrimString(str);
	}
}
