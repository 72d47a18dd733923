/*
 * Marker subtype for MqlTradeCheckResult values; storage is inherited unchanged.
 */
package com.dalralix.converter.helpers.ref;

public class ReferenceMqlTradeCheckResult extends Reference {
	public ReferenceMqlTradeCheckResult(Object initialValue) {
		super(initialValue);
	}
}
