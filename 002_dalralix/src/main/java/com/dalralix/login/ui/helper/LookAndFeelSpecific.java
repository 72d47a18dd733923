package com.dalralix.login.ui.helper;

/**
 * The login dialog's name for the platform's look-and-feel flags.
 */
public interface LookAndFeelSpecific extends com.dalralix.ui.swing.LookAndFeelSpecific {
}
