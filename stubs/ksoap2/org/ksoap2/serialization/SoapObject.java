/*
 * Stand-in for the ksoap2 library, which no registry here serves: the members this app calls,
 * written from its callers. An element of a SOAP body with its named properties: text, or a
 * nested SoapObject named "anyType".
 */
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike ksoap2's SoapObject, it has no addProperty(name, value), getProperty(name) or
 * getPropertyCount, and its properties are a public list.
 */
public class SoapObject {

	public final String namespace;
	public final String name;
	public final List<PropertyInfo> properties = new ArrayList<PropertyInfo>();

	public SoapObject(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	public SoapObject addProperty(PropertyInfo propertyInfo) {
		properties.add(propertyInfo);
		return this;
	}

	public Object getProperty(int index) {
		return properties.get(index).value;
	}

	/**
	 * @return name{key=value; key=value; }
	 */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(name).append('{');
		for (PropertyInfo property : properties) {
			text.append(property.name).append('=').append(property.value).append("; ");
		}
		return text.append('}').toString();
	}
}
