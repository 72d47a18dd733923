package com.dalralix.dds2.greed.gui.component.tree.nodes;

import com.dalralix.ui.l10n.LocalizationManager;

/**
 * Folder of the platform's own indicators, grouped by indicator group.
 */
public class CommonIndicatorsNode extends IndicatorsGroupNode {

    public CommonIndicatorsNode(final WorkspaceTreeNode parent) {
        super(parent, "tree.node.common.indicators");
    }

    @Override
    public String getName() {
        return LocalizationManager.getText(super.getName());
    }
}
