/*
 * Checked business exception carrying only a message, which callers must declare or catch.
 */
package cn.ralvefen.web.common.exception;

/**
 * 需要调用方处理的业务异常
 */
public class HshbException extends Exception {

	private static final long serialVersionUID = 1L;

	public HshbException(String message) {
		super(message);
	}
}
