/*
 * Builds the confirmation dialog for a buy entry with a stop loss and a take profit, and checks
 * the preview lines it shows. addPreviewInfo fills the dialog's alerts panel, and texts walks that
 * panel to collect each label's text in component order. Everything that touches the dialog runs
 * inside one invokeAndWait, and the dialog is disposed there.
 */
package com.dalralix.dds2.greed.gui.component.dialog;

import static org.junit.Assert.assertEquals;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorageImpl;
import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessageExt;
import com.dalralix.dds3.transport.msg.types.OrderDirection;
import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds3.transport.msg.types.StopDirection;

import java.awt.Component;
import java.awt.Container;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class OrderConfirmationDialogTest {

    @Test
    public void thePreviewOfAnEntryOrderShowsItsPrices() throws Exception {
        // The dialog is built after this step, so anything it reads from GreedContext under
        // settingsStorage is already present.
        GreedContext.putAll(Collections.singletonMap("settingsStorage", new ClientSettingsStorageImpl()));
        OrderGroupMessage group = new OrderGroupMessage();
        group.setInstrument("EUR/USD");
        // The entry is the opening BUY at ask 1.09. The two closing SELLs differ only in stop
        // direction: LESS_BID at 1.088 is shown as the stop loss and GREATER_BID at 1.096 as the
        // take profit.
        group.setOrders(Arrays.asList(
            order(OrderDirection.OPEN, OrderSide.BUY, StopDirection.LESS_ASK, "1.09"),
            order(OrderDirection.CLOSE, OrderSide.SELL, StopDirection.LESS_BID, "1.088"),
            order(OrderDirection.CLOSE, OrderSide.SELL, StopDirection.GREATER_BID, "1.096")));
        List<String> lines = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> {
            OrderConfirmationDialog dialog = new OrderConfirmationDialog(group, null);
            dialog.addPreviewInfo(OrderSide.BUY, group);
            texts(dialog.getAlertsPanel(), lines);
            dialog.dispose();
        });
        // Prices come out with five decimals (1.09 as 1.09000) and the amount with grouping (10000
        // as 10,000). The stop loss uses a less-or-equal sign, while the entry and take profit use
        // an equals sign.
        assertEquals(Arrays.asList("Buy 10,000 EUR/USD", "Entry: ASK = 1.09000", "Stop loss: BID \u2264 1.08800",
            "Take profit: BID = 1.09600"), lines);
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

    /**
     * Walks the tree depth-first and appends label texts in component order. A JLabel is treated
     * as a leaf even though it is itself a Container. Any other Container, which includes every
     * Swing panel, is searched.
     */
    private static void texts(Container container, List<String> texts) {
        for (Component component : container.getComponents()) {
            if (component instanceof JLabel) {
                texts.add(((JLabel) component).getText());
            } else if (component instanceof Container) {
                texts((Container) component, texts);
            }
        }
    }
}
