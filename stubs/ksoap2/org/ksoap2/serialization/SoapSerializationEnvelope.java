/*
 * Stand-in for the ksoap2 library, which no registry here serves: the members this app calls,
 * written from its callers.
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;

/**
 * It has no getResponse or type mappings, unlike ksoap2.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = soapObject;
	}
}
