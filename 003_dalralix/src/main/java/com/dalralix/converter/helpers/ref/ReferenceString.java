/*
 * Marker subtype for strings; no type check, so non-String values are also accepted.
 */
package com.dalralix.converter.helpers.ref;

public class ReferenceString extends Reference {
	public ReferenceString(Object initialValue) {
		super(initialValue);
	}
}
