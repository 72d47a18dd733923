/*
 * Root of the charts subtree, whose children can be instrument groups or single chart nodes
 * directly. New chart children are placed in instrument order. Lookups by chart id or by
 * instrument search both the loose chart nodes and the charts inside groups. The label shows the
 * total number of charts across both kinds of children.
 */
package com.dalralix.dds2.greed.gui.component.tree.nodes;

import com.dalralix.api.Instrument;
import com.dalralix.ui.l10n.LocalizationManager;

public class ChartsNode extends FilteredTreeNode<WorkspaceTreeNode> {
    public ChartsNode(WorkspaceRootNode parent) {
        super(parent, "tree.node.charts");
    }

    @Override
    public String getName() {
        String name = LocalizationManager.getText(super.getName());
        int count = getChartsCount();
        return name + " (" + count + ")";
    }

    @Override
    protected int findNewIndex(WorkspaceTreeNode child) {
        Instrument childInstrument;
        if (child instanceof ChartsGroupNode) {
            childInstrument = ((ChartsGroupNode) child).getInstrument();
        } else if (child instanceof ChartTreeNode) {
            childInstrument = ((ChartTreeNode) child).getInstrument();
        } else {
            // not a chart node - place at the list end
            return childNodes.size();
        }
        // Declared outside the loop so its final value is returned whether the loop breaks or runs
        // to the end, which gives childNodes.size().
        int index = 0;
        for (; index < childNodes.size(); index++) {
            WorkspaceTreeNode node = childNodes.get(index);
            Instrument nodeInstrument;
            if (node instanceof ChartsGroupNode) {
                nodeInstrument = ((ChartsGroupNode) node).getInstrument();
            } else if (node instanceof ChartTreeNode) {
                nodeInstrument = ((ChartTreeNode) node).getInstrument();
            } else {
                break;
            }
            if (childInstrument.compareTo(nodeInstrument) < 0) {
                break;
            }
        }
        return index;
    }

    /**
     * Groups are searched through their own id lookup and loose chart nodes by their chart id; the
     * first match in child order is returned, else null.
     */
    public ChartTreeNode getChartTreeNode(Integer chartId) {
        if (chartId == null) {
            return null;
        }
        ChartTreeNode chartTreeNode = null;
        for (WorkspaceTreeNode child : childNodes) {
            if (child instanceof ChartsGroupNode) {
                chartTreeNode = ((ChartsGroupNode) child).getChartTreeNode(chartId);
                if (chartTreeNode != null) {
                    break;
                }
            } else if (child instanceof ChartTreeNode) {
                if (chartId.equals(((ChartTreeNode) child).getChartId())) {
                    chartTreeNode = (ChartTreeNode) child;
                    break;
                }
            }
        }
        return chartTreeNode;
    }

    /**
     * Same traversal as the id lookup, but it matches on instrument equality.
     */
    public ChartTreeNode getChartTreeNode(Instrument instrument) {
        ChartTreeNode chartTreeNode = null;
        for (WorkspaceTreeNode child : childNodes) {
            if (child instanceof ChartsGroupNode) {
                chartTreeNode = ((ChartsGroupNode) child).getChartTreeNode(instrument);
                if (chartTreeNode != null) {
                    break;
                }
            } else if (child instanceof ChartTreeNode) {
                if (instrument.equals(((ChartTreeNode) child).getInstrument())) {
                    chartTreeNode = (ChartTreeNode) child;
                    break;
                }
            }
        }
        return chartTreeNode;
    }

    /**
     * Adds each group's child count plus one for each loose chart node; other child types add
     * nothing. Example: a group holding 2 charts and one loose chart give 3.
     */
    public int getChartsCount() {
        int count = 0;
        for (WorkspaceTreeNode child : childNodes) {
            if (child instanceof ChartsGroupNode) {
                count += ((ChartsGroupNode) child).getChartsCount();
            } else if (child instanceof ChartTreeNode) {
                count ++;
            }
        }
        return count;
    }
}
