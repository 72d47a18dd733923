/*
 * Implements FocusListener with both callbacks empty, so registering it changes nothing on focus
 * events.
 */
package com.dalralix.login.handlers;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

public class LoginFieldFocusListener implements FocusListener {

	@Override
	public void focusGained(FocusEvent e) {
	}

	@Override
	public void focusLost(FocusEvent e) {
	}

}
