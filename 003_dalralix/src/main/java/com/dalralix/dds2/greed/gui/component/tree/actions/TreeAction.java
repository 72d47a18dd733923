/*
 * Base class for workspace tree actions. execute wraps the subclass's executeInternal and turns
 * any Throwable into a logged warning and a null result, so a failing action never throws to its
 * caller. Each instance fetches shared helpers from the application context when it is
 * constructed. These lookups run before subclass constructor bodies, so the context must already
 * hold the layout manager, settings storage and charts controller.
 */
package com.dalralix.dds2.greed.gui.component.tree.actions;

import com.dalralix.charts.main.interfaces.DDSChartsController;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.ClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.JForexClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.component.chart.holders.IChartTabsAndFramesController;
import com.dalralix.dds2.greed.gui.component.tree.WorkspaceJTree;
import com.dalralix.dds2.greed.gui.component.tree.nodes.WorkspaceNodeFactory;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract class TreeAction implements ITreeAction {

    private static final Logger LOGGER = LoggerFactory.getLogger(TreeAction.class);

    /**
     * The layout manager is fetched separately by three fields. It is cast to
     * JForexClientFormLayoutManager here and to ClientFormLayoutManager below, so the stored
     * object must satisfy both casts.
     */
    protected final WorkspaceJTree workspaceJTree = ((JForexClientFormLayoutManager) GreedContext.get("layoutManager")).getWorkspaceJTree();
    protected final ClientSettingsStorage clientSettingsStorage = (ClientSettingsStorage) GreedContext.get("settingsStorage");
    protected final DDSChartsController ddsChartsController = (DDSChartsController) GreedContext.get("chartsController");
    protected final WorkspaceNodeFactory workspaceNodeFactory = ((JForexClientFormLayoutManager) GreedContext.get("layoutManager")).getWorkspaceNodeFactory();
    protected final IChartTabsAndFramesController chartTabsAndFramesController = ((ClientFormLayoutManager) GreedContext.get("layoutManager")).getChartTabsController();

    protected TreeAction() {
    }

    @Override
    public final Object execute(final Object param) {
        try {
            return executeInternal(param);
        } catch (Throwable thr) {
            // Errors are caught as well as exceptions; a null message only changes the log text.
            LOGGER.warn(thr.getMessage(), thr);
        }
        return null;
    }

    /**
     * Subclasses do the work here; when nothing is thrown, execute passes the return value back
     * unchanged.
     */
    protected abstract Object executeInternal(final Object param);

}
