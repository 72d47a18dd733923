package com.dalralix.login.ui.components.tabbedpane;

import com.dalralix.login.ui.components.popup.CommonMenuItem;

import java.awt.Component;

import javax.swing.Icon;

/**
 * Menu entry that carries the component it stands for, so a handler can read it back via
 * getLinkedComponent.
 */
public class CommonTabPopupMenuItem extends CommonMenuItem {
    private static final long serialVersionUID = 1L;
    private Component linkedComponent;
    
    public CommonTabPopupMenuItem(Component linkedComponent, String localizationKey, Icon icon) {
        super(localizationKey, icon);
        this.linkedComponent = linkedComponent;
    }

    public Component getLinkedComponent() {
        return linkedComponent;
    }
    
}
