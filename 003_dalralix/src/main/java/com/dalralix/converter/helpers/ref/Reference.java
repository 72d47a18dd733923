/*
 * One mutable Object slot that callers share to pass a value by reference; null is accepted and
 * returned as is.
 */
package com.dalralix.converter.helpers.ref;

public class Reference {
	private Object referent;

	public Reference(Object initialValue)
	{
		referent = initialValue;
	}

	public void set(Object o)
	{
		referent = o;
	}

	public Object get()
	{
		return referent;
	}
}
