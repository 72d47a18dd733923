/*
 * Declares a single no-argument dispose() method that implementers provide.
 */
package com.dalralix.ui.components;

public interface IDisposable {
	void dispose();
}
