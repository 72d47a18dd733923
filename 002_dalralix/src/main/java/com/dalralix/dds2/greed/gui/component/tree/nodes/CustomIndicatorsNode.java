/*
 * Folder node for custom indicators, shown under the localized text of its key.
 */
package com.dalralix.dds2.greed.gui.component.tree.nodes;

import com.dalralix.ui.l10n.LocalizationManager;

/**
 * Folder of the user's custom indicators.
 */
public class CustomIndicatorsNode extends IndicatorsGroupNode {

    public CustomIndicatorsNode(final WorkspaceTreeNode parent) {
        super(parent, "tree.node.custom.indicators");
    }

    @Override
    public String getName() {
        // The stored name is a key, turned into display text here.
        return LocalizationManager.getText(super.getName());
    }
}
