/*
 * Marker subtype for MqlTradeResult values; storage is inherited unchanged.
 */
package com.dalralix.converter.helpers.ref;

public class ReferenceMqlTradeResult extends Reference {
	public ReferenceMqlTradeResult(Object initialValue) {
		super(initialValue);
	}
}
