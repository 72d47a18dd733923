/*
 * Defines the string keys that identify the login GUI's settings, one constant per setting,
 * covering language, environment, PIN, mode, proxy, heap size, theme, zoom and auto-login.
 */
package com.dalralix.login.settings;

public class GuiSettingNames {

	public static final String LANGUAGE = "LANGUAGE";
	
	public static final String ENVIRONMENT = "ENVIRONMENT";
	
	public static final String PIN_ACTIVE = "PIN_ACTIVE";
	
	public static final String MODE = "MODE";

	/**
	 * The stored key "PROXY_ADDRESS_NAME" differs from the constant's name, so renaming the value
	 * would change which stored entry is read.
	 */
	public static final String PROXY_HOST_NAME = "PROXY_ADDRESS_NAME";
	
	public static final String PROXY_PORT = "PROXY_PORT";

	public static final String SYSTEM_PROXY_DETECTING = "SYSTEM_PROXY_DETECTING";

	/**
	 * These two keys carry a "_SETTING" suffix that their constant names lack.
	 */
	public static final String PROXY_USER_NAME = "PROXY_USER_NAME_SETTING";
	
	public static final String PROXY_PASSWORD = "PROXY_PASSWORD_SETTING";
	
	public static final String PROXY_USER_CREDENTIALS_USED = "PROXY_USER_CREDENTIALS_USED";
	
	public static final String MAX_HEAP_SIZE = "MAX_HEAP_SIZE";
	
	public static final String SHOW_JAVA_HEAP_SIZE = "SHOW_JAVA_HEAP_SIZE";
	
	public static final String USE_SYSTEM_MAX_HEAP_SIZE = "USE_SYSTEM_MAX_HEAP_SIZE";
	
	public static final String PLATFORM_THEME = "PLATFORM_THEME";
	
	public static final String PLATFORM_ZOOM = "PLATFORM_ZOOM";
	
	public static final String AUTO_LOGIN = "AUTO_LOGIN";
	
	public static final String AUTO_LOGIN_IGNORE = "AUTO_LOGIN_IGNORE";
}
