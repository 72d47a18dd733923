/*
 * Adapts the platform's localization manager to the login dialog's Language enum: text lookups,
 * font and registration pass straight through, while language values are converted through their
 * Locale in both directions. The conversion into the platform's type uses the platform's
 * fromLocale, and the reverse conversion scans every Language value for a matching locale.
 */
package com.dalralix.login.localization;

import com.dalralix.login.controller.Language;

import java.awt.Font;

/**
 * The login dialog's view of the platform's LocalizationManager: the same texts and the same
 * current language, with the dialog's own Language values.
 */
public final class LocalizationManager {

    /**
     * Private, so the class is used only through its static methods.
     */
    private LocalizationManager() {
    }

    public static void addLocalizable(Localizable localizable) {
        com.dalralix.ui.l10n.LocalizationManager.addLocalizable(localizable);
    }

    public static void changeLanguage(Language language) {
        // Converts the dialog's Language to the platform's type before forwarding, so both sides
        // share one current language.
        com.dalralix.ui.l10n.LocalizationManager.changeLanguage(toPlatformLanguage(language));
    }

    public static Language getLanguage() {
        // ENGLISH is the fallback when no Language has a locale equal to the selected one.
        // Locale.equals compares country and variant too, so a selected fr_CA does not match
        // FRENCH and the result is ENGLISH.
        Language current = Language.ENGLISH;
        for (Language language : Language.values()) {
            // Asks the platform for the selected locale once per Language value; the last match in
            // declaration order is returned.
            if (language.getLocale().equals(com.dalralix.ui.l10n.LocalizationManager.getSelectedLocale())) {
                current = language;
            }
        }
        return current;
    }

    public static Language getCurrentLanguage() {
        // Gives the same result as getLanguage.
        return getLanguage();
    }

    public static String getText(String key) {
        return com.dalralix.ui.l10n.LocalizationManager.getText(key);
    }

    public static String getTextWithArguments(String key, Object... args) {
        return com.dalralix.ui.l10n.LocalizationManager.getTextWithArguments(key, args);
    }

    public static String getTextWithArgumentKeys(String key, Object... argKeys) {
        return com.dalralix.ui.l10n.LocalizationManager.getTextWithArgumentKeys(key, argKeys);
    }

    public static String getTextForLangWithArgs(Language language, String key, Object... args) {
        // Converts the dialog's language before the lookup, the same way changeLanguage does.
        return com.dalralix.ui.l10n.LocalizationManager.getTextForLangWithArgs(toPlatformLanguage(language), key, args);
    }

    public static Font getDefaultFont(int size) {
        return com.dalralix.ui.l10n.LocalizationManager.getDefaultFont(size);
    }

    private static com.dalralix.ui.l10n.LocalizationManager.Language toPlatformLanguage(Language language) {
        // Converts through the Locale: the dialog's Language gives its locale, and the platform's
        // Language.fromLocale maps it back. A null language throws NullPointerException at
        // getLocale.
        return com.dalralix.ui.l10n.LocalizationManager.Language.fromLocale(language.getLocale());
    }
}
