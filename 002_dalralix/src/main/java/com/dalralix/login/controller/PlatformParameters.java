/*
 * Holds the key "jnlp.platform.name" as a shared constant.
 */
package com.dalralix.login.controller;

public class PlatformParameters {
	public static final String JNLP_PLATFORM_NAME = "jnlp.platform.name";
}
