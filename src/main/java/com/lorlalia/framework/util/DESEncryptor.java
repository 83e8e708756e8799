/*
 * Encrypts a string with DES and writes the cipher bytes as lowercase hex; decrypt reverses both
 * steps. Text is converted with UTF-8 in both directions, and each call builds a new Cipher from
 * the fixed key.
 */
package com.lorlalia.framework.util;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES加解密，密文为十六进制字符串
 */
public class DESEncryptor {

	/**
	 * DESKeySpec reads the first 8 bytes of this array as the key.
	 */
	private static final byte[] KEY = "lorlalia".getBytes(Charset.forName("UTF-8"));

	public String encrypt(String plain) {
		byte[] data = doFinal(Cipher.ENCRYPT_MODE, plain.getBytes(Charset.forName("UTF-8")));
		StringBuilder hex = new StringBuilder();
		for (byte b : data) {
			// Two hex digits per byte: byte -1 gives ff and byte 10 gives 0a.
			hex.append(String.format("%02x", b));
		}
		return hex.toString();
	}

	public String decrypt(String hex) {
		// Expects an even-length hex string. An odd trailing digit is dropped, and a pair that is
		// not hex throws NumberFormatException.
		byte[] data = new byte[hex.length() / 2];
		for (int i = 0; i < data.length; i++) {
			// Parsing gives 0 to 255, and the cast folds that back to a signed byte, so ff becomes
			// -1.
			data[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
		}
		return new String(doFinal(Cipher.DECRYPT_MODE, data), Charset.forName("UTF-8"));
	}

	private byte[] doFinal(int mode, byte[] data) {
		try {
			// ECB with PKCS5 padding makes the output a multiple of 8 bytes, so 5 input bytes give
			// 8 bytes, or 16 hex digits.
			Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
			cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(KEY)));
			return cipher.doFinal(data);
		} catch (Exception e) {
			// Every checked crypto error, bad padding on decrypt included, surfaces as
			// IllegalArgumentException.
			throw new IllegalArgumentException("DES failed: " + e.getMessage(), e);
		}
	}
}
