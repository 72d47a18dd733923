/*
 * Lets any Reference stand in where a ReferenceBoolean is required; writes through either object
 * show in both.
 */
package com.dalralix.converter.helpers.ref;

// delegates get/set to the wrapped reference
public class ReferenceBoolean2 extends ReferenceBoolean {
	Reference ref;

	public ReferenceBoolean2(Reference referenceBoolean) {
		// The 0 only fills the inherited slot, which get and set below bypass.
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
