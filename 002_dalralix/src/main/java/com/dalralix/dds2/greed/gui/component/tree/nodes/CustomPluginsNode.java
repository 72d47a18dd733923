package com.dalralix.dds2.greed.gui.component.tree.nodes;

/**
 * Folder of the plugins the user opened or created; it shares the label of the custom strategies
 * folder, as the examples folders share theirs.
 */
public class CustomPluginsNode extends PluginsFolderNode {

    public CustomPluginsNode(final WorkspaceTreeNode parent) {
        super(parent, "tree.node.custom.strategies");
    }
}
