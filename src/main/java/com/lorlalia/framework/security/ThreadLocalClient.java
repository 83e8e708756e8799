/*
 * Keeps one ClientInfoBean per thread in a static ThreadLocal; get returns null on a thread where
 * put was never called.
 */
package com.lorlalia.framework.security;

/**
 * 当前线程的客户端信息
 */
public class ThreadLocalClient {

	private static final ThreadLocal<ClientInfoBean> CLIENT = new ThreadLocal<ClientInfoBean>();

	public static void put(ClientInfoBean client) {
		CLIENT.set(client);
	}

	public static ClientInfoBean get() {
		return CLIENT.get();
	}
}
