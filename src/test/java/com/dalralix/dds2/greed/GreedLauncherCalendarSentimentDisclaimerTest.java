package com.dalralix.dds2.greed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalralix.api.Instrument;
import com.dalralix.api.impl.connect.AuthorizationClient;
import com.dalralix.dds2.greed.gui.ClientForm;
import com.dalralix.dds2.greed.gui.component.dialog.disclaimers.DisclaimerDialogProvider;
import com.dalralix.dds2.greed.gui.component.dialog.disclaimers.DisclaimersClientListener;
import com.dalralix.dds2.greed.gui.component.dialog.disclaimers.EuLiveDisclaimerDialog;
import com.dalralix.dds2.greed.gui.component.quoter.sentimentbar.SentimentBarPanel;
import com.dalralix.dds2.greed.service.PlatformServiceProvider;
import com.dalralix.dds2.greed.util.PlatformDisclaimerController;
import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessageExt;
import com.dalralix.dds3.transport.msg.types.OrderDirection;
import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.login.controller.LoginDialogController;
import com.dalralix.stubs.auth.AuthServerStub;
import com.dalralix.stubs.trading.TradingServerStub;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.math.BigDecimal;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The economic calendar, the sentiment index and the disclaimers of the platform client, started
 * and logged in as GreedLauncher does, against the stand-in servers on this machine. Needs a
 * display.
 */
public class GreedLauncherCalendarSentimentDisclaimerTest {

    private static AuthServerStub auth;
    private static TradingServerStub trading;

    @BeforeClass
    public static void logIn() throws Exception {
        int authPort = freePort();
        int tradingPort = freePort();
        System.setProperty("user.home", Files.createTempDirectory("greed").toString());
        System.setProperty(AuthorizationClient.AUTH_SERVER_URL_PROPERTY, "http://localhost:" + authPort + "/auth");
        Properties tradingSettings = TradingServerStub.loadSettings();
        tradingSettings.setProperty("port", String.valueOf(tradingPort));
        Properties authSettings = AuthServerStub.loadSettings();
        authSettings.setProperty("api_server", "localhost:" + tradingPort);
        auth = AuthServerStub.start(authSettings, authPort);
        trading = TradingServerStub.start(tradingSettings, auth::getTicket);

        SystemPropertiesInitializer.init();
        new GreedLauncher().showLogin();
        LoginDialogController login = (LoginDialogController) GreedContext.getLoginDialogController();
        login.setLoginName(authSettings.getProperty("login"));
        login.setPassword(authSettings.getProperty("password"));
        SwingUtilities.invokeAndWait(() -> login.getPlatformAuthorizationActionListener().actionPerformed(null));
        waitFor(() -> clientForm() != null && clientForm().isShowing());
    }

    @AfterClass
    public static void stopServers() {
        trading.stop();
        auth.stop();
    }

    @Test
    public void theCalendarListsTheEventsOfTheCalendarFile() throws Exception {
        SwingUtilities.invokeAndWait(() -> clientForm().getMainMenu().getCalendarMenuItem().doClick());
        JTable table = find(clientForm().getCalendarPanel(), JTable.class).get(0);
        waitFor(() -> table.getRowCount() >= 3);

        List<String> events = new ArrayList<>();
        for (int row = 0; row < table.getRowCount(); row++) {
            events.add(table.getValueAt(row, 1) + ": " + table.getValueAt(row, 2));
        }
        assertTrue(events.toString(), events.contains("Unemployment change: Germany, Dec, actual 5K, expected 20K, previous 21K"));
        assertTrue(events.toString(), events.contains("Mortgage approvals: United Kingdom, Nov, actual 50.1K, expected 48.8K, previous 47.4K"));
    }

    @Test
    public void theSentimentBarShowsTheLongShareOfThePositions() throws Exception {
        SentimentBarPanel bar = onEdt(() -> new SentimentBarPanel(0));
        open(OrderSide.BUY, "10000");
        SwingUtilities.invokeAndWait(() -> bar.setInstrument(Instrument.EURUSD));
        waitFor(() -> "100%;0%".equals(bar.getToolTipText()));

        open(OrderSide.SELL, "30000");
        SwingUtilities.invokeAndWait(() -> bar.setInstrument(Instrument.EURUSD));
        waitFor(() -> "25%;75%".equals(bar.getToolTipText()));
        SwingUtilities.invokeAndWait(bar::dispose);
    }

    @Test
    public void theDisclaimerShowsAtLoginAndOnceAcceptedNotAgain() throws Exception {
        waitFor(() -> euLiveDisclaimerDialog() != null);
        EuLiveDisclaimerDialog dialog = euLiveDisclaimerDialog();
        assertEquals("Live trading", dialog.getDisclaimer().getTypeName());
        String agree = LocalizationManager.getText("disclaimer.button.agree");
        for (AbstractButton button : find(dialog, AbstractButton.class)) {
            if (agree.equals(button.getText())) {
                SwingUtilities.invokeLater(button::doClick);
            }
        }
        waitFor(() -> euLiveDisclaimerDialog() == null);

        // the next login of a client that knows nothing of the acceptance
        SwingUtilities.invokeAndWait(() -> DisclaimerDialogProvider.instance().disposeAllDisclaimers());
        PlatformDisclaimerController controller = new PlatformDisclaimerController();
        PlatformServiceProvider.getInstance().setDisclaimerController(controller);
        new DisclaimersClientListener().authorized(GreedContext.getGreedTransportClient(this).getTransportClient());
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if ("Disclaimers".equals(thread.getName())) {
                thread.join();
            }
        }
        SwingUtilities.invokeAndWait(() -> { });
        assertNull(euLiveDisclaimerDialog());
        assertTrue(controller.getEuLiveDisclaimer("en").isAccepted());
    }

    private void open(OrderSide side, String amount) {
        OrderMessageExt order = new OrderMessageExt();
        order.setInstrument("EUR/USD");
        order.setSide(side);
        order.setDirection(OrderDirection.OPEN);
        order.setAmount(new BigDecimal(amount));
        OrderGroupMessage group = new OrderGroupMessage();
        group.setInstrument("EUR/USD");
        group.getOrders().add(order);
        assertTrue(GreedContext.getGreedTransportClient(this).controlRequest(group) instanceof OrderGroupMessage);
    }

    private static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    private static EuLiveDisclaimerDialog euLiveDisclaimerDialog() {
        for (Window window : Window.getWindows()) {
            if (window instanceof EuLiveDisclaimerDialog && window.isShowing()) {
                return (EuLiveDisclaimerDialog) window;
            }
        }
        return null;
    }

    private static ClientForm clientForm() {
        return (ClientForm) GreedContext.get("clientGui");
    }

    private static <T> List<T> find(Container container, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component component : container.getComponents()) {
            if (type.isInstance(component)) {
                found.add(type.cast(component));
            }
            if (component instanceof Container) {
                found.addAll(find((Container) component, type));
            }
        }
        return found;
    }

    private static <T> T onEdt(Callable<T> callable) throws Exception {
        List<T> result = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.add(callable.call());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        return result.get(0);
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(200);
        }
    }
}
