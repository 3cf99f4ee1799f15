/*
 * Stand-in for the ksoap2 library, which no registry here serves: the members this app calls,
 * written from its callers. Writes the SOAP 1.1 request of envelope.bodyOut, POSTs it with its
 * SOAPAction and reads the answer into envelope.bodyIn.
 */
package org.ksoap2.transport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class HttpTransportSE {

	private final String url;

	public HttpTransportSE(String url) {
		this.url = url;
	}

	public void call(String soapAction, SoapEnvelope envelope) throws IOException,
			XmlPullParserException {
		// Unlike ksoap2, which writes each property with its type through an XmlSerializer, this
		// writes every value as String.valueOf text with no type attribute, so a nested SoapObject
		// goes out as its toString text.
		byte[] request = write((SoapObject) envelope.bodyOut).getBytes(StandardCharsets.UTF_8);
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		// The timeouts are fixed here, whereas ksoap2 takes a timeout as a constructor argument.
		connection.setConnectTimeout(5000);
		connection.setReadTimeout(10000);
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
		connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
		try (OutputStream out = connection.getOutputStream()) {
			out.write(request);
		}
		// a fault comes with status 500
		InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream()
				: connection.getErrorStream();
		if (in == null) {
			throw new IOException("HTTP " + connection.getResponseCode());
		}
		ByteArrayOutputStream answer = new ByteArrayOutputStream();
		try (InputStream body = in) {
			body.transferTo(answer);
		}
		envelope.bodyIn = read(answer.toString(StandardCharsets.UTF_8.name()));
	}

	private static String write(SoapObject body) {
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
				.append("<v:Envelope xmlns:v=\"").append(SoapEnvelope.ENV).append("\"><v:Body>")
				.append("<n0:").append(body.name).append(" xmlns:n0=\"")
				.append(escape(body.namespace)).append("\">");
		for (PropertyInfo property : body.properties) {
			xml.append('<').append(property.name).append('>')
					.append(escape(String.valueOf(property.value))).append("</")
					.append(property.name).append('>');
		}
		return xml.append("</n0:").append(body.name).append("></v:Body></v:Envelope>").toString();
	}

	private static Object read(String xml) throws XmlPullParserException, IOException {
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		factory.setNamespaceAware(true);
		XmlPullParser parser = factory.newPullParser();
		parser.setInput(new StringReader(xml));
		while (!(parser.next() == XmlPullParser.START_TAG && "Body".equals(parser.getName()))) {
			if (parser.getEventType() == XmlPullParser.END_DOCUMENT) {
				throw new XmlPullParserException("no SOAP Body");
			}
		}
		parser.nextTag();
		if ("Fault".equals(parser.getName()) && SoapEnvelope.ENV.equals(parser.getNamespace())) {
			SoapFault fault = new SoapFault();
			for (PropertyInfo property : readObject(parser, "Fault").properties) {
				String value = String.valueOf(property.value);
				if (property.name.equals("faultcode"))
					fault.faultcode = value;
				if (property.name.equals("faultstring"))
					fault.faultstring = value;
				if (property.name.equals("faultactor"))
					fault.faultactor = value;
			}
			return fault;
		}
		return readObject(parser, parser.getName());
	}

	/** reads the element the parser stands on; its child elements become properties */
	private static SoapObject readObject(XmlPullParser parser, String name)
			throws XmlPullParserException, IOException {
		SoapObject object = new SoapObject(parser.getNamespace(), name);
		while (parser.nextTag() == XmlPullParser.START_TAG) {
			PropertyInfo property = new PropertyInfo();
			property.setName(parser.getName());
			StringBuilder text = new StringBuilder();
			SoapObject nested = null;
			int event;
			while ((event = parser.next()) != XmlPullParser.END_TAG) {
				if (event == XmlPullParser.TEXT) {
					text.append(parser.getText());
				} else if (event == XmlPullParser.START_TAG) {
					// a complex value, named as ksoap2 names a type it has no class for
					if (nested == null)
						nested = new SoapObject(null, "anyType");
					PropertyInfo field = new PropertyInfo();
					field.setName(parser.getName());
					field.setValue(parser.nextText());
					nested.addProperty(field);
				}
			}
			// Text values stay plain Strings, where ksoap2 gives SoapPrimitive. A nested value's
			// own children are read with nextText, so a deeper element fails to parse here, unlike
			// in ksoap2.
			property.setValue(nested != null ? nested : text.toString());
			object.addProperty(property);
		}
		return object;
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
