/*
 * Stand-in for the game's highscore server, which is not in this repository: one small HTTP
 * server on loopback that answers the SOAP methods the app calls, from what it was sent, kept in
 * memory. insertAHighscore stores the uploaded entries; getTheBestFivePlayersByTime/ByClick and
 * getTheLastFivePlayersByTime/ByClick answer with the encrypted JSON the highscore tabs read;
 * getAllData (service HighscoreManager) answers the best entry's fields.
 * Start it alone with: mvn -q test-compile exec:java -Dexec.classpathScope=test
 *   -Dexec.mainClass=highscore.HighscoreServer -Dexec.args=8080
 */
package highscore;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import de.SolraNix.LabyrinthSolverSecond.DataStructures.HighscoreDMO;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Key;
import de.SolraNix.LabyrinthSolverSecond.Logic.CipherService;
import de.SolraNix.LabyrinthSolverSecond.Logic.JSonParser;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Each request goes through handle, which parses the SOAP envelope with namespaces on, takes the
 * first element inside the envelope's first element as the call, and passes its local name to
 * answer. answer is synchronized because all calls share the in-memory entries list. Any
 * exception, such as a crc mismatch or an unknown method, becomes a 500 reply that wraps a Fault.
 * Every other reply comes back in the call's own namespace as a methodResponse element.
 */
public class HighscoreServer {

	private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	private final HttpServer http;
	private final List<HighscoreDMO> entries = new ArrayList<HighscoreDMO>();

	/** starts a server on 127.0.0.1 at port, or at a free port for 0 */
	public static HighscoreServer start(int port) throws IOException {
		return new HighscoreServer(port);
	}

	private HighscoreServer(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", this::handle);
		http.start();
	}

	/** the value for the highscore.server setting */
	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		int status = 200;
		String body;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Element call = firstElement(firstElement(factory.newDocumentBuilder()
					.parse(exchange.getRequestBody()).getDocumentElement()));
			body = answer(call.getLocalName(), call);
		} catch (Exception e) {
			status = 500;
			body = "<v:Fault><faultcode>v:Server</faultcode><faultstring>"
					+ escape(e.getMessage()) + "</faultstring></v:Fault>";
		}
		byte[] xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><v:Envelope xmlns:v=\"" + ENV
				+ "\"><v:Body>" + body + "</v:Body></v:Envelope>").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml;charset=utf-8");
		exchange.sendResponseHeaders(status, xml.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(xml);
		}
	}

	private synchronized String answer(String method, Element call) {
		String result;
		switch (method) {
		case "insertAHighscore":
			String json = CipherService.deCrypt(parameter(call, "state"), Key.outerKey);
			for (HighscoreDMO entry : JSonParser.parseFromStringToList(json)) {
				if (!CipherService.enCrypt(entry.getConcanatedString(), Key.innerKey)
						.equals(entry.getCrc()))
					throw new IllegalArgumentException("wrong crc");
				entry.setId(entries.size() + 1);
				entries.add(entry);
			}
			result = "<return>true</return>";
			break;
		case "getTheBestFivePlayersByTime":
		case "getTheBestFivePlayersByClick":
		case "getTheLastFivePlayersByTime":
		case "getTheLastFivePlayersByClick":
			String type = method.endsWith("ByTime") ? "CLOCK" : "COUNT";
			List<HighscoreDMO> list = new ArrayList<HighscoreDMO>();
			for (HighscoreDMO entry : entries) {
				if (type.equals(entry.getType()))
					list.add(0, entry);
			}
			if (method.startsWith("getTheBest"))
				list.sort(Comparator.comparingInt(HighscoreDMO::getScore).reversed());
			String coded = CipherService.enCrypt(
					JSonParser.parseFromListToString(list.subList(0, Math.min(5, list.size()))),
					Key.outerKey);
			result = "<return>" + coded + "</return>";
			break;
		case "getAllData":
			result = "";
			HighscoreDMO best = entries.stream()
					.max(Comparator.comparingInt(HighscoreDMO::getScore)).orElse(null);
			if (best != null)
				result = "<return><id>" + best.getId() + "</id><handy>"
						+ escape(best.getHandyId()) + "</handy><game>" + escape(best.getGame())
						+ "</game><name>" + escape(best.getPlayerName()) + "</name><points>"
						+ best.getScore() + "</points></return>";
			break;
		default:
			throw new IllegalArgumentException("no method " + method);
		}
		return "<n:" + method + "Response xmlns:n=\"" + call.getNamespaceURI() + "\">" + result
				+ "</n:" + method + "Response>";
	}

	private static String parameter(Element call, String name) {
		return call.getElementsByTagName(name).item(0).getTextContent();
	}

	private static String escape(String text) {
		return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static Element firstElement(Element parent) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element)
				return (Element) n;
		}
		throw new IllegalArgumentException("empty " + parent.getLocalName());
	}

	public static void main(String[] args) throws IOException {
		HighscoreServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("Highscore server stand-in at " + server.url());
	}
}
