package com.dalralix.dds2.greed.gui.component.detached;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dalralix.api.Instrument;
import com.dalralix.api.impl.connect.AuthorizationClient;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.GreedLauncher;
import com.dalralix.dds2.greed.actions.orders.OrderEntryAction;
import com.dalralix.dds2.greed.gui.ClientForm;
import com.dalralix.dds2.greed.gui.component.PriceSpinner;
import com.dalralix.dds2.greed.gui.component.orders.OrderCommonTableModel;
import com.dalralix.dds2.greed.gui.component.orders.OrdersTableBean;
import com.dalralix.dds2.greed.model.StopOrderType;
import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessageExt;
import com.dalralix.dds3.transport.msg.types.OrderDirection;
import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds3.transport.msg.types.StopDirection;
import com.dalralix.login.controller.LoginDialogController;
import com.dalralix.stubs.auth.AuthServerStub;
import com.dalralix.stubs.trading.TradingServerStub;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.Component;
import java.awt.Container;
import java.math.BigDecimal;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Properties;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Editing a take profit in the client against the stand-in servers. Needs a display.
 */
public class StopEditDetachedTakeProfitTest {

    @Test
    public void anEditedTakeProfitStaysAStopOrder() throws Exception {
        int authPort = freePort();
        int tradingPort = freePort();
        System.setProperty("user.home", Files.createTempDirectory("takeprofit").toString());
        System.setProperty(AuthorizationClient.AUTH_SERVER_URL_PROPERTY, "http://localhost:" + authPort + "/auth");
        Properties tradingSettings = TradingServerStub.loadSettings();
        tradingSettings.setProperty("port", String.valueOf(tradingPort));
        Properties authSettings = AuthServerStub.loadSettings();
        authSettings.setProperty("api_server", "localhost:" + tradingPort);
        AuthServerStub auth = AuthServerStub.start(authSettings, authPort);
        TradingServerStub trading = TradingServerStub.start(tradingSettings, auth::getTicket);
        try {
            GreedLauncher.main(new String[0]);
            LoginDialogController login = (LoginDialogController) GreedContext.getLoginDialogController();
            login.setLoginName(authSettings.getProperty("login"));
            login.setPassword(authSettings.getProperty("password"));
            SwingUtilities.invokeAndWait(() -> login.getPlatformAuthorizationActionListener().actionPerformed(null));
            long end = System.currentTimeMillis() + 60000;
            while (System.currentTimeMillis() < end && (!(GreedContext.get("clientGui") instanceof ClientForm)
                    || GreedContext.getAccountStatement().getLastAccountState() == null)) {
                Thread.sleep(200);
            }
            OrderCommonTableModel model = ((ClientForm) GreedContext.get("clientGui")).getOrdersPanel().getModel();

            OrderGroupMessage group = new OrderGroupMessage();
            group.setInstrument("EUR/USD");
            OrderMessageExt entry = order(OrderDirection.OPEN, OrderSide.BUY, StopDirection.LESS_ASK, "0.5");
            entry.setPriceTrailingLimit(BigDecimal.ZERO);
            group.setOrders(Arrays.asList(entry, order(OrderDirection.CLOSE, OrderSide.SELL, StopDirection.GREATER_BID, "2")));
            GreedContext.publishEvent(new OrderEntryAction(this, group, false));
            OrdersTableBean takeProfit = waitForTakeProfit(model, new BigDecimal("2"), end);
            assertEquals("STOP", takeProfit.getType());

            SwingUtilities.invokeAndWait(() -> {
                StopEditDetached window = new StopEditDetached(null, takeProfit.getGroup(), StopOrderType.TAKE_PROFIT, takeProfit.getOrderId());
                find(window, PriceSpinner.class, null).setText("1.9", Instrument.EURUSD);
                find(window, AbstractButton.class, LocalizationManager.getText("button.submit")).doClick();
            });
            assertEquals("STOP", waitForTakeProfit(model, new BigDecimal("1.9"), end).getType());
        } finally {
            trading.stop();
            auth.stop();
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

    private static OrdersTableBean waitForTakeProfit(OrderCommonTableModel model, BigDecimal price, long end) throws Exception {
        OrdersTableBean[] found = new OrdersTableBean[1];
        while (found[0] == null && System.currentTimeMillis() < end) {
            Thread.sleep(200);
            SwingUtilities.invokeAndWait(() -> {
                for (int row = 0; row < model.getRowCount(); row++) {
                    OrdersTableBean bean = model.getBean(row);
                    if ("TP".equals(bean.getOrderType()) && price.compareTo(bean.getOrder().getPriceStop()) == 0) {
                        found[0] = bean;
                    }
                }
            });
        }
        assertNotNull("take profit at " + price, found[0]);
        return found[0];
    }

    private static <T> T find(Container container, Class<T> type, String text) {
        for (Component component : container.getComponents()) {
            if (type.isInstance(component) && (text == null || text.equals(((AbstractButton) component).getText()))) {
                return type.cast(component);
            } else if (component instanceof Container) {
                T found = find((Container) component, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
