package com.dalralix.ui.components.combobox;

import com.dalralix.ui.components.button.CommonTransparentButton;
import com.dalralix.util.ImageFactory;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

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

    /**
     * Under a renderer that paints no background of its own, the shown value lies on the combo
     * box's background, the theme's, as its text takes the combo box's foreground.
     */
    @Override
    public void paintCurrentValueBackground(Graphics g, Rectangle bounds, boolean hasFocus) {
        if (!comboBox.isEnabled()) {
            super.paintCurrentValueBackground(g, bounds, hasFocus);
            return;
        }
        Color color = g.getColor();
        g.setColor(comboBox.getBackground());
        g.fillRect(bounds.x, bounds.y, bounds.width, bounds.height);
        g.setColor(color);
    }
}
