package com.dalralix.login.ui.components.dialog;

/**
 * showDialog must run before isAccepted means anything.
 */
public interface IDisclaimer {

	/**
	 * @return true if user have accepted disclaimer. Requires disclaimer showed.
	 */
	public boolean isAccepted();
	
	/**
	 * Shows disclaimer dialog.
	 */
	public void showDialog();
	
	/**
	 * @return disclaimer currently showed.
	 */
	public PlatformDisclaimer getDisclaimer();
	
}
