/*
 * Tests that FrendLinkService.flushCache(true) sends a flush request over HTTP to other registered
 * systems, with a LocalHttpServer as the listener. Two FwSystem rows point at the listener, codes
 * 1 and t-2. Only t-2 receives the GET, and flushCache(false) sends nothing.
 */
package com.lorlalia.framework.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lorlalia.ContextTestCase;
import com.lorlalia.LocalHttpServer;
import com.lorlalia.ddhb.manage.frendLink.service.FrendLinkService;
import com.lorlalia.framework.entity.FwSystem;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class SynchFlushAdviceTest extends ContextTestCase {

	@Autowired
	private FrendLinkService frendLinkService;

	private FwSystem system(String code, int port) {
		FwSystem system = new FwSystem();
		system.setSysCode(code);
		system.setSysIp("127.0.0.1");
		system.setSysPort(port);
		system.setContextPath("/" + code);
		return system;
	}

	@Test
	public void flushTrueIsBroadcastToTheOtherSystemsOnly() throws Exception {
		LocalHttpServer listener = new LocalHttpServer("ok".getBytes());
		try {
			store(system("1", listener.port()), system("t-2", listener.port()));
			frendLinkService.flushCache(false);
			// next(1) returning null means no request arrived within the wait.
			assertNull(listener.next(1));
			frendLinkService.flushCache(true);
			// The request line carries the target's context path and the service class name;
			// system 1 gets no request, as the null below shows.
			assertEquals("GET /t-2/flushCache.show?actionMethod=process&methodName=flushCache"
					+ "&serviceId=com.lorlalia.ddhb.manage.frendLink.service.FrendLinkService ", listener.next(5));
			assertNull(listener.next(1));
		} finally {
			listener.stop();
		}
	}
}
