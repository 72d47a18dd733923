package com.dalralix.dds2.greed;

import static org.junit.Assert.assertTrue;

import com.dalralix.api.impl.connect.AuthorizationClient;
import com.dalralix.dds2.greed.gui.ClientForm;
import com.dalralix.dds4.transport.client.TransportClientInitBean;
import com.dalralix.dds4.transport.client.authorization.ChallengeDigestClientAuthorizationProvider;
import com.dalralix.dds4.transport.client.netty.TransportClient;
import com.dalralix.login.controller.LoginDialogController;
import com.dalralix.stubs.auth.AuthServerStub;
import com.dalralix.stubs.trading.TradingServerStub;

import java.awt.Component;
import java.awt.Container;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Callable;

import javax.swing.SwingUtilities;

/**
 * Test helper: the auth and trading stand-ins on free ports of this machine, a new user home, and
 * the platform client logged in to them as GreedLauncher does.
 */
public final class StandInLogin {

    public final AuthServerStub auth;
    public final TradingServerStub trading;
    public final Properties authSettings;

    private StandInLogin(AuthServerStub auth, TradingServerStub trading, Properties authSettings) {
        this.auth = auth;
        this.trading = trading;
        this.authSettings = authSettings;
    }

    /** Starts both stand-ins; {@code tradingSettings} override the trading stand-in's settings. */
    public static StandInLogin start(String... tradingSettings) throws Exception {
        int authPort = freePort();
        int tradingPort = freePort();
        System.setProperty("user.home", Files.createTempDirectory("greed").toString());
        System.setProperty(AuthorizationClient.AUTH_SERVER_URL_PROPERTY, "http://localhost:" + authPort + "/auth");
        Properties trading = TradingServerStub.loadSettings();
        trading.setProperty("port", String.valueOf(tradingPort));
        for (int i = 0; i + 1 < tradingSettings.length; i += 2) {
            trading.setProperty(tradingSettings[i], tradingSettings[i + 1]);
        }
        Properties authSettings = AuthServerStub.loadSettings();
        authSettings.setProperty("api_server", "localhost:" + tradingPort);
        AuthServerStub auth = AuthServerStub.start(authSettings, authPort);
        return new StandInLogin(auth, TradingServerStub.start(trading, auth::getTicket), authSettings);
    }

    /** Shows the login dialog as the launcher does, logs in and waits for the main window. */
    public ClientForm logIn() throws Exception {
        SystemPropertiesInitializer.init();
        new GreedLauncher().showLogin();
        return submitLogin();
    }

    /** Logs in through the login dialog that is showing and waits for the main window. */
    public ClientForm submitLogin() throws Exception {
        LoginDialogController login = (LoginDialogController) GreedContext.getLoginDialogController();
        login.setLoginName(authSettings.getProperty("login"));
        login.setPassword(authSettings.getProperty("password"));
        SwingUtilities.invokeAndWait(() -> login.getPlatformAuthorizationActionListener().actionPerformed(null));
        waitFor(() -> clientForm() != null && clientForm().isShowing());
        return clientForm();
    }

    /**
     * The trading stand-in alone on a free port, taking the ticket "ticket", and a transport client of
     * its login, not connected yet.
     */
    public static final class TradingAlone {
        public final Properties settings = TradingServerStub.loadSettings();
        public final TradingServerStub server;
        public final TransportClient client;

        private TradingAlone(String clientName) throws Exception {
            settings.setProperty("port", String.valueOf(freePort()));
            server = TradingServerStub.start(settings, login -> "ticket");
            TransportClientInitBean init = new TransportClientInitBean();
            init.setAddress(new InetSocketAddress("127.0.0.1", Integer.parseInt(settings.getProperty("port"))));
            init.setAuthorizationProvider(new ChallengeDigestClientAuthorizationProvider(settings.getProperty("login"), "ticket"));
            init.setTransportName(clientName);
            client = new TransportClient(init);
        }

        public void stop() {
            client.terminate();
            server.stop();
        }
    }

    public static TradingAlone startTrading(String clientName) throws Exception {
        return new TradingAlone(clientName);
    }

    public void stop() {
        trading.stop();
        auth.stop();
    }

    public static ClientForm clientForm() {
        Object form = GreedContext.get("clientGui");
        return form instanceof ClientForm ? (ClientForm) form : null;
    }

    public static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** The components of a type in a container, depth first. */
    public static <T> List<T> find(Container container, Class<T> type) {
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

    /** Waits up to a minute for the condition. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(200);
        }
    }
}
