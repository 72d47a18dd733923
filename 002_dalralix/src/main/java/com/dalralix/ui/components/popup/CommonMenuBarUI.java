/*
 * Supplies the menu bar's UI delegate. It removes the border the look and feel installs and,
 * before the default painting, fills the whole bar with the CommonMenu.background colour; when
 * that key is unset, only the default painting happens.
 */
package com.dalralix.ui.components.popup;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicMenuBarUI;

/**
 * The main menu bar in the theme's menu background, without the look and feel's border.
 */
public class CommonMenuBarUI extends BasicMenuBarUI {

    public static ComponentUI createUI(JComponent c) {
        return new CommonMenuBarUI();
    }

    @Override
    protected void installDefaults() {
        super.installDefaults();
        menuBar.setBorder(null);
    }

    @Override
    public void paint(Graphics g, JComponent c) {
        Color background = UIManager.getColor("CommonMenu.background");
        if (background != null) {
            g.setColor(background);
            g.fillRect(0, 0, c.getWidth(), c.getHeight());
        }
        super.paint(g, c);
    }
}
