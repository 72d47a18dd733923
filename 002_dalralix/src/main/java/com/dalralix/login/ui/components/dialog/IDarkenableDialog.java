/*
 * Declares paired calls that put a darkening overlay on a dialog and remove it.
 */
package com.dalralix.login.ui.components.dialog;

public interface IDarkenableDialog {

	public void applyDarkness();
	
	public void stopDarkness();
}
