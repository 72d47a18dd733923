package com.dalralix.dds2.greed.gui;

import static org.junit.Assert.assertTrue;

import com.dalralix.api.impl.connect.AuthorizationClient;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.GreedLauncher;
import com.dalralix.dds2.greed.gui.component.strategy.StrategyTestPanel;
import com.dalralix.login.controller.LoginDialogController;
import com.dalralix.stubs.auth.AuthServerStub;
import com.dalralix.stubs.trading.TradingServerStub;

import java.nio.file.Files;
import java.util.Properties;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * View > Historical tester in the client against the stand-in servers: the tab it opens holds the
 * tester's settings and buttons. Needs a display.
 */
public class JForexClientFormLayoutManagerTest {

    @Test
    public void theHistoricalTesterTabShowsTheTester() throws Exception {
        System.setProperty("user.home", Files.createTempDirectory("tester").toString());
        System.setProperty(AuthorizationClient.AUTH_SERVER_URL_PROPERTY, "http://localhost:17962/auth");
        Properties tradingSettings = TradingServerStub.loadSettings();
        tradingSettings.setProperty("port", "17963");
        Properties authSettings = AuthServerStub.loadSettings();
        authSettings.setProperty("api_server", "localhost:17963");
        AuthServerStub auth = AuthServerStub.start(authSettings, 17962);
        TradingServerStub trading = TradingServerStub.start(tradingSettings, auth::getTicket);
        try {
            GreedLauncher.main(new String[0]);
            LoginDialogController login = (LoginDialogController) GreedContext.getLoginDialogController();
            login.setLoginName(authSettings.getProperty("login"));
            login.setPassword(authSettings.getProperty("password"));
            SwingUtilities.invokeAndWait(() -> login.getPlatformAuthorizationActionListener().actionPerformed(null));
            long end = System.currentTimeMillis() + 60000;
            while (System.currentTimeMillis() < end && !(GreedContext.get("clientGui") instanceof ClientForm
                    && ((ClientForm) GreedContext.get("clientGui")).isShowing())) {
                Thread.sleep(200);
            }
            JForexClientFormLayoutManager layout = (JForexClientFormLayoutManager) GreedContext.get("layoutManager");
            StrategyTestPanel[] panel = new StrategyTestPanel[1];
            SwingUtilities.invokeAndWait(() -> panel[0] = layout.addStrategyTesterPanel(-1, true, true));
            assertTrue(panel[0].getComponentCount() > 0);
        } finally {
            trading.stop();
            auth.stop();
        }
    }
}
