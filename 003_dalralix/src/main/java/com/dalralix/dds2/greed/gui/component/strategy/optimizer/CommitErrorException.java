/*
 * Checked exception whose message is a localized text looked up by key, optionally filled with
 * MessageFormat arguments.
 */
package com.dalralix.dds2.greed.gui.component.strategy.optimizer;

import com.dalralix.ui.l10n.LocalizationManager;

import java.text.MessageFormat;

public class CommitErrorException extends Exception {

    private static final long serialVersionUID = 6881109110984982524L;
    
    public CommitErrorException(String messageKey) {
        super(LocalizationManager.getText(messageKey));
    }
    /**
     * A call with only a key picks the one-argument constructor, so that text is not run through
     * MessageFormat.
     */
    public CommitErrorException(String messageKey, Object... params) {
        super(MessageFormat.format(LocalizationManager.getText(messageKey), params));
    }
}
