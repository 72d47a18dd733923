package com.dalralix.dds2.greed.model;

import com.dalralix.dds2.greed.gui.l10n.LocalizationKeys;
import com.dalralix.ui.l10n.LocalizationManager;

/**
 * Kinds of orders as the user reads them: the text is the localized name.
 */
public enum OrderType {
    STOP_LOSS(LocalizationKeys.ORDER_TYPE_STOP_LOSS),
    TAKE_PROFIT(LocalizationKeys.ORDER_TYPE_TAKE_PROFIT);

    private final String key;

    OrderType(String key) {
        this.key = key;
    }

    /**
     * @return the name in the language of the platform
     */
    @Override
    public String toString() {
        return LocalizationManager.getText(key);
    }

    public String toString(LocalizationManager.Language language) {
        return LocalizationManager.getTextForLang(language, key);
    }
}
