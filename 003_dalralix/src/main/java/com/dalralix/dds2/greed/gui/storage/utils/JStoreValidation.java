/*
 * Validates user-entered field lengths and interprets errors from the remote store for the Swing
 * GUI. validateField and its fixed-limit variants throw a localized IllegalArgumentException when
 * a trimmed value is too long. getJStoreErrorKey scans an exception message for one of the server
 * status codes in ERROR_CODES and returns the matching localization key. isCommunityAccountPresent
 * and checkAndShowCommunityAccountLinkAbsence look for a fixed phrase in an error message; when it
 * is found, the user can be offered a confirmation dialog that opens the community registration
 * page.
 */
package com.dalralix.dds2.greed.gui.storage.utils;

import com.dalralix.charts.utils.helper.LocalizedMessageHelper;
import com.dalralix.dds2.greed.gui.l10n.LocalizationManager;

import java.awt.Component;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JStoreValidation {
    protected static final Logger LOGGER = LoggerFactory.getLogger(JStoreValidation.class);

    private static final String VALIDATION_MESSAGE_FIELD_MAX_LENGTH_EXCEEDED = "validation.msg.field.max.length.exceeded";

    /**
     * Maps server status codes, which are looked for as substrings of an error message, to
     * localization keys; it is filled once in the static block and only read afterwards.
     */
    private static final Map<String, String> ERROR_CODES = new HashMap<String, String>();

    /**
     * Phrase that marks a missing community-account link; isCommunityAccountPresent matches it
     * without regard to case.
     */
    private static final String COMMUNITY_ACCOUNT_LINK_IS_NOT_FOUND = "Community-account link is not found";

    static {
        ERROR_CODES.put("STS_KEY_CONT_VERS_ID_DOSNT_MATCH", "sts.key.cont.vers.id.doesn.match");
        ERROR_CODES.put("STS_KEY_IS_NOT_REGISTERED", "sts.key.is.not.registered");
        ERROR_CODES.put("STS_CONTENT_IS_USED", "sts.content.is.used");
        ERROR_CODES.put("STS_KEY_ONLY_FOR_OTHERS", "sts.key.only.for.others");
        ERROR_CODES.put("STS_USER_ALREADY_HAS_KEY", "sts.user.already.has.key");
        ERROR_CODES.put("STS_KEY_CANT_EXE_PUBLIC_KEY", "sts.key.cant.exec.public.key");
        ERROR_CODES.put("STS_KEY_IS_NOT_ACCEPTED", "sts.key.is.not.accepted");
        ERROR_CODES.put("STS_NOT_OWNER", "sts.not.owner");
        ERROR_CODES.put("STS_FOLDER_READ_ONLY", "sts.folder.read.only");
        ERROR_CODES.put("STS_FOLDER_DOESNT_EXIST", "sts.folder.doesnt.exist");
        ERROR_CODES.put("STS_CONTENT_VERSION_DOESNT_EXIST", "sts.content.version.doesnt.exist");
        ERROR_CODES.put("STS_KEY_WRONG_MODE", "sts.key.wrong.mode");
        ERROR_CODES.put("STS_CONTENT_WRONG_USER", "sts.content.wrong.user");
        ERROR_CODES.put("STS_CONTENT_VERSION_UNDER_KEY", "sts.content.version.under.key");
        ERROR_CODES.put("STS_USER_DOESNT_EXIST", "sts.user.doesnt.exist");
        ERROR_CODES.put("STS_CONTENT_DOESNT_EXIST", "sts.content.doesnt.exist");
        ERROR_CODES.put("STS_FOLDER_NAME_EXISTS", "sts.folder.name.exists");
        ERROR_CODES.put("STS_KEY_DOESNT_EXIST", "sts.key.doesnt.exist");
        ERROR_CODES.put("STS_KEY_WRONG_PLATFORM", "sts.key.wrong.platform");
        ERROR_CODES.put("STS_KEY_WRONG_DATE", "sts.key.wrong.date");
        ERROR_CODES.put("STS_KEY_WRONG_TRADER", "sts.key.wrong.trader");
        ERROR_CODES.put("STS_KEY_HASH_DOESNT_EXISTS", "sts.key.hash.doesnt.exist");
        ERROR_CODES.put("STS_CONTENT_VERSION_NOT_LAST", "sts.content.version.is.not.last");
        ERROR_CODES.put("STS_CONTENT_WRONG_FILENAME", "sts.content.wrong.filename");
        ERROR_CODES.put("STS_KEY_WRONG_CONTENT", "sts.key.wrong.content");
        ERROR_CODES.put("STS_CONTENT_VERSION_LAST", "sts.conent.version.last");
        ERROR_CODES.put("STS_CONTENT_UNDER_KEY", "sts.content.under.key");
        ERROR_CODES.put("SESSIONS_COUNT_FOR_STRATEGY_EXCEEDED", "sts.sessions.count.for.strategy.exceeded");
        ERROR_CODES.put("STS_CONTENT_VERSION_EMPTY_FILENAME", "sts.content.version.empty.filename");
        ERROR_CODES.put("STS_CONTENT_VERSION_STILL_EMPTY_FILENAME", "sts.content.version.still.empty.filename");
        ERROR_CODES.put("STS_CONTENT_VERSION_FILENAMES_DO_NOT_MATCH", "sts.content.version.filenames.do.not.match");
        ERROR_CODES.put("STS_CONTENT_VERSION_SAME_FILENAME", "sts.content.version.same.filename");
        ERROR_CODES.put("STS_CONTENT_VERSION_USER_VERSION_DUPL", "sts.content.version.user.version.dupl");
        ERROR_CODES.put("STS_USER_EXCEEDED_QUOTA", "sts.user.exceeded.quota");
        ERROR_CODES.put("STS_KEY_NAME_DUPL", "sts.key.name.dupl");
    }

    /**
     * Only the trimmed length counts, so "  abc  " passes with a limit of 3; fieldValue must not
     * be null because trim() would throw NullPointerException. The message gets the field name,
     * the trimmed length and the limit as its three arguments.
     */
    public static void validateField(String fieldName, String fieldValue, int fieldMaxLength) {
        if( fieldValue.trim().length() > fieldMaxLength ) {
            throw new IllegalArgumentException(LocalizationManager.getTextWithArguments(
                    VALIDATION_MESSAGE_FIELD_MAX_LENGTH_EXCEEDED
                    , fieldName
                    , fieldValue.trim().length()
                    , fieldMaxLength));
        }
    }

    public static void validateField200(String fieldName, String fieldValue) {
        validateField( fieldName, fieldValue, 200);
    }

    public static void validateField250(String fieldName, String fieldValue) {
        validateField( fieldName, fieldValue, 250);
    }

    public static void validateField2Thousand(String fieldName, String fieldValue) {
        validateField( fieldName, fieldValue, 2000);
    }

    /**
     * Uses the localized message of the throwable; the throwable itself must not be null.
     */
    public static String getJStoreErrorKey(Throwable e) {
        String message = e.getLocalizedMessage();
        return getJStoreErrorKey(message);
    }

    /**
     * Returns null for a null message or when no known code appears in it. The first code found in
     * the HashMap's iteration order wins, so a message holding several codes has no fixed result.
     */
    public static String getJStoreErrorKey(String message) {
        if (null == message) {
            return null;
        }

        for (String errorCode : ERROR_CODES.keySet()) {
            if (message.contains(errorCode)) {
                return ERROR_CODES.get(errorCode);
            }
        }
        return null;
    }

    /**
     * A null message counts as "account present", so the registration prompt is never shown for an
     * error without a message.
     */
    public static boolean isCommunityAccountPresent(Throwable e) {
        String msg = e.getLocalizedMessage();
        if (null == msg) {
            return true;
        }

        boolean analyticsAccountLinkIsFound = !msg.toLowerCase().contains(COMMUNITY_ACCOUNT_LINK_IS_NOT_FOUND.toLowerCase());
        return analyticsAccountLinkIsFound;
    }

    /**
     * Returns true only when the dialog was shown, whatever the user answered; it stays false when
     * the account is present, the settings are null or they give no registration link. A malformed
     * link is logged and no page is opened.
     */
    public static boolean checkAndShowCommunityAccountLinkAbsence(Component owner, Throwable e, JStoreSettings jstoreSettings) {
        String linkToCommunityRegistrationHomePage = null != jstoreSettings ? jstoreSettings.getLinkToCommunityRegistrationHomePage() : null;
        // if not user registered at community then we could show message with suggestion to register
        boolean communityAccountExists = isCommunityAccountPresent(e);
        boolean showed = !communityAccountExists && null != jstoreSettings && null != linkToCommunityRegistrationHomePage;
        if (showed) {
            int result = LocalizedMessageHelper.showConfirmationMessage(
                    owner, LocalizationManager.getText("error.message.unable.to.connect.to.jstore.no.community.user.is.found"));
            if (JOptionPane.YES_OPTION == result) {
                try {
                    LocalizedMessageHelper.openWebpage(new URI(linkToCommunityRegistrationHomePage));
                } catch (URISyntaxException ex) {
                    LoggerFactory.getLogger(JStoreValidation.class).error(ex.getLocalizedMessage(), ex);
                }
            }
        }

        return showed;
    }
}
