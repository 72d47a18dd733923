package com.dalralix.dds2.greed.gui.docking.left;

import com.dalralix.dds2.greed.gui.component.widget.IWidget;
import com.dalralix.dds2.greed.gui.docking.components.LeftContainerWidgetsHeader;

/**
 * A panel of the left container that holds one widget under a {@link LeftContainerWidgetsHeader}.
 */
public interface ILeftContainerPanel {

    IWidget getWidget();

    LeftContainerWidgetsHeader getHeader();

    void save();
}
