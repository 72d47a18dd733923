package com.dalralix.charts.chartbuilder;

import com.dalralix.api.impl.TimedData;
import com.dalralix.charts.dataprovider.ICombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.datasequence.ICombinedDataSequence;
import com.dalralix.charts.dataprovider.datasequence.timed.IBufferedTimedDataSequence;
import com.dalralix.charts.mappers.time.GeometryCalculator;
import com.dalralix.charts.mappers.value.IValueToYMapper;
import com.dalralix.charts.mappers.value.SubValueToYMapper;
import com.dalralix.charts.mappers.value.ValueFrame;

/**
 * Reacts to new data of a chart: with auto shift on and the latest bar shown it keeps the chart at the
 * latest data, and it refits the value scale to what is shown.
 */
public class DataOperationManagerStrategy<T extends TimedData, TDS extends IBufferedTimedDataSequence<T>> {

    protected final ChartState chartState;
    protected final ICombinedDataSequenceProvider<T, TDS, ?> dataSequenceProvider;
    protected final GeometryCalculator geometryCalculator;
    protected final ValueFrame valueFrame;
    protected final IValueToYMapper valueToYMapper;
    protected final SubValueToYMapper subValueToYMapper;
    protected final IGeometryOperationManagerStrategy geometryOperationManagerStrategy;

    public DataOperationManagerStrategy(ChartState chartState, ICombinedDataSequenceProvider<T, TDS, ?> dataSequenceProvider,
            GeometryCalculator geometryCalculator, ValueFrame valueFrame, IValueToYMapper valueToYMapper,
            SubValueToYMapper subValueToYMapper, IGeometryOperationManagerStrategy geometryOperationManagerStrategy) {
        this.chartState = chartState;
        this.dataSequenceProvider = dataSequenceProvider;
        this.geometryCalculator = geometryCalculator;
        this.valueFrame = valueFrame;
        this.valueToYMapper = valueToYMapper;
        this.subValueToYMapper = subValueToYMapper;
        this.geometryOperationManagerStrategy = geometryOperationManagerStrategy;
    }

    protected void shiftToLastTick(int count) {
        dataSequenceProvider.shiftToLastTick(count);
    }

    /**
     * Data of the chart changed (a tick came, history was loaded).
     *
     * @param extraCandles empty bars kept after the latest one while following it
     */
    public void dataChanged(int extraCandles) {
        if (chartState.isChartShiftActive()) {
            ICombinedDataSequence<T, TDS> dataSequence = dataSequenceProvider.getDataSequence();
            if (dataSequence.getTimedDataSequence().isLatestDataIncluded()) {
                shiftToLastTick(extraCandles);
            }
        }
        calculateYMainDataGeometry();
    }

    protected void calculateYMainDataGeometry() {
        TDS dataSequence = dataSequenceProvider.getDataSequence().getTimedDataSequence();
        if (!chartState.isVerticalChartMovementEnabled() && !dataSequence.isEmpty()) {
            valueFrame.changeMinMax(0, dataSequence.getMin(), dataSequence.getMax());
        }
        valueToYMapper.computeGeometry();
    }
}
