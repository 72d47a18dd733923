package com.dalralix.dds2.greed.gui.component.tree.nodes;

import java.io.File;

/**
 * Root of the workspace tree: charts, chart templates, indicators, strategies and plugins, in
 * that order. Filtering the root filters the whole tree.
 */
public class WorkspaceRootNode extends FilteredTreeNode<WorkspaceTreeNode> {

    private final ChartsNode chartsNode;
    private final ChartTemplatesNode chartTemplatesNode;
    private final IndicatorsNode indicatorsNode;
    private final StrategiesNode strategiesNode;
    private final PluginsNode pluginsNode;

    public WorkspaceRootNode() {
        super(null, "");
        chartsNode = new ChartsNode(this);
        chartTemplatesNode = new ChartTemplatesNode(this);
        indicatorsNode = new IndicatorsNode(this);
        strategiesNode = new StrategiesNode(this);
        pluginsNode = new PluginsNode(this);
        addTreeNode(chartsNode);
        addTreeNode(chartTemplatesNode);
        addTreeNode(indicatorsNode);
        addTreeNode(strategiesNode);
        addTreeNode(pluginsNode);
    }

    /**
     * The top folders stay visible whatever the pattern.
     */
    @Override
    protected boolean matches(final WorkspaceTreeNode child) {
        return true;
    }

    public ChartsNode getChartsNode() {
        return chartsNode;
    }

    public ChartTemplatesNode getChartTemplatesNode() {
        return chartTemplatesNode;
    }

    public IndicatorsNode getIndicatorsNode() {
        return indicatorsNode;
    }

    public StrategiesNode getStrategiesNode() {
        return strategiesNode;
    }

    public PluginsNode getPluginsNode() {
        return pluginsNode;
    }

    /**
     * The strategy, plugin or custom indicator node whose editor has this panel id, or null.
     */
    public AbstractServiceTreeNode getServiceByPanelId(final int panelId) {
        AbstractServiceTreeNode node = strategiesNode.getServiceByPanelId(panelId);
        if (node == null) {
            node = pluginsNode.getServiceByPanelId(panelId);
        }
        if (node == null) {
            node = indicatorsNode.getServiceByPanelId(panelId);
        }
        return node;
    }

    /**
     * The strategy, plugin or custom indicator node with this source file, or null.
     */
    public AbstractServiceTreeNode getServiceBySourceFile(final File sourceFile) {
        AbstractServiceTreeNode node = strategiesNode.getServiceBySourceFile(sourceFile);
        if (node == null) {
            node = pluginsNode.getServiceBySourceFile(sourceFile);
        }
        if (node == null) {
            node = indicatorsNode.getServiceBySourceFile(sourceFile);
        }
        return node;
    }
}
