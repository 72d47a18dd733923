/*
 * Tests the economic calendar, the sentiment bar and the EU live disclaimer of the logged-in
 * client against the servers StandInLogin starts. The class logs in once, opens the calendar,
 * saves the workspace, logs out and logs in again, so the calendar tested is the one restored from
 * the workspace. The sentiment test places a buy order through the transport client and waits for
 * the bar's tooltip. The disclaimer test accepts the dialog and then replays the authorized step
 * with a new controller. Windows are found through Window.getWindows, and Swing calls go through
 * invokeAndWait or invokeLater.
 */
package com.dalralix.dds2.greed;

import static com.dalralix.dds2.greed.StandInLogin.clientForm;
import static com.dalralix.dds2.greed.StandInLogin.find;
import static com.dalralix.dds2.greed.StandInLogin.waitFor;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.actions.ApplicationLogOutEvent;
import com.dalralix.dds2.greed.gui.component.MouseController;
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
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.Window;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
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

    /**
     * Shared by every test of the class: one set of servers and one logged-in client from logIn
     * until stopServers.
     */
    private static StandInLogin standIns;

    /**
     * Logs in, opens the calendar and logs out; the next start restores the workspace with the
     * calendar panel before it connects to the trading server.
     */
    @BeforeClass
    public static void logIn() throws Exception {
        standIns = StandInLogin.start();
        standIns.logIn();
        // The click and the save run in one event-thread task, so the saved workspace already
        // holds the calendar panel.
        SwingUtilities.invokeAndWait(() -> {
            clientForm().getMainMenu().getCalendarMenuItem().doClick();
            MouseController.saveWorkspace();
        });
        // The main window must be hidden before the second login, which then builds its form from
        // the saved workspace.
        GreedContext.publishEvent(new ApplicationLogOutEvent());
        waitFor(() -> !clientForm().isShowing());
        standIns.logIn();
    }

    @AfterClass
    public static void stopServers() {
        standIns.stop();
    }

    @Test
    public void theCalendarRestoredAtTheStartListsTheEventsOfTheCalendarFile() throws Exception {
        // The first JTable inside the calendar panel; the test waits for at least three rows
        // before reading any.
        JTable table = find(clientForm().getCalendarPanel(), JTable.class).get(0);
        waitFor(() -> table.getRowCount() >= 3);

        List<String> events = new ArrayList<>();
        for (int row = 0; row < table.getRowCount(); row++) {
            // Joins columns 1 and 2 as "column1: column2" to match the expected text, and the list
            // is the failure message if no row matches.
            events.add(table.getValueAt(row, 1) + ": " + table.getValueAt(row, 2));
        }
        assertTrue(events.toString(), events.contains("Unemployment change: Germany, Dec, actual 5K, expected 20K, previous 21K"));
    }

    @Test
    public void theSentimentBarShowsTheLongShareOfThePositions() throws Exception {
        // Built on the event thread through onEdt.
        SentimentBarPanel bar = onEdt(() -> new SentimentBarPanel(0));
        // One open buy order gives EUR/USD only long positions, so the tooltip must read
        // "100%;0%".
        open();
        SwingUtilities.invokeAndWait(() -> bar.setInstrument(Instrument.EURUSD));
        waitFor(() -> "100%;0%".equals(bar.getToolTipText()));
        SwingUtilities.invokeAndWait(bar::dispose);
    }

    @Test
    public void theDisclaimerShowsAtLoginAndOnceAcceptedNotAgain() throws Exception {
        waitFor(() -> euLiveDisclaimerDialog() != null);
        // Finds the button by its localized label, so the match holds in any language the manager
        // loads.
        String agree = LocalizationManager.getText("disclaimer.button.agree");
        for (AbstractButton button : find(euLiveDisclaimerDialog(), AbstractButton.class)) {
            if (agree.equals(button.getText())) {
                // invokeLater keeps the test thread from waiting on the click's handling; the next
                // waitFor checks its result.
                SwingUtilities.invokeLater(button::doClick);
            }
        }
        waitFor(() -> euLiveDisclaimerDialog() == null);

        // the next login of a client that knows nothing of the acceptance
        SwingUtilities.invokeAndWait(() -> DisclaimerDialogProvider.instance().disposeAllDisclaimers());
        // A new controller starts without the acceptance that the old one recorded; the last
        // assertion expects it to learn of the acceptance through authorized.
        PlatformDisclaimerController controller = new PlatformDisclaimerController();
        PlatformServiceProvider.getInstance().setDisclaimerController(controller);
        // Calls authorized directly with the current transport client, as a login would.
        new DisclaimersClientListener().authorized(GreedContext.getGreedTransportClient(this).getTransportClient());
        // Waits for every live thread named "Disclaimers" to end before checking for a dialog.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if ("Disclaimers".equals(thread.getName())) {
                thread.join();
            }
        }
        // An empty task flushes the event queue, so any dialog that was queued would already be
        // showing at the check.
        SwingUtilities.invokeAndWait(() -> { });
        assertNull(euLiveDisclaimerDialog());
        assertTrue(controller.getEuLiveDisclaimer("en").isAccepted());
    }

    /**
     * Sends one open buy order of 10000 EUR/USD in a group and requires the reply to be an
     * OrderGroupMessage.
     */
    private void open() {
        OrderMessageExt order = new OrderMessageExt();
        order.setInstrument("EUR/USD");
        order.setSide(OrderSide.BUY);
        order.setDirection(OrderDirection.OPEN);
        order.setAmount(new BigDecimal("10000"));
        OrderGroupMessage group = new OrderGroupMessage();
        group.setInstrument("EUR/USD");
        group.getOrders().add(order);
        assertTrue(GreedContext.getGreedTransportClient(this).controlRequest(group) instanceof OrderGroupMessage);
    }

    /**
     * Returns the first EU live disclaimer dialog that is showing and displayable, or null if
     * there is none.
     */
    private static EuLiveDisclaimerDialog euLiveDisclaimerDialog() {
        for (Window window : Window.getWindows()) {
            if (window instanceof EuLiveDisclaimerDialog && window.isShowing() && window.isDisplayable()) {
                return (EuLiveDisclaimerDialog) window;
            }
        }
        return null;
    }

    /**
     * Runs the callable on the event thread and hands its result out through a list. A checked
     * exception is wrapped in IllegalStateException, which invokeAndWait reports as
     * InvocationTargetException.
     */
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
}
