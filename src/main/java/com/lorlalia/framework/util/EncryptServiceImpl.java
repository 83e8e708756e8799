/*
 * Hashes a password with MD5 over its UTF-8 bytes and returns 32 lowercase hex digits.
 */
package com.lorlalia.framework.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 密码以MD5摘要的十六进制字符串保存
 */
public class EncryptServiceImpl implements EncryptService {

	public String encrypt(String password) {
		try {
			StringBuilder hex = new StringBuilder();
			// MD5 yields 16 bytes, and each one is written as two hex digits.
			for (byte b : MessageDigest.getInstance("MD5").digest(password.getBytes(Charset.forName("UTF-8")))) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must provide MD5, so this branch is not expected to run.
			throw new IllegalStateException(e);
		}
	}
}
