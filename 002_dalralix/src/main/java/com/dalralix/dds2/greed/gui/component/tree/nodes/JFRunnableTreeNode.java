/*
 * Base node for a strategy or plugin that reads its id, name and run state from the bean on each
 * call. The wrapper passed in only sets the initial editable flag.
 */
package com.dalralix.dds2.greed.gui.component.tree.nodes;

import com.dalralix.api.impl.ServiceWrapper;
import com.dalralix.dds2.greed.agent.strategy.bean.JFRunnableBean;
import com.dalralix.dds2.greed.agent.strategy.bean.JFRunnableStatus;

/**
 * Node of a strategy or plugin: its bean gives the name, the id and the run state.
 */
public abstract class JFRunnableTreeNode<B extends JFRunnableBean<?, ?>, W extends ServiceWrapper> extends AbstractServiceTreeNode {

    private final W serviceWrapper;
    private final B bean;

    protected JFRunnableTreeNode(final W serviceWrapper, final B bean, final WorkspaceTreeNode parent) {
        super(parent, serviceWrapper);
        this.serviceWrapper = serviceWrapper;
        this.bean = bean;
    }

    public B getBean() {
        return bean;
    }

    @Override
    public W getServiceWrapper() {
        return serviceWrapper;
    }

    @Override
    public int getId() {
        // Read from the bean each time, so a change to the bean's id shows here.
        return bean.getId();
    }

    @Override
    public String getName() {
        return bean.getName();
    }

    public boolean isInitializing() {
        // Calling equals on the constant makes a null status count as not starting; the same holds
        // for running below.
        return JFRunnableStatus.STARTING.equals(bean.getStatus());
    }

    public boolean isRunning() {
        return JFRunnableStatus.RUNNING.equals(bean.getStatus());
    }
}
