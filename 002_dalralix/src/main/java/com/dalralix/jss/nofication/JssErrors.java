package com.dalralix.jss.nofication;

import com.dalralix.dds2.greed.gui.storage.utils.JStoreValidation;
import com.dalralix.dds3.transport.msg.jss.JssErrorCode;
import com.dalralix.ui.l10n.LocalizationManager;

/**
 * Turns an error text of the strategy server into the user's language when it names a known
 * error: a JSS error code (localized under the code's name, as JssEventsManager does) or a
 * remote storage error code.
 */
public final class JssErrors {

    private JssErrors() {
    }

    /**
     * Returns null when the message is null or names no known error.
     */
    public static String recognizeAndLocalize(String serverErrorMessage) {
        if (serverErrorMessage == null) {
            return null;
        }
        for (JssErrorCode code : JssErrorCode.values()) {
            if (serverErrorMessage.contains(code.name())) {
                return LocalizationManager.getText(code.name());
            }
        }
        String key = JStoreValidation.getJStoreErrorKey(serverErrorMessage);
        return key == null ? null : LocalizationManager.getText(key);
    }
}
