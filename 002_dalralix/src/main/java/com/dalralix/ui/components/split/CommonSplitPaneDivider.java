package com.dalralix.ui.components.split;

import javax.swing.BorderFactory;
import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;

/**
 * The common split panes' divider: flat, without the look and feel's border.
 */
public class CommonSplitPaneDivider extends BasicSplitPaneDivider {

    private static final long serialVersionUID = 1L;

    public CommonSplitPaneDivider(BasicSplitPaneUI ui) {
        super(ui);
        setBorder(BorderFactory.createEmptyBorder());
    }
}
