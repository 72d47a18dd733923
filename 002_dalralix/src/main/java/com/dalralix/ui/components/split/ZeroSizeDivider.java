package com.dalralix.ui.components.split;

import java.awt.Graphics;

import javax.swing.plaf.basic.BasicSplitPaneUI;

/**
 * A divider that takes no room and paints nothing; the panes still resize when it is dragged.
 */
public class ZeroSizeDivider extends CommonSplitPaneDivider {

    private static final long serialVersionUID = 1L;

    public ZeroSizeDivider(BasicSplitPaneUI ui) {
        super(ui);
        setDividerSize(0);
    }

    @Override
    public void paint(Graphics g) {
    }
}
