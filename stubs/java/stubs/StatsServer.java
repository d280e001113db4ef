package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the usage-stats server behind stats.example, which is not to be had. It listens on
 * loopback and is reached as the HTTP proxy (http.proxyHost / http.proxyPort). It keeps the query of
 * the stats request it receives and answers "ok" to /game/sdk.html with a query, 404 to the rest.
 */
public final class StatsServer {
	private final HttpServer server;
	private volatile String query;

	public StatsServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			URI uri = exchange.getRequestURI();
			boolean stats = "/game/sdk.html".equals(uri.getPath()) && uri.getRawQuery() != null;
			if (stats) {
				query = uri.getRawQuery();
			}
			byte[] body = (stats ? "ok" : "not found").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(stats ? 200 : 404, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	/** The raw query of the last stats request, or null. */
	public String query() {
		return query;
	}

	public void stop() {
		server.stop(0);
	}
}
