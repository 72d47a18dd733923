/*
 * Lists the languages the login dialog offers, each tied to a Locale and a name written in that
 * language. LocalizationManager maps the platform's selected locale back to one of these values,
 * and converts one of them to the platform's own language type, through getLocale.
 */
package com.dalralix.login.controller;

import java.util.Locale;

/**
 * A language the login dialog offers. Each is shown by its own name, in its own script.
 */
public enum Language {
    ENGLISH(Locale.ENGLISH, "English"),
    /**
     * Locale has constants for only a few languages, such as ENGLISH, GERMAN, FRENCH, ITALIAN,
     * CHINESE and JAPANESE; the others are built from their ISO 639 language code.
     */
    BULGARIAN(new Locale("bg"), "Български"),
    GERMAN(Locale.GERMAN, "Deutsch"),
    HUNGARIAN(new Locale("hu"), "Magyar"),
    FRENCH(Locale.FRENCH, "Français"),
    RUSSIAN(new Locale("ru"), "Русский"),
    ROMANIAN(new Locale("ro"), "Română"),
    CHINESE(Locale.CHINESE, "中文"),
    SPANISH(new Locale("es"), "Español"),
    ITALIAN(Locale.ITALIAN, "Italiano"),
    JAPANESE(Locale.JAPANESE, "日本語"),
    ARABIC(new Locale("ar"), "العربية"),
    PERSIAN(new Locale("fa"), "فارسی"),
    PORTUGUESE(new Locale("pt"), "Português"),
    POLISH(new Locale("pl"), "Polski"),
    CZECH(new Locale("cs"), "Čeština"),
    TURKISH(new Locale("tr"), "Türkçe"),
    GEORGIAN(new Locale("ka"), "ქართული"),
    AZERBAIJANI(new Locale("az"), "Azərbaycanca");

    private final Locale locale;
    private final String nativeName;

    Language(Locale locale, String nativeName) {
        this.locale = locale;
        this.nativeName = nativeName;
    }

    /**
     * LocalizationManager.getLanguage compares this value with equals to the selected locale; if
     * two entries shared a locale, the one declared later would win.
     */
    public Locale getLocale() {
        return locale;
    }

    /**
     * Returns the native name, so anything that shows the value through toString shows it in its
     * own script; GERMAN shows as Deutsch.
     */
    @Override
    public String toString() {
        return nativeName;
    }
}
