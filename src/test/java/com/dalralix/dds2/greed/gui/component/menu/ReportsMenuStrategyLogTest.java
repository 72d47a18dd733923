/*
 * Starts an auth server stub on a free local port, logs in to it over SRP with the stub's own
 * settings, and loads the account properties into GreedContext. The Reports menu is built from
 * those properties. Its item titled View remote strategy log must lead to a strategy log report
 * URL on the same port. The stub is stopped in finally.
 */
package com.dalralix.dds2.greed.gui.component.menu;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dalralix.api.impl.connect.AuthorizationClient;
import com.dalralix.auth.client.SRPAuthClient;
import com.dalralix.auth.client.param.ApiClientParamsBuilder;
import com.dalralix.auth.client.protocol.ApiClientProtocol;
import com.dalralix.auth.client.transport.HttpAuthTransport;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.StandInLogin;
import com.dalralix.dds2.greed.util.ReportURLCreator;
import com.dalralix.dds3.transport.msg.authorization.AccountType;
import com.dalralix.stubs.auth.AuthServerStub;
import com.dalralix.ui.components.popup.CommonMenu;

import java.util.Collections;
import java.util.Properties;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.json.JSONObject;
import org.junit.Test;

/**
 * The Reports menu built from the stand-in auth server's account settings: its remote strategy log
 * item opens the strategy log report.
 */
public class ReportsMenuStrategyLogTest {

    @Test
    public void strategyLogItemOpensTheStrategyLogReport() throws Exception {
        int port = StandInLogin.freePort();
        String url = "http://localhost:" + port + "/auth";
        // Set before the server starts and before GreedContext.AUTHORIZATION_CLIENT is used below.
        System.setProperty(AuthorizationClient.AUTH_SERVER_URL_PROPERTY, url);
        Properties settings = AuthServerStub.loadSettings();
        AuthServerStub server = AuthServerStub.start(settings, port);
        try {
            String login = settings.getProperty("login");
            ApiClientParamsBuilder.ApiClientParams params = new ApiClientParamsBuilder().setLogin(login)
                    .setPassword(settings.getProperty("password")).setAccountType(AccountType.TRADER).setPlatform("desktop")
                    .setAuthTransport(new HttpAuthTransport()).setHttpBase(url).build();
            // The ticket is the licentio field of the JSON server response to the password step of
            // the SRP exchange.
            String ticket = new JSONObject(new SRPAuthClient(new ApiClientProtocol(params)).authenticate()
                    .getPasswordServerResponse().getServerResponse()).getString("licentio");
            // The properties fetched with login, ticket and session id replace the GreedContext
            // properties, and the same three values are also set as config.
            GreedContext.putAll(Collections.singletonMap("properties",
                    GreedContext.AUTHORIZATION_CLIENT.getAllProperties(login, ticket, "session-1")));
            GreedContext.setConfig("account_name", login);
            GreedContext.setConfig("TICKET", ticket);
            GreedContext.setConfig("SESSION_ID", "session-1");

            CommonMenu reports = new CommonMenu();
            // A bare BaseMainMenu whose addCustomMenu hands the menu back unchanged.
            new ReportsMenuBuilder().createReportsMenuItems(new BaseMainMenu() {
                @Override
                public JMenu addCustomMenu(JMenu menu) {
                    return menu;
                }
            }, reports);
            JMenuItem strategyLog = null;
            for (int i = 0; i < reports.getItemCount(); i++) {
                // getItem returns null for entries that are not menu items, such as separators,
                // hence the null check. If several items share the title, the last one wins.
                if (reports.getItem(i) != null && "View remote strategy log".equals(reports.getItem(i).getText())) {
                    strategyLog = reports.getItem(i);
                }
            }
            assertNotNull(strategyLog);
            // The action's NAME value goes to ReportURLCreator, which must return a URL on the
            // stub's port with report=strategy_log and a token.
            String report = ReportURLCreator.getUrl((String) strategyLog.getAction().getValue(Action.NAME));
            assertTrue(report, report.startsWith("http://localhost:" + port + "/reports?report=strategy_log&token="));
        } finally {
            server.stop();
        }
    }
}
