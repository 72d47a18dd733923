/*
 * Adapts any Reference to ReferenceColor; a write through either object is seen by both.
 */
package com.dalralix.converter.helpers.ref;

// delegates get/set to the wrapped reference
public class ReferenceColor2 extends ReferenceColor {
	Reference ref;

	public ReferenceColor2(Reference referenceChar) {
		// Fills the inherited slot, which get and set below bypass.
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
