/*
 * Pairs a localization key with a key-binding string for one hotkey row, with no setters, and its
 * toString joins the localized text and the binding, so a key localized to "Save" with binding
 * "Ctrl+S" gives "Save # Ctrl+S".
 */
package com.dalralix.dds2.greed.gui.component.settings.hotkeys;

import com.dalralix.ui.l10n.LocalizationManager;

public class HotkeysSettingsTreeBean {

    private String textKey;
    private String keyBinding;

    public HotkeysSettingsTreeBean(String textKey, String keyBinding) {
        this.textKey = textKey;
        this.keyBinding = keyBinding;
    }

    public String getTextKey() {
        return textKey;
    }

    public String getKeyBinding() {
        return keyBinding;
    }

    public String toString() {
        return LocalizationManager.getText(textKey) + " # " + keyBinding;
    }
}
