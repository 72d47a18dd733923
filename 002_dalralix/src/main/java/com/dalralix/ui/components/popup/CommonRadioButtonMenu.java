package com.dalralix.ui.components.popup;

/**
 * A checkable menu meant for a CommonMenuToggleButtonGroup, where checking it unchecks the
 * others, as radio buttons do.
 */
public class CommonRadioButtonMenu extends CommonCheckBoxMenu {

    private static final long serialVersionUID = 1L;

    public CommonRadioButtonMenu() {
        super();
    }
}
