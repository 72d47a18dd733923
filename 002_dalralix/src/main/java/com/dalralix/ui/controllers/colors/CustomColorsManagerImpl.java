/*
 * Stores the custom palette as ARGB integers in a user Preferences node, keyed by slot index "0"
 * to "15", behind one shared instance. Slots that were never saved read back as the interface's
 * default colours.
 */
package com.dalralix.ui.controllers.colors;

import java.awt.Color;
import java.util.prefs.Preferences;

/**
 * Keeps the custom palette in the user's preferences, one entry per colour.
 */
public class CustomColorsManagerImpl implements ICustomColorsManager {

    private static final CustomColorsManagerImpl INSTANCE = new CustomColorsManagerImpl();

    private final Preferences preferences = Preferences.userNodeForPackage(CustomColorsManagerImpl.class).node("customColors");

    public static CustomColorsManagerImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public synchronized Color[] getCustomColors() {
        Color[] colors = new Color[DEFAULT_CUSTOM_COLORS.length];
        for (int i = 0; i < colors.length; i++) {
            // The true flag keeps the stored alpha instead of forcing an opaque colour.
            colors[i] = new Color(preferences.getInt(String.valueOf(i), DEFAULT_CUSTOM_COLORS[i].getRGB()), true);
        }
        return colors;
    }

    @Override
    public synchronized void setCustomColors(Color[] colors) {
        // Colours beyond the default slot count are ignored, and a shorter array leaves the
        // remaining slots as they were stored.
        for (int i = 0; i < colors.length && i < DEFAULT_CUSTOM_COLORS.length; i++) {
            preferences.putInt(String.valueOf(i), colors[i].getRGB());
        }
    }
}
