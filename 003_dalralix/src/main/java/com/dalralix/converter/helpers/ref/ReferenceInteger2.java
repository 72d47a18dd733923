/*
 * Adapts any Reference to ReferenceInteger; both objects share one value, and a null target fails
 * on first use.
 */
package com.dalralix.converter.helpers.ref;

// delegates get/set to the wrapped reference
public class ReferenceInteger2 extends ReferenceInteger {
	Reference ref;

	public ReferenceInteger2(Reference referenceInteger) {
		// The 0 stays in the inherited slot and is never returned.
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
