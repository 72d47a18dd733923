/*
 * Keeps the workspace tree in step with widget lifecycle events. Chart widgets get tree nodes when
 * created and lose them when disposed, editor changes are copied onto the matching service nodes,
 * and selecting a widget selects its node while the tree is linked with other panels. Chart nodes
 * for one instrument sit directly under the charts node while there is one chart; a second chart
 * moves both into a shared group node, and disposal undoes the group when one chart is left.
 * Because moving or reloading a node loses its expansion, expansion is read before each such
 * change and restored after.
 */
package com.dalralix.dds2.greed.gui.component.tree.listeners;

import com.dalralix.api.Instrument;
import com.dalralix.api.impl.CustIndicatorWrapper;
import com.dalralix.api.impl.PluginWrapper;
import com.dalralix.api.impl.ServiceWrapper;
import com.dalralix.api.impl.StrategyWrapper;
import com.dalralix.charts.persistence.ChartBean;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.component.tree.WorkspaceJTree;
import com.dalralix.dds2.greed.gui.component.tree.nodes.AbstractServiceTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.ChartTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.ChartsGroupNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.ChartsNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.CustIndTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.CustomIndicatorsNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.CustomPluginsNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.CustomStrategiesNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.PluginTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.StrategyTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.WorkspaceNodeFactory;
import com.dalralix.dds2.greed.gui.component.tree.nodes.WorkspaceRootNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.WorkspaceTreeNode;
import com.dalralix.dds2.greed.gui.component.widget.IWidget;
import com.dalralix.dds2.greed.gui.component.widget.chart.ChartWidget;
import com.dalralix.dds2.greed.gui.component.widget.editor.EditorWidget;
import com.dalralix.dds2.greed.gui.helpers.IWorkspaceHelper;
import com.dalralix.dds2.greed.service.handler.widget.WidgetEventAdapter;

import javax.swing.tree.TreePath;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WorkspaceJTreeWidgetEventListener extends WidgetEventAdapter {

    private static final Logger LOGGER = LoggerFactory.getLogger(WorkspaceJTreeWidgetEventListener.class);

    /**
     * Tree whose model and nodes every callback reads and changes.
     */
    private WorkspaceJTree workspaceJTree;

    /**
     * Builds the chart, tester-chart and group nodes that onWidgetCreated inserts.
     */
    private WorkspaceNodeFactory workspaceNodeFactory;

    /**
     * Consulted only to tell whether a workspace is being loaded, which suppresses selection of
     * new chart nodes.
     */
    private IWorkspaceHelper workspaceHelper;

    public WorkspaceJTreeWidgetEventListener(WorkspaceJTree workspaceJTree,
                                             WorkspaceNodeFactory workspaceNodeFactory,
                                             IWorkspaceHelper workspaceHelper) {
        this.workspaceJTree = workspaceJTree;
        this.workspaceNodeFactory = workspaceNodeFactory;
        this.workspaceHelper = workspaceHelper;
        // Subscribing happens here, so building the listener is enough for the callbacks below to
        // start being invoked.
        GreedContext.getWidgetEventManager().addWidgetEventListener(this);
    }

    @Override
    public void onWidgetCreated(IWidget widget) {
        if (widget instanceof ChartWidget) {
            ChartWidget chartWidget = (ChartWidget) widget;
            ChartBean chartBean = chartWidget.getChartBean();
            // Grouping keys on the first instrument only, so the chart bean must hold at least one
            // instrument.
            Instrument instrument = chartBean.getInstruments()[0];
            boolean isHistoricalTester = chartBean.isHistoricalTesterChart();
            ChartsNode chartsNode = workspaceJTree.getWorkspaceRoot().getChartsNode();
            // Picks the parent by case: no chart yet for this instrument means the charts node;
            // one already in a group means that group; one sitting alone means a new group is made
            // and the existing chart moved into it. For example, the first chart of an instrument
            // goes under the charts node, the second creates the group, and the third joins it.
            ChartTreeNode sameInstrumentChartTreeNode = chartsNode.getChartTreeNode(instrument);
            WorkspaceTreeNode parentTreeNode;
            if (sameInstrumentChartTreeNode == null) {
                parentTreeNode = chartsNode;
            } else if (sameInstrumentChartTreeNode.getParent() instanceof ChartsGroupNode) {
                parentTreeNode = sameInstrumentChartTreeNode.getParent();
            } else {
                //create groupNode
                ChartsGroupNode chartsGroupNode = workspaceNodeFactory.createChartsGroupNode(instrument);
                workspaceJTree.addChartsGroupNode(chartsGroupNode);
                // Expansion must be read before removal, since the removed node's path no longer
                // exists in the tree afterwards.
                boolean expanded = workspaceJTree.isExpanded(workspaceJTree.getPath(sameInstrumentChartTreeNode));
                workspaceJTree.removeChartTreeNode(sameInstrumentChartTreeNode);
                // addChartTreeNode receives no parent, so the node's own parent decides where it
                // is inserted; it must be set before re-adding.
                sameInstrumentChartTreeNode.setParent(chartsGroupNode);
                workspaceJTree.addChartTreeNode(sameInstrumentChartTreeNode);
                if (expanded) {
                    workspaceJTree.expandPath(workspaceJTree.getPath(sameInstrumentChartTreeNode));
                }
                parentTreeNode = chartsGroupNode;
            }

            ChartTreeNode chartTreeNode;
            // Historical tester charts get their own node kind; both kinds go under the same
            // chosen parent.
            if (isHistoricalTester) {
                chartTreeNode = workspaceNodeFactory.createTesterChartTreeNodeFrom(chartBean, parentTreeNode);
            } else {
                chartTreeNode = workspaceNodeFactory.createChartTreeNodeFrom(chartBean, parentTreeNode);
            }
            workspaceJTree.addChartTreeNode(chartTreeNode);
            // The parent is refreshed, and also the charts node when the parent is a group, so
            // both levels repaint after the insert.
            workspaceJTree.getModel().nodeChanged(parentTreeNode);
            if (parentTreeNode != chartsNode) {
                workspaceJTree.getModel().nodeChanged(chartsNode);
            }
            // While a workspace is loading, many charts are created in a row, so the new node is
            // not selected; otherwise it is selected only when the tree is linked with other
            // panels.
            if (!workspaceHelper.isLoadingWorkspace() && workspaceJTree.isLinkedWithOtherPanels()) {
                workspaceJTree.selectNode(chartTreeNode);
            }
        }
    }

    @Override
    public void onWidgetChanged(IWidget widget) {
        // Widgets with no service node in the tree are ignored.
        WorkspaceTreeNode serviceByPanelId = workspaceJTree.getWorkspaceRoot().getServiceByPanelId(widget.getPanelId());
        if (serviceByPanelId == null) {
            return;
        }
        // Flags are copied onto the tree's wrapper before the reload so the reloaded node shows
        // the new state.
        updateNode(widget);
        // Reloading a node collapses it, so its expansion is saved first and reapplied afterwards.
        boolean isExpanded = workspaceJTree.isExpanded(workspaceJTree.getPath(serviceByPanelId));
        workspaceJTree.getModel().reload(serviceByPanelId);
        if (isExpanded) {
            workspaceJTree.expandPath(workspaceJTree.getPath(serviceByPanelId));
        }

    }

    @Override
    public void onWidgetDisposed(IWidget widget) {
        if (widget instanceof EditorWidget) {
            EditorWidget editorWidget = (EditorWidget) widget;
            ServiceWrapper serviceWrapper = editorWidget.getServiceWrapper();

            // Only editors closed without unsaved changes are cleaned up; a modified service keeps
            // its editors and node.
            if (serviceWrapper != null && !serviceWrapper.isModified()) {
                editorWidget.removeEditors();
                // A new, never-saved service closed unchanged loses its tree node, removed through
                // the method for its node type; other node types are left in place.
                if (serviceWrapper.isNewUnsaved()) {
                    WorkspaceTreeNode treeNode = workspaceJTree.getWorkspaceRoot().getServiceByPanelId(editorWidget.getPanelId());
                    if (treeNode != null) {
                        if (treeNode instanceof CustIndTreeNode) {
                            workspaceJTree.removeCustIndTreeNode((CustIndTreeNode) treeNode);
                        } else if (treeNode instanceof StrategyTreeNode) {
                            workspaceJTree.removeStrategyTreeNode((StrategyTreeNode) treeNode);
                        } else if (treeNode instanceof PluginTreeNode) {
                            workspaceJTree.removePluginTreeNode((PluginTreeNode) treeNode);
                        }
                    }
                }
            }
        } else if (widget instanceof ChartWidget) {
            ChartsNode chartsNode = workspaceJTree.getWorkspaceRoot().getChartsNode();
            // Chart nodes are found by panel id converted to an Integer; a chart with no node is
            // skipped entirely.
            ChartTreeNode chartTreeNode = chartsNode.getChartTreeNode(Integer.valueOf(widget.getPanelId()));
            if (chartTreeNode != null) {
                workspaceJTree.removeChartTreeNode(chartTreeNode);

                ChartWidget chartWidget = (ChartWidget) widget;
                ChartBean chartBean = chartWidget.getChartBean();
                Instrument instrument = chartBean.getInstruments()[0];

                // After the disposed chart's node is gone, this finds a remaining chart of the
                // same instrument, if any.
                ChartTreeNode sameInstrumentChartTreeNode = chartsNode.getChartTreeNode(instrument);
                if (sameInstrumentChartTreeNode != null && sameInstrumentChartTreeNode.getParent() instanceof ChartsGroupNode) {
                    ChartsGroupNode chartsGroupNode = (ChartsGroupNode) sameInstrumentChartTreeNode.getParent();
                    // Once the group is down to one chart, that chart moves back under the charts
                    // node and the group is removed. For example, two grouped charts with one
                    // disposed leave a count of 1 and the group is dissolved; three leave 2 and
                    // only the group is refreshed.
                    if (chartsGroupNode.getChartsCount() == 1) {
                        boolean expanded = workspaceJTree.isExpanded(workspaceJTree.getPath(sameInstrumentChartTreeNode));
                        workspaceJTree.removeChartTreeNode(sameInstrumentChartTreeNode);
                        sameInstrumentChartTreeNode.setParent(chartsNode);
                        workspaceJTree.addChartTreeNode(sameInstrumentChartTreeNode);
                        if (expanded) {
                            workspaceJTree.expandPath(workspaceJTree.getPath(sameInstrumentChartTreeNode));
                        }
                        // The group is removed only after its last chart has been moved out, so
                        // that chart is never removed along with it.
                        workspaceJTree.removeChartsGroupNode(chartsGroupNode);
                    } else {
                        workspaceJTree.getModel().nodeChanged(chartsGroupNode);
                    }
                }
                // Refreshed in every case, since a chart node under it or under one of its groups
                // was removed.
                workspaceJTree.getModel().nodeChanged(chartsNode);
            }
        }
    }

    /**
     * Closing changes nothing in the tree; nodes are removed in onWidgetDisposed.
     */
    @Override
    public void onWidgetClosed(IWidget widget) {
    }

    @Override
    public void onWidgetSelected(IWidget widget) {
        // Selection is mirrored into the tree only while the tree is linked with other panels.
        if (widget != null && workspaceJTree.isLinkedWithOtherPanels()) {
            if (widget instanceof ChartWidget) {
                WorkspaceRootNode rootNode = (WorkspaceRootNode) workspaceJTree.getModel().getRoot();
                ChartsNode chartsNode = rootNode.getChartsNode();
                ChartTreeNode chartTreeNode = chartsNode.getChartTreeNode(Integer.valueOf(widget.getPanelId()));
                TreePath path = workspaceJTree.getPath(chartTreeNode);
                // Selection is skipped when the chart path already counts as selected, so the tree
                // selection is not set again.
                if (chartTreeNode != null && !workspaceJTree.isChartPathSelected(path)) {
                    workspaceJTree.setSelectionPath(path);
                }
            } else if (widget instanceof EditorWidget) {
                WorkspaceRootNode rootNode = (WorkspaceRootNode) workspaceJTree.getModel().getRoot();
                // Editor widgets are matched to service nodes by panel id anywhere under the root.
                AbstractServiceTreeNode serviceTreeNode = rootNode.getServiceByPanelId(widget.getPanelId());
                if (serviceTreeNode != null) {
                    workspaceJTree.setSelectionPath(workspaceJTree.getPath(serviceTreeNode));
                }
            }
        }
    }

    /**
     * Copies the editor's modified state, and for strategies also the source file, onto the
     * wrapper held by the matching node under the custom strategies, indicators or plugins node.
     * Each node is found by the editor's panel id and cast to the expected node type; a missing
     * node is skipped.
     */
    private void updateNode(IWidget widget) {
        try {
            if (widget instanceof EditorWidget) {
                EditorWidget editorWidget = (EditorWidget) widget;
                ServiceWrapper serviceWrapper = editorWidget.getServiceWrapper();

                if (serviceWrapper instanceof StrategyWrapper) {
                    WorkspaceRootNode workspaceRootNode = workspaceJTree.getWorkspaceRoot();
                    CustomStrategiesNode customStrategiesNode = workspaceRootNode.getStrategiesNode().getCustomStrategiesNode();

                    StrategyTreeNode strategyTreeNode = (StrategyTreeNode) customStrategiesNode.getServiceByPanelId(editorWidget.getPanelId());
                    if (strategyTreeNode != null) {
                        StrategyWrapper strategyWrapperFromTree = strategyTreeNode.getServiceWrapper();

                        // The tree node keeps its own wrapper, separate from the editor's, so
                        // these values must be copied across for the node to reflect edits.
                        strategyWrapperFromTree.setIsModified(serviceWrapper.isModified());
                        strategyWrapperFromTree.setSourceFile(serviceWrapper.getSourceFile());
                    }
                } else if (serviceWrapper instanceof CustIndicatorWrapper) {
                    WorkspaceRootNode workspaceRootNode = workspaceJTree.getWorkspaceRoot();
                    CustomIndicatorsNode customIndicatorsNode = workspaceRootNode.getIndicatorsNode().getCustomNode();
                    CustIndTreeNode custIndTreeNode = (CustIndTreeNode) customIndicatorsNode.getServiceByPanelId(editorWidget.getPanelId());
                    if (custIndTreeNode != null) {
                        CustIndicatorWrapper indicatorWrapperFromTree = custIndTreeNode.getServiceWrapper();
                        indicatorWrapperFromTree.setIsModified(serviceWrapper.isModified());
                    }
                } else if (serviceWrapper instanceof PluginWrapper) {
                    WorkspaceRootNode workspaceRootNode = workspaceJTree.getWorkspaceRoot();
                    CustomPluginsNode customPluginsNode = workspaceRootNode.getPluginsNode().getCustomPluginsNode();
                    PluginTreeNode pluginTreeNode = (PluginTreeNode) customPluginsNode.getServiceByPanelId(editorWidget.getPanelId());
                    if (pluginTreeNode != null) {
                        PluginWrapper pluginWrapperFromTree = pluginTreeNode.getServiceWrapper();
                        pluginWrapperFromTree.setIsModified(serviceWrapper.isModified());
                    }
                }
            }
        } catch (Exception e) {
            // Any failure here, a failed cast included, is logged and not rethrown, so
            // onWidgetChanged still goes on to reload the node.
            LOGGER.error("Cannot update workspace tree node. " + e.getMessage(), e);
        }
    }

}
