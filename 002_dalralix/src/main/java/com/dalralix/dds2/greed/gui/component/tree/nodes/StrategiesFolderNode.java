/*
 * Strategy folder node that can gather every strategy node beneath it. getStrategyTreeNodes walks
 * the children in order. It takes strategy nodes directly and recurses into nested strategy
 * folders, which gives a flat depth-first list; children of other types are ignored.
 */
package com.dalralix.dds2.greed.gui.component.tree.nodes;

import java.util.ArrayList;
import java.util.List;

public class StrategiesFolderNode extends ServicesTreeNode {

    public StrategiesFolderNode(final WorkspaceTreeNode parent, final String defaultNameKey) {
        super(parent, defaultNameKey);
    }

    public List<StrategyTreeNode> getStrategyTreeNodes() {
        // A new list is built on each call; a folder with no strategy descendants returns an empty
        // list.
        final List<StrategyTreeNode> strategies = new ArrayList<StrategyTreeNode>();

        for (WorkspaceTreeNode treeNode : this.childNodes) {
            if (treeNode instanceof StrategyTreeNode) {
                strategies.add((StrategyTreeNode) treeNode);
            } else if (treeNode instanceof StrategiesFolderNode) {
                strategies.addAll(((StrategiesFolderNode) treeNode).getStrategyTreeNodes());
            }
        }

        return strategies;
    }
}
