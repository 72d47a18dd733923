package com.dalralix.dds2.greed.gui;

import java.util.Map;
import java.util.TreeMap;
import java.util.prefs.AbstractPreferences;
import java.util.prefs.Preferences;

/**
 * Preferences held in memory. The platform client keeps its settings here instead of in the
 * system's store: the workspace (user root) is read from and written to workspace files by
 * {@link com.dalralix.dds2.greed.gui.settings.PreferencesStorage}, the platform-wide settings
 * (system root) to a file in the settings folder.
 */
public class JForexPreferences extends AbstractPreferences {

    public static final Preferences userRoot = new JForexPreferences(null, "");
    public static final Preferences systemRoot = new JForexPreferences(null, "");

    private final Map<String, String> values = new TreeMap<>();
    private final Map<String, JForexPreferences> children = new TreeMap<>();

    private JForexPreferences(JForexPreferences parent, String name) {
        super(parent, name);
    }

    @Override
    protected void putSpi(String key, String value) {
        values.put(key, value);
    }

    @Override
    protected String getSpi(String key) {
        return values.get(key);
    }

    @Override
    protected void removeSpi(String key) {
        values.remove(key);
    }

    @Override
    protected void removeNodeSpi() {
        ((JForexPreferences) parent()).children.remove(name());
    }

    @Override
    protected String[] keysSpi() {
        return values.keySet().toArray(new String[0]);
    }

    @Override
    protected String[] childrenNamesSpi() {
        return children.keySet().toArray(new String[0]);
    }

    @Override
    protected AbstractPreferences childSpi(String name) {
        JForexPreferences child = children.get(name);
        if (child == null) {
            child = new JForexPreferences(this, name);
            children.put(name, child);
        }
        return child;
    }

    @Override
    protected void syncSpi() {
    }

    @Override
    protected void flushSpi() {
    }
}
