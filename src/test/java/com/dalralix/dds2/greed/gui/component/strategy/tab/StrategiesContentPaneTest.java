package com.dalralix.dds2.greed.gui.component.strategy.tab;

import static org.junit.Assert.assertEquals;

import com.dalralix.api.IAccount;
import com.dalralix.api.IBar;
import com.dalralix.api.IContext;
import com.dalralix.api.IMessage;
import com.dalralix.api.IStrategy;
import com.dalralix.api.ITick;
import com.dalralix.api.Instrument;
import com.dalralix.api.Period;
import com.dalralix.dds2.greed.agent.strategy.StrategyType;
import com.dalralix.dds2.greed.agent.strategy.bean.JFRunnableStatus;
import com.dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean;

import org.junit.Test;

/**
 * The strategies panel's answer to the strategy server.
 */
public class StrategiesContentPaneTest {

    @Test
    public void aRefusedRemoteStartLeavesTheStrategyLocalAndStopped() {
        StrategiesContentPane pane = new StrategiesContentPane();
        StrategyNewBean bean = pane.openStrategy(StrategyNewBean.createFilelessBean(new IStrategy() {
            public void onStart(IContext context) {}
            public void onTick(Instrument instrument, ITick tick) {}
            public void onBar(Instrument instrument, Period period, IBar askBar, IBar bidBar) {}
            public void onMessage(IMessage message) {}
            public void onAccount(IAccount account) {}
            public void onStop() {}
        }));
        // as "Start remotely" leaves it once the run request is sent
        bean.setType(StrategyType.REMOTE);
        bean.setStatus(JFRunnableStatus.STARTING);
        bean.setRemoteRequestId("run-1");

        pane.onRemoteStrategyRunErrorResponse("run-1");

        assertEquals(StrategyType.LOCAL, bean.getType());
        assertEquals(JFRunnableStatus.STOPPED, bean.getStatus());
    }
}
