package com.dalralix.dds2.greed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalralix.api.Instrument;
import com.dalralix.api.impl.connect.AuthorizationClient;
import com.dalralix.dds2.greed.gui.ClientForm;
import com.dalralix.dds2.greed.gui.alerts.Alert;
import com.dalralix.dds2.greed.gui.alerts.AlertStatus;
import com.dalralix.dds2.greed.gui.alerts.AlertsManager;
import com.dalralix.dds2.greed.gui.alerts.Condition;
import com.dalralix.dds2.greed.model.CurrencyMarketWrapper;
import com.dalralix.login.controller.LoginDialogController;
import com.dalralix.stubs.auth.AuthServerStub;
import com.dalralix.stubs.trading.TradingServerStub;

import java.awt.Window;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.Properties;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The platform client's start against the stand-in servers on this machine: the login window, the
 * login with the account of the stand-ins, and the main window once the trading server accepted it.
 * Needs a display.
 */
public class GreedLauncherTest {

    private static final int AUTH_PORT = 17910;
    private static final int TRADING_PORT = 17911;

    private AuthServerStub auth;
    private TradingServerStub trading;
    private Properties authSettings;

    @Before
    public void startServers() throws Exception {
        System.setProperty("user.home", Files.createTempDirectory("greed").toString());
        System.setProperty(AuthorizationClient.AUTH_SERVER_URL_PROPERTY, "http://localhost:" + AUTH_PORT + "/auth");
        Properties tradingSettings = TradingServerStub.loadSettings();
        tradingSettings.setProperty("port", String.valueOf(TRADING_PORT));
        authSettings = AuthServerStub.loadSettings();
        authSettings.setProperty("api_server", "localhost:" + TRADING_PORT);
        auth = AuthServerStub.start(authSettings, AUTH_PORT);
        trading = TradingServerStub.start(tradingSettings, auth::getTicket);
    }

    @After
    public void stopServers() {
        trading.stop();
        auth.stop();
    }

    @Test
    public void logsInAndShowsTheMainWindow() throws Exception {
        SystemPropertiesInitializer.init();
        new GreedLauncher().showLogin();
        LoginDialogController login = (LoginDialogController) GreedContext.getLoginDialogController();
        assertTrue(login.getWindow().isShowing());

        login.setLoginName(authSettings.getProperty("login"));
        login.setPassword(authSettings.getProperty("password"));
        SwingUtilities.invokeAndWait(() -> login.getPlatformAuthorizationActionListener().actionPerformed(null));

        long end = System.currentTimeMillis() + 60000;
        ClientForm clientForm = null;
        while (System.currentTimeMillis() < end && (clientForm == null || !clientForm.isShowing())) {
            Thread.sleep(200);
            clientForm = (ClientForm) GreedContext.get("clientGui");
        }
        assertTrue(clientForm != null && clientForm.isShowing());
        assertTrue(!login.getWindow().isShowing());
        assertTrue(GreedContext.getGreedTransportClient(this).isOnline());

        long first = tickTime();
        while (System.currentTimeMillis() < end && tickTime() <= first) {
            Thread.sleep(200);
        }
        assertTrue("EUR/USD quotes move", tickTime() > first);

        Alert alert = new Alert(Instrument.EURUSD, Condition.ASK_GREATER, BigDecimal.ONE, AlertStatus.ACTIVE, null);
        AlertsManager.getInstance().addAlert(alert);
        while (System.currentTimeMillis() < end && alert.getStatus() != AlertStatus.COMPLETED) {
            Thread.sleep(200);
        }
        assertEquals("the price alert fires on the ticks", AlertStatus.COMPLETED, alert.getStatus());

        SwingUtilities.invokeAndWait(() -> ((ClientForm) GreedContext.get("clientGui")).getMainMenu().getHistoricalDataManagerMenuItem().doClick());
        assertTrue("View > historical data manager opens it", ((Window) GreedContext.get("hdmFrame")).isShowing());
    }

    private static long tickTime() {
        CurrencyMarketWrapper state = GreedContext.getMarketView().getLastMarketState("EUR/USD");
        return state == null ? 0 : state.getCurrencyMarket().getCreationTimestamp();
    }
}
