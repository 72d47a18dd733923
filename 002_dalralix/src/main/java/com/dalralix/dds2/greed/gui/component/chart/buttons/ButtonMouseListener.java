package com.dalralix.dds2.greed.gui.component.chart.buttons;

import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JPopupMenu;

/**
 * Toolbar button that opens a menu: a press on the enabled button shows the menu below it; the
 * hover border is that of the strategy panel buttons.
 */
public class ButtonMouseListener extends com.dalralix.dds2.greed.gui.component.strategy.tab.customUI.ButtonMouseListener {

    private final JPopupMenu popupMenu;

    public ButtonMouseListener(JButton button, JPopupMenu popupMenu) {
        super(button);
        this.popupMenu = popupMenu;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        super.mousePressed(e);
        if (button.isEnabled()) {
            popupMenu.show(button, 0, button.getHeight());
        }
    }
}
