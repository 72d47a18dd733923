/*
 * Top of the chart templates subtree: it builds the common, custom and recent groups once and
 * keeps a reference to each for direct access. Each group is added as a child, and then the node
 * is updated once with an empty pattern. Filtering decides which groups show through matches, and
 * the recent group is treated differently from the other two.
 */
package com.dalralix.dds2.greed.gui.component.tree.nodes;

import com.dalralix.ui.l10n.LocalizationManager;

public class ChartTemplatesNode extends FilteredTreeNode<ChartTemplatesGroupNode> {
    private final CommonChartTemplatesNode commonNode;
    private final CustomChartTemplatesNode customNode;
    private final RecentChartTemplatesNode recentNode;

    public ChartTemplatesNode(WorkspaceRootNode parent) {
        super(parent, "tree.node.chart.templates");
        commonNode = new CommonChartTemplatesNode(this);
        customNode = new CustomChartTemplatesNode(this);
        recentNode = new RecentChartTemplatesNode(this);
        // Groups are added only after all three are built, in the order common, custom, recent.
        addTreeNode(commonNode);
        addTreeNode(customNode);
        addTreeNode(recentNode);
        update("");
    }

    @Override
    public String getName() {
        // The stored name is a localization key, resolved through LocalizationManager on each call
        // rather than once.
        return LocalizationManager.getText(super.getName());
    }

    @Override
    public void update(String pattern) {
        // an empty pattern is replaced with a non-breaking space
        super.update(pattern.isEmpty() ? "\u00A0" : pattern);
    }

    /**
     * The common and custom groups use the base matching rule; the recent group ignores the
     * pattern.
     */
    @Override
    protected boolean matches(ChartTemplatesGroupNode child) {
        // the recent group matches only while it has children
        return (child instanceof RecentChartTemplatesNode) ? (child.getChildCount() > 0) : super.matches(child);
    }

    public CommonChartTemplatesNode getCommonNode() {
        return commonNode;
    }

    public CustomChartTemplatesNode getCustomNode() {
        return customNode;
    }

    public RecentChartTemplatesNode getRecentNode() {
        return recentNode;
    }
}
