/*
 * Marker subtype for longs; values are stored boxed in the inherited slot.
 */
package com.dalralix.converter.helpers.ref;

public class ReferenceLong extends Reference {
	public ReferenceLong(Object initialValue) {
		super(initialValue);
	}
}
