/*
 * Tests the client's start from login to main window, against servers started before and stopped
 * after each test. After login it checks that the client is online and that EUR/USD ticks keep
 * arriving. It then checks that an ask-above-one alert completes, that the historical data manager
 * opens from the menu, and that the strategy tester panel has content.
 */
package com.dalralix.dds2.greed;

import static org.junit.Assert.assertTrue;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.gui.ClientForm;
import com.dalralix.dds2.greed.gui.JForexClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.alerts.Alert;
import com.dalralix.dds2.greed.gui.alerts.AlertStatus;
import com.dalralix.dds2.greed.gui.alerts.AlertsManager;
import com.dalralix.dds2.greed.gui.alerts.Condition;
import com.dalralix.dds2.greed.gui.component.strategy.StrategyTestPanel;
import com.dalralix.dds2.greed.model.CurrencyMarketWrapper;
import com.dalralix.login.controller.LoginDialogController;

import java.awt.Window;
import java.math.BigDecimal;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The platform client's start against the stand-in servers on this machine: the login window, the
 * login with the account of the stand-ins, and the main window once the trading server accepted it,
 * with its historical data manager and historical tester. Needs a display.
 */
public class GreedLauncherTest {

    /**
     * A new instance per test, started in startServers and stopped in stopServers.
     */
    private StandInLogin standIns;

    @Before
    public void startServers() throws Exception {
        standIns = StandInLogin.start();
    }

    @After
    public void stopServers() {
        standIns.stop();
    }

    @Test
    public void logsInAndShowsTheMainWindow() throws Exception {
        SystemPropertiesInitializer.init();
        new GreedLauncher().showLogin();
        LoginDialogController login = (LoginDialogController) GreedContext.getLoginDialogController();
        assertTrue(login.getWindow().isShowing());

        // Returns the main form once the login has gone through.
        ClientForm clientForm = standIns.submitLogin();
        assertTrue(!login.getWindow().isShowing());
        assertTrue(GreedContext.getGreedTransportClient(this).isOnline());

        // Waiting for a later tick time shows that ticks keep arriving, not just that one state is
        // stored.
        long first = tickTime();
        StandInLogin.waitFor(() -> tickTime() > first);

        // An active alert on an EUR/USD ask above 1, which the test expects to reach COMPLETED.
        Alert alert = new Alert(Instrument.EURUSD, Condition.ASK_GREATER, BigDecimal.ONE, AlertStatus.ACTIVE, null);
        AlertsManager.getInstance().addAlert(alert);
        StandInLogin.waitFor(() -> alert.getStatus() == AlertStatus.COMPLETED);

        SwingUtilities.invokeAndWait(() -> clientForm.getMainMenu().getHistoricalDataManagerMenuItem().doClick());
        assertTrue("View > historical data manager opens it", ((Window) GreedContext.get("hdmFrame")).isShowing());

        StrategyTestPanel[] tester = new StrategyTestPanel[1];
        // The one-element array carries the panel out of the event-thread lambda.
        SwingUtilities.invokeAndWait(() -> tester[0] = ((JForexClientFormLayoutManager) clientForm.getLayoutManager()).addStrategyTesterPanel(-1, true, true));
        assertTrue("the historical tester's tab holds its settings and buttons", tester[0].getComponentCount() > 0);
    }

    /**
     * Gives 0 while no EUR/USD state exists, so with a first value of 0 any tick passes the wait.
     */
    private static long tickTime() {
        CurrencyMarketWrapper state = GreedContext.getMarketView().getLastMarketState("EUR/USD");
        return state == null ? 0 : state.getCurrencyMarket().getCreationTimestamp();
    }
}
