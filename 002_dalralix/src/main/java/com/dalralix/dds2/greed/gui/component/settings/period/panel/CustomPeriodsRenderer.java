/*
 * Shows chart periods in a Swing list under their localized names and gathers the distinct periods
 * used by the chart nodes of the workspace tree. The renderer only swaps the cell value for its
 * text before handing it to the default renderer. The static lookup walks the tree down from the
 * charts node.
 */
package com.dalralix.dds2.greed.gui.component.settings.period.panel;

import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.utils.ChartsLocalizator;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.component.tree.WorkspaceJTree;
import com.dalralix.dds2.greed.gui.component.tree.nodes.ChartTreeNode;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.tree.TreeNode;

/**
 * Shows a period of the chart period list by its localized name; getInUsePeriods gives the
 * periods of the open charts.
 */
public class CustomPeriodsRenderer extends DefaultListCellRenderer {

    private static final long serialVersionUID = 1L;

    @Override
    public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        // Values that are not periods are shown through String.valueOf, so a null cell reads as
        // the text null instead of failing.
        String text = value instanceof JForexPeriod ? ChartsLocalizator.localize((JForexPeriod) value) : String.valueOf(value);
        return super.getListCellRendererComponent(list, text, index, isSelected, cellHasFocus);
    }

    /**
     * The periods of the charts of the workspace.
     */
    public static List<JForexPeriod> getInUsePeriods() {
        List<JForexPeriod> periods = new ArrayList<JForexPeriod>();
        WorkspaceJTree workspaceJTree = GreedContext.getWorkspaceJTree();
        // Before the workspace tree or its root exists, the list is simply empty.
        if (workspaceJTree != null && workspaceJTree.getWorkspaceRoot() != null) {
            collect(workspaceJTree.getWorkspaceRoot().getChartsNode(), periods);
        }
        return periods;
    }

    /**
     * Depth-first walk: a chart node's period is added before its children are visited, and only
     * if it is new. The list keeps the order in which periods are first met and holds no duplicate
     * or null.
     */
    private static void collect(TreeNode node, List<JForexPeriod> periods) {
        if (node instanceof ChartTreeNode) {
            JForexPeriod period = ((ChartTreeNode) node).getJForexPeriod();
            if (period != null && !periods.contains(period)) {
                periods.add(period);
            }
        }
        for (int i = 0; node != null && i < node.getChildCount(); i++) {
            collect(node.getChildAt(i), periods);
        }
    }
}
