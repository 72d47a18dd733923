/*
 * Folder node in the plugins tree that can hold plugin nodes and nested folders.
 */
package com.dalralix.dds2.greed.gui.component.tree.nodes;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents folder for plugins and other folders within it inside plugins tree.
 */
public class PluginsFolderNode extends ServicesTreeNode {

    public PluginsFolderNode(final WorkspaceTreeNode parent, final String name) {
        super(parent, name);
    }

    /**
     * Collects plugin nodes depth-first in child order, splicing in each nested folder's plugins
     * at the folder's position; other child types are ignored.
     */
    public List<PluginTreeNode> getPluginTreeNodes() {
        List<PluginTreeNode> plugins = new ArrayList<PluginTreeNode>();
        for (WorkspaceTreeNode child : childNodes) {
            if (child instanceof PluginTreeNode) {
                plugins.add((PluginTreeNode)child);
            } else if (child instanceof PluginsFolderNode) {
                plugins.addAll(((PluginsFolderNode)child).getPluginTreeNodes());
            }
        }
        return plugins;
    }

}
