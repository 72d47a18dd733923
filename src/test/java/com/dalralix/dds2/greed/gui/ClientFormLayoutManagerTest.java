package com.dalralix.dds2.greed.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalralix.api.Instrument;
import com.dalralix.api.feed.util.TicksFeedDescriptor;
import com.dalralix.api.impl.connect.AuthorizationClient;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.GreedLauncher;
import com.dalralix.dds2.greed.actions.ApplicationLogOutEvent;
import com.dalralix.dds2.greed.gui.component.MouseController;
import com.dalralix.dds2.greed.gui.component.widget.chart.ChartWidget;
import com.dalralix.dds2.greed.gui.component.widget.messages.MessagesWidget;
import com.dalralix.dds2.greed.gui.component.widget.strategies.StrategiesWidget;
import com.dalralix.dds2.greed.gui.component.widget.summary.SummaryWidget;
import com.dalralix.dds2.greed.gui.docking.ContainerType;
import com.dalralix.docking.framework.dockable.IDockable;
import com.dalralix.login.controller.LoginDialogController;
import com.dalralix.stubs.auth.AuthServerStub;
import com.dalralix.stubs.trading.TradingServerStub;

import java.nio.file.Files;
import java.util.List;
import java.util.Properties;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Open workspace, Restore default and Logout in the client against the stand-in servers: the file
 * replaces the layout open (one of each bottom widget, one chart frame), the other two close the
 * chart frames and the market overview. Needs a display.
 */
public class ClientFormLayoutManagerTest {

    @Test
    public void openWorkspaceReplacesTheLayoutAndRestoreDefaultAndLogoutCloseTheWindows() throws Exception {
        System.setProperty("user.home", Files.createTempDirectory("layout").toString());
        System.setProperty(AuthorizationClient.AUTH_SERVER_URL_PROPERTY, "http://localhost:17960/auth");
        Properties tradingSettings = TradingServerStub.loadSettings();
        tradingSettings.setProperty("port", "17961");
        Properties authSettings = AuthServerStub.loadSettings();
        authSettings.setProperty("api_server", "localhost:17961");
        AuthServerStub auth = AuthServerStub.start(authSettings, 17960);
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
            ClientForm clientForm = (ClientForm) GreedContext.get("clientGui");
            ClientFormLayoutManager layout = clientForm.getLayoutManager();

            SwingUtilities.invokeAndWait(() -> {
                int chartId = layout.getChartTabsController().addChart(new TicksFeedDescriptor(Instrument.EURUSD));
                layout.getChartTabsController().undockFrame(chartId);
            });
            SwingUtilities.invokeAndWait(() -> {
                MouseController.saveWorkspace();
                MouseController.openWorkspace(MouseController.getCurrentWorkspace());
            });
            SwingUtilities.invokeAndWait(() -> { });
            assertEquals(1, layout.getUndockedFramesController().getFrames(ContainerType.TOP).size());
            assertEquals(1, count(GreedContext.getFramesController().getAllDockables(), ChartWidget.class));
            List<IDockable> bottom = layout.getBottomDockableTree().getAllTreeDockables();
            assertEquals(1, count(bottom, SummaryWidget.class));
            assertEquals(1, count(bottom, MessagesWidget.class));
            assertEquals(1, count(bottom, StrategiesWidget.class));
            assertEquals(5, bottom.size());

            SwingUtilities.invokeAndWait(() -> {
                GreedContext.getMarketOverviewFrame().setVisible(true);
                MouseController.loadDefaultJForexWorkspace();
            });
            SwingUtilities.invokeAndWait(() -> { });
            assertTrue(layout.getUndockedFramesController().getFrames(ContainerType.TOP).isEmpty());
            assertEquals(0, count(GreedContext.getFramesController().getAllDockables(), ChartWidget.class));
            assertFalse(GreedContext.getMarketOverviewFrame().isShowing());

            SwingUtilities.invokeAndWait(() -> {
                MouseController.openWorkspace(MouseController.getCurrentWorkspace());
                GreedContext.getMarketOverviewFrame().setVisible(true);
            });
            assertEquals(1, layout.getUndockedFramesController().getFrames(ContainerType.TOP).size());
            GreedContext.publishEvent(new ApplicationLogOutEvent());
            while (System.currentTimeMillis() < end && clientForm.isShowing()) {
                Thread.sleep(200);
            }
            SwingUtilities.invokeAndWait(() -> { });
            assertTrue(layout.getUndockedFramesController().getFrames(ContainerType.TOP).isEmpty());
            assertFalse(GreedContext.getMarketOverviewFrame().isShowing());
        } finally {
            trading.stop();
            auth.stop();
        }
    }

    private static int count(List<IDockable> dockables, Class<?> widgetClass) {
        int count = 0;
        for (IDockable dockable : dockables) {
            if (widgetClass.isInstance(dockable.getContent())) {
                count++;
            }
        }
        return count;
    }
}
