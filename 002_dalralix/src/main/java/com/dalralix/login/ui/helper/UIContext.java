package com.dalralix.login.ui.helper;

/**
 * The login dialog's name for the platform's UI context.
 */
public class UIContext extends com.dalralix.ui.swing.UIContext {
}
