/*
 * Marker subtype for integers; values are stored boxed in the inherited slot.
 */
package com.dalralix.converter.helpers.ref;

public class ReferenceInteger extends Reference {
	public ReferenceInteger(Object initialValue) {
		super(initialValue);
	}
}
