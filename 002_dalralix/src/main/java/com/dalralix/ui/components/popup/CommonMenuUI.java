/*
 * Supplies the menu's UI delegate. After the default setup it takes the selection background and
 * foreground from the CommonMenu keys, keeping the look and feel's colour for any key that is
 * unset, and always uses CommonMenu's triangle arrow for submenus.
 */
package com.dalralix.ui.components.popup;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicMenuUI;

/**
 * The common menus' look: the theme's selection colours and the common submenu arrow.
 */
public class CommonMenuUI extends BasicMenuUI {

    public static ComponentUI createUI(JComponent c) {
        return new CommonMenuUI();
    }

    @Override
    protected void installDefaults() {
        super.installDefaults();
        Color background = UIManager.getColor("CommonMenu.selectionBackground");
        if (background != null) {
            selectionBackground = background;
        }
        Color foreground = UIManager.getColor("CommonMenu.selectionForeground");
        if (foreground != null) {
            selectionForeground = foreground;
        }
        arrowIcon = CommonMenu.TRIANGLE_ARROW;
    }
}
