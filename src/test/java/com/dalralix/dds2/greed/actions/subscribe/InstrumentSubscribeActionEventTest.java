package com.dalralix.dds2.greed.actions.subscribe;

import static org.junit.Assert.assertTrue;

import com.dalralix.api.Instrument;
import com.dalralix.api.impl.connect.AuthorizationClient;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.GreedLauncher;
import com.dalralix.dds2.greed.gui.ClientForm;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.login.controller.LoginDialogController;
import com.dalralix.stubs.auth.AuthServerStub;
import com.dalralix.stubs.trading.TradingServerStub;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The instruments kept in the workspace are subscribed at the trading server after the login, so
 * the Instruments list shows them. Needs a display.
 */
public class InstrumentSubscribeActionEventTest {

    @Test
    public void theKeptInstrumentsComeBackInTheInstrumentsList() throws Exception {
        System.setProperty("user.home", Files.createTempDirectory("subscribe").toString());
        System.setProperty(AuthorizationClient.AUTH_SERVER_URL_PROPERTY, "http://localhost:17964/auth");
        Properties tradingSettings = TradingServerStub.loadSettings();
        tradingSettings.setProperty("port", "17965");
        Properties authSettings = AuthServerStub.loadSettings();
        authSettings.setProperty("api_server", "localhost:17965");
        AuthServerStub auth = AuthServerStub.start(authSettings, 17964);
        TradingServerStub trading = TradingServerStub.start(tradingSettings, auth::getTicket);
        try {
            GreedLauncher.main(new String[0]);
            ((ClientSettingsStorage) GreedContext.get("settingsStorage")).saveSelectedInstruments(
                    new HashSet<>(Arrays.asList(Instrument.USDJPY, Instrument.EURUSD)));
            LoginDialogController login = (LoginDialogController) GreedContext.getLoginDialogController();
            login.setLoginName(authSettings.getProperty("login"));
            login.setPassword(authSettings.getProperty("password"));
            SwingUtilities.invokeAndWait(() -> login.getPlatformAuthorizationActionListener().actionPerformed(null));
            long end = System.currentTimeMillis() + 60000;
            List<String> shown = null;
            while (System.currentTimeMillis() < end && (shown == null || !shown.contains("USD/JPY"))) {
                Thread.sleep(200);
                if (GreedContext.get("clientGui") instanceof ClientForm && ((ClientForm) GreedContext.get("clientGui")).isShowing()) {
                    shown = ((ClientForm) GreedContext.get("clientGui")).getLayoutManager().getLeftContainerController()
                            .getInstrumentsWidgetPanel().getWidget().getInstruments();
                }
            }
            assertTrue(String.valueOf(shown), shown != null && shown.contains("USD/JPY"));
        } finally {
            trading.stop();
            auth.stop();
        }
    }
}
