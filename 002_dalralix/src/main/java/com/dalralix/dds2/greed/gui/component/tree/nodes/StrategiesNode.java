/*
 * Top-level strategies folder that adds its examples and custom subfolders in that order, then
 * runs an initial update with an empty pattern. While filtering, the examples subfolder matches
 * only when it has children; other children use the inherited test. Because it is itself a
 * strategy folder, getStrategyTreeNodes collects strategies from both subfolders.
 */
package com.dalralix.dds2.greed.gui.component.tree.nodes;

public class StrategiesNode extends StrategiesFolderNode {

    private StrategyExamplesNode strategyExamplesNode = new StrategyExamplesNode(this);
    private CustomStrategiesNode customStrategiesNode = new CustomStrategiesNode(this);

    public StrategiesNode(final WorkspaceRootNode parent) {
        super(parent, "tree.node.strategies");

        addTreeNode(strategyExamplesNode);
        addTreeNode(customStrategiesNode);

        update("");
    }

    @Override
    public void update(final String searchPattern) {
        // An empty pattern becomes a non-breaking space, so the superclass update never gets an
        // empty string from here.
        super.update(searchPattern.isEmpty() ? "\u00a0" : searchPattern);
    }

    @Override
    protected boolean matches(final WorkspaceTreeNode child) {
        final boolean matches;

        if (child instanceof StrategyExamplesNode) {
            // The examples subfolder's visibility depends only on whether it is non-empty, not on
            // the pattern.
            matches = child.getChildCount() > 0;
        } else {
            matches = super.matches(child);
        }

        return matches;
    }

    public StrategyExamplesNode getStrategyExamplesNode() {
        return strategyExamplesNode;
    }

    public CustomStrategiesNode getCustomStrategiesNode() {
        return customStrategiesNode;
    }
}
