package com.dalralix.ui.components.togglebutton;

import com.dalralix.ui.l10n.components.JLocalizableToggleButton;

import javax.swing.Icon;

/**
 * A toolbar button that stays pressed until it is clicked again.
 */
public class CommonToolbarToggleButton extends JLocalizableToggleButton {

    private static final long serialVersionUID = 1L;

    public CommonToolbarToggleButton(Icon regularIcon) {
        super(regularIcon);
        setFocusable(false);
    }
}
