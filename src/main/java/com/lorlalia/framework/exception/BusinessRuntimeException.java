/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package com.lorlalia.framework.exception;

/**
 * 业务异常，message为提示信息或其资源键
 */
public class BusinessRuntimeException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public BusinessRuntimeException(String message) {
		super(message);
	}
}
