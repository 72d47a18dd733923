package com.dalralix.ui.components.popup;

import java.awt.Component;

/**
 * Decides what popup, if any, to show at a point of a component.
 */
public interface IPopupDelegate {
    void maybeShowPopup(Component component, int x, int y);
}
