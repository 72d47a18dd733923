/*
 * Logs in through StandInLogin, publishes a logout, waits for the form to hide and submits a
 * second login, then gives the positions and orders table models one GBP/USD order group each on
 * the event thread. It then pushes one GBP/USD tick through the instrument tick manager and checks
 * that both models react to it. The positions model has to fire a table event, and the orders
 * model has to compute the distance column. The group helper builds one-order groups that differ
 * only by id and state.
 */
package com.dalralix.dds2.greed.gui.component.widget.positions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.StandInLogin;
import com.dalralix.dds2.greed.actions.ApplicationLogOutEvent;
import com.dalralix.dds2.greed.gui.ClientForm;
import com.dalralix.dds2.greed.gui.component.orders.OrderCommonTableModel;
import com.dalralix.dds2.greed.gui.component.positions.PositionsTableModel;
import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessageExt;
import com.dalralix.dds3.transport.msg.types.OrderDirection;
import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds3.transport.msg.types.OrderState;
import com.dalralix.dds3.transport.msg.types.StopDirection;

import java.math.BigDecimal;
import java.util.Collections;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The positions and orders tables, which the client form keeps for the whole run, follow the ticks
 * again after File > Logout and a login, whose widgets' dispose took their models off the ticks.
 * The rows are of GBP/USD, which the trading stand-in does not tick. Needs a display.
 */
public class PositionsWidgetTest {

    @Test
    public void theTablesFollowTheTicksAgainAfterALogout() throws Exception {
        StandInLogin standIns = StandInLogin.start();
        try {
            ClientForm clientForm = standIns.logIn();
            GreedContext.publishEvent(new ApplicationLogOutEvent());
            // The second login is submitted only once the form is hidden, so it starts after the
            // logout has finished with the form.
            StandInLogin.waitFor(() -> !clientForm.isShowing());
            // The same clientForm reference is used below, so the asserts read the models of the
            // form that survived the logout.
            standIns.submitLogin();

            PositionsTableModel positions = clientForm.getPositionsPanel().getTable().getModel();
            OrderCommonTableModel orders = clientForm.getOrdersPanel().getModel();
            // A one-element array lets the listener lambda record the event, because a captured
            // local must be effectively final.
            boolean[] positionUpdated = new boolean[1];
            // The models are changed on the event thread, like any Swing table model.
            SwingUtilities.invokeAndWait(() -> {
                positions.updateOrderGroup(group("1", OrderState.FILLED));
                orders.updateOrderGroup(group("2", OrderState.PENDING));
                // The listener is added after both updates, so the flag can only be set by what
                // the tick causes.
                positions.addTableModelListener(e -> positionUpdated[0] = true);
            });
            // Without a tick the distance cell is the empty string, not a number.
            assertEquals("no tick yet", "", orders.getValueAt(0, OrderCommonTableModel.COLUMN_DISTANCE));

            GreedContext.getInstrumentTickManager().newTick(Instrument.GBPUSD, System.currentTimeMillis(), 1.3012, 1.3010, 1, 1);
            // Flushing the event queue three times lets work that the tick queued onto the event
            // thread, and any work that work queued in turn, run before the asserts.
            for (int i = 0; i < 3; i++) {
                SwingUtilities.invokeAndWait(() -> { });
            }
            assertTrue("the position's current price and P/L are repainted", positionUpdated[0]);
            // 12.0 matches the gap between the 1.3012 in the tick and the 1.3 stop price, which is
            // 0.0012 and so 12 pips of 0.0001.
            assertEquals("12.0", orders.getValueAt(0, OrderCommonTableModel.COLUMN_DISTANCE));
        } finally {
            standIns.stop();
        }
    }

    /**
     * Builds a group holding one open BUY order of 10000 GBP/USD, with client, initial and stop
     * prices all 1.3 and stop direction LESS_ASK. The group and its order share the given id.
     */
    private static OrderGroupMessage group(String id, OrderState state) {
        OrderMessageExt order = new OrderMessageExt();
        order.setOrderGroupId(id);
        order.setOrderId(id);
        order.setInstrument("GBP/USD");
        order.setDirection(OrderDirection.OPEN);
        order.setSide(OrderSide.BUY);
        order.setState(state);
        order.setAmount(new BigDecimal("10000"));
        order.setPriceClient(new BigDecimal("1.3"));
        order.setPriceClientInitial(new BigDecimal("1.3"));
        order.setPriceStop(new BigDecimal("1.3"));
        order.setStopDirection(StopDirection.LESS_ASK);
        OrderGroupMessage group = new OrderGroupMessage();
        group.setOrderGroupId(id);
        group.setInstrument("GBP/USD");
        group.setOrders(Collections.singletonList(order));
        return group;
    }
}
