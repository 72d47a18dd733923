/*
 * Declares one on/off setter, so callers can toggle an implementer without knowing its class.
 */
package com.dalralix.login.ui.helper;

public interface Switchable {
    
    public void setSwitch(boolean isOn);

}
