package com.dalralix.dds2.greed.gui.component.chart;

import com.dalralix.ui.components.tabbedpane.CommonTabbedPane;

/**
 * A tabbed pane whose tabs the user may close or not (a running strategy's tab may not be
 * closed).
 */
public class TabsAndFramesTabbedPane extends CommonTabbedPane {

    private static final long serialVersionUID = 1L;

    private boolean closeable = true;

    public void setCloseable(boolean closeable) {
        this.closeable = closeable;
    }

    public boolean isCloseable() {
        return closeable;
    }
}
