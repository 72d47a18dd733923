/*
 * Builds the common combo boxes' drop-down list on top of the basic popup, then recolours its
 * border and list from the theme.
 */
package com.dalralix.ui.components.combobox;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicComboPopup;

/**
 * The common combo boxes' drop-down list, in the theme's colours.
 */
public class CommonComboPopup extends BasicComboPopup {

    private static final long serialVersionUID = 1L;

    public CommonComboPopup(JComboBox combo) {
        super(combo);
        Color border = UIManager.getColor("CommonBorder.lineColor");
        // Each colour is applied only when the theme defines its key; a missing key leaves the
        // basic popup's own border or colour in place.
        if (border != null) {
            setBorder(BorderFactory.createLineBorder(border));
        }
        Color background = UIManager.getColor("CommonComboBox.background");
        if (background != null) {
            list.setBackground(background);
        }
        Color foreground = UIManager.getColor("CommonComboBox.listForeground");
        if (foreground != null) {
            list.setForeground(foreground);
        }
    }
}
