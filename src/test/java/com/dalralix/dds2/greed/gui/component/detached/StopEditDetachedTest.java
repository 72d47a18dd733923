package com.dalralix.dds2.greed.gui.component.detached;

import static org.junit.Assert.assertEquals;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.GuiUtilsAndConstants;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorageImpl;
import com.dalralix.dds2.greed.gui.util.spinners.AmountSpinnerComboBox;
import com.dalralix.dds2.greed.model.StopOrderType;
import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessageExt;
import com.dalralix.dds3.transport.msg.types.OrderDirection;
import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds3.transport.msg.types.StopDirection;

import java.awt.Component;
import java.awt.Container;
import java.math.BigDecimal;
import java.util.Collections;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class StopEditDetachedTest {

    @Test
    public void theEditWindowShowsTheOrdersAmount() throws Exception {
        GreedContext.putAll(Collections.singletonMap("settingsStorage", new ClientSettingsStorageImpl()));
        OrderMessageExt order = new OrderMessageExt();
        order.setOrderId("1");
        order.setInstrument("EUR/USD");
        order.setSide(OrderSide.BUY);
        order.setDirection(OrderDirection.OPEN);
        order.setAmount(new BigDecimal("20000"));
        order.setStopDirection(StopDirection.LESS_ASK);
        order.setPriceStop(new BigDecimal("1.092"));
        OrderGroupMessage group = new OrderGroupMessage();
        group.setOrderGroupId("10");
        group.setInstrument("EUR/USD");
        group.setOrders(Collections.singletonList(order));

        StopEditDetached[] window = new StopEditDetached[1];
        SwingUtilities.invokeAndWait(() -> window[0] = new StopEditDetached(null, group, StopOrderType.OPEN_IF, "1"));
        AmountSpinnerComboBox amount = find(window[0].getContentPane());
        assertEquals(20000, amount.getAmountValueInMillions(Instrument.EURUSD).multiply(GuiUtilsAndConstants.ONE_MILLION).intValue());
        SwingUtilities.invokeAndWait(window[0]::dispose);
    }

    private static AmountSpinnerComboBox find(Container container) {
        for (Component component : container.getComponents()) {
            if (component instanceof AmountSpinnerComboBox) {
                return (AmountSpinnerComboBox) component;
            } else if (component instanceof Container) {
                AmountSpinnerComboBox found = find((Container) component);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
