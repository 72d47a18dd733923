/*
 * Marker subtype for doubles; values are stored boxed in the inherited slot.
 */
package com.dalralix.converter.helpers.ref;

public class ReferenceDouble extends Reference {
	public ReferenceDouble(Object initialValue) {
		super(initialValue);
	}
}
