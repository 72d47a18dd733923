/*
 * Marker subtype for datetime values; accepts any Object through the inherited constructor.
 */
package com.dalralix.converter.helpers.ref;

public class ReferenceDatetime extends Reference {
	public ReferenceDatetime(Object initialValue) {
		super(initialValue);
	}
}
