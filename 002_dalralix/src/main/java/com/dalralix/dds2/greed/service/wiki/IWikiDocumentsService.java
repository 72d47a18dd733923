package com.dalralix.dds2.greed.service.wiki;

/**
 * The documents of the wiki server: the release notes, what's new and other pages, shown in
 * dialogs.
 */
public interface IWikiDocumentsService {

    boolean isReleaseNotesEnabled();

    boolean isWhatsNewEnabled();

    boolean isWikiDocumentEnabled(String wikiPathKey);

    boolean isBaseWikiEnabled();

    void showReleaseNotesDialog(WhatsNewDialogParameters parameters);

    void showWhatsNewDialog(WhatsNewDialogParameters parameters);

    void showWhatsNewDialogOnStartup(String version);

    void showWhatsNewDialogOnCheckForUpdates(String version);

    WikiRawDocument loadRawDocument(String baseUrl, String path, String language, boolean isKey, boolean isAbsolute);

    void enableWikiDocumentsMenuItems();

    void showWikiDialog(WikiDialogParameters parameters);
}
