/*
 * Marker subtype for arrays; storage and access are inherited unchanged from Reference.
 */
package com.dalralix.converter.helpers.ref;

public class ReferenceArray extends Reference {
	public ReferenceArray(Object initialValue) {
		super(initialValue);
	}
}
