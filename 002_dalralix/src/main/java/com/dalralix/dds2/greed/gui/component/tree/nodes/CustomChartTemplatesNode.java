/*
 * Holds custom template leaves and starts empty; the lookup returns the first leaf whose
 * FileHolder equals the given one, or null.
 */
package com.dalralix.dds2.greed.gui.component.tree.nodes;

import com.dalralix.dds2.greed.file.FileHolder;

public class CustomChartTemplatesNode extends ChartTemplatesGroupNode<CustomChartTemplateTreeNode> {
    public CustomChartTemplatesNode(ChartTemplatesNode parent) {
        super(parent, "tree.node.custom.chart.templates");
    }

    public CustomChartTemplateTreeNode getChartTemplateTreeNode(FileHolder fileHolder) {
        for (CustomChartTemplateTreeNode chartTemplateTreeNode : childNodes) {
            if (chartTemplateTreeNode.getFileHolder().equals(fileHolder)) {
                return chartTemplateTreeNode;
            }
        }
        return null;
    }
}
