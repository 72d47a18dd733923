/*
 * Marker subtype for booleans; no type check is added, so any Object can be stored.
 */
package com.dalralix.converter.helpers.ref;

public class ReferenceBoolean extends Reference {
	public ReferenceBoolean(Object initialValue) {
		super(initialValue);
	}
}
