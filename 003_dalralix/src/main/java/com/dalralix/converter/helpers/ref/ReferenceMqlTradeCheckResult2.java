/*
 * Forwards get and set to another Reference but extends Reference directly, so it is not a
 * ReferenceMqlTradeCheckResult.
 */
package com.dalralix.converter.helpers.ref;

public class ReferenceMqlTradeCheckResult2 extends Reference {
	Reference ref;

	public ReferenceMqlTradeCheckResult2(Reference referenceInteger) {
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
