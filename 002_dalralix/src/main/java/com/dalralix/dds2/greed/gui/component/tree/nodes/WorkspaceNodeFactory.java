/*
 * Builds workspace tree nodes with their parent links set. A chart node is filled from a ChartBean
 * with one child per secondary instrument, indicator and drawing, added through
 * ChartTreeNode.addChild, which orders them by kind and then by order. Service nodes take their
 * folder from the workspace root, chosen by the bean's example flag.
 */
package com.dalralix.dds2.greed.gui.component.tree.nodes;

import com.dalralix.api.DataType.DataPresentationType;
import com.dalralix.api.IChartObject;
import com.dalralix.api.Instrument;
import com.dalralix.api.impl.CustIndicatorWrapper;
import com.dalralix.api.indicators.IndicatorWrapper;
import com.dalralix.charts.persistence.ChartBean;
import com.dalralix.charts.persistence.IdManager;
import com.dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean;
import com.dalralix.dds2.greed.agent.strategy.bean.VJFStrategyBean;
import com.dalralix.dds2.greed.gui.component.strategy.tab.preset.plugin.PluginBean;

import java.util.List;

/**
 * Creates the workspace tree's nodes with their parents set; adding them to the tree is left to
 * WorkspaceJTree.
 */
public class WorkspaceNodeFactory {

    /**
     * Source of the folders that new service and chart-group nodes hang under.
     */
    private final WorkspaceRootNode workspaceRoot;

    public WorkspaceNodeFactory(WorkspaceRootNode workspaceRoot) {
        this.workspaceRoot = workspaceRoot;
    }

    public ChartsGroupNode createChartsGroupNode(Instrument instrument) {
        return new ChartsGroupNode(instrument, workspaceRoot.getChartsNode());
    }

    /**
     * A chart node with a child for each secondary instrument, indicator and drawing of the chart.
     */
    public ChartTreeNode createChartTreeNodeFrom(ChartBean chartBean, WorkspaceTreeNode parent) {
        // The first instrument is the chart's own, so the array must hold at least one; fill turns
        // the rest into secondary nodes.
        return fill(new ChartTreeNode(chartBean.getId(), chartBean.getInstruments()[0], chartBean.getOfferSide(),
                chartBean.getJForexPeriod(), parent), chartBean);
    }

    /**
     * Filled the same way as above, but the node is a TesterChartTreeNode.
     */
    public ChartTreeNode createTesterChartTreeNodeFrom(ChartBean chartBean, WorkspaceTreeNode parent) {
        return fill(new TesterChartTreeNode(chartBean.getId(), chartBean.getInstruments()[0], chartBean.getOfferSide(),
                chartBean.getJForexPeriod(), parent), chartBean);
    }

    /**
     * Loop order does not decide the child order: addChild sorts secondaries, then indicators,
     * then drawings, each by its order.
     */
    private ChartTreeNode fill(ChartTreeNode chartTreeNode, ChartBean chartBean) {
        Instrument[] instruments = chartBean.getInstruments();
        DataPresentationType[] presentationTypes = chartBean.getInstrumentPresentationTypes();
        for (int idx = 1; idx < instruments.length; idx++) {
            // A secondary instrument gets a node only when a presentation type exists at its
            // index: instruments [A, B, C] with types [x, null, y] give one node, for C at index
            // 2.
            if (presentationTypes != null && idx < presentationTypes.length && presentationTypes[idx] != null) {
                chartTreeNode.addChild(createSecondaryInstrumentTreeNode(idx, instruments[idx], presentationTypes[idx], chartTreeNode));
            }
        }
        List<IndicatorWrapper> indicators = chartBean.getIndicatorWrappers();
        // A bean without indicators or drawings simply gets no such children.
        if (indicators != null) {
            for (IndicatorWrapper indicator : indicators) {
                chartTreeNode.addChild(createIndicatorTreeNode(indicator, indicator.getSubPanelId(), chartTreeNode));
            }
        }
        List<IChartObject> drawings = chartBean.getChartObjects();
        if (drawings != null) {
            for (IChartObject drawing : drawings) {
                chartTreeNode.addChild(createDrawingTreeNode(drawing, chartTreeNode));
            }
        }
        return chartTreeNode;
    }

    public SecondaryInstrumentTreeNode createSecondaryInstrumentTreeNode(int idx, Instrument instrument,
            DataPresentationType presentationType, ChartTreeNode parent) {
        return new SecondaryInstrumentTreeNode(idx, instrument, presentationType, parent);
    }

    public IndicatorTreeNode createIndicatorTreeNode(IndicatorWrapper indicator, int subPanelId, ChartTreeNode parent) {
        return new IndicatorTreeNode(indicator, subPanelId, parent);
    }

    public DrawingTreeNode createDrawingTreeNode(IChartObject drawing, ChartTreeNode parent) {
        return new DrawingTreeNode(drawing, parent);
    }

    /**
     * A node under the custom indicators folder, with a new service id.
     */
    public CustIndTreeNode createCustIndTreeNodeFrom(CustIndicatorWrapper custIndicatorWrapper) {
        // Each call draws a new id, so two nodes made for the same wrapper get different ids.
        return new CustIndTreeNode(custIndicatorWrapper, workspaceRoot.getIndicatorsNode().getCustomNode(),
                IdManager.getInstance().getNextServiceId());
    }

    /**
     * A node under the custom strategies folder, or under the examples folder for an example.
     */
    public StrategyTreeNode createStrategyTreeNodeFrom(StrategyNewBean strategyBean) {
        StrategiesNode strategiesNode = workspaceRoot.getStrategiesNode();
        // The bean's example flag picks the examples folder over the custom one.
        WorkspaceTreeNode parent = strategyBean.isStrategyExample() ? strategiesNode.getStrategyExamplesNode()
                : strategiesNode.getCustomStrategiesNode();
        return new StrategyTreeNode(strategyBean, parent);
    }

    /**
     * A node under the visual strategies folder of the examples.
     */
    public VJFStrategyNode createVJFStrategyNodeFrom(VJFStrategyBean strategyBean) {
        // Every visual strategy goes under the examples folder's visual strategies node; no flag
        // is consulted.
        return new VJFStrategyNode(strategyBean, workspaceRoot.getStrategiesNode().getStrategyExamplesNode().getVFStrategiesNode());
    }

    /**
     * A node under the custom plugins folder, or under the examples folder for an example.
     */
    public PluginTreeNode createPluginTreeNodeFrom(PluginBean pluginBean) {
        PluginsNode pluginsNode = workspaceRoot.getPluginsNode();
        WorkspaceTreeNode parent = pluginBean.isPluginExample() ? pluginsNode.getPluginExamplesNode()
                : pluginsNode.getCustomPluginsNode();
        // The wrapper comes from the bean itself rather than being built as StrategyTreeNode does.
        return new PluginTreeNode(pluginBean.getPluginWrapper(), pluginBean, parent);
    }
}
