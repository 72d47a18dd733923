/*
 * Base for strategies-table actions run through the tree-action interface. execute wraps each
 * subclass's executeInternal so that any exception is logged instead of reaching the caller.
 * Subclasses share the table model, the tabbed pane and the workspace tree controller given at
 * construction. updateTabClosable derives whether the tab may be closed from the states of all
 * rows in the table.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab.actions;

import com.dalralix.dds2.greed.gui.component.chart.TabsAndFramesTabbedPane;
import com.dalralix.dds2.greed.gui.component.strategy.tab.table.StrategiesTableModel;
import com.dalralix.dds2.greed.gui.component.tree.WorkspaceTreeController;
import com.dalralix.dds2.greed.gui.component.tree.actions.ITreeAction;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An action on a strategy of the strategies table. A failure is logged and gives null.
 */
public abstract class CommonStrategyAction implements ITreeAction {

    private static final Logger LOGGER = LoggerFactory.getLogger(CommonStrategyAction.class);

    protected final StrategiesTableModel strategiesModel;
    protected final TabsAndFramesTabbedPane tabbedPane;
    protected final WorkspaceTreeController workspaceTreeController;

    protected CommonStrategyAction(StrategiesTableModel strategiesModel, TabsAndFramesTabbedPane tabbedPane,
                                   WorkspaceTreeController workspaceTreeController) {
        this.strategiesModel = strategiesModel;
        this.tabbedPane = tabbedPane;
        this.workspaceTreeController = workspaceTreeController;
    }

    @Override
    public final Object execute(Object param) {
        try {
            return executeInternal(param);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            return null;
        }
    }

    protected abstract Object executeInternal(Object param);

    /**
     * A tab may be closed only while none of the table's strategies runs.
     */
    protected void updateTabClosable() {
        // Starts true, so an empty table leaves the tab closable; one starting or running row,
        // e.g. row 3 of 5, turns it false and later rows cannot turn it back.
        boolean closable = true;
        for (int row = 0; row < strategiesModel.getRowCount(); row++) {
            if (strategiesModel.getStrategy(row).isStartingOrRunning()) {
                closable = false;
            }
        }
        // The pane may be null, in which case the rows are still scanned but nothing is changed.
        if (tabbedPane != null) {
            tabbedPane.setCloseable(closable);
        }
    }
}
