package com.dalralix.ui.components.popup;

import javax.swing.JToggleButton;

/**
 * The model of a menu that can be checked. Menus use "selected" for being open or highlighted,
 * so the checked state is kept under the selected bit and set only through setChecked.
 */
public abstract class AbstractMenuToggleButtonModel extends JToggleButton.ToggleButtonModel {

    private static final long serialVersionUID = 1L;

    public boolean isChecked() {
        return (stateMask & SELECTED) != 0;
    }

    public abstract void setChecked(boolean checked);
}
