/*
 * Declares storage for horizontal retracement presets and their default preset name, kept per
 * chart type, plus queries about chart panels by id.
 */
package com.dalralix.charts.persistence;

import com.dalralix.api.IChart;

import java.util.List;
import java.util.Map;

public interface IChartSettingsStorage {

    Map<String, List<Object[]>> restoreHorizontalRetracementPresets(IChart.Type type);
    /**
     * Accepts the same map shape that the restore method returns.
     */
    void saveHorizontalRetracementPresets(IChart.Type type, Map<String, List<Object[]>> horizontalRetracementValuesMap);
    String getDefaultPresetName(IChart.Type type);
    void saveDefaultRetracementPresetName(IChart.Type type, String name);
    int getLastActiveChartPanelId();
    boolean isDockedInvisibleFrame(int chartPanelId);
}
