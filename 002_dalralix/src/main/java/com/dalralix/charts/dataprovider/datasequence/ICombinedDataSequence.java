package com.dalralix.charts.dataprovider.datasequence;

import com.dalralix.api.ITimedData;
import com.dalralix.charts.dataprovider.datasequence.indicator.IIndicatorDataSequence;
import com.dalralix.charts.dataprovider.datasequence.timed.IBufferedTimedDataSequence;

/**
 * What a chart shows at once: its data and the indicator values calculated on them. The
 * indicator sequence is null when no indicators were asked for.
 */
public interface ICombinedDataSequence<T extends ITimedData, TDS extends IBufferedTimedDataSequence<T>> {

    TDS getTimedDataSequence();

    IIndicatorDataSequence getIndicatorDataSequence();
}
