/*
 * Routes console output for one message panel into five print streams, one per message level:
 * error, info, warning, client info and client notification. Each stream is tagged with the same
 * key and title. The constructor builds the streams first and then calls setMaxMessages. That call
 * does its work later on the Swing event thread, on the panel that MessagePanelManager returns for
 * this key and title.
 */
package com.dalralix.dds2.greed.console;

import com.dalralix.api.impl.NotificationConsoleImpl;
import com.dalralix.dds2.greed.gui.component.message.MessagePanel;
import com.dalralix.dds2.greed.util.NotificationUtilsProvider;

import java.io.PrintStream;

import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JFRunnableConsoleImpl extends NotificationConsoleImpl {

    private static final Logger LOGGER = LoggerFactory.getLogger(JFRunnableConsoleImpl.class);

    private String key = null;
    private String title = null;

    public JFRunnableConsoleImpl(String key, String title) {
        super(NotificationUtilsProvider.getNotificationUtils());
        this.key = key;
        this.title = title;
        // Each level gets its own StrategyOutputStream, built with this console's key and title
        // plus a level tag, so output goes to one panel but keeps its level.
        errorStream = new PrintStream(new StrategyOutputStream(key, title, "ERROR"));
        outputStream = new PrintStream(new StrategyOutputStream(key, title, "INFO"));
        warnStream = new PrintStream(new StrategyOutputStream(key, title, "WARNING"));
        infoclientStream = new PrintStream(new StrategyOutputStream(key, title, "INFOCLIENT"));
        notifclientStream = new PrintStream(new StrategyOutputStream(key, title, "NOTIFCLIENT"));
        setMaxMessages(-1);
    }

    @Override
    public void setMaxMessages(final int maxNumber) {
        // The panel is a Swing component, so the update is queued on the event thread instead of
        // running on the caller's thread. Any exception is only logged, so a failed lookup never
        // reaches the constructor.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                try {
                    MessagePanel pnl = MessagePanelManager.getInstance().getPanel(key, title);
                    pnl.setMaxMessages(maxNumber);
                    pnl.repaint();
                } catch (Exception e) {
                    LOGGER.error(e.getLocalizedMessage(), e);
                }
            }
        });
    }

}
