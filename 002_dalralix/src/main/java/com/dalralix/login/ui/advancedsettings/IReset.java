/*
 * Single-method contract the Reset button calls on the settings tab currently shown.
 */
package com.dalralix.login.ui.advancedsettings;

public interface IReset {

	void reset();
}
