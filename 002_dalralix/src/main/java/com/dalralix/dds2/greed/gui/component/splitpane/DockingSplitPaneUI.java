package com.dalralix.dds2.greed.gui.component.splitpane;

import com.dalralix.ui.components.split.CommonSplitPaneUI;
import com.dalralix.ui.components.split.ZeroSizeDivider;

import javax.swing.plaf.basic.BasicSplitPaneDivider;

public class DockingSplitPaneUI extends CommonSplitPaneUI {
    /**
     * Creates the default divider.
     *
     * @return the <code>BasicSplitPaneDivider</code> that works with
     *         this <code>BasicSplitPaneUI</code>
     */
    public BasicSplitPaneDivider createDefaultDivider() {
        return new ZeroSizeDivider(this);
    }
}
