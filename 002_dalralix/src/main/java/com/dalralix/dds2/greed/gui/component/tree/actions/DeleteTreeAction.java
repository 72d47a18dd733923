/*
 * Deletes workspace tree nodes by dispatching on node type. Chart-level nodes go to the chart
 * controllers with the chart id of their parent ChartTreeNode. Strategies go to the strategies
 * panel. Plugins, custom indicators and custom chart templates are removed from the tree first and
 * then from client settings storage. Lists, and folders under clearAll, are expanded into single
 * nodes, and each is handled by a recursive call.
 */
package com.dalralix.dds2.greed.gui.component.tree.actions;

import com.dalralix.api.IChartObject;
import com.dalralix.api.indicators.IndicatorWrapper;
import com.dalralix.dds2.greed.agent.strategy.bean.JFRunnableStatus;
import com.dalralix.dds2.greed.gui.component.tree.nodes.AbstractChartTemplateTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.ChartTemplatesGroupNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.ChartTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.CustIndTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.CustomChartTemplatesNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.CustomIndicatorsNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.DrawingTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.IndicatorTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.IndicatorsNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.PluginTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.PluginsFolderNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.SecondaryInstrumentTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.StrategiesFolderNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.StrategyTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.WorkspaceTreeNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Removes nodes: closes charts, deletes indicators, drawings and further instruments from their
 * chart, and takes strategies, plugins, custom indicators and custom chart templates out of the
 * workspace. With clearAll, a folder is emptied of what may be removed: running strategies and
 * plugins stay.
 */
class DeleteTreeAction extends TreeAction {

    /**
     * When true, the five folder types checked in executeInternal are emptied of their removable
     * children. When false, those folders go on to the per-type branches like any other parameter.
     */
    private final boolean clearAll;

    DeleteTreeAction(boolean clearAll) {
        this.clearAll = clearAll;
    }

    @Override
    protected Object executeInternal(Object param) {
        if (param instanceof List) {
            // The list is copied before the loop, so removals made by the recursive calls cannot
            // disturb the iteration if they change the list that was passed in.
            for (Object p : new ArrayList<Object>((List<?>) param)) {
                executeInternal(p);
            }
            return null;
        }
        if (clearAll && (param instanceof StrategiesFolderNode || param instanceof PluginsFolderNode
                || param instanceof IndicatorsNode || param instanceof CustomIndicatorsNode
                || param instanceof ChartTemplatesGroupNode)) {
            // removableChildren returns a fresh list built before any deletion, so the folder's
            // own child lists are not iterated while they shrink.
            for (WorkspaceTreeNode node : removableChildren(param)) {
                executeInternal(node);
            }
            return null;
        }
        if (param instanceof ChartTreeNode) {
            chartTabsAndFramesController.closeChart(((ChartTreeNode) param).getChartId());
        } else if (param instanceof IndicatorTreeNode) {
            IndicatorTreeNode node = (IndicatorTreeNode) param;
            // The parent is cast to ChartTreeNode for the chart id, and the indicator is deleted
            // as a one-element list.
            ddsChartsController.deleteIndicators(((ChartTreeNode) node.getParent()).getChartId(),
                    Collections.<IndicatorWrapper>singletonList(node.getIndicator()));
        } else if (param instanceof DrawingTreeNode) {
            DrawingTreeNode node = (DrawingTreeNode) param;
            ddsChartsController.deleteDrawings(((ChartTreeNode) node.getParent()).getChartId(),
                    Collections.<IChartObject>singletonList(node.getDrawing()));
        } else if (param instanceof SecondaryInstrumentTreeNode) {
            SecondaryInstrumentTreeNode node = (SecondaryInstrumentTreeNode) param;
            // A secondary instrument is removed by its index within the chart, taken from getIdx,
            // not by reference.
            ddsChartsController.removeInstrument(((ChartTreeNode) node.getParent()).getChartId(), node.getIdx());
        } else if (param instanceof StrategyTreeNode) {
            // A single strategy is handed to the panel with no running check here. Only a folder
            // clear filters out strategies that are starting or running.
            clientFormLayoutManager.getStrategiesPanel().removeStrategy(((StrategyTreeNode) param).getBean());
        } else if (param instanceof PluginTreeNode) {
            PluginTreeNode node = (PluginTreeNode) param;
            // Only a plugin whose status equals STOPPED is removed. Any other status leaves both
            // the node and the saved bean in place, and gives no notice.
            if (JFRunnableStatus.STOPPED.equals(node.getBean().getStatus())) {
                workspaceJTree.removePluginTreeNode(node);
                clientSettingsStorage.removePluginBean(node.getBean());
            }
        } else if (param instanceof CustIndTreeNode) {
            CustIndTreeNode node = (CustIndTreeNode) param;
            workspaceJTree.removeCustIndTreeNode(node);
            clientSettingsStorage.removeCustomIndicatorBean(node.getId());
        } else if (param instanceof AbstractChartTemplateTreeNode
                && ((AbstractChartTemplateTreeNode) param).getParent() instanceof CustomChartTemplatesNode) {
            // Only templates whose parent is a CustomChartTemplatesNode reach this branch; other
            // templates fall through and nothing happens.
            AbstractChartTemplateTreeNode node = (AbstractChartTemplateTreeNode) param;
            workspaceJTree.removeNode(node);
            clientSettingsStorage.removeCustomChartTemplate(node.getId());
        }
        return null;
    }

    /**
     * Plugins are filtered here by isStartingOrRunning, but the branch above still requires
     * STOPPED. So a plugin that is neither starting nor running, yet not STOPPED, is collected and
     * then left in place.
     */
    private static List<WorkspaceTreeNode> removableChildren(Object folder) {
        List<WorkspaceTreeNode> nodes = new ArrayList<WorkspaceTreeNode>();
        if (folder instanceof StrategiesFolderNode) {
            for (StrategyTreeNode node : ((StrategiesFolderNode) folder).getStrategyTreeNodes()) {
                if (!node.getBean().isStartingOrRunning()) {
                    nodes.add(node);
                }
            }
        } else if (folder instanceof PluginsFolderNode) {
            for (PluginTreeNode node : ((PluginsFolderNode) folder).getPluginTreeNodes()) {
                if (!node.getBean().isStartingOrRunning()) {
                    nodes.add(node);
                }
            }
        } else if (folder instanceof IndicatorsNode || folder instanceof CustomIndicatorsNode) {
            // An IndicatorsNode is cleared through its getCustomNode child, so clearing it removes
            // only what that custom node lists.
            CustomIndicatorsNode custom = folder instanceof IndicatorsNode ? ((IndicatorsNode) folder).getCustomNode() : (CustomIndicatorsNode) folder;
            nodes.addAll(custom.getIndicatorTreeNodes());
        } else if (folder instanceof ChartTemplatesGroupNode) {
            // Every template of the group is collected. The branch above then deletes only those
            // whose parent is a CustomChartTemplatesNode.
            nodes.addAll(((ChartTemplatesGroupNode<?>) folder).getChartTemplateTreeNodes());
        }
        return nodes;
    }
}
