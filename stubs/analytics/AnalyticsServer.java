/*
 * Serves track and checkversion on a loopback port. track counts each form carrying api_key and
 * udid. checkversion answers with the newest version, the escaped link and a status of Major or
 * Minor when the posted version is older, judged by its first number.
 */
package analytics;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Small working replacement of the analytics server that RenvalixAnalyticsRequest talks to (the
 * real one can't be had here). It listens on 127.0.0.1 only and serves POST track and
 * checkversion under /app/, answering with the XML tags that RenvalixAnalyticsRequest.parse reads.
 * Run: java stubs/analytics/AnalyticsServer.java <port> <newest version> <store link>
 */
public class AnalyticsServer {
	private final HttpServer server;
	private final String newest;
	private final String link;
	public final AtomicInteger tracked = new AtomicInteger();

	public AnalyticsServer(int port, String newest, String link) throws IOException {
		this.newest = newest;
		this.link = link;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/app/track", this::track);
		server.createContext("/app/checkversion", this::checkVersion);
		server.start();
	}

	public String baseUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/app/";
	}

	public void stop() {
		server.stop(0);
	}

	private void track(HttpExchange ex) throws IOException {
		Map<String, String> form = readForm(ex);
		if(form.get("api_key") == null || form.get("udid") == null) {
			reply(ex, 400, "<response><status>Missing api_key or udid</status></response>");
			return;
		}
		tracked.incrementAndGet();
		reply(ex, 200, "<response><status>OK</status></response>");
	}

	private void checkVersion(HttpExchange ex) throws IOException {
		Map<String, String> form = readForm(ex);
		String version = form.get("version");
		if(form.get("api_key") == null || version == null) {
			reply(ex, 400, "<response><status>Missing api_key or version</status></response>");
			return;
		}
		if(compare(newest, version) <= 0) {
			reply(ex, 200, "<response><update>FALSE</update><version>" + version + "</version></response>");
			return;
		}
		String status = part(newest, 0) != part(version, 0) ? "Major" : "Minor";
		reply(ex, 200, "<response><status>" + status + "</status><update>TRUE</update>"
				+ "<alert>Version " + newest + " is available.</alert><version>" + newest
				+ "</version><ituneslink>" + link.replace("&", "&amp;") + "</ituneslink></response>");
	}

	//* Compares dotted version numbers part by part; a missing part counts as 0
	static int compare(String a, String b) {
		int n = Math.max(a.split("\\.").length, b.split("\\.").length);
		for(int i = 0; i < n; i++) {
			int c = Integer.compare(part(a, i), part(b, i));
			if(c != 0) {
				return c;
			}
		}
		return 0;
	}

	private static int part(String version, int i) {
		String[] parts = version.split("\\.");
		return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
	}

	private static Map<String, String> readForm(HttpExchange ex) throws IOException {
		Map<String, String> form = new HashMap<>();
		String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for(String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if(eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return form;
	}

	private static void reply(HttpExchange ex, int code, String xml) throws IOException {
		byte[] bytes = xml.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
		ex.sendResponseHeaders(code, bytes.length);
		try(OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}

	public static void main(String[] args) throws IOException {
		AnalyticsServer s = new AnalyticsServer(Integer.parseInt(args[0]), args[1], args[2]);
		System.out.println("Analytics stand-in at " + s.baseUrl() + ", newest " + args[1]);
	}
}
