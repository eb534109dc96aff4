/*
 * Stand-in for the vendor's server (crm.padvendor.example), which can't be had here. It is not the
 * vendor's code: it answers the app's two calls, written from UserLogin and UpdateOnLine.
 *
 * Start:  java stubs/VendorServer.java PORT DEVICES CONTENT NUMBER
 *   e.g.  java stubs/VendorServer.java 8089 stubs/devices.txt stubs/content 1
 * and point the app's JVM at it with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT.
 *
 * act=login&sn=S&password=P  a plain sign-in: S must be in DEVICES ("serial password" lines). An
 *     unknown serial or a wrong password is refused (status 0); no password yet (empty, or "null
 *     value") gets status 1 with the device's password; the right password gets status 1 with bc.
 * act=update&item=N          answers the content NUMBER it was started with.
 * act=zip                    the CONTENT folder as a zip, made on request.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class VendorServer {
	public static void main(String[] args) throws IOException {
		Map<String, String> devices = new HashMap<>();
		for (String line : Files.readAllLines(Paths.get(args[1]))) {
			String[] p = line.trim().split("\\s+");
			if (p.length == 2 && !p[0].startsWith("#")) {
				devices.put(p[0], p[1]);
			}
		}
		Path content = Paths.get(args[2]);
		int number = Integer.parseInt(args[3]);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/", ex -> {
			Map<String, String> q = query(ex.getRequestURI().getRawQuery());
			String act = q.getOrDefault("act", "");
			if (act.equals("zip")) {
				zip(ex, content);
			} else if (act.equals("update")) {
				json(ex, "{\"item\":" + number + ",\"infomation\":\"已是最新内容\"}");
			} else if (act.equals("login")) {
				String saved = devices.get(q.getOrDefault("sn", ""));
				String password = q.getOrDefault("password", "");
				if (saved == null) {
					json(ex, "{\"status\":0,\"infomation\":\"本设备未登记，请联系服务商\"}");
				} else if (password.isEmpty() || password.equals("null value")) {
					json(ex, "{\"status\":1,\"bc\":false,\"password\":\"" + saved + "\",\"infomation\":\"登录成功\"}");
				} else if (password.equals(saved)) {
					json(ex, "{\"status\":1,\"bc\":true,\"password\":\"" + saved + "\",\"infomation\":\"欢迎回来\"}");
				} else {
					json(ex, "{\"status\":0,\"infomation\":\"密码错误\"}");
				}
			} else {
				ex.sendResponseHeaders(404, -1);
			}
			ex.close();
		});
		server.start();
		System.out.println("vendor stand-in on port " + server.getAddress().getPort());
	}

	static Map<String, String> query(String raw) {
		Map<String, String> q = new HashMap<>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return q;
	}

	static void json(HttpExchange ex, String body) throws IOException {
		byte[] b = body.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		ex.sendResponseHeaders(200, b.length);
		ex.getResponseBody().write(b);
	}

	static void zip(HttpExchange ex, Path content) throws IOException {
		List<Path> files;
		try (Stream<Path> walk = Files.walk(content)) {
			files = walk.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
		}
		ex.getResponseHeaders().set("Content-Type", "application/zip");
		ex.sendResponseHeaders(200, 0);
		OutputStream out = ex.getResponseBody();
		ZipOutputStream zip = new ZipOutputStream(out);
		for (Path f : files) {
			zip.putNextEntry(new ZipEntry(content.relativize(f).toString().replace('\\', '/')));
			Files.copy(f, zip);
			zip.closeEntry();
		}
		zip.finish();
	}
}
