/*
 * Strategy examples folder that holds the VF strategies subfolder only when
 * GreedContext.showVJFStrategyExamples() is true at construction. The subfolder object is always
 * created, and the getter returns it even when it was not added. While filtering, it matches only
 * when it has children.
 */
package com.dalralix.dds2.greed.gui.component.tree.nodes;

import com.dalralix.dds2.greed.GreedContext;

public class StrategyExamplesNode extends StrategiesFolderNode {

    private VFStrategiesNode vfStrategiesNode = new VFStrategiesNode(this);

    public StrategyExamplesNode(final WorkspaceTreeNode parent) {
        super(parent, "tree.node.strategy.examples");

        // The flag is read once, in the constructor; later changes neither add nor remove the
        // subfolder.
        if (GreedContext.showVJFStrategyExamples()) {
            addTreeNode(vfStrategiesNode);
        }
    }

    @Override
    protected boolean matches(final WorkspaceTreeNode child) {
        final boolean matches;

        if (child instanceof VFStrategiesNode) {
            matches = child.getChildCount() > 0;
        } else {
            matches = super.matches(child);
        }

        return matches;
    }

    public VFStrategiesNode getVFStrategiesNode() {
        return vfStrategiesNode;
    }
}
