/*
 * Checks what happens when a remote start is refused. A bean is set up as a remote run in progress
 * and handed to the error response action under the matching request id. The action's GUI update
 * runs on the event thread, and this thread polls the open windows for the option dialog it shows.
 * The dialog's text and the bean's type and status are checked once the dialog is disposed.
 */
package com.dalralix.dds2.greed.actions.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dalralix.dds2.greed.agent.strategy.StrategyType;
import com.dalralix.dds2.greed.agent.strategy.bean.JFRunnableStatus;
import com.dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean;
import com.dalralix.dds2.greed.gui.component.strategy.tab.StrategiesContentPane;
import com.dalralix.jss.JssManagerTest;
import com.dalralix.ui.components.optionpane.OptionDialog;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.Window;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * A refused remote start leaves the strategy local and stopped, and shows the server's reason,
 * which the events manager has already put into the user's language. Needs a display.
 */
public class RemoteStrategyErrorResponseActionTest {

    @Test
    public void theRefusalDialogShowsTheServersReason() throws Exception {
        StrategiesContentPane pane = new StrategiesContentPane();
        // The request id set below is the one given to the action, and the action reaches this
        // pane only through the overridden getter.
        StrategyNewBean bean = pane.openStrategy(StrategyNewBean.createFilelessBean(new JssManagerTest.IdleStrategy()));
        // as "Start remotely" leaves it once the run request is sent
        bean.setType(StrategyType.REMOTE);
        bean.setStatus(JFRunnableStatus.STARTING);
        bean.setRemoteRequestId("run-1");
        RemoteStrategyErrorResponseAction action = new RemoteStrategyErrorResponseAction(this, "run-1",
                LocalizationManager.getText("JSS_OFFLINE")) {
            @Override
            protected StrategiesContentPane getStrategiesContentPane() {
                return pane;
            }
        };
        // invokeLater leaves this thread free to look for the dialog; waiting on the event thread
        // could block for as long as a modal dialog stays open.
        SwingUtilities.invokeLater(action::updateGuiAfter);

        OptionDialog dialog = null;
        // Polls every 100 ms for up to 10 seconds and stops early once a showing, displayable
        // option dialog turns up; on timeout dialog stays null and the assertion below fails.
        for (long end = System.currentTimeMillis() + 10000; dialog == null && System.currentTimeMillis() < end; Thread.sleep(100)) {
            for (Window window : Window.getWindows()) {
                if (window instanceof OptionDialog && window.isShowing() && window.isDisplayable()) {
                    dialog = (OptionDialog) window;
                }
            }
        }
        assertNotNull(dialog);
        // The text is read while the dialog still exists, before it is disposed.
        String shown = dialog.getLastTicketData();
        SwingUtilities.invokeAndWait(dialog::dispose);
        assertEquals(LocalizationManager.getText("JSS_OFFLINE"), shown);
        assertEquals(StrategyType.LOCAL, bean.getType());
        assertEquals(JFRunnableStatus.STOPPED, bean.getStatus());
    }
}
