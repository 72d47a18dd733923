/*
 * Extends the chart object API with a global flag and with saving and loading through instrument
 * preferences.
 */
package com.dalralix.dds2.greed.gui;

import com.dalralix.api.IChartObject;

import java.util.prefs.Preferences;

public interface IChartObjectCommon extends IChartObject {

    boolean isGlobal();

    void savePreferences(Preferences instrumentPreferences, boolean isGlobalPreferences);

    void loadPreferences(Preferences instrumentPreferences, boolean isGlobalPreferences);


}
