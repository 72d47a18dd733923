/*
 * Top-level folder node that groups plugin examples and custom plugins. The constructor adds both
 * subfolders and then runs an initial update with an empty pattern. While filtering, the examples
 * subfolder matches only when it has children, and every other child uses the inherited match
 * test.
 */
package com.dalralix.dds2.greed.gui.component.tree.nodes;

public class PluginsNode extends PluginsFolderNode {

    /**
     * Both subfolders are created in field initialisers, so they already exist when the
     * constructor body adds them in this order.
     */
    private PluginExamplesNode pluginExamplesNode = new PluginExamplesNode(this);
    private CustomPluginsNode customPluginsNode = new CustomPluginsNode(this);

    public PluginsNode(final WorkspaceRootNode parent) {
        super(parent, "tree.node.plugins");

        addTreeNode(pluginExamplesNode);
        addTreeNode(customPluginsNode);

        update("");
    }

    @Override
    public void update(final String searchPattern) {
        // An empty pattern is replaced by a single non-breaking space, so the superclass never
        // gets an empty string from this override; the constructor's update("") goes through this
        // path.
        super.update(searchPattern.isEmpty() ? "\u00a0" : searchPattern);
    }

    @Override
    protected boolean matches(final WorkspaceTreeNode child) {
        final boolean matches;

        if (child instanceof PluginExamplesNode) {
            // The pattern plays no part here: the examples subfolder is kept whenever it has at
            // least one child.
            matches = child.getChildCount() > 0;
        } else {
            matches = super.matches(child);
        }

        return matches;
    }

    public PluginExamplesNode getPluginExamplesNode() {
        return pluginExamplesNode;
    }

    public CustomPluginsNode getCustomPluginsNode() {
        return customPluginsNode;
    }
}
