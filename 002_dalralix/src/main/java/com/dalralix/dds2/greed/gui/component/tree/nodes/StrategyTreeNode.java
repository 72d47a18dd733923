package com.dalralix.dds2.greed.gui.component.tree.nodes;

import com.dalralix.api.impl.StrategyWrapper;
import com.dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean;
import com.dalralix.dds2.greed.agent.strategy.ide.api.ServiceSourceType;

/**
 * Node of one strategy; the service wrapper is made from the bean's source and binary files.
 */
public class StrategyTreeNode extends JFRunnableTreeNode<StrategyNewBean, StrategyWrapper> {

    public StrategyTreeNode(final StrategyNewBean strategyBean, final WorkspaceTreeNode parent) {
        super(createWrapper(strategyBean), strategyBean, parent);
    }

    private static StrategyWrapper createWrapper(final StrategyNewBean strategyBean) {
        StrategyWrapper wrapper = new StrategyWrapper();
        wrapper.setSourceFile(strategyBean.getSourceFile());
        wrapper.setBinaryFile(strategyBean.getBinaryFile());
        wrapper.setNewUnsaved(false);
        return wrapper;
    }

    @Override
    public ServiceSourceType getServiceSourceType() {
        return ServiceSourceType.STRATEGY;
    }

    /**
     * Running on the strategy server rather than in this client.
     */
    public boolean isRunningRemotely() {
        return isRunning() && getBean().isRemote();
    }
}
