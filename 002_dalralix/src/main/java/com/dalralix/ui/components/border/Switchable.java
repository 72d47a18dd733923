/*
 * Contract for objects that accept a boolean value through setSwitch.
 */
package com.dalralix.ui.components.border;

public interface Switchable {
    void setSwitch(boolean value);
}
