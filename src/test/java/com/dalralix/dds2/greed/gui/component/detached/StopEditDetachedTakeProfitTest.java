/*
 * Logs in to the servers started by StandInLogin, places a buy entry order with a take profit
 * attached, then edits that take profit through StopEditDetached and checks that the orders table
 * still reports it as a STOP. The test thread drives the steps and polls the orders model through
 * waitForTakeProfit, which reads the model on the event thread. The edit window is built and used
 * inside one invokeAndWait. The servers are stopped in finally, so they also shut down when an
 * assertion fails.
 */
package com.dalralix.dds2.greed.gui.component.detached;

import static org.junit.Assert.assertEquals;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.StandInLogin;
import com.dalralix.dds2.greed.actions.orders.OrderEntryAction;
import com.dalralix.dds2.greed.gui.ClientForm;
import com.dalralix.dds2.greed.gui.GuiUtilsAndConstants;
import com.dalralix.dds2.greed.gui.component.PriceSpinner;
import com.dalralix.dds2.greed.gui.component.orders.OrderCommonTableModel;
import com.dalralix.dds2.greed.gui.component.orders.OrdersTableBean;
import com.dalralix.dds2.greed.gui.util.spinners.AmountSpinnerComboBox;
import com.dalralix.dds2.greed.model.StopOrderType;
import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessageExt;
import com.dalralix.dds3.transport.msg.types.OrderDirection;
import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds3.transport.msg.types.StopDirection;
import com.dalralix.ui.l10n.LocalizationManager;

import java.math.BigDecimal;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Editing a take profit in the client against the stand-in servers: the window shows the order's
 * amount. Needs a display.
 */
public class StopEditDetachedTakeProfitTest {

    @Test
    public void anEditedTakeProfitStaysAStopOrder() throws Exception {
        StandInLogin standIns = StandInLogin.start();
        try {
            ClientForm clientForm = standIns.logIn();
            // The order is published only after the first account state has arrived; waitFor polls
            // this condition.
            StandInLogin.waitFor(() -> GreedContext.getAccountStatement().getLastAccountState() != null);
            OrderCommonTableModel model = clientForm.getOrdersPanel().getModel();

            OrderGroupMessage group = new OrderGroupMessage();
            group.setInstrument("EUR/USD");
            // The group holds an opening buy at stop price 0.5 and a closing sell on GREATER_BID
            // at 2. waitForTakeProfit finds the closing sell by its TP type and its price of 2.
            OrderMessageExt entry = order(OrderDirection.OPEN, OrderSide.BUY, StopDirection.LESS_ASK, "0.5");
            entry.setPriceTrailingLimit(BigDecimal.ZERO);
            group.setOrders(Arrays.asList(entry, order(OrderDirection.CLOSE, OrderSide.SELL, StopDirection.GREATER_BID, "2")));
            GreedContext.publishEvent(new OrderEntryAction(this, group, false));
            OrdersTableBean takeProfit = waitForTakeProfit(model, new BigDecimal("2"));
            assertEquals("STOP", takeProfit.getType());

            SwingUtilities.invokeAndWait(() -> {
                StopEditDetached window = new StopEditDetached(null, takeProfit.getGroup(), StopOrderType.TAKE_PROFIT, takeProfit.getOrderId());
                // The spinner holds the amount in millions: the 10000 set in order() reads as
                // 0.01, and multiplying by ONE_MILLION gives 10000 again. A failed assertion here
                // is thrown on the event thread and comes back out of invokeAndWait as an
                // exception, which fails the test.
                assertEquals("the order's amount", 10000, StandInLogin.find(window, AmountSpinnerComboBox.class).get(0)
                        .getAmountValueInMillions(Instrument.EURUSD).multiply(GuiUtilsAndConstants.ONE_MILLION).intValue());
                StandInLogin.find(window, PriceSpinner.class).get(0).setText("1.9", Instrument.EURUSD);
                // The submit button is found by its localized label rather than by its position
                // among the window's buttons.
                StandInLogin.find(window, AbstractButton.class).stream()
                        .filter(button -> LocalizationManager.getText("button.submit").equals(button.getText())).findFirst().get().doClick();
            });
            // A TP row at 1.9 shows that the edited price reached the table before its type is
            // checked.
            assertEquals("STOP", waitForTakeProfit(model, new BigDecimal("1.9")).getType());
        } finally {
            standIns.stop();
        }
    }

    private static OrderMessageExt order(OrderDirection direction, OrderSide side, StopDirection stopDirection, String price) {
        OrderMessageExt order = new OrderMessageExt();
        order.setInstrument("EUR/USD");
        order.setDirection(direction);
        order.setSide(side);
        order.setAmount(new BigDecimal("10000"));
        order.setStopDirection(stopDirection);
        order.setPriceStop(new BigDecimal(price));
        return order;
    }

    private static OrdersTableBean waitForTakeProfit(OrderCommonTableModel model, BigDecimal price) throws Exception {
        // This is a one-element array so the lambdas can store the match. Once set, it stays set,
        // so later polls return true at once.
        OrdersTableBean[] found = new OrdersTableBean[1];
        StandInLogin.waitFor(() -> {
            // The model is read on the event thread, as Swing models should be.
            SwingUtilities.invokeAndWait(() -> {
                for (int row = 0; row < model.getRowCount(); row++) {
                    OrdersTableBean bean = model.getBean(row);
                    // compareTo ignores scale, so a stop price held as 2.00000 still matches 2. If
                    // several rows match, the last one wins.
                    if ("TP".equals(bean.getOrderType()) && price.compareTo(bean.getOrder().getPriceStop()) == 0) {
                        found[0] = bean;
                    }
                }
            });
            return found[0] != null;
        });
        return found[0];
    }
}
