/*
 * Folder of recently used indicators. Its display name is the localized text for its key, and it
 * chooses the insertion point for new indicator nodes. Built-in nodes are kept before custom ones,
 * and each block is ordered by name.
 */
package com.dalralix.dds2.greed.gui.component.tree.nodes;

import com.dalralix.ui.l10n.LocalizationManager;

public class RecentIndicatorsNode extends IndicatorsGroupNode {
    public RecentIndicatorsNode(WorkspaceTreeNode parent) {
        super(parent, "tree.node.recent.indicators");
    }

    @Override
    public String getName() {
        return LocalizationManager.getText(super.getName());
    }

    @Override
    protected int findNewIndex(final WorkspaceTreeNode newNodeToAdd) {
        int newIndex = 0;

        // Stops at the first slot the new node should precede, otherwise returns childNodes.size()
        // to append it. Example: children [Duka "B", Cust "A"]. Adding Duka "C": "B" is not
        // greater, so it moves on; at index 1 a Cust node stops it, giving 1. Adding Cust "Z":
        // index 0 is skipped, "A" is not greater, so it gives 2. Names compare with case-sensitive
        // String.compareTo.
        for (; newIndex < childNodes.size(); newIndex++) {
            final WorkspaceTreeNode existingNode = childNodes.get(newIndex);

            // custom indicators are placed after the built-in ones
            if ((newNodeToAdd instanceof CustIndTreeNode) && (existingNode instanceof DukaIndTreeNode)) {
                continue;
            }
            if (((newNodeToAdd instanceof DukaIndTreeNode) && (existingNode instanceof CustIndTreeNode))
                    || (existingNode.getName().compareTo(newNodeToAdd.getName()) > 0)) {
                break;
            }
        }

        return newIndex;
    }

}
