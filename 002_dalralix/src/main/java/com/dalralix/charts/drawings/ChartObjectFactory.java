package com.dalralix.charts.drawings;

import com.dalralix.api.IChart;
import com.dalralix.api.IChartObject;
import com.dalralix.api.drawings.IChartObjectFactory;

/**
 * The chart object factory a chart hands to strategies: creates a new drawing of the kind asked
 * for by its api interface, through the drawings factory.
 */
public class ChartObjectFactory implements IChartObjectFactory {

    /**
     * @return a new drawing of the first type the drawings factory makes that is of the class, null
     *         for none
     */
    public <T extends IChartObject> T create(Class<T> chartObjectClass) {
        for (IChart.Type type : IChart.Type.values()) {
            ChartObject chartObject = DrawingsFactory.getInstance().createDrawing(type);
            if (chartObjectClass.isInstance(chartObject)) {
                return chartObjectClass.cast(chartObject);
            }
        }
        return null;
    }
}
