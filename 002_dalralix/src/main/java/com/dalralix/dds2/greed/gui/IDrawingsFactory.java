package com.dalralix.dds2.greed.gui;

import com.dalralix.api.IChart;
import com.dalralix.api.IChartObject;

import java.util.prefs.Preferences;

/**
 *         Interface offers contract for drawing factory which helps to restore drawings from prefs.
 */
public interface IDrawingsFactory {

    /**
     * Restore drawing node object from {@link Preferences}.
     *
     * @param type   chart type
     * @param prefs  user preferences
     * @return restored chart object
     */
    IChartObject loadDrawing( IChart.Type type, Preferences prefs );

}
