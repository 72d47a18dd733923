/*
 * Keeps, in final fields, the indicator results for one range of data: its from and to bounds, the
 * bars, the extra counts before and after, and three maps keyed by indicator id for outputs, time
 * data and wrappers. The array and the maps are stored by reference, so later changes to them by
 * the code that built them show through the getters. Each lookup by id returns null when its map
 * is null or has no entry for that id.
 */
package com.dalralix.charts.dataprovider.datasequence.indicator;

import com.dalralix.api.ITimedData;
import com.dalralix.api.indicators.IndicatorWrapper;
import com.dalralix.api.indicators.IFormulaTimeData;

import java.util.Map;

/**
 * Indicator values as the indicator data provider hands them out for a data sequence.
 */
public class IndicatorDataSequence implements IIndicatorDataSequence {

    private final long from;
    private final long to;
    private final ITimedData[] data;
    private final int extraBefore;
    private final int extraAfter;
    private final Map<Integer, Object[]> formulaOutputs;
    private final Map<Integer, IFormulaTimeData> formulasTimeData;
    private final Map<Integer, IndicatorWrapper> indicators;

    public IndicatorDataSequence(long from, long to, ITimedData[] data, int extraBefore, int extraAfter, Map<Integer, Object[]> formulaOutputs,
            Map<Integer, IFormulaTimeData> formulasTimeData, Map<Integer, IndicatorWrapper> indicators) {
        this.from = from;
        this.to = to;
        this.data = data;
        this.extraBefore = extraBefore;
        this.extraAfter = extraAfter;
        this.formulaOutputs = formulaOutputs;
        this.formulasTimeData = formulasTimeData;
        this.indicators = indicators;
    }

    @Override
    public long getFrom() {
        return from;
    }

    @Override
    public long getTo() {
        return to;
    }

    @Override
    public ITimedData[] getData() {
        return data;
    }

    @Override
    public int getExtraBefore() {
        return extraBefore;
    }

    @Override
    public int getExtraAfter() {
        return extraAfter;
    }

    @Override
    public Object[] getFormulaOutputs(int indicatorId) {
        // The int id is autoboxed to Integer, which matches the map's key type.
        return formulaOutputs == null ? null : formulaOutputs.get(indicatorId);
    }

    @Override
    public IFormulaTimeData getFormulaTimeData(int indicatorId) {
        return formulasTimeData == null ? null : formulasTimeData.get(indicatorId);
    }

    @Override
    public IndicatorWrapper getIndicatorWrapper(int indicatorId) {
        return indicators == null ? null : indicators.get(indicatorId);
    }

    @Override
    public boolean isEmpty() {
        // Emptiness depends only on the outputs map, so a sequence that has bars and wrappers but
        // no outputs still reports empty.
        return formulaOutputs == null || formulaOutputs.isEmpty();
    }
}
