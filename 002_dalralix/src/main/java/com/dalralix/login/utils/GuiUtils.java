package com.dalralix.login.utils;

/**
 * The login dialog's name for the platform's GuiUtils.
 */
public class GuiUtils extends com.dalralix.util.GuiUtils {
}
