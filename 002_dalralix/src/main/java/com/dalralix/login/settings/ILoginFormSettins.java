/*
 * Contract for loading login form settings, saving them from a dialog bean and mode, and returning
 * the current LoginDialogBean.
 */
package com.dalralix.login.settings;

import com.dalralix.login.controller.LoginDialogBean;
import com.dalralix.login.controller.LoginDialogMode;

public interface ILoginFormSettins {
	
	void loadProperties();
	
	void saveProperties(LoginDialogBean loginDialogBean, LoginDialogMode loginMode);
	
	LoginDialogBean getLoginDialogBean();
	
}
