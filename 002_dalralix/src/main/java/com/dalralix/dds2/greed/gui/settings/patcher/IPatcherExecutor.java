package com.dalralix.dds2.greed.gui.settings.patcher;

import com.dalralix.dds2.greed.gui.settings.PreferencesStorage;

/**
 * Brings a loaded workspace from an older settings version to a newer one.
 */
public interface IPatcherExecutor {

    /**
     * @return the workspace version after the patch
     */
    double patch(PreferencesStorage preferencesStorage);
}
