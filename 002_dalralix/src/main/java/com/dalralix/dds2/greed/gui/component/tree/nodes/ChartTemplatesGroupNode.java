/*
 * Groups chart template leaves of one kind; its stored name is a localization key that is resolved
 * each time getName is called.
 */
package com.dalralix.dds2.greed.gui.component.tree.nodes;

import com.dalralix.ui.l10n.LocalizationManager;

import java.util.ArrayList;
import java.util.List;

public class ChartTemplatesGroupNode<T extends AbstractChartTemplateTreeNode> extends FilteredTreeNode<T> {
    public ChartTemplatesGroupNode(ChartTemplatesNode parent, String name) {
        super(parent, name);
    }

    @Override
    public String getName() {
        return LocalizationManager.getText(super.getName());
    }

    public List<AbstractChartTemplateTreeNode> getChartTemplateTreeNodes() {
        // Copies childNodes into a new ArrayList, so adding to or removing from the returned list
        // leaves the group's children unchanged.
        return new ArrayList<AbstractChartTemplateTreeNode>(childNodes);
    }
}
