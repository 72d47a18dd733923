/*
 * Checks the length of user-entered text and turns remote storage failures into localization keys
 * for display. The length checks trim the value and throw IllegalArgumentException with a
 * localized message. The error translation unwraps an ExecutionException, prefers the detailed
 * text of a DetailedDataCacheException, and searches that text for a server error code from a
 * fixed table. A separate pair of methods spots the "community-account link is not found" failure
 * by its message and, when settings hold a registration link, asks the user and opens that link in
 * the desktop browser.
 */
package com.dalralix.dds2.greed.gui.storage.utils;

import com.dalralix.charts.data.datacache.DetailedDataCacheException;
import com.dalralix.dds2.greed.util.DesktopApi;
import com.dalralix.ui.components.optionpane.CommonOptionPane;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.Component;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JStoreValidation {

    protected static final Logger LOGGER = LoggerFactory.getLogger(JStoreValidation.class);

    private static final String VALIDATION_MESSAGE_FIELD_MAX_LENGTH_EXCEEDED = "validation.msg.field.max.length.exceeded";

    /**
     * Maps server error codes, matched as substrings of an error message, to localization keys. It
     * is filled once in the static block below and only read afterwards.
     */
    private static final Map<String, String> ERROR_CODES = new HashMap<String, String>();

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
        ERROR_CODES.put("STS_FOLDER_TOO_MANY_SUBFOLDERS", "sts.folder.too.many.subfolders");
        ERROR_CODES.put("STS_CONTENT_TOO_MANY_IN_FOLDER", "sts.content.too.many.in.folder");
        ERROR_CODES.put("STS_CONTENT_TOO_MANY_VERSIONS", "sts.content.too.many.versions");
        ERROR_CODES.put("STS_DEL_FOLDER_WITH_SUBFOLDERS", "sts.del.folder.with.subfolders");
        ERROR_CODES.put("STS_DEL_FOLDER_WITH_CONTENT", "sts.del.folder.with.content");
    }

    /**
     * Measures the trimmed length, so surrounding spaces never count. For example, "  abc  "
     * passes with a limit of 3, while "abcd" fails with the arguments (fieldName, 4, 3). A null
     * value throws NullPointerException before any message is built.
     */
    public static void validateField(String fieldName, String fieldValue, int fieldMaxLength) {
        if (fieldValue.trim().length() > fieldMaxLength) {
            throw new IllegalArgumentException(LocalizationManager.getTextWithArguments(
                    VALIDATION_MESSAGE_FIELD_MAX_LENGTH_EXCEEDED, fieldName,
                    Integer.valueOf(fieldValue.trim().length()),
                    Integer.valueOf(fieldMaxLength)));
        }
    }

    public static void validateField200(String fieldName, String fieldValue) {
        validateField(fieldName, fieldValue, 200);
    }

    public static void validateField250(String fieldName, String fieldValue) {
        validateField(fieldName, fieldValue, 250);
    }

    public static void validateField2Thousand(String fieldName, String fieldValue) {
        validateField(fieldName, fieldValue, 2000);
    }


    /**
     * Unwraps one level of ExecutionException, so the cause is the thing inspected. The details of
     * a DetailedDataCacheException are used first, and the localized message only when those
     * details are null. Returns null when no known code appears in the chosen text.
     */
    public static String getJStoreErrorKey(Throwable e) {
        String message = null;
        if (e instanceof ExecutionException) {
            e = e.getCause();
        }
        if (e instanceof DetailedDataCacheException) {
            message = ((DetailedDataCacheException) e).getDetails();
        }
        if (message == null) {
            message = e.getLocalizedMessage();
        }

        String key = getJStoreErrorKey(message);
        return key;
    }

    public static String getJStoreErrorKey(String message) {
        if (message == null) {
            return null;
        }
        // Returns the key of the first code found as a substring. The scan follows HashMap
        // iteration order, which decides the result only if one message contains several codes.
        for (String errorCode : ERROR_CODES.keySet()) {
            if (message.contains(errorCode)) {
                return ERROR_CODES.get(errorCode);
            }
        }
        return null;
    }

    private static final String COMMUNITY_ACCOUNT_LINK_IS_NOT_FOUND = "Community-account link is not found";

    /**
     * A null message counts as "present", so only an explicit "link is not found" text, matched
     * case-insensitively, gives false.
     */
    public static boolean isCommunityAccountPresent(Throwable e) {
        String msg = e.getLocalizedMessage();
        if (msg == null) {
            return true;
        }
        return !(msg.toLowerCase().contains(COMMUNITY_ACCOUNT_LINK_IS_NOT_FOUND.toLowerCase()));
    }

    /**
     * The dialog appears only when settings are non-null, the error says the community link is
     * missing, and a registration link is configured. The return value reports whether the dialog
     * was shown, whatever the user then picked.
     */
    public static boolean checkAndShowCommunityAccountLinkAbsence(Component owner, Throwable e, JStoreSettings jstoreSettings) {
        boolean showed = false;
        if (jstoreSettings != null) {
            String linkToCommunityRegistrationHomePage = jstoreSettings.getLinkToCommunityRegistrationHomePage();
            boolean communityAccountExists = JStoreValidation.isCommunityAccountPresent(e);
            showed = !communityAccountExists && (linkToCommunityRegistrationHomePage != null);
            if (showed) {
                int result = CommonOptionPane.showConfirmationMessage(
                        owner,
                        LocalizationManager.getText("error.message.unable.to.connect.to.jstore.no.community.user.is.found")
                );
                // Only a result of 0 opens the registration page. A malformed link is logged and
                // nothing is opened.
                if (0 == result) {
                    try {
                        DesktopApi.browse(new URI(linkToCommunityRegistrationHomePage));
                    } catch (URISyntaxException e1) {
                        LOGGER.error(e1.getLocalizedMessage(), e1);
                    }
                }
            }
        }
        return showed;
    }

}
