/*
 * Base class for workspace tree actions. The constructor fetches the layout manager, settings
 * storage and charts controller from GreedContext by key. It takes the tree, node factory and
 * chart tabs controller from the layout manager, so those context entries must exist before any
 * action is built. Callers use execute, which runs the subclass body and turns any failure into a
 * logged error and a null result.
 */
package com.dalralix.dds2.greed.gui.component.tree.actions;

import com.dalralix.charts.main.interfaces.DDSChartsController;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.JForexClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.component.chart.holders.IChartTabsAndFramesController;
import com.dalralix.dds2.greed.gui.component.tree.WorkspaceJTree;
import com.dalralix.dds2.greed.gui.component.tree.nodes.WorkspaceNodeFactory;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract class TreeAction implements ITreeAction {

    private static final Logger LOGGER = LoggerFactory.getLogger(TreeAction.class);
    protected final JForexClientFormLayoutManager clientFormLayoutManager;
    protected final WorkspaceJTree workspaceJTree;
    protected final WorkspaceNodeFactory workspaceNodeFactory;
    protected final ClientSettingsStorage clientSettingsStorage;
    protected final DDSChartsController ddsChartsController;
    protected final IChartTabsAndFramesController chartTabsAndFramesController;

    protected TreeAction() {
        // This must be assigned first, because the three fields below are read from it.
        clientFormLayoutManager = (JForexClientFormLayoutManager) GreedContext.get("layoutManager");
        workspaceJTree = clientFormLayoutManager.getWorkspaceJTree();
        workspaceNodeFactory = clientFormLayoutManager.getWorkspaceNodeFactory();
        clientSettingsStorage = (ClientSettingsStorage) GreedContext.get("settingsStorage");
        ddsChartsController = (DDSChartsController) GreedContext.get("chartsController");
        chartTabsAndFramesController = clientFormLayoutManager.getChartTabsController();
    }

    @Override
    public final Object execute(Object param) {
        try {
            return executeInternal(param);
        } catch (Throwable thr) {
            LOGGER.error(thr.getMessage(), thr);
            return null;
        }
    }

    /**
     * Subclasses do the work here and may return null when there is no result to report.
     */
    protected abstract Object executeInternal(Object param);
}
