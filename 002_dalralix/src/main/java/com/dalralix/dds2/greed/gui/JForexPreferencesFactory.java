package com.dalralix.dds2.greed.gui;

import java.util.prefs.Preferences;
import java.util.prefs.PreferencesFactory;

/**
 * Hands the platform client's in-memory roots to {@link Preferences#userRoot()} and
 * {@link Preferences#systemRoot()}; set as the factory at start (SystemPropertiesInitializer).
 */
public class JForexPreferencesFactory implements PreferencesFactory {

    @Override
    public Preferences systemRoot() {
        return JForexPreferences.systemRoot;
    }

    @Override
    public Preferences userRoot() {
        return JForexPreferences.userRoot;
    }
}
