/*
 * Stand-in for the ksoap2 library, which no registry here serves: the members this app calls,
 * written from its callers. The envelope of one SOAP call: bodyOut goes out, bodyIn comes back.
 */
package org.ksoap2;

/**
 * Unlike ksoap2's SoapEnvelope, it keeps no version and has no parse or write.
 */
public class SoapEnvelope {

	/** SOAP 1.1 */
	public static final int VER11 = 110;

	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	/** the answer: a SoapObject, or a SoapFault */
	public Object bodyIn;

	/** the request, a SoapObject */
	public Object bodyOut;

	/** only SOAP 1.1 is written, whatever the version */
	public SoapEnvelope(int version) {
	}
}
