/*
 * Tests the background worker that MessageServiceServlet starts for its messageType init
 * parameter. The worker drains that type's MessageProcessBean newest-first and keeps going after a
 * handler throws. It waits while the queue is empty and exits after the servlet, or
 * MessageDestoryServlet, is destroyed. A recording MessageService logs "id:operator" for each
 * message it handles and remembers the thread it ran on. A message with a null business instance
 * makes it throw.
 */
package com.lorlalia.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.lorlalia.framework.entity.FwAccount;
import com.lorlalia.framework.exception.BusinessRuntimeException;
import com.lorlalia.framework.security.ClientInfoBean;
import com.lorlalia.framework.security.ThreadLocalClient;
import com.lorlalia.message.service.MessageService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.springframework.mock.web.MockServletConfig;

public class MessageServiceServletTest {

	/**
	 * Copy-on-write because the worker thread appends while the test thread reads the size and
	 * contents.
	 */
	private final List<String> handled = new CopyOnWriteArrayList<String>();

	/**
	 * Volatile so the test thread sees the worker thread's assignment without locking.
	 */
	private volatile Thread worker;

	private final MessageService recorder = new MessageService() {
		public void execute(MessageQueueBean message) {
			worker = Thread.currentThread();
			if (message.getBusinessInstance() == null) {
				throw new IllegalStateException("failed");
			}
			// The operator comes from ThreadLocalClient, which shows the worker installs each
			// message's ClientInfoBean before calling execute.
			handled.add(message.getBusinessID() + ":" + ThreadLocalClient.get().getOperator().getAcctName());
		}
	};

	private MessageQueueBean message(long id, Object instance, String user) {
		FwAccount account = new FwAccount();
		account.setAcctName(user);
		ClientInfoBean client = new ClientInfoBean();
		client.setOperator(account);
		return new MessageQueueBean(id, instance, recorder, client);
	}

	private MessageServiceServlet start(String type) throws Exception {
		MockServletConfig config = new MockServletConfig();
		config.addInitParameter("messageType", type);
		MessageServiceServlet servlet = new MessageServiceServlet();
		servlet.init(config);
		return servlet;
	}

	@Test
	public void messagesRunLastInFirstOutPastAFailureUntilDestroy() throws Exception {
		MessageProcessBean process = MessageFactory.getMessageProcess("t-type");
		process.push(message(1, "one", "alice"));
		process.push(message(2, null, "bob"));
		process.push(message(3, "three", "carol"));
		MessageServiceServlet servlet = start("t-type");
		while (handled.size() < 2) {
			Thread.sleep(20);
		}
		// Message 3 was pushed last and runs first, and message 2 threw and is absent, yet message
		// 1 still ran.
		assertEquals("[3:carol, 1:alice]", handled.toString());
		// Once the worker waits on the empty queue, a notifyAll with nothing pushed must not end
		// or break it.
		while (worker.getState() != Thread.State.WAITING) {
			Thread.sleep(20);
		}
		synchronized (process) {
			process.notifyAll();
		}
		Thread.sleep(200);
		process.push(message(6, "six", "fred"));
		// A bounded wait of 100 × 20 ms = 2 s, so a stuck worker fails the assertion instead of
		// hanging.
		for (int i = 0; handled.size() < 3 && i < 100; i++) {
			Thread.sleep(20);
		}
		assertEquals("[3:carol, 1:alice, 6:fred]", handled.toString());
		servlet.destroy();
		worker.join(5000);
		assertFalse(worker.isAlive());
	}

	@Test
	public void destroyServletStopsEveryWorkerOnceItsQueueIsRun() throws Exception {
		MessageProcessBean process = MessageFactory.getMessageProcess("t-other");
		process.push(message(4, "four", "dave"));
		process.push(message(5, "five", "erin"));
		// The destroy runs before the servlet starts, yet the queued messages still run (5 before
		// 4) and the worker then ends by itself.
		new MessageDestoryServlet().destroy();
		start("t-other");
		// worker stays null until the first execute call, so this loop waits for the thread to
		// appear.
		for (int i = 0; worker == null && i < 100; i++) {
			Thread.sleep(20);
		}
		worker.join(5000);
		assertEquals("[5:erin, 4:dave]", handled.toString());
		assertFalse(worker.isAlive());
	}

	@Test(expected = BusinessRuntimeException.class)
	public void servletWithoutAMessageTypeIsRefused() throws Exception {
		// No messageType init parameter is given, so init must fail.
		new MessageServiceServlet().init(new MockServletConfig());
	}
}
