/*
 * Groups recently used chart templates and offers two lookups over its children, one by URL for
 * common templates and one by file holder for custom templates. Each lookup scans the children in
 * order, skips nodes of the other template type, and returns the first equal match, or null if
 * there is none.
 */
package com.dalralix.dds2.greed.gui.component.tree.nodes;

import com.dalralix.dds2.greed.file.FileHolder;

import java.net.URL;

public class RecentChartTemplatesNode extends ChartTemplatesGroupNode<AbstractChartTemplateTreeNode> {

    public RecentChartTemplatesNode(ChartTemplatesNode parent) {
        super(parent, "tree.node.recent.chart.templates");
    }

    public CommonChartTemplateTreeNode getChartTemplateTreeNode(URL url) {
        // This is a linear scan, so if two children hold the same URL, the earlier one is
        // returned.
        for (AbstractChartTemplateTreeNode chartTemplateTreeNode : this.childNodes) {
            if (chartTemplateTreeNode instanceof CommonChartTemplateTreeNode
                    && ((CommonChartTemplateTreeNode) chartTemplateTreeNode).getURL().equals(url)) {
                return (CommonChartTemplateTreeNode) chartTemplateTreeNode;
            }
        }
        return null;
    }

    /**
     * Which overload runs depends on the argument's static type, and equality is decided by
     * FileHolder.equals.
     */
    public CustomChartTemplateTreeNode getChartTemplateTreeNode(FileHolder fileHolder) {
        for (AbstractChartTemplateTreeNode chartTemplateTreeNode : this.childNodes) {
            if (chartTemplateTreeNode instanceof CustomChartTemplateTreeNode
                    && ((CustomChartTemplateTreeNode) chartTemplateTreeNode).getFileHolder().equals(fileHolder)) {
                return (CustomChartTemplateTreeNode) chartTemplateTreeNode;
            }
        }
        return null;
    }
}
