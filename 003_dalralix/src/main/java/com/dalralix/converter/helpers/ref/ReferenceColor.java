/*
 * Marker subtype for colour values; storage is the inherited untyped slot.
 */
package com.dalralix.converter.helpers.ref;

public class ReferenceColor extends Reference {
	public ReferenceColor(Object initialValue) {
		super(initialValue);
	}
}
