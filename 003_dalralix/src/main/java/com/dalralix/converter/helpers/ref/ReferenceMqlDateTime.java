/*
 * Marker subtype for MqlDateTime values; stores any Object through Reference.
 */
package com.dalralix.converter.helpers.ref;

public class ReferenceMqlDateTime extends Reference {
	public ReferenceMqlDateTime(Object initialValue) {
		super(initialValue);
	}
}
