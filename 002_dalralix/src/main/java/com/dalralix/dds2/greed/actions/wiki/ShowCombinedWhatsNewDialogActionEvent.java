/*
 * Fills the shared combined what's-new dialog with wiki documents in three steps that share the
 * dialog field and the rawDocuments list. updateGuiBefore fetches the single dialog instance and,
 * if it is in state CREATED, moves it to LOADING and starts a busy indicator. doAction loads the
 * enabled documents in English only while the dialog is LOADING, then marks it READY.
 * updateGuiAfter hands any loaded documents to the dialog and clears the busy state. Because
 * dialog is assigned in updateGuiBefore, the other two methods depend on it having run first.
 */
package com.dalralix.dds2.greed.actions.wiki;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.AppActionEvent;
import com.dalralix.dds2.greed.service.PlatformServiceProvider;
import com.dalralix.dds2.greed.service.wiki.CombinedWhatsNewDialog;
import com.dalralix.dds2.greed.service.wiki.IWikiDocumentsService;
import com.dalralix.dds2.greed.service.wiki.WhatsNewDialogParameters;
import com.dalralix.dds2.greed.service.wiki.WikiDocumentsService;
import com.dalralix.dds2.greed.service.wiki.WikiRawDocument;
import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.Cursor;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Shows the {@link CombinedWhatsNewDialog} dialog.
 */
public class ShowCombinedWhatsNewDialogActionEvent extends AppActionEvent {

    private static final long serialVersionUID = 4148166912303253522L;

    private static final Logger LOGGER = LoggerFactory.getLogger(WikiDocumentsService.class);

    /**
     * Keys of the wiki documents to load, read in array order; null or empty means nothing is
     * loaded and the dialog keeps its current content.
     */
    private final String[] wikiPathKeys;

    /** The tab index to select. */
    private final int index;

    private final boolean intro;

    /** Flag indicating that the dialog is reset and reloaded for an upgrade */
    private final boolean upgrade;
    /** Flag denotes if the dialog should be made visible */

    private final boolean show;

    /**
     * Filled by doAction; it stays empty when the dialog was already past LOADING, so
     * updateGuiAfter then leaves the dialog's existing content untouched.
     */
    private final List<WikiRawDocument> rawDocuments;

    private CombinedWhatsNewDialog dialog;
    private final boolean setUpdateSystemSettings;

    public ShowCombinedWhatsNewDialogActionEvent(Object source, int index, WhatsNewDialogParameters parameters, String... wikiPathKeys) {
        super(source, true, true);
        this.wikiPathKeys = wikiPathKeys;
        this.index = index;
        this.intro = parameters.isIntro();
        this.upgrade = parameters.isUpgrade();
        this.show = parameters.isShow();
        this.rawDocuments = new ArrayList<WikiRawDocument>();
        this.setUpdateSystemSettings = parameters.isUpdateSystemSettings();
    }

    @Override
    public void updateGuiBefore() {
        dialog = CombinedWhatsNewDialog.getInstance();
        dialog.setUpdateSystemSettings(setUpdateSystemSettings);
        // Resetting to CREATED makes the check below start a fresh load even if the dialog was
        // READY from an earlier run, and clearing the list keeps old documents from being handed
        // to the dialog again.
        if (upgrade) {
            dialog.setState(CombinedWhatsNewDialog.State.CREATED);
            rawDocuments.clear();
        }
        if (ObjectUtils.isEqual(dialog.getDialogState(), CombinedWhatsNewDialog.State.CREATED)) {
            dialog.setState(CombinedWhatsNewDialog.State.LOADING);
            dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            dialog.startBusyIndicator();
            LOGGER.debug("Start loading wiki documents");
        }
        dialog.adjustControlPanel(upgrade);
        dialog.setVisible(show);
    }

    @Override
    public void doAction() {
        // Documents are loaded only while the state is LOADING; once it is set to READY, later
        // runs of this action skip the load and reuse what the dialog already holds.
        synchronized (dialog.getDialogState()) {
            if (ObjectUtils.isEqual(dialog.getDialogState(), CombinedWhatsNewDialog.State.LOADING)) {
            	// Access the wiki via English documentation.
            	String language = LocalizationManager.Language.ENGLISH.locale.getLanguage();
                 loadRawDocuments(language);
                dialog.setState(CombinedWhatsNewDialog.State.READY);
            }
        }
    }

    @Override
    public void updateGuiAfter() {
        if (!ObjectUtils.isNullOrEmpty(rawDocuments)) {
            dialog.setContent(rawDocuments);
        }
        dialog.stopBusyIndicator();
        dialog.setCursor(Cursor.getDefaultCursor());
        
        // The intro flag takes effect only when the dialog is also being made visible, so an intro
        // request with show false is handled as a normal update.
        dialog.updateContent(index, (intro && show));
    }

    private void loadRawDocuments(String language) {
        if (wikiPathKeys != null && wikiPathKeys.length > 0) {
            PlatformServiceProvider platformServiceProvider = PlatformServiceProvider.getInstance();
            IWikiDocumentsService wikiDocumentsService = platformServiceProvider.getWikiDocumentsService();
            for (String wikiPathKey : wikiPathKeys) {
                loadRawDocument(language, wikiPathKey, wikiDocumentsService);
            }
        }
    }

    private void loadRawDocument(String language, String wikiPathKey, IWikiDocumentsService wikiDocumentsService) {
        // Disabled keys are skipped and a null result from the service adds nothing, so the list
        // can end up shorter than wikiPathKeys, e.g. three keys with one disabled give at most two
        // documents.
        if (wikiDocumentsService.isWikiDocumentEnabled(wikiPathKey)) {
            String baseWikiUrl = GreedContext.getStringProperty("base.wiki.url");
            WikiRawDocument rawDocument = wikiDocumentsService.loadRawDocument(baseWikiUrl, wikiPathKey, language, false, false);
            if (rawDocument != null) {
                rawDocuments.add(rawDocument);
            }
        }
    }
}
