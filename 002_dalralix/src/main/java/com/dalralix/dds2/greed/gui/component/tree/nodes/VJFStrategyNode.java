/*
 * Strategy tree node backed by a VJFStrategyBean and always reported as the STRATEGY source type.
 * Its tooltip adds the bean's download date as two-digit day, two-digit month and four-digit year.
 * Its maximum name length is five less than the inherited limit.
 */
package com.dalralix.dds2.greed.gui.component.tree.nodes;

import com.dalralix.dds2.greed.agent.strategy.bean.VJFStrategyBean;
import com.dalralix.dds2.greed.agent.strategy.ide.api.ServiceSourceType;

import java.text.SimpleDateFormat;

public class VJFStrategyNode extends StrategyTreeNode {

    VJFStrategyNode(final VJFStrategyBean strategyBean, final WorkspaceTreeNode parent) {
        super(strategyBean, parent);
    }

    @Override
    public ServiceSourceType getServiceSourceType() {
        return ServiceSourceType.STRATEGY;
    }

    @Override
    public String getToolTipText() {
        // The cast relies on getBean returning the VJFStrategyBean that was passed to the
        // constructor.
        return getName() + " - " + DATE_FORMAT.format(((VJFStrategyBean) getBean()).getDownloadDate());
    }

    /**
     * SimpleDateFormat keeps mutable state, so this shared static instance should be used from one
     * thread at a time.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd.MM.yyyy");

    @Override
    protected int getMaxNameLength() {
        return super.getMaxNameLength() - 5;
    }
}
