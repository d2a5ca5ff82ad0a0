// Stand-in for the app's server (YAChatManage), which can't be had here: a JDK HttpServer on
// 127.0.0.1 that answers the paths this code calls from a data folder. The app reaches it
// through the proxy setting http.proxyHost=127.0.0.1, http.proxyPort=PORT.
package stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class StubServer {
	private static final String RESOURCES = "/YAChatManage/resources/";

	/** Usage: StubServer PORT DATA_FOLDER */
	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
		System.out.println("stub server on 127.0.0.1:" + server.getAddress().getPort());
	}

	/** Starts the server; port 0 takes a free one. */
	public static HttpServer start(int port, File data) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/YAChatManage/clientAPI/getAboutUs", ex -> aboutUs(ex, data));
		server.createContext("/YAChatManage/clientAPI/checkQRCodeUrl", StubServer::qrCode);
		server.createContext(RESOURCES, ex -> resource(ex, data));
		server.start();
		return server;
	}

	private static void aboutUs(HttpExchange ex, File data) throws IOException {
		String platformId = query(ex).get("platformId");
		JSONObject all = JSON.parseObject(new String(Files.readAllBytes(new File(data, "aboutus.json").toPath()), StandardCharsets.UTF_8));
		JSONObject reply = new JSONObject(true);
		if (platformId != null && all.containsKey(platformId)) {
			reply.put("result", "1");
			reply.put("aboutUsList", all.get(platformId));
		} else {
			reply.put("result", "-103");
			reply.put("msg", "平台不存在: " + platformId);
		}
		send(ex, 200, "application/json; charset=utf-8", reply.toJSONString().getBytes(StandardCharsets.UTF_8));
	}

	/** A QR code of the app's download address for the asked platform, kind and user. */
	private static void qrCode(HttpExchange ex) throws IOException {
		Map<String, String> q = query(ex);
		String url = "http://" + ex.getRequestHeaders().getFirst("Host") + "/YAChatManage/App/download?platformId="
				+ q.get("platformId") + "&kind=" + q.get("kind") + "&idx=" + q.get("idx");
		try {
			// 200px: Robolectric draws a PNG that it has to scale down wrongly, and a QR view of its
			// default screen is 140px wide, which takes 200px without scaling
			BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, 200, 200);
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			MatrixToImageWriter.writeToStream(matrix, "PNG", png);
			send(ex, 200, "image/png", png.toByteArray());
		} catch (WriterException e) {
			send(ex, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
		}
	}

	private static void resource(HttpExchange ex, File data) throws IOException {
		File file = new File(data, "resources/" + ex.getRequestURI().getPath().substring(RESOURCES.length()));
		if (file.isFile()) {
			send(ex, 200, Files.probeContentType(file.toPath()), Files.readAllBytes(file.toPath()));
		} else {
			send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
		}
	}

	private static Map<String, String> query(HttpExchange ex) {
		Map<String, String> params = new HashMap<>();
		String raw = ex.getRequestURI().getRawQuery();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				String[] kv = pair.split("=", 2);
				params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
			}
		}
		return params;
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		if (type != null) {
			ex.getResponseHeaders().set("Content-Type", type);
		}
		ex.sendResponseHeaders(status, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}
}
