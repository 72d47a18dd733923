/*
 * Each handler finds the chart's node by its id through the workspace root's charts node and
 * returns when there is none. Changes that add, drop or move a node go through the tree's add and
 * remove methods, which fire the model's insert and remove events and repaint the parent folders.
 * Changes to a node's own fields only call nodeChanged, which repaints the row in place. A move is
 * a removal followed by an add: removeNode keeps the node's parent reference, and addNode reads
 * the parent from the node, so the parent must be set before the add.
 */
package com.dalralix.dds2.greed.gui.component.tree;

import com.dalralix.api.DataType;
import com.dalralix.api.DataType.DataPresentationType;
import com.dalralix.api.IChartObject;
import com.dalralix.api.Instrument;
import com.dalralix.api.Period;
import com.dalralix.api.PriceRange;
import com.dalralix.api.impl.ServiceWrapper;
import com.dalralix.api.indicators.IndicatorWrapper;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.dds2.greed.agent.strategy.bean.JFRunnableBean;
import com.dalralix.dds2.greed.gui.component.tree.nodes.AbstractServiceTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.ChartTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.ChartsGroupNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.ChartsNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.DrawingTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.IndicatorTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.JFRunnableTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.SecondaryInstrumentTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.WorkspaceNodeFactory;
import com.dalralix.dds2.greed.gui.component.tree.nodes.WorkspaceTreeNode;

import java.io.File;

/**
 * Keeps the chart nodes of the workspace tree in step with the charts: their instrument and
 * period, and their secondary instruments, indicators and drawings. Also renames a service node
 * when its file changes. Events of a chart without a node are ignored.
 */
public class WorkspaceTreeController {

    /**
     * Every insert, remove and change goes through this tree's methods and model, so the tree's
     * handling of hidden folders and the repaint of parent counts applies.
     */
    private final WorkspaceJTree workspaceJTree;
    /**
     * Builds the indicator, drawing, secondary-instrument and group nodes; each child node is
     * given its chart node when it is created.
     */
    private final WorkspaceNodeFactory workspaceNodeFactory;

    public WorkspaceTreeController(WorkspaceJTree workspaceJTree, WorkspaceNodeFactory workspaceNodeFactory) {
        this.workspaceJTree = workspaceJTree;
        this.workspaceNodeFactory = workspaceNodeFactory;
    }

    /**
     * Null when the charts node holds no node with this id; every handler below checks for that
     * before doing anything.
     */
    private ChartTreeNode getChartTreeNode(int chartId) {
        return workspaceJTree.getWorkspaceRoot().getChartsNode().getChartTreeNode(chartId);
    }

    public void indicatorAdded(int chartId, int subChartId, IndicatorWrapper indicatorWrapper) {
        ChartTreeNode chartTreeNode = getChartTreeNode(chartId);
        // The check by indicator id turns a repeated add for the same indicator into a no-op
        // instead of a second node.
        if (chartTreeNode != null && chartTreeNode.getIndicatorTreeNode(indicatorWrapper.getId()) == null) {
            workspaceJTree.addChartChildTreeNode(workspaceNodeFactory.createIndicatorTreeNode(indicatorWrapper, subChartId, chartTreeNode));
        }
    }

    public void indicatorChanged(int chartId, IndicatorWrapper indicatorWrapper) {
        ChartTreeNode chartTreeNode = getChartTreeNode(chartId);
        if (chartTreeNode != null) {
            IndicatorTreeNode node = chartTreeNode.getIndicatorTreeNode(indicatorWrapper.getId());
            if (node != null) {
                // Only repaints the row and does not move the node; a change of order is handled
                // by indicatorArranged.
                workspaceJTree.getModel().nodeChanged(node);
            }
        }
    }

    public void indicatorRemoved(int chartId, IndicatorWrapper indicatorWrapper) {
        ChartTreeNode chartTreeNode = getChartTreeNode(chartId);
        if (chartTreeNode != null) {
            IndicatorTreeNode node = chartTreeNode.getIndicatorTreeNode(indicatorWrapper.getId());
            if (node != null) {
                workspaceJTree.removeChartChildTreeNode(node);
            }
        }
    }

    /**
     * The indicator's display order changed: its node moves to the new place.
     */
    public void indicatorArranged(int chartId, IndicatorWrapper indicatorWrapper) {
        ChartTreeNode chartTreeNode = getChartTreeNode(chartId);
        if (chartTreeNode != null) {
            IndicatorTreeNode node = chartTreeNode.getIndicatorTreeNode(indicatorWrapper.getId());
            if (node != null) {
                // Removing and re-adding the same node lets the chart place it again by the
                // indicator's new order; the node keeps its chart as parent between the two calls,
                // so it returns under the same chart.
                workspaceJTree.removeChartChildTreeNode(node);
                workspaceJTree.addChartChildTreeNode(node);
            }
        }
    }

    public void drawingAdded(int chartId, IChartObject drawing, boolean manually) {
        ChartTreeNode chartTreeNode = getChartTreeNode(chartId);
        // Drawings are matched by their key, so a second add for the same key is ignored.
        if (chartTreeNode != null && chartTreeNode.getDrawingTreeNode(drawing.getKey()) == null) {
            workspaceJTree.addChartChildTreeNode(workspaceNodeFactory.createDrawingTreeNode(drawing, chartTreeNode));
        }
    }

    public void drawingChanged(int chartId, IChartObject drawing, boolean manually) {
        ChartTreeNode chartTreeNode = getChartTreeNode(chartId);
        if (chartTreeNode != null) {
            DrawingTreeNode node = chartTreeNode.getDrawingTreeNode(drawing.getKey());
            if (node != null) {
                workspaceJTree.getModel().nodeChanged(node);
            }
        }
    }

    public void drawingRemoved(int chartId, IChartObject drawing) {
        ChartTreeNode chartTreeNode = getChartTreeNode(chartId);
        if (chartTreeNode != null) {
            DrawingTreeNode node = chartTreeNode.getDrawingTreeNode(drawing.getKey());
            if (node != null) {
                workspaceJTree.removeChartChildTreeNode(node);
            }
        }
    }

    public void drawingArranged(int chartId, IChartObject drawing) {
        ChartTreeNode chartTreeNode = getChartTreeNode(chartId);
        if (chartTreeNode != null) {
            DrawingTreeNode node = chartTreeNode.getDrawingTreeNode(drawing.getKey());
            if (node != null) {
                // Same remove-then-add move as for indicators, placing the drawing by its new
                // order under the same chart.
                workspaceJTree.removeChartChildTreeNode(node);
                workspaceJTree.addChartChildTreeNode(node);
            }
        }
    }

    public void secondaryInstrumentAdded(int chartId, int idx, Instrument instrument, DataPresentationType presentationType) {
        ChartTreeNode chartTreeNode = getChartTreeNode(chartId);
        if (chartTreeNode != null) {
            // The node stores idx, the instrument's position among the chart's secondary
            // instruments, which every later lookup by index uses.
            workspaceJTree.addChartChildTreeNode(
                    workspaceNodeFactory.createSecondaryInstrumentTreeNode(idx, instrument, presentationType, chartTreeNode));
        }
    }

    /**
     * The instruments after the removed one move up by one index.
     */
    public void secondaryInstrumentRemoved(int chartId, int idx) {
        ChartTreeNode chartTreeNode = getChartTreeNode(chartId);
        if (chartTreeNode == null) {
            return;
        }
        // Looked up before any renumbering, so idx still names the instrument being removed.
        SecondaryInstrumentTreeNode node = chartTreeNode.getSecondaryInstrumentTreeNode(idx);
        if (node != null) {
            workspaceJTree.removeChartChildTreeNode(node);
        }
        // Runs after the removal, so the removed node is no longer among the children; with
        // instruments at 0, 1 and 2 and idx 1 removed, the node at 2 becomes 1 and the one at 0 is
        // untouched.
        for (int i = 0; i < chartTreeNode.getChildCount(); i++) {
            if (chartTreeNode.getChildAt(i) instanceof SecondaryInstrumentTreeNode) {
                SecondaryInstrumentTreeNode other = (SecondaryInstrumentTreeNode) chartTreeNode.getChildAt(i);
                if (other.getIdx() > idx) {
                    other.setIdx(other.getIdx() - 1);
                    workspaceJTree.getModel().nodeChanged(other);
                }
            }
        }
    }

    public void secondaryInstrumentChanged(int chartId, int idx, Instrument instrument) {
        ChartTreeNode chartTreeNode = getChartTreeNode(chartId);
        // A missing chart and a missing instrument index both leave node null and end the call.
        SecondaryInstrumentTreeNode node = chartTreeNode == null ? null : chartTreeNode.getSecondaryInstrumentTreeNode(idx);
        if (node != null) {
            node.setInstrument(instrument);
            workspaceJTree.getModel().nodeChanged(node);
        }
    }

    public void secondaryInstrumentPresentationTypeChanged(int chartId, int idx, DataPresentationType presentationType) {
        ChartTreeNode chartTreeNode = getChartTreeNode(chartId);
        SecondaryInstrumentTreeNode node = chartTreeNode == null ? null : chartTreeNode.getSecondaryInstrumentTreeNode(idx);
        if (node != null) {
            node.setDataPresentationType(presentationType);
            workspaceJTree.getModel().nodeChanged(node);
        }
    }

    public void periodChanged(int chartId, Period period) {
        ChartTreeNode chartTreeNode = getChartTreeNode(chartId);
        // Only edits the period object the node already holds; with none set, the event is
        // dropped.
        if (chartTreeNode != null && chartTreeNode.getJForexPeriod() != null) {
            chartTreeNode.getJForexPeriod().setPeriod(period);
            workspaceJTree.getModel().nodeChanged(chartTreeNode);
        }
    }

    public void dataTypeChanged(int chartId, DataType dataType) {
        ChartTreeNode chartTreeNode = getChartTreeNode(chartId);
        if (chartTreeNode != null && chartTreeNode.getJForexPeriod() != null) {
            chartTreeNode.getJForexPeriod().setDataType(dataType);
            workspaceJTree.getModel().nodeChanged(chartTreeNode);
        }
    }

    public void priceRangeChanged(int chartId, PriceRange priceRange) {
        ChartTreeNode chartTreeNode = getChartTreeNode(chartId);
        if (chartTreeNode != null && chartTreeNode.getJForexPeriod() != null) {
            chartTreeNode.getJForexPeriod().setPriceRange(priceRange);
            workspaceJTree.getModel().nodeChanged(chartTreeNode);
        }
    }

    /**
     * Replaces the whole period object, unlike the three handlers above that edit its fields in
     * place.
     */
    public void jForexPeriodChanged(int chartId, JForexPeriod jForexPeriod) {
        ChartTreeNode chartTreeNode = getChartTreeNode(chartId);
        if (chartTreeNode != null) {
            chartTreeNode.setJForexPeriod(jForexPeriod);
            workspaceJTree.getModel().nodeChanged(chartTreeNode);
        }
    }

    /**
     * The chart moves to where charts of its new instrument stand: straight under the charts node
     * when it is the only one, else in the instrument's group, as the navigator shows new charts.
     */
    public void instrumentChanged(int chartId, Instrument instrument) {
        ChartTreeNode chartTreeNode = getChartTreeNode(chartId);
        // An unchanged instrument ends here, so the chart is not removed and added again for
        // nothing.
        if (chartTreeNode == null || instrument.equals(chartTreeNode.getInstrument())) {
            return;
        }
        ChartsNode chartsNode = workspaceJTree.getWorkspaceRoot().getChartsNode();
        // Read before the removal, because removing the node drops its expanded state.
        boolean expanded = workspaceJTree.isExpanded(workspaceJTree.getPath(chartTreeNode));
        // Kept because the chart's parent reference is changed further down.
        WorkspaceTreeNode oldParent = chartTreeNode.getParent();
        workspaceJTree.removeChartTreeNode(chartTreeNode);
        // A count of one after the removal leaves a group with a single chart, so that chart moves
        // straight under the charts node and the empty group goes; e.g. a group with charts A and
        // B where A changes instrument: B ends under the charts node and the group is removed.
        if (oldParent instanceof ChartsGroupNode && ((ChartsGroupNode) oldParent).getChartsCount() == 1) {
            ChartTreeNode last = (ChartTreeNode) oldParent.getChildAt(0);
            workspaceJTree.removeChartTreeNode(last);
            last.setParent(chartsNode);
            workspaceJTree.addChartTreeNode(last);
            workspaceJTree.removeChartsGroupNode((ChartsGroupNode) oldParent);
        }
        // The chart is out of the tree at this point, so the lookup below cannot find the chart
        // itself.
        chartTreeNode.setInstrument(instrument);

        // Three cases: no chart of this instrument, so the chart goes straight under the charts
        // node; one already in a group, so the chart joins that group; one lone chart, so a new
        // group is made, the lone chart moves into it and this chart joins it too.
        ChartTreeNode sameInstrument = chartsNode.getChartTreeNode(instrument);
        if (sameInstrument == null) {
            chartTreeNode.setParent(chartsNode);
        } else if (sameInstrument.getParent() instanceof ChartsGroupNode) {
            chartTreeNode.setParent(sameInstrument.getParent());
        } else {
            ChartsGroupNode group = workspaceNodeFactory.createChartsGroupNode(instrument);
            // The group is added before the charts move in, so each chart's add finds its parent
            // already in the tree.
            workspaceJTree.addChartsGroupNode(group);
            workspaceJTree.removeChartTreeNode(sameInstrument);
            sameInstrument.setParent(group);
            workspaceJTree.addChartTreeNode(sameInstrument);
            chartTreeNode.setParent(group);
        }
        // Added only once its parent is settled, since addNode takes the parent from the node.
        workspaceJTree.addChartTreeNode(chartTreeNode);
        // Restores the expansion read before the move, on the chart's new path.
        if (expanded) {
            workspaceJTree.expandPath(workspaceJTree.getPath(chartTreeNode));
        }
    }

    /**
     * The service whose editor has this panel id now stands in the given file.
     */
    public void renameServiceByName(int panelId, File file) {
        // Null when no service node has an editor with this panel id; the rename is then dropped.
        AbstractServiceTreeNode node = workspaceJTree.getWorkspaceRoot().getServiceByPanelId(panelId);
        if (node == null) {
            return;
        }
        ServiceWrapper wrapper = node.getServiceWrapper();
        // The wrapper's file is set for any service node; the bean's file and name only for
        // runnable nodes.
        wrapper.setSourceFile(file);
        if (node instanceof JFRunnableTreeNode) {
            JFRunnableBean<?, ?> bean = ((JFRunnableTreeNode<?, ?>) node).getBean();
            bean.setSourceFile(file);
            String name = file.getName();
            // The name is the file name without its last extension: "MyStrategy.java" gives
            // "MyStrategy", "a.b.java" gives "a.b", and a name with no dot stays as it is.
            bean.setName(name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        }
        workspaceJTree.getModel().nodeChanged(node);
    }
}
