package com.dalralix.dds2.greed.gui.component.tree.nodes;

import com.dalralix.api.impl.ServiceWrapper;
import com.dalralix.ui.l10n.LocalizationManager;

import java.io.File;

/**
 * A folder of service nodes (strategies or plugins) and of nested folders. Its name is a
 * localization key.
 */
public class ServicesTreeNode extends FilteredTreeNode<WorkspaceTreeNode> {

    public ServicesTreeNode(final WorkspaceTreeNode parent, final String nameKey) {
        super(parent, nameKey);
    }

    @Override
    public String getName() {
        return LocalizationManager.getText(super.getName());
    }

    /**
     * Depth-first in child order, hidden children included; null when no service node has the id.
     */
    public AbstractServiceTreeNode getServiceByPanelId(final int panelId) {
        for (WorkspaceTreeNode child : childNodes) {
            AbstractServiceTreeNode found = null;
            if (child instanceof ServicesTreeNode) {
                found = ((ServicesTreeNode) child).getServiceByPanelId(panelId);
            } else if (child instanceof AbstractServiceTreeNode && ((AbstractServiceTreeNode) child).getId() == panelId) {
                found = (AbstractServiceTreeNode) child;
            }
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Depth-first in child order; a null file never matches.
     */
    public AbstractServiceTreeNode getServiceBySourceFile(final File sourceFile) {
        for (WorkspaceTreeNode child : childNodes) {
            AbstractServiceTreeNode found = null;
            if (child instanceof ServicesTreeNode) {
                found = ((ServicesTreeNode) child).getServiceBySourceFile(sourceFile);
            } else if (child instanceof AbstractServiceTreeNode) {
                ServiceWrapper wrapper = ((AbstractServiceTreeNode) child).getServiceWrapper();
                if (wrapper != null && wrapper.getSourceFile() != null && wrapper.getSourceFile().equals(sourceFile)) {
                    found = (AbstractServiceTreeNode) child;
                }
            }
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
