/*
 * Checks how the strategies pane follows the strategy server's list of running processes. A
 * descriptor whose file name matches an open strategy bean marks that bean as running, of remote
 * type and tagged with the process id. A later call whose set leaves it out marks the bean
 * stopped, so each call acts as the whole current list.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab;

import static org.junit.Assert.assertEquals;

import com.dalralix.dds2.greed.agent.strategy.StrategyType;
import com.dalralix.dds2.greed.agent.strategy.bean.JFRunnableStatus;
import com.dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean;
import com.dalralix.dds3.transport.msg.jss.StrategyProcessDescriptor;
import com.dalralix.jss.JssManagerTest;

import java.util.Collections;

import org.junit.Test;

/**
 * The strategy server's list of the strategies it runs, in the strategies panel.
 */
public class StrategiesContentPaneRemoteListTest {

    @Test
    public void aListedStrategyShowsAsRunningRemotelyUntilTheListLeavesItOut() {
        StrategiesContentPane pane = new StrategiesContentPane();
        // as restored at the client's start, while the server still runs it
        StrategyNewBean bean = pane.openStrategy(StrategyNewBean.createFilelessBean(new JssManagerTest.IdleStrategy()));
        StrategyProcessDescriptor descriptor = new StrategyProcessDescriptor();
        descriptor.setPid("7");
        // The descriptor is matched to the open bean by file name, here the bean's own name.
        descriptor.setFileName(bean.getName());
        descriptor.setStartTime(1000L);

        pane.updateRemotelyRunStrategies(Collections.singleton(descriptor));
        assertEquals(JFRunnableStatus.RUNNING, bean.getStatus());
        assertEquals(StrategyType.REMOTE, bean.getType());
        assertEquals("7", bean.getRemoteProcessId());

        // An empty set takes the strategy out, and its status drops back to STOPPED.
        pane.updateRemotelyRunStrategies(Collections.<StrategyProcessDescriptor>emptySet());
        assertEquals(JFRunnableStatus.STOPPED, bean.getStatus());
    }
}
