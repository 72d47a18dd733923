/*
 * Turns chart template nodes into open charts. Each template is loaded into a ChartBean. open then
 * passes {node, first instrument, bean} to AddChartTemplateTreeAction and records the template's
 * location in the workspace helper's recent list. Common templates load synchronously from their
 * URL. Custom ones load through a callback from the chart template storage, so their chart opens
 * after executeInternal has returned, and a failed load is only logged.
 */
package com.dalralix.dds2.greed.gui.component.tree.actions;

import com.dalralix.charts.persistence.ChartBean;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.component.tree.nodes.AbstractChartTemplateTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.CommonChartTemplateTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.CustomChartTemplateTreeNode;
import com.dalralix.dds2.greed.gui.helpers.IWorkspaceHelper;
import com.dalralix.dds2.greed.gui.storage.utils.ICallBackableWithError;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Opens charts from chart template nodes, each on the template's first instrument, and lists the
 * templates among the recent ones.
 */
class LoadChartTemplateTreeAction extends TreeAction {

    private static final Logger LOGGER = LoggerFactory.getLogger(LoadChartTemplateTreeAction.class);

    private final IWorkspaceHelper workspaceHelper;

    LoadChartTemplateTreeAction(IWorkspaceHelper workspaceHelper) {
        this.workspaceHelper = workspaceHelper;
    }

    @Override
    protected Object executeInternal(Object param) {
        if (param instanceof List) {
            for (Object p : (List<?>) param) {
                executeInternal(p);
            }
            return null;
        }
        // Any parameter that is not a list must be a chart template node. One that is not a
        // CommonChartTemplateTreeNode is cast to CustomChartTemplateTreeNode.
        final AbstractChartTemplateTreeNode node = (AbstractChartTemplateTreeNode) param;
        if (node instanceof CommonChartTemplateTreeNode) {
            open(node, GreedContext.getChartTemplateSettingsStorage().loadChartTemplate(((CommonChartTemplateTreeNode) node).getURL()));
        } else {
            // a custom template may be stored remotely, so it is loaded in the background
            GreedContext.getChartTemplateSettingsStorage().loadChartTemplate(((CustomChartTemplateTreeNode) node).getFileHolder(),
                    new ICallBackableWithError<ChartBean>() {
                        @Override
                        public void callBack(ChartBean chartBean) {
                            open(node, chartBean);
                        }

                        @Override
                        public void handleException(Throwable throwable) {
                            // A failed load is logged with the template's name and opens no chart.
                            LOGGER.error("Cannot load chart template " + node.getName() + ": " + throwable.getMessage(), throwable);
                        }
                    }, null);
        }
        return null;
    }

    private void open(AbstractChartTemplateTreeNode node, ChartBean chartBean) {
        // A null bean opens nothing and records no recent entry.
        if (chartBean != null) {
            // The chart opens on instrument index 0, so the template's instrument array must not
            // be empty.
            new AddChartTemplateTreeAction(workspaceHelper).execute(new Object[] {node, chartBean.getInstruments()[0], chartBean});
            if (node instanceof CommonChartTemplateTreeNode) {
                // The recent entry keeps what the template was loaded from: the URL for a common
                // template, the file holder for a custom one.
                workspaceHelper.addRecentChartTemplateTreeNode(node.getId(), ((CommonChartTemplateTreeNode) node).getURL());
            } else {
                workspaceHelper.addRecentChartTemplateTreeNode(node.getId(), ((CustomChartTemplateTreeNode) node).getFileHolder());
            }
        }
    }
}
