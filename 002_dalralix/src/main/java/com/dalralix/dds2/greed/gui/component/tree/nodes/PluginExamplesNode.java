package com.dalralix.dds2.greed.gui.component.tree.nodes;

/**
 * Represents tree node where all example plugins are placed.
 */
public class PluginExamplesNode extends PluginsFolderNode {

    /**
     * Folder for example plugins under a fixed name key.
     */
    public PluginExamplesNode(final WorkspaceTreeNode parent) {
        super(parent, "tree.node.strategy.examples");
    }
}
