package com.dalralix.dds2.greed.actions.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dalralix.dds2.greed.gui.component.strategy.tab.StrategiesContentPane;
import com.dalralix.dds3.transport.msg.jss.JssErrorCode;
import com.dalralix.dds3.transport.msg.jss.JssErrorResponseMessage;
import com.dalralix.jss.nofication.JssEventsListener;
import com.dalralix.jss.nofication.JssEventsManager;
import com.dalralix.jss.nofication.bean.RemoteStrategyRunErrorBean;
import com.dalralix.ui.components.optionpane.OptionDialog;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.Window;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * A refused remote start shows the server's reason, which the events manager has already put into
 * the user's language. Needs a display.
 */
public class RemoteStrategyErrorResponseActionTest {

    @Test
    public void theRefusalDialogShowsTheServersReason() throws Exception {
        AtomicReference<RemoteStrategyRunErrorBean> error = new AtomicReference<RemoteStrategyRunErrorBean>();
        JssEventsManager manager = new JssEventsManager();
        manager.addJssListener((JssEventsListener) Proxy.newProxyInstance(JssEventsListener.class.getClassLoader(),
                new Class<?>[] { JssEventsListener.class }, (proxy, method, args) -> {
                    error.set((RemoteStrategyRunErrorBean) args[0]);
                    return null;
                }));
        JssErrorResponseMessage refusal = new JssErrorResponseMessage();
        refusal.setRequestId("run-1");
        refusal.setErrorCode(JssErrorCode.JSS_OFFLINE);
        refusal.setTimestamp(1000L);
        manager.feedbackMessageReceived(null, refusal);

        StrategiesContentPane pane = new StrategiesContentPane();
        RemoteStrategyErrorResponseAction action = new RemoteStrategyErrorResponseAction(this, error.get().getRequestId(),
                error.get().getErrorMessage()) {
            @Override
            protected StrategiesContentPane getStrategiesContentPane() {
                return pane;
            }
        };
        SwingUtilities.invokeLater(action::updateGuiAfter);

        OptionDialog dialog = null;
        for (long end = System.currentTimeMillis() + 10000; dialog == null && System.currentTimeMillis() < end; Thread.sleep(100)) {
            for (Window window : Window.getWindows()) {
                if (window instanceof OptionDialog && window.isShowing()) {
                    dialog = (OptionDialog) window;
                }
            }
        }
        assertNotNull(dialog);
        String shown = dialog.getLastTicketData();
        SwingUtilities.invokeAndWait(dialog::dispose);
        assertEquals(LocalizationManager.getText("JSS_OFFLINE"), shown);
    }
}
