/*
 * Declares the operations for finding, closing, undocking and localizing client widgets, whether
 * docked or in undocked frames; because it extends ILocalizable, implementers also provide
 * localization.
 */
package com.dalralix.dds2.greed.service.handler.frame;

import com.dalralix.dds2.greed.gui.component.chart.DockingUndockedJFrame;
import com.dalralix.dds2.greed.gui.component.widget.IWidget;
import com.dalralix.dds2.greed.gui.docking.components.ClientDockable;
import com.dalralix.docking.framework.dockable.IDockable;
import com.dalralix.ui.l10n.ILocalizable;

import java.util.List;
import java.util.UUID;

public interface IFramesController extends ILocalizable {

    void closeWidget(UUID anId);

    void undockWidget(IWidget widget);

    void closeUndockedFrame(DockingUndockedJFrame undockedFrame);

    ClientDockable getDockableById(int id);

    /**
     * Both lookups return a two-element array holding the docking manager and then the dockable,
     * or null when the client form is unavailable.
     */
    Object[] getInfoAboutDockable(UUID anId);

    Object[] getInfoAboutDockable(int anId);

    void clear();

    List<IDockable> getAllDockables();

    void toggleWidgetFullscreen(UUID uuid);

    void addUndockedFrame(DockingUndockedJFrame dockingUndockedJFrame);
}
