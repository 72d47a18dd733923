package com.dalralix.charts.dataprovider.datasequence.indicator;

import com.dalralix.api.ITimedData;
import com.dalralix.api.indicators.IndicatorWrapper;
import com.dalralix.api.indicators.IFormulaTimeData;

/**
 * The indicator values for the bars of a data sequence: per indicator id, one array per output,
 * aligned with the bars.
 */
public interface IIndicatorDataSequence {

    long getFrom();

    long getTo();

    ITimedData[] getData();

    int getExtraBefore();

    int getExtraAfter();

    /**
     * @return the outputs of the indicator, or null when it has none here
     */
    Object[] getFormulaOutputs(int indicatorId);

    IFormulaTimeData getFormulaTimeData(int indicatorId);

    IndicatorWrapper getIndicatorWrapper(int indicatorId);

    boolean isEmpty();
}
