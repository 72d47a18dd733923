package com.dalralix.dds2.greed.gui.component.tree.nodes;

/**
 * Folder of the strategies the user opened or created.
 */
public class CustomStrategiesNode extends StrategiesFolderNode {

    public CustomStrategiesNode(final WorkspaceTreeNode parent) {
        super(parent, "tree.node.custom.strategies");
    }
}
