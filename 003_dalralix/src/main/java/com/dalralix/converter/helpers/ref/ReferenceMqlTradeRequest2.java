/*
 * Forwards get and set to another Reference; it extends Reference, not ReferenceMqlTradeRequest.
 */
package com.dalralix.converter.helpers.ref;

public class ReferenceMqlTradeRequest2 extends Reference {
	Reference ref;

	public ReferenceMqlTradeRequest2(Reference referenceInteger) {
		// The 0 fills the inherited slot, which the overrides bypass.
		super(0);
		this.ref = referenceInteger;
	}

	public void set(Object o)
	{
		this.ref.set(o);
	}

	public Object get()
	{
		return this.ref.get();
	}
}
