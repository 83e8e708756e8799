/*
 * Contract for turning a password into the form that is stored.
 */
package com.lorlalia.framework.util;

/**
 * 密码加密接口
 */
public interface EncryptService {

	public String encrypt(String password);
}
