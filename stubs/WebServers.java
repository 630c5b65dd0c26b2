/*
 * Stand-in for the two web servers the app reads, for tries and tests on this machine. It listens on
 * 127.0.0.1 and is reached as the JVM's HTTP proxy (http.proxyHost/http.proxyPort), so the app's
 * URLs stay as written and nothing leaves the machine:
 * - http://www.g4ilo.com/wwv/webprop.php: a propagation page built from the values file, laid out
 *   the way TelbeniaActivity's selectors and fixed offsets read it;
 * - http://sohowww.nascom.nasa.gov/data/realtime/eit_NNN/512/latest.jpg: the file eit_NNN.jpg of the
 *   images folder, sent as application/octet-stream: for image/jpeg the JVM's URL.getContent() gives
 *   an ImageProducer, where Android gives the InputStream that the app casts to.
 * The values file is read again for each page, so a changed file gives the next page.
 * Usage: java stubs/WebServers.java VALUES_FILE IMAGES_FOLDER [PORT]
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

public class WebServers
{
	public static HttpServer start(String valuesFile, String imagesFolder, int port) throws IOException
	{
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/wwv/webprop.php", exchange -> {
			Properties values = new Properties();
			try (InputStreamReader in = new InputStreamReader(new FileInputStream(valuesFile), StandardCharsets.UTF_8))
			{
				values.load(in);
			}
			catch (IOException e)
			{
				reply(exchange, 404, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
				return;
			}
			reply(exchange, 200, "text/html; charset=utf-8", page(values).getBytes(StandardCharsets.UTF_8));
		});
		server.createContext("/data/realtime/", exchange -> {
			// /data/realtime/eit_NNN/512/latest.jpg
			Path image = Path.of(imagesFolder, exchange.getRequestURI().getPath().split("/")[3] + ".jpg");
			if (Files.isRegularFile(image))
				reply(exchange, 200, "application/octet-stream", Files.readAllBytes(image));
			else
				reply(exchange, 404, "text/plain", new byte[0]);
		});
		server.start();
		return server;
	}

	/**
	 * The app reads the title from div#g4iloprop h4, the sunspot number at characters 36-39 of the
	 * first p, the propagation text from p + p, and from each b + img the text before the img, joined
	 * with one space after each: characters 0-3 solar flux, 4-7 the A index, 8 on the K index. jsoup
	 * folds runs of spaces, so each value is padded to 3 characters with single spaces, and the
	 * sunspot number with leading zeros.
	 */
	static String page(Properties v)
	{
		String spots = v.getProperty("spots");
		while (spots.length() < 3)
			spots = "0" + spots;
		return "<html><head><title>Propagation</title></head><body><div id=\"g4iloprop\">"
				+ "<h4>" + v.getProperty("title") + "</h4>"
				+ "<p>The sunspot number counted today is: " + spots + "</p>"
				+ "<p>" + v.getProperty("propagation") + "</p>"
				+ "<b>Solar data:</b> <b>Solar flux</b>" + pad(v.getProperty("flux")) + "<img src=\"bar.gif\">"
				+ "<b>A index</b>" + pad(v.getProperty("a")) + "<img src=\"bar.gif\">"
				+ "<b>K index</b>" + pad(v.getProperty("k")) + "<img src=\"bar.gif\">"
				+ "</div></body></html>";
	}

	static String pad(String value)
	{
		if (value.length() < 3)
			value = " " + value;
		return value.length() < 3 ? value + " " : value;
	}

	static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException
	{
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(body);
		}
	}

	public static void main(String[] args) throws IOException
	{
		HttpServer server = start(args[0], args[1], args.length > 2 ? Integer.parseInt(args[2]) : 0);
		System.out.println("stand-in on 127.0.0.1:" + server.getAddress().getPort());
	}
}
