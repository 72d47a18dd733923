/*
 * Adapts any Reference to ReferenceChar, so both objects read and write one shared value.
 */
package com.dalralix.converter.helpers.ref;

// delegates get/set to the wrapped reference
public class ReferenceChar2 extends ReferenceChar {
	Reference ref;

	public ReferenceChar2(Reference referenceChar) {
		// Fills the inherited slot, which the overrides below never touch.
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
