package com.dalralix.ui.components.togglebutton;

import com.dalralix.ui.components.button.CommonToolbarButton;

import javax.swing.Icon;
import javax.swing.JToggleButton;

/**
 * A toolbar button that stays pressed until it is clicked again.
 */
public class CommonToolbarToggleButton extends CommonToolbarButton {

    private static final long serialVersionUID = 1L;

    public CommonToolbarToggleButton(Icon regularIcon) {
        super(regularIcon);
        setModel(new JToggleButton.ToggleButtonModel());
    }
}
