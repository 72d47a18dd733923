/*
 * Paints period separators on sub-chart panels by reusing the main-chart separator drawing
 * unchanged, with the same chart state, combined data-sequence provider and time-to-x mapper.
 */
package com.dalralix.charts.view.drawingstrategies.sub;

import com.dalralix.api.impl.TimedData;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.dataprovider.ICombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.datasequence.timed.IBufferedTimedDataSequence;
import com.dalralix.charts.mappers.time.ITimeToXMapper;
import com.dalralix.charts.view.drawingstrategies.main.MainChartPeriodSeparatorsDrawingStrategy;

public class SubChartPeriodSeparatorsDrawingStrategy<T extends TimedData, TDS extends IBufferedTimedDataSequence<T>>
        extends MainChartPeriodSeparatorsDrawingStrategy<T, TDS> {

    public SubChartPeriodSeparatorsDrawingStrategy(ChartState chartState, ICombinedDataSequenceProvider<T, TDS, ?> dataSequenceProvider,
                                                   ITimeToXMapper timeToXMapper) {
        // All three collaborators go straight to the main-chart strategy, which does all the
        // drawing.
        super(chartState, dataSequenceProvider, timeToXMapper);
    }

}
