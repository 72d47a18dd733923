/*
 * Marker subtype for characters; values go untyped into the inherited slot.
 */
package com.dalralix.converter.helpers.ref;

public class ReferenceChar extends Reference {
	public ReferenceChar(Object initialValue) {
		super(initialValue);
	}
}
