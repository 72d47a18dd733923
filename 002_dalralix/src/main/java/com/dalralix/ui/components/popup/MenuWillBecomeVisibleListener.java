package com.dalralix.ui.components.popup;

/**
 * Told just before a menu's popup is shown or hidden, while its items can still change.
 */
public interface MenuWillBecomeVisibleListener {
    void menuWillBecomeVisible(boolean visible);
}
