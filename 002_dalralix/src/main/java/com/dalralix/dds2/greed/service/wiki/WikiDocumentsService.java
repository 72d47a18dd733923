/*
 * Loads wiki documents such as What's New and Release Notes as JSON over HTTP, caches them per
 * path and language, and decides whether to show them after startup or an update check.
 * loadRawDocument builds a URL from configured properties, fetches and parses the response, and
 * falls back to English when a language fails. The startup and update-check entry points load both
 * documents in English, compare their versions with the version stored in client settings, and
 * publish dialog events. They then reveal the matching main-menu items on the Swing event thread.
 * Calls that reach the document cache run under a lock on the cache map.
 */
package com.dalralix.dds2.greed.service.wiki;

import com.dalralix.auth.client.DummyHostNameVerifier;
import com.dalralix.dds2.greed.CommonContext;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.wiki.ShowCombinedWhatsNewDialogActionEvent;
import com.dalralix.dds2.greed.actions.wiki.ShowWikiDialogActionEvent;
import com.dalralix.dds2.greed.gui.ClientForm;
import com.dalralix.dds2.greed.gui.component.menu.BaseMainMenu;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.dds2.greed.gui.util.VersionComparator;
import com.dalralix.dds2.greed.service.PlatformServiceProvider;
import com.dalralix.dds2.greed.util.ObjectUtils;
import org.json.JSONObject;
import com.dalralix.ui.l10n.LocalizationManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.swing.SwingUtilities;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WikiDocumentsService implements IWikiDocumentsService {
    private final static Logger LOGGER = LoggerFactory.getLogger(WikiDocumentsService.class);
    private static final String SLASH = "/";
    private static final String SSL_IGNORE_ERRORS = "auth.ssl.ignore.errors";
    /**
     * One minute in milliseconds (60000), cast to int because the URLConnection timeout setters
     * take int.
     */
    private static final int SERVER_RESPONSE_TIMEOUT = (int) TimeUnit.MINUTES.toMillis(1L);
    /**
     * Cache keyed first by path (a property key or an absolute path), then by language code. Only
     * non-null documents are stored, so a failed load is retried on the next call.
     */
    private final Map<String, Map<String, WikiRawDocument>> wikiDocumentsByPathAndLang = new HashMap<>();

    @Override
    public boolean isReleaseNotesEnabled() {
        return isWikiDocumentEnabled("release.notes.url");
    }

    @Override
    public boolean isWhatsNewEnabled() {
        return isWikiDocumentEnabled("whats.new.url");
    }

    @Override
    public boolean isWikiDocumentEnabled(String wikiPathKey) {
        // A document needs both the base wiki property and its own path property; either one
        // missing disables it.
        return isBaseWikiEnabled() && GreedContext.isPropertyAvailable(wikiPathKey);
    }

    @Override
    public boolean isBaseWikiEnabled() {
        return GreedContext.isPropertyAvailable("base.wiki.url");
    }

    @Override
    public void showReleaseNotesDialog(WhatsNewDialogParameters parameters) {
        // Publish release notes dialog action event
        GreedContext.publishEvent(new ShowCombinedWhatsNewDialogActionEvent(this, 1, parameters, "whats.new.url", "release.notes.url"));
    }

    @Override
    public void showWhatsNewDialog(WhatsNewDialogParameters parameters) {
        // Publish what's new dialog action event
        GreedContext.publishEvent(new ShowCombinedWhatsNewDialogActionEvent(this, 0, parameters, "whats.new.url", "release.notes.url"));
    }

    @Override
    public void showWhatsNewDialogOnStartup(String version) {
        checkVersionAndShowDialog(version, false);
    }

    @Override
    public void showWhatsNewDialogOnCheckForUpdates(String version) {
        // Emptying the cache forces the version check below to fetch fresh documents instead of
        // reusing those cached at startup.
        wikiDocumentsByPathAndLang.clear();
        checkVersionAndShowDialog(version, true);
    }

    @Override
    public WikiRawDocument loadRawDocument(String baseUrl, String path, String language, boolean isKey, boolean isAbsolute) {
        WikiRawDocument rawDocument = null;
        // The fallback call below re-enters this lock on the same thread, which Java monitors
        // allow.
        synchronized (wikiDocumentsByPathAndLang) {
            Map<String, WikiRawDocument> byLang = wikiDocumentsByPathAndLang.get(path);
            if (byLang != null) {
                rawDocument = byLang.get(language);
            }
            URL url = null;
            // A cache hit skips the request entirely and leaves url null, so the warning at the
            // end is not logged for cached results.
            if (rawDocument == null) {
                try {
                    url = generateUrl(baseUrl, path, language, isKey, isAbsolute);
                    WikiRawDocument.Type type = getTypeByWikiPathKey(path);
                    rawDocument = requestWikiRawDocument(type, url);
                    if (rawDocument != null) {
                        if (byLang == null) {
                            byLang = new HashMap<>();
                            wikiDocumentsByPathAndLang.put(path, byLang);
                        }
                        // Store wiki document
                        byLang.put(language, rawDocument);
                    }
                } catch (Exception exc) {
                    LOGGER.warn(String.format("Unable to get wiki document for language: %s. Error: %s", language, exc.getMessage()));
                } finally {
                    // This sits in finally so the English fallback runs both when the request
                    // throws and when it returns no usable document. The recursion stops after one
                    // step because the English call fails this language test.
                    if (rawDocument == null && !ObjectUtils.isEqual(language, Locale.ENGLISH.getLanguage())) {
                        LOGGER.warn("Attempt to load wiki document for English language");
                        rawDocument = loadRawDocument(baseUrl, path, Locale.ENGLISH.getLanguage(), isKey, isAbsolute);
                    }
                }
            }
            // Reached only when a URL was built and nothing, including the English fallback,
            // produced a document.
            if (rawDocument == null && url != null) {
                LOGGER.warn("Unable to load wiki document from: {}", url.toString());
            }
        }
        return rawDocument;
    }

    @Override
    public void enableWikiDocumentsMenuItems() {
        enableWikiDocumentMenuItem(isWhatsNewEnabled(), "whats.new.url", WikiRawDocument.Type.WHATS_NEW);
        enableWikiDocumentMenuItem(isReleaseNotesEnabled(), "release.notes.url", WikiRawDocument.Type.RELEASE_NOTES);
    }

    @Override
    public void showWikiDialog(WikiDialogParameters parameters) {
        Objects.requireNonNull(parameters, "Wiki Dialog parameters must be specified");
        // Publish event
        GreedContext.publishEvent(new ShowWikiDialogActionEvent(this, parameters));
    }

    private void checkVersionAndShowDialog(String version, boolean upgrade) {
        // Both checks always load the English copy, whatever the user's language.
        DocumentControlBean whatsNewsDocumentControlBean = checkWhatsNewVersion(version);
        DocumentControlBean releaseNotesDocumentControlBean = checkReleaseNotesVersion(version);

        if (whatsNewsDocumentControlBean.isDataExist()) {
            showWhatsNewDialog(new WhatsNewDialogParameters(true, upgrade, whatsNewsDocumentControlBean.isShouldBeDisplayed(), !upgrade));
            // Display "Release Notes" only if "Whats New" does not exist or "Whats New" should not be displayed
        }
        // Example: if What's New exists but is not due and Release Notes is due, only Release
        // Notes is shown. If What's New is due, Release Notes is skipped even when it is also due.
        if (releaseNotesDocumentControlBean.isDataExist() && (!whatsNewsDocumentControlBean.isDataExist() || (!whatsNewsDocumentControlBean.isShouldBeDisplayed() && releaseNotesDocumentControlBean.isShouldBeDisplayed()))) {
            showReleaseNotesDialog(new WhatsNewDialogParameters(true, upgrade, releaseNotesDocumentControlBean.isShouldBeDisplayed(), !upgrade));
        }
        // Enable wiki documents menu items
        enableWikiDocumentsMenuItems();
    }

    private DocumentControlBean checkWhatsNewVersion(String version) {
        DocumentControlBean documentControlBean = new DocumentControlBean(false, false);
        if (isWhatsNewEnabled()) {
            // Get and check what's new data object
            WikiRawDocument rawDocument = loadRawDocument(GreedContext.getStringProperty("base.wiki.url"), "whats.new.url", LocalizationManager.Language.ENGLISH.locale.getLanguage(), true, false);
            ClientSettingsStorage clientSettingsStorage = (ClientSettingsStorage) GreedContext.get("settingsStorage");
            String storedVersion = clientSettingsStorage.getWhatsNewVersion();
            documentControlBean = checkWikiDocumentVersion(version, storedVersion, rawDocument);
        } else {
            LOGGER.info("\"What's new\" URL link is not available.");
        }
        return documentControlBean;
    }

    private DocumentControlBean checkReleaseNotesVersion(String version) {
        DocumentControlBean documentControlBean = new DocumentControlBean(false, false);
        if (isReleaseNotesEnabled()) {
            // Get and check release notes data object
            WikiRawDocument rawDocument = loadRawDocument(GreedContext.getStringProperty("base.wiki.url"), "release.notes.url", LocalizationManager.Language.ENGLISH.locale.getLanguage(), true, false);
            ClientSettingsStorage clientSettingsStorage = (ClientSettingsStorage) GreedContext.get("settingsStorage");
            String storedVersion = clientSettingsStorage.getReleaseNotesVersion();
            documentControlBean = checkWikiDocumentVersion(version, storedVersion, rawDocument);
        } else {
            LOGGER.info("\"Release notes\" URL link is not available.");
        }
        return documentControlBean;
    }


    /**
     * Returns dataExist=true whenever a document was loaded. shouldBeDisplayed additionally needs
     * CLIENT_VERSION to differ from the literal "99.99.99", the running version to be newer than
     * the stored one (or none stored), and a non-empty document version newer than the stored one
     * (or none stored). Example: running 2.1, stored 2.0, document 2.1 gives true; document 2.0
     * gives false.
     */
    private DocumentControlBean checkWikiDocumentVersion(String version, String storedVersion, WikiRawDocument rawDocument) {
        boolean dataExist = false;
        boolean shouldBeDisplayed = false;
        if (rawDocument != null) {
            dataExist = true;
            // Compare stored version
            if (!ObjectUtils.isEqual(CommonContext.CLIENT_VERSION, "99.99.99")) {
                if ((ObjectUtils.isNullOrEmpty(storedVersion)) || (VersionComparator.INSTANCE.compare(version, storedVersion) > 0)) {
                    // Compare related wiki document version
                    String jsonVersion = rawDocument.getVersion();
                    if (!ObjectUtils.isNullOrEmpty(jsonVersion) && (ObjectUtils.isNullOrEmpty(storedVersion) || VersionComparator.INSTANCE.compare(jsonVersion, storedVersion) > 0)) {
                        shouldBeDisplayed = true;
                    }
                }
            }
        }
        return new DocumentControlBean(dataExist, shouldBeDisplayed);
    }

    private void enableWikiDocumentMenuItem(boolean isWikiEnabled, String path, WikiRawDocument.Type type) {
        if (isWikiEnabled) {
            // Note: We check availability by English language
            WikiRawDocument rawDocument = loadRawDocument(GreedContext.getStringProperty("base.wiki.url"), path, LocalizationManager.Language.ENGLISH.locale.getLanguage(), true, false);
            if (rawDocument != null) {
                enableMenuItem(type);
            }
        }
    }

    /**
     * Only makes items visible and never hides them. The work is posted to the Swing event thread
     * because Swing components must be changed there.
     */
    private void enableMenuItem(final WikiRawDocument.Type type) {
        SwingUtilities.invokeLater(() -> {
            BaseMainMenu mainMenu = null;
            ClientForm clientForm = (ClientForm) GreedContext.get("clientGui");
            // A missing or disposed client form leaves mainMenu null, which leads to the warning
            // branch.
            if (clientForm != null && !clientForm.isDisposed()) {
                mainMenu = clientForm.getMainMenu();
            }
            if (mainMenu != null) {
                if (ObjectUtils.isEqual(type, WikiRawDocument.Type.RELEASE_NOTES)) {
                    mainMenu.getReleaseNotesMenuItem().setVisible(true);
                } else if (ObjectUtils.isEqual(type, WikiRawDocument.Type.WHATS_NEW)) {
                    mainMenu.getWhatsNewMenuItem().setVisible(true);
                }
            } else {
                LOGGER.warn("MainMenu unavailable. Unable to give access to What's new / Release Notes menu items.");
            }
        });
    }

    /**
     * Returns null for an empty path, or when no base URL is given and the base wiki is disabled.
     * loadRawDocument then calls requestWikiRawDocument with null, whose openConnection throws a
     * NullPointerException, which is caught there and triggers the English fallback.
     */
    private URL generateUrl(String baseUrl, String path, String language, boolean isKey, boolean isAbsolute) throws MalformedURLException {
        URL url = null;
        if (!ObjectUtils.isNullOrEmpty(path)) {
            StringBuilder sb = new StringBuilder();
            // An absolute path is used as the whole URL, and language is ignored.
            if (isAbsolute) {
                sb.append(path);
            } else if (StringUtils.isNotBlank(baseUrl) || PlatformServiceProvider.getInstance().getWikiDocumentsService().isBaseWikiEnabled()) {
                if (StringUtils.isBlank(baseUrl)) {
                    baseUrl = Objects.requireNonNull(GreedContext.getStringProperty("base.wiki.url"));
                }
                String wikiPath = null;

                // With isKey, path names a property whose value is the wiki path. A missing
                // property leaves wikiPath null and the builder empty.
                if (isKey) {
                    if (GreedContext.isPropertyAvailable(path)) {
                        wikiPath = GreedContext.getStringProperty(path);
                    } else {
                        LOGGER.warn("Authorization property \"{}\" is not available.", path);
                    }
                } else {
                    wikiPath = path;
                }

                if (!ObjectUtils.isNullOrEmpty(wikiPath)) {
                    // Slashes are inserted only where missing. Example: base "base" or "base/",
                    // language "fr" and wiki path "notes" or "/notes" all give "base/fr/notes".
                    sb.append(baseUrl);
                    if (!baseUrl.endsWith(SLASH)) {
                        sb.append(SLASH);
                    }
                    sb.append(language);
                    if (!wikiPath.startsWith(SLASH)) {
                        sb.append(SLASH);
                    }
                    sb.append(wikiPath);
                }
            }
            if (sb.length() > 0) {
                LOGGER.debug("Assembled wiki document request URL: " + sb.toString());
                url = new URL(sb.toString());
            }
        } else {
            LOGGER.warn("Wiki document path not specified");
        }
        return url;
    }

    /**
     * readLine drops line terminators, so lines are joined with no separator, which JSON
     * tolerates. Returns null for an empty body or when title or content is missing. Version may
     * be empty. JSON parse errors propagate to loadRawDocument's catch.
     */
    private WikiRawDocument requestWikiRawDocument(final WikiRawDocument.Type type, URL url) throws Exception {
        WikiRawDocument rawDocument = null;
        URLConnection connection = getConnection(url);
        StringBuilder sb = new StringBuilder(8192);
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            do {
                line = reader.readLine();
                if (line != null) {
                    sb.append(line);
                }
            } while (line != null);
        }
        String responseString = sb.toString().trim();
        if (!ObjectUtils.isNullOrEmpty(responseString)) {
            JSONObject response = new JSONObject(responseString);
            JSONWikiDocumentParser parser = new JSONWikiDocumentParser(response);
            String title = parser.getTitle();
            String version = parser.getVersion();
            String content = parser.getContent();
            if (notNullOrEmpty(title) && notNullOrEmpty(content)) {
                rawDocument = new WikiRawDocument(type, title, version, content);
            }
        }
        return rawDocument;
    }

    private URLConnection getConnection(URL url) throws IOException {
        URLConnection connection = url.openConnection();
        if (connection instanceof HttpsURLConnection && Boolean.getBoolean(System.getProperty(SSL_IGNORE_ERRORS))) {
            LOGGER.debug("Ignoring SSL errors");
            ((HttpsURLConnection) connection).setHostnameVerifier(new DummyHostNameVerifier());
        }
        if (connection instanceof HttpURLConnection) {
            HttpURLConnection httpURLConnection = HttpURLConnection.class.cast(connection);
            httpURLConnection.setRequestMethod("GET");
        }
        connection.setConnectTimeout(SERVER_RESPONSE_TIMEOUT);
        connection.setReadTimeout(SERVER_RESPONSE_TIMEOUT);
        // Disabling caches makes each fetch go to the server; reuse of results is left to the
        // in-memory map.
        connection.setUseCaches(false);
        connection.addRequestProperty("Accept", "application/json");
        connection.addRequestProperty("Accept-Charset", "UTF-8");

        return connection;
    }

    /**
     * Also rejects the text "null" in any letter case, e.g. "NULL", so a JSON null rendered as a
     * string counts as missing.
     */
    private boolean notNullOrEmpty(String test) {
        return !ObjectUtils.isNullOrEmpty(test) && !ObjectUtils.isEqual("null", test.toLowerCase());
    }


    /**
     * Any other key, including an absolute path, yields UNKNOWN.
     */
    private WikiRawDocument.Type getTypeByWikiPathKey(String wikiPathKey) {
        WikiRawDocument.Type type = WikiRawDocument.Type.UNKNOWN;
        if (ObjectUtils.isEqual(wikiPathKey, "whats.new.url")) {
            type = WikiRawDocument.Type.WHATS_NEW;
        } else if (ObjectUtils.isEqual(wikiPathKey, "release.notes.url")) {
            type = WikiRawDocument.Type.RELEASE_NOTES;
        }
        return type;
    }

    /**
     * Document control bean.
     */
    private static class DocumentControlBean {
        /**
         * True when a document was loaded, whether or not it is due.
         */
        private final boolean dataExist;
        /**
         * True when the document's version is newer than the one stored in settings.
         */
        private final boolean shouldBeDisplayed;

        public DocumentControlBean(boolean dataExist, boolean shouldBeDisplayed) {
            this.dataExist = dataExist;
            this.shouldBeDisplayed = shouldBeDisplayed;
        }

        public boolean isDataExist() {
            return dataExist;
        }

        public boolean isShouldBeDisplayed() {
            return shouldBeDisplayed;
        }
    }
}
