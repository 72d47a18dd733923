/*
 * Adapts any Reference to ReferenceDatetimeObject, so both objects share one value; a null target
 * throws NullPointerException on get or set.
 */
package com.dalralix.converter.helpers.ref;

// delegates get/set to the wrapped reference
public class ReferenceDatetimeObject2 extends ReferenceDatetimeObject {
	Reference ref;

	public ReferenceDatetimeObject2(Reference referenceChar) {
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
