/*
 * Draws the movable time label under the mouse on the time-aggregated axis panel, reusing the
 * common label drawing but with a reduced height for the two-row panel.
 */
package com.dalralix.charts.view.drawingstrategies.common;

import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.data.AbstractDataSequenceProvider;
import com.dalralix.charts.data.datacache.Data;
import com.dalralix.charts.mappers.time.GeometryCalculator;
import com.dalralix.charts.mappers.time.ITimeToXMapper;
import com.dalralix.charts.math.dataprovider.AbstractDataSequence;
import com.dalralix.charts.utils.formatter.DateFormatter;

import java.awt.Graphics;

public class TimeAggregatedAxisXPanelMovableLabelDrawingStrategy<T extends Data, TDS extends AbstractDataSequence<T>> extends CommonAxisXPanelMovableLabelDrawingStrategy<TDS, T> {

    public TimeAggregatedAxisXPanelMovableLabelDrawingStrategy(DateFormatter dateFormatter, ChartState chartState, AbstractDataSequenceProvider<TDS, T> dataSequenceProvider, GeometryCalculator geometryCalculator, ITimeToXMapper timeToXMapper) {
        super(dateFormatter, chartState, dataSequenceProvider, geometryCalculator, timeToXMapper);
    }

    @Override
    protected void drawMovableLabelText(Graphics g, int curMouseX, String formattedTime, int formattedTimeWidth, int height) {
        // 24 is the two-row grid panel height, so it becomes 18 before delegating; any other
        // height, such as the 12 of the YEAR panel, passes through unchanged.
        if (height == 24) {
            height = (int)(height * 0.75);
        }
        super.drawMovableLabelText(g, curMouseX, formattedTime, formattedTimeWidth, height);
    }

}
