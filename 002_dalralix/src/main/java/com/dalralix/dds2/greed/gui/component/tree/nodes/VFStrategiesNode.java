/*
 * Strategies folder labelled by its own key, with no behaviour beyond the parent class.
 */
package com.dalralix.dds2.greed.gui.component.tree.nodes;

public class VFStrategiesNode extends StrategiesFolderNode {

    public VFStrategiesNode(final WorkspaceTreeNode parent) {
        super(parent, "tree.node.vf.strategies");
    }
}
