/*
 * Gathers the indicator wrappers of one IndicatorTreeNode or of a list of them, in list order, and
 * passes them to the workspace helper in a single call.
 */
package com.dalralix.dds2.greed.gui.component.tree.actions;

import com.dalralix.api.indicators.IndicatorWrapper;
import com.dalralix.dds2.greed.gui.component.tree.nodes.IndicatorTreeNode;
import com.dalralix.dds2.greed.gui.helpers.IWorkspaceHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Puts indicators of charts into the workspace's indicator clipboard, from where "paste" adds
 * copies to a chart.
 */
class CopyIndicatorTreeAction extends TreeAction {

    private final IWorkspaceHelper workspaceHelper;

    CopyIndicatorTreeAction(IWorkspaceHelper workspaceHelper) {
        this.workspaceHelper = workspaceHelper;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Object executeInternal(Object param) {
        // A list is copied into a new ArrayList. A single node is wrapped in a one-element list,
        // so both cases share one loop.
        List<IndicatorTreeNode> nodes = param instanceof List ? new ArrayList<IndicatorTreeNode>((List<IndicatorTreeNode>) param)
                : Collections.singletonList((IndicatorTreeNode) param);
        List<IndicatorWrapper> indicators = new ArrayList<IndicatorWrapper>();
        for (IndicatorTreeNode node : nodes) {
            indicators.add(node.getIndicator());
        }
        // All the indicators go to the helper together, never one call per node.
        workspaceHelper.copyIndicatorsToClipboard(indicators);
        return null;
    }
}
