/*
 * Adds plain, info or error messages to the login dialog, either as text or as a localization key
 * with arguments, and clears them.
 */
package com.dalralix.login.ui;

public interface ILoginDialogMessage {

	public void addMessage(String message);
	public void addInfoMessage(String message);
	public void addErrorMessage(String message);
	public void addInfoMessage(String localizationKey, Object[] messageArguments);
	public void addErrorMessage(String localizationKey, Object[] messageArguments);
	public void clear();
}
