/*
 * A split-pane UI that behaves as BasicSplitPaneUI except that it creates a CustomSplitPaneDivider
 * as its divider.
 */
package com.dalralix.ui.components.split;

import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;

/**
 * UI for CommonSplitPane
 * 
 */
public class CommonSplitPaneUI extends BasicSplitPaneUI {

    @Override
    public BasicSplitPaneDivider createDefaultDivider() {
        return new CustomSplitPaneDivider(this);
    }

}
