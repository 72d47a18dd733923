/*
 * Marker subtype for datetime objects; any Object is stored without conversion.
 */
package com.dalralix.converter.helpers.ref;

public class ReferenceDatetimeObject extends Reference {
	public ReferenceDatetimeObject(Object initialValue) {
		super(initialValue);
	}
}
