/*
 * Adapts any Reference to ReferenceLong; both objects share one value, and a null target fails on
 * first use.
 */
package com.dalralix.converter.helpers.ref;

// delegates get/set to the wrapped reference
public class ReferenceLong2 extends ReferenceLong {
	Reference ref;

	public ReferenceLong2(Reference referenceBoolean) {
		// The 0 stays in the inherited slot and is never returned.
		super(0);
		this.ref = referenceBoolean;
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
