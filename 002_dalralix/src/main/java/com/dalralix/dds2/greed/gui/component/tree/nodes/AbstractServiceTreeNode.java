package com.dalralix.dds2.greed.gui.component.tree.nodes;

import com.dalralix.api.impl.ServiceWrapper;
import com.dalralix.dds2.greed.agent.strategy.ide.api.ServiceSourceType;

/**
 * A leaf for a service (strategy, plugin or custom indicator) whose source may be edited. Its id
 * is the panel id of the service's editor.
 */
public abstract class AbstractServiceTreeNode extends WorkspaceTreeNode {

    private boolean editable;

    protected AbstractServiceTreeNode(final WorkspaceTreeNode parent, final ServiceWrapper serviceWrapper) {
        super(false, "");
        setParent(parent);
        this.editable = serviceWrapper != null && serviceWrapper.isEditable();
    }

    public abstract int getId();

    public abstract ServiceWrapper getServiceWrapper();

    public abstract ServiceSourceType getServiceSourceType();

    @Override
    public String getName() {
        return getServiceWrapper().getName();
    }

    /**
     * Whether the service has a source that can be opened in the editor; refreshed from the
     * service on each double click.
     */
    public boolean isEditable() {
        return editable;
    }

    public void setEditable(final boolean editable) {
        this.editable = editable;
    }
}
