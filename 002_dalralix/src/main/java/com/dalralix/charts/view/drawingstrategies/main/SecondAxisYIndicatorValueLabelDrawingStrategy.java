/*
 * Draws the value labels for the right-side y axis by reusing the inherited label drawing
 * unchanged. The only change is the instrument-index check, which is narrowed so that just index 1
 * qualifies.
 */
package com.dalralix.charts.view.drawingstrategies.main;

import com.dalralix.api.impl.TimedData;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.dataprovider.ICombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.datasequence.timed.IBufferedTimedDataSequence;
import com.dalralix.charts.mappers.time.ITimeToXMapper;
import com.dalralix.charts.mappers.value.IValueToYMapper;
import com.dalralix.charts.utils.formatter.ValueFormatter;

/**
 * Draws price label of right side y axis
 */
public class SecondAxisYIndicatorValueLabelDrawingStrategy<T extends TimedData, TDS extends IBufferedTimedDataSequence<T>> extends MainAxisYIndicatorValueLabelDrawingStrategy {

    public SecondAxisYIndicatorValueLabelDrawingStrategy(
            ICombinedDataSequenceProvider dataSequenceProvider,
            IValueToYMapper valueToYMapper,
            ITimeToXMapper timeToXMapper,
            ChartState chartState, ValueFormatter formatter
    ) {
        super(dataSequenceProvider, valueToYMapper, timeToXMapper, chartState, formatter);
    }

    @Override
    protected boolean isAppropriateInstrumentIndex(int idx) {
        // Index 1 is the same instrument index that the right-side grid strategy in this package
        // passes to its value mapper and formatter.
        return idx == 1;
    }

}
