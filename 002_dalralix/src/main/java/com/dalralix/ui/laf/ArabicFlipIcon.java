package com.dalralix.ui.laf;

import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Icon;

/**
 * An icon drawn mirrored while a right-to-left language is shown, so that arrows point the way
 * the text runs.
 */
public class ArabicFlipIcon implements Icon {

    private final Icon icon;

    public ArabicFlipIcon(Icon icon) {
        this.icon = icon;
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        if (!LocalizationManager.isRightToLeft()) {
            icon.paintIcon(c, g, x, y);
            return;
        }
        Graphics2D g2 = (Graphics2D) g.create();
        g2.translate(x + icon.getIconWidth(), y);
        g2.scale(-1, 1);
        icon.paintIcon(c, g2, 0, 0);
        g2.dispose();
    }

    @Override
    public int getIconWidth() {
        return icon.getIconWidth();
    }

    @Override
    public int getIconHeight() {
        return icon.getIconHeight();
    }
}
