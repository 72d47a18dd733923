/*
 * Opens a new wiki dialog for one document and loads that document in the background.
 * updateGuiBefore builds the dialog with a busy indicator and wait cursor, then creates a
 * SwingWorker. Its doInBackground asks the wiki documents service for the raw document. Its done
 * puts the document into the dialog and restores the cursor on the event dispatch thread. Whether
 * the worker starts before or after the dialog is shown depends on modality.
 */
package com.dalralix.dds2.greed.actions.wiki;

import com.dalralix.dds2.greed.actions.AppActionEvent;
import com.dalralix.dds2.greed.service.PlatformServiceProvider;
import com.dalralix.dds2.greed.service.wiki.IWikiDocumentsService;
import com.dalralix.dds2.greed.service.wiki.WikiDialog;
import com.dalralix.dds2.greed.service.wiki.WikiDialogParameters;
import com.dalralix.dds2.greed.service.wiki.WikiDocumentsService;
import com.dalralix.dds2.greed.service.wiki.WikiRawDocument;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.Cursor;
import java.util.concurrent.ExecutionException;

import javax.swing.SwingWorker;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Shows the {@link WikiDialog} dialog.
 */
public class ShowWikiDialogActionEvent extends AppActionEvent {

    private static final long serialVersionUID = 4148166912303253522L;

    private static final Logger LOGGER = LoggerFactory.getLogger(WikiDocumentsService.class);

    private WikiDialog dialog;
    private final WikiDialogParameters parameters;

    public ShowWikiDialogActionEvent(Object source, WikiDialogParameters parameters) {
        super(source, true, false);
        this.parameters = parameters;
    }

    @Override
    public void updateGuiBefore() {
        dialog = new WikiDialog(parameters);
        dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        dialog.startBusyIndicator();

        LOGGER.debug("Start loading wiki documents");

        SwingWorker<WikiRawDocument, Void> wikiDocumentLoader = new SwingWorker<WikiRawDocument, Void>() {

            @Override
            protected WikiRawDocument doInBackground() throws Exception {
                PlatformServiceProvider platformServiceProvider = PlatformServiceProvider.getInstance();
                IWikiDocumentsService wikiDocumentsService = platformServiceProvider.getWikiDocumentsService();

                String baseUrl = parameters.getBaseUrl();
                String urlString = parameters.getUrl();
                String languageString = parameters.getLanguage();
                // A null or blank language falls back to the language currently selected in the
                // LocalizationManager.
                if (StringUtils.isBlank(languageString)) {
                    languageString = LocalizationManager.getLanguage().locale.getLanguage();
                }
                boolean absolute = parameters.isAbsolute();

                return wikiDocumentsService.loadRawDocument(baseUrl, urlString, languageString, false, absolute);
            }

            @Override
            protected void done() {
                try {
                    // get() returns the value from doInBackground or throws ExecutionException if
                    // that failed; a null result leaves the dialog without new content but still
                    // clears the busy state.
                    WikiRawDocument rawDocument = get();
                    dialog.stopBusyIndicator();
                    if (rawDocument != null) {
                        dialog.updateContent(rawDocument);
                    }
                    dialog.setCursor(Cursor.getDefaultCursor());
                } catch (InterruptedException ignore) {
                } catch (ExecutionException e) {
                    // The wrapped cause's message is preferred because it describes the actual
                    // failure; the ExecutionException's own message is used only when there is no
                    // cause. The dialog stays open, without content, after the error is logged.
                    String why;
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        why = cause.getMessage();
                    } else {
                        why = e.getMessage();
                    }
                    LOGGER.error("Error loading wiki document: {}", why);
                    dialog.stopBusyIndicator();
                    dialog.setCursor(Cursor.getDefaultCursor());
                }
            }
        };

        boolean modal = parameters.isModal();
        // For a modal dialog, setVisible(true) blocks until the dialog closes, so the worker must
        // be started first or the document would only load after the user closed it; a non-modal
        // dialog is shown first and then filled.
        if (modal) {
            wikiDocumentLoader.execute();
            dialog.setVisible(true);
        } else {
            dialog.setVisible(true);
            wikiDocumentLoader.execute();
        }
    }

}
