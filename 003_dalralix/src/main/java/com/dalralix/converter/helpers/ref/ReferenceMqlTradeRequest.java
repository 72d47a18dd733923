/*
 * Marker subtype for MqlTradeRequest values; storage is inherited unchanged.
 */
package com.dalralix.converter.helpers.ref;

public class ReferenceMqlTradeRequest extends Reference {
	public ReferenceMqlTradeRequest(Object initialValue) {
		super(initialValue);
	}
}
