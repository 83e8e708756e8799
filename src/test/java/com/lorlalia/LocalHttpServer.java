/*
 * Starts an HTTP server on a free loopback port in the constructor. handle records each request
 * into a queue and replies 200 with the fixed answer bytes. Tests take the records with next and
 * end the server with stop.
 */
package com.lorlalia;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * An HTTP listener on 127.0.0.1 that records each request as "METHOD uri body" and answers with a
 * fixed body.
 */
public class LocalHttpServer implements HttpHandler {

	private final HttpServer server;

	private final byte[] answer;

	/**
	 * Filled by the server's handler thread and drained by the test thread, so the two need no
	 * further locking.
	 */
	private final BlockingQueue<String> requests = new LinkedBlockingQueue<String>();

	public LocalHttpServer(byte[] answer) throws IOException {
		this.answer = answer;
		// Port 0 lets the system pick a free port, which port() reads back. Backlog 0 means the
		// system default.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this);
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void handle(HttpExchange exchange) throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		InputStream in = exchange.getRequestBody();
		// Reads the whole request body, byte by byte, until end of stream.
		for (int b; (b = in.read()) >= 0;) {
			body.write(b);
		}
		// The first Cookie header, if present, is appended after the body, separated by a space.
		requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body.toString("UTF-8")
				+ (exchange.getRequestHeaders().containsKey("Cookie") ? " " + exchange.getRequestHeaders().getFirst("Cookie") : ""));
		// A nonzero length sends a fixed Content-Length. An empty answer passes 0, which this API
		// treats as a chunked reply.
		exchange.sendResponseHeaders(200, answer.length);
		exchange.getResponseBody().write(answer);
		exchange.close();
	}

	/** The next request, or null when none comes within the given seconds. */
	public String next(int seconds) throws InterruptedException {
		return requests.poll(seconds, TimeUnit.SECONDS);
	}

	public void stop() {
		// Delay 0 stops at once, without waiting for exchanges in progress.
		server.stop(0);
	}
}
