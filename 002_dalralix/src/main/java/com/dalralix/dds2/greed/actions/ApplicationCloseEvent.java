/*
 * Ends the program at the user's request. Before the exit, the workspace layout and the platform
 * settings are written. doAction then starts the PlatformTerminator, terminates a transport client
 * that is still live, disposes the main window and calls System.exit(0). confirmExit is a separate
 * static check that a caller can make before publishing this event.
 */
package com.dalralix.dds2.greed.actions;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.connection.GreedTransportClient;
import com.dalralix.dds2.greed.gui.ClientForm;
import com.dalralix.dds2.greed.gui.component.MouseController;
import com.dalralix.dds2.greed.gui.settings.PreferencesStorage;
import com.dalralix.dds2.greed.remotelog.AlsTranslationKeys;
import com.dalralix.dds2.greed.util.PlatformTerminator;
import com.dalralix.ui.l10n.LocalizationManager;

import java.io.IOException;

import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Exit, confirmed by the user: the session ends, the windows close and the program stops; a
 * watchdog halts it should that take too long.
 */
public class ApplicationCloseEvent extends AppActionEvent {

    private static final long serialVersionUID = -3870153342707460593L;
    private static final Logger LOGGER = LoggerFactory.getLogger(ApplicationCloseEvent.class);

    public ApplicationCloseEvent() {
        super(GreedContext.getInstance(), true, false);
    }

    /**
     * The workspace and the platform-wide settings are kept for the next start.
     */
    @Override
    public void updateGuiBefore() {
        // The workspace is saved before the platform settings. Only an IOException from the
        // settings save is caught and logged, so any other exception from either step leaves this
        // method.
        MouseController.saveWorkspace();
        try {
            new PreferencesStorage().savePlatformSettings(PreferencesStorage.getPlatformSettingsFile());
        } catch (IOException e) {
            LOGGER.error("Cannot write the platform settings: " + e.getMessage(), e);
        }
    }

    /**
     * Asks the user; call on the Event Dispatch Thread.
     */
    public static boolean confirmExit() {
        // True only for the Yes button; No, or closing the dialog (CLOSED_OPTION), gives false.
        // The parent is the main window from the context, and when that is null Swing uses its
        // default frame.
        return JOptionPane.showConfirmDialog((ClientForm) GreedContext.get("clientGui"),
            LocalizationManager.getText("joption.pane.exit.confirm"), LocalizationManager.getText("joption.pane.exit"),
            JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
    }

    @Override
    public void doAction() {
        LOGGER.info(AlsTranslationKeys.Connection.PLATFORM_CLOSE_INITIALIZED_BY_USER.getPlainMessage());
        // Started before the shutdown steps below, so it is already running if terminate or
        // dispose blocks.
        new PlatformTerminator().start();
        GreedTransportClient transportClient = GreedContext.getGreedTransportClient(this);
        if (transportClient != null && !transportClient.isTerminated()) {
            transportClient.terminate();
        }
        ClientForm clientForm = (ClientForm) GreedContext.get("clientGui");
        if (clientForm != null) {
            clientForm.dispose();
        }
        System.exit(0);
    }
}
