/*
 * Stand-in for the ksoap2 library, which no registry here serves: the members this app calls,
 * written from its callers. A fault the server answered with.
 */
package org.ksoap2;

import java.io.IOException;

/**
 * It has no detail field or parse, unlike ksoap2's SoapFault.
 */
public class SoapFault extends IOException {

	public String faultcode;
	public String faultstring;
	public String faultactor;

	@Override
	public String getMessage() {
		return faultstring;
	}
}
