/*
 * Adapts any Reference to ReferenceDatetime; both objects then share one value, and a null target
 * fails on first use.
 */
package com.dalralix.converter.helpers.ref;

// delegates get/set to the wrapped reference
public class ReferenceDatetime2 extends ReferenceDatetime {
	Reference ref;

	public ReferenceDatetime2(Reference referenceChar) {
		// The 0 stays in the inherited slot and is never returned.
		super(0);
		this.ref = referenceChar;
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
