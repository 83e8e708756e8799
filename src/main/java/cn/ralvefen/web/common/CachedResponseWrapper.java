/*
 * Collects everything a servlet writes, through either the byte stream or the writer, in one
 * memory buffer instead of sending it, so a filter can read it with getResponseData and write its
 * own result.
 */
package cn.ralvefen.web.common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

/**
 * 缓存输出内容的响应包装，内容由过滤器取出后再写给客户端
 */
public class CachedResponseWrapper extends HttpServletResponseWrapper {

	private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

	private PrintWriter writer;

	private final ServletOutputStream output = new ServletOutputStream() {
		@Override
		public void write(int b) {
			buffer.write(b);
		}

		@Override
		public boolean isReady() {
			return true;
		}

		@Override
		public void setWriteListener(WriteListener writeListener) {
		}
	};

	public CachedResponseWrapper(HttpServletResponse response) {
		super(response);
	}

	@Override
	public ServletOutputStream getOutputStream() {
		return output;
	}

	@Override
	public PrintWriter getWriter() throws IOException {
		if (writer == null) {
			// Built once, on the first call, with the encoding set at that moment; later encoding
			// changes do not affect it.
			writer = new PrintWriter(new OutputStreamWriter(buffer, getCharacterEncoding()));
		}
		return writer;
	}

	/**
	 * 改写后的长度不同，长度在写出时由容器决定
	 */
	@Override
	public void setContentLength(int len) {
	}

	@Override
	public void setContentLengthLong(long len) {
	}

	/**
	 * Flushes the writer into the buffer only; the wrapped response is not flushed, so nothing is
	 * committed.
	 */
	@Override
	public void flushBuffer() {
		if (writer != null) {
			writer.flush();
		}
	}

	/**
	 * 目前为止缓存的全部内容
	 */
	public byte[] getResponseData() {
		flushBuffer();
		return buffer.toByteArray();
	}
}
