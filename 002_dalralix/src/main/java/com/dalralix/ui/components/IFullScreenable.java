/*
 * Declares full-screen toggling, a state query, and a silent state setter.
 */
package com.dalralix.ui.components;

public interface IFullScreenable {
	void toggleFullScreen();

	boolean isFullScreened();

    void setFullScreenedSilently(boolean value);
}
