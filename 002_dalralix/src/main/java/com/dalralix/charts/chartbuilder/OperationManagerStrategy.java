package com.dalralix.charts.chartbuilder;

import com.dalralix.api.OfferSide;
import com.dalralix.api.impl.TimedData;
import com.dalralix.api.indicators.IndicatorWrapper;
import com.dalralix.charts.dataprovider.ICombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.datasequence.ICombinedDataSequence;
import com.dalralix.charts.dataprovider.datasequence.indicator.IIndicatorDataSequence;
import com.dalralix.charts.dataprovider.datasequence.timed.IBufferedTimedDataSequence;
import com.dalralix.charts.mappers.time.GeometryCalculator;
import com.dalralix.charts.mappers.time.ITimeToXMapper;
import com.dalralix.charts.mappers.value.IValueToYMapper;
import com.dalralix.charts.mappers.value.SubValueToYMapper;
import com.dalralix.charts.mappers.value.ValueFrame;

import java.util.Collection;
import java.util.Collections;

/**
 * Carries out the user's operations on a chart of one provider: moving it in time, changing how many
 * bars it shows, switching the offer side, and fitting the value scales of the main panel and of the
 * sub windows to the data shown.
 */
public class OperationManagerStrategy<T extends TimedData, TDS extends IBufferedTimedDataSequence<T>> {

    protected final ChartState chartState;
    protected final ICombinedDataSequenceProvider<T, TDS, ?> dataSequenceProvider;
    protected final GeometryCalculator geometryCalculator;
    protected final ITimeToXMapper timeToXMapper;
    protected final ValueFrame valueFrame;
    protected final IValueToYMapper valueToYMapper;
    protected final SubValueToYMapper subValueToYMapper;
    private volatile Collection<SubIndicatorGroup> subIndicatorGroups = Collections.emptyList();

    public OperationManagerStrategy(ChartState chartState, ICombinedDataSequenceProvider<T, TDS, ?> dataSequenceProvider,
            GeometryCalculator geometryCalculator, ITimeToXMapper timeToXMapper, ValueFrame valueFrame, IValueToYMapper valueToYMapper,
            SubValueToYMapper subValueToYMapper) {
        this.chartState = chartState;
        this.dataSequenceProvider = dataSequenceProvider;
        this.geometryCalculator = geometryCalculator;
        this.timeToXMapper = timeToXMapper;
        this.valueFrame = valueFrame;
        this.valueToYMapper = valueToYMapper;
        this.subValueToYMapper = subValueToYMapper;
    }

    public void setSubIndicatorGroups(Collection<SubIndicatorGroup> subIndicatorGroups) {
        this.subIndicatorGroups = subIndicatorGroups;
    }

    public void offerSideChanged(OfferSide newOfferSide) {
        dataSequenceProvider.changeOfferSide(newOfferSide);
        calculateGeometry();
    }

    /**
     * Fits the value scales to the sequence now shown.
     */
    public void calculateGeometry() {
        ICombinedDataSequence<T, TDS> dataSequence = dataSequenceProvider.getDataSequence();
        calculateMainValuesGeometry(0, dataSequence.getTimedDataSequence());
        valueToYMapper.computeGeometry();
        calculateSubValuesGeometry(dataSequence.getIndicatorDataSequence());
    }

    /**
     * Fits the value range of the instrument at idx to the sequence, unless the user moves the chart
     * vertically himself.
     */
    protected void calculateMainValuesGeometry(int idx, TDS dataSequence) {
        if (!chartState.isVerticalChartMovementEnabled() && !dataSequence.isEmpty()) {
            valueFrame.changeMinMax(idx, dataSequence.getMin(), dataSequence.getMax());
        }
    }

    /**
     * Fits each sub window's scale to the range of its indicators' shown values.
     */
    protected void calculateSubValuesGeometry(IIndicatorDataSequence indicatorDataSequence) {
        if (indicatorDataSequence == null) {
            return;
        }
        for (SubIndicatorGroup group : subIndicatorGroups) {
            double min = Double.POSITIVE_INFINITY;
            double max = Double.NEGATIVE_INFINITY;
            for (IndicatorWrapper wrapper : group.getBasicSubIndicators()) {
                Object[] outputs = indicatorDataSequence.getFormulaOutputs(wrapper.getId());
                if (outputs == null) {
                    continue;
                }
                for (Object output : outputs) {
                    if (output instanceof double[]) {
                        for (double value : (double[]) output) {
                            if (!Double.isNaN(value) && !Double.isInfinite(value)) {
                                min = Math.min(min, value);
                                max = Math.max(max, value);
                            }
                        }
                    } else if (output instanceof int[]) {
                        for (int value : (int[]) output) {
                            min = Math.min(min, value);
                            max = Math.max(max, value);
                        }
                    }
                }
            }
            if (min <= max && !group.getBasicSubIndicators().isEmpty()) {
                subValueToYMapper.changeMinMax(group.getBasicSubIndicators().get(0).getId(), min, max);
            }
        }
    }

    /**
     * Shows the latest data with the given number of empty bars after it.
     */
    protected void shiftToLastTick(int candlesShiftingDiff) {
        dataSequenceProvider.shiftToLastTick(candlesShiftingDiff);
    }

    public void shiftToLastTickAndCalculate(int extraCandles) {
        shiftToLastTick(extraCandles);
        calculateGeometry();
    }

    /**
     * Shows the given numbers of bars before and after the time, fitting the bar width to them.
     */
    public void setCustomRange(int dataUnitsBefore, long time, int dataUnitsAfter) {
        dataSequenceProvider.setCustomRange(dataUnitsBefore, time, dataUnitsAfter);
        geometryCalculator.recalculate(dataUnitsBefore + dataUnitsAfter);
        geometryCalculator.calculateDataUnitsCount();
        setNewSequenceSize();
        calculateGeometry();
    }

    protected void setTime(long time) {
        dataSequenceProvider.setTime(time);
    }

    protected int setSequenceSize(int sequenceSize) {
        return dataSequenceProvider.setSequenceSize(sequenceSize);
    }

    protected int getSequenceSize() {
        return dataSequenceProvider.getSequenceSize();
    }

    protected boolean dataSequenceShift(int candlesToDrag) {
        return dataSequenceProvider.shift(candlesToDrag);
    }

    /**
     * Makes the sequence as long as the bars fitting the panel.
     */
    protected void setNewSequenceSize() {
        int size = Math.max(1, geometryCalculator.getDataUnitsCount());
        if (size != getSequenceSize()) {
            setSequenceSize(size);
        }
    }

    /**
     * Moves the chart by bars; positive to earlier data.
     */
    public void moveChart(int bars) {
        if (bars != 0 && dataSequenceShift(bars)) {
            calculateGeometry();
        }
    }

    /**
     * Changes the bar width by the step, keeping the latest bar shown.
     */
    public void zoom(int dataUnitWidthStep) {
        geometryCalculator.setDataUnitWidth(geometryCalculator.getDataUnitWidth() + dataUnitWidthStep);
        setNewSequenceSize();
        calculateGeometry();
    }

    public void setTimeAndCalculate(long time) {
        setTime(time);
        calculateGeometry();
    }
}
