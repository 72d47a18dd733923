package com.dalralix.ui.components.tabbedpane;

import com.dalralix.login.ui.components.popup.CommonMenuItem;
import com.dalralix.util.ImageFactory;

import java.awt.Component;

/**
 * Menu entry that carries the component it stands for, so a handler can read it back via
 * getLinkedComponent.
 */
public class CommonTabPopupMenuItem extends CommonMenuItem {
    private static final long serialVersionUID = 1L;
    private Component linkedComponent;
    
    /**
     * The icon is the named image at the current zoom; a null name gives no icon.
     */
    public CommonTabPopupMenuItem(Component linkedComponent, String localizationKey, String iconName) {
        super(localizationKey, iconName == null ? null : ImageFactory.getResizedIcon(iconName));
        this.linkedComponent = linkedComponent;
    }

    public Component getLinkedComponent() {
        return linkedComponent;
    }
    
}
