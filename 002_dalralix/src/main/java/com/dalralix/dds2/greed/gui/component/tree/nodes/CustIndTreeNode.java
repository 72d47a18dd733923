/*
 * Leaf for one custom indicator, always reported as an indicator source, whose id is fixed when
 * the node is made.
 */
package com.dalralix.dds2.greed.gui.component.tree.nodes;

import com.dalralix.api.impl.CustIndicatorWrapper;
import com.dalralix.dds2.greed.agent.strategy.ide.api.ServiceSourceType;

/**
 * Node of one custom indicator file.
 */
public class CustIndTreeNode extends AbstractServiceTreeNode {

    private final CustIndicatorWrapper serviceWrapper;
    /**
     * WorkspaceNodeFactory draws this from IdManager's next service id; getId returns it as the
     * editor's panel id.
     */
    private final int id;

    public CustIndTreeNode(final CustIndicatorWrapper serviceWrapper, final WorkspaceTreeNode parent, final int id) {
        super(parent, serviceWrapper);
        this.serviceWrapper = serviceWrapper;
        this.id = id;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public CustIndicatorWrapper getServiceWrapper() {
        return serviceWrapper;
    }

    @Override
    public ServiceSourceType getServiceSourceType() {
        return ServiceSourceType.INDICATOR;
    }
}
