package com.dalralix.ui.components.combobox;

import com.dalralix.ui.components.button.CommonTransparentButton;
import com.dalralix.util.ImageFactory;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.ComboPopup;

/**
 * The common combo boxes' look: a flat arrow button with the theme's drop-down icon and the
 * common drop-down list.
 */
public class CommonComboBoxUI extends BasicComboBoxUI {

    public JButton getArrowButton() {
        return arrowButton;
    }

    @Override
    protected JButton createArrowButton() {
        CommonTransparentButton button = new CommonTransparentButton();
        button.setBorder(BorderFactory.createEmptyBorder());
        button.setResizableIcon("dropdown.png", ImageFactory.ImageType.PLATFORM_THEME_APPLICABLE, true, ImageFactory.DEFAULT_IMAGE_RATIO);
        button.setName("ComboBox.arrowButton");
        return button;
    }

    @Override
    protected ComboPopup createPopup() {
        return new CommonComboPopup(comboBox);
    }
}
