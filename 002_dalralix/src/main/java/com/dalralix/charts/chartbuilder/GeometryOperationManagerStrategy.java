/*
 * Turns panel sizes into chart geometry. A size change stores the width and height and redoes the
 * whole fit, so resetGeometry() can later repeat it with the last size. The width goes through the
 * geometry calculator to a bar count, which resizes the data sequence after the data manager is
 * told to keep enough bars. The main value frame is then fitted to that sequence's min and max
 * before the main mapper is computed for the height. Sub window calls only touch the sub mapper
 * for the given instrument index.
 */
package com.dalralix.charts.chartbuilder;

import com.dalralix.api.impl.TimedData;
import com.dalralix.charts.dataprovider.ICombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.datasequence.timed.IBufferedTimedDataSequence;
import com.dalralix.charts.mappers.time.GeometryCalculator;
import com.dalralix.charts.mappers.value.IValueToYMapper;
import com.dalralix.charts.mappers.value.SubValueToYMapper;
import com.dalralix.charts.mappers.value.ValueFrame;

/**
 * Fits a chart to the size of its panels: the panel width sets how many bars are shown, the heights
 * the value scales of the main panel and of the sub windows.
 */
public class GeometryOperationManagerStrategy<T extends TimedData, TDS extends IBufferedTimedDataSequence<T>>
        implements IGeometryOperationManagerStrategy {

    protected final ChartState chartState;
    protected final GeometryCalculator geometryCalculator;
    protected final ICombinedDataSequenceProvider<T, TDS, ?> dataSequenceProvider;
    protected final ValueFrame valueFrame;
    protected final IValueToYMapper mainCandleValueToYMapper;
    protected final SubValueToYMapper subCandleValueToYMapper;
    protected final IDataManager dataManager;

    /**
     * The last size passed to componentSizeChanged; both values stay 0 until it is first called.
     */
    private int width;
    private int height;

    public GeometryOperationManagerStrategy(ChartState chartState, GeometryCalculator geometryCalculator,
            ICombinedDataSequenceProvider<T, TDS, ?> dataSequenceProvider, ValueFrame valueFrame, IValueToYMapper mainCandleValueToYMapper,
            SubValueToYMapper subCandleValueToYMapper, IDataManager dataManager) {
        this.chartState = chartState;
        this.geometryCalculator = geometryCalculator;
        this.dataSequenceProvider = dataSequenceProvider;
        this.valueFrame = valueFrame;
        this.mainCandleValueToYMapper = mainCandleValueToYMapper;
        this.subCandleValueToYMapper = subCandleValueToYMapper;
        this.dataManager = dataManager;
    }

    @Override
    public void componentSizeChanged(int componentWidth, int componentHeight) {
        width = componentWidth;
        height = componentHeight;
        resetGeometry(componentWidth, componentHeight);
    }

    @Override
    public void subComponentHeightChanged(Integer instrumentIndex, int newHeight) {
        subCandleValueToYMapper.computeGeometry(instrumentIndex, newHeight);
    }

    @Override
    public void subIndicatorAdded(Integer instrumentIndex, Double min, Double max, Double gridStep, int indicatorAreaHeight) {
        // The range is changed only when both bounds are given; either way the mapper is
        // recomputed for the new area height.
        if (min != null && max != null) {
            subCandleValueToYMapper.changeMinMax(instrumentIndex, min, max);
        }
        subCandleValueToYMapper.computeGeometry(instrumentIndex, indicatorAreaHeight);
    }

    @Override
    public int subIndicatorDeleted(Integer instrumentIndex) {
        subCandleValueToYMapper.remove(instrumentIndex);
        // The index passed in is returned unchanged.
        return instrumentIndex;
    }

    @Override
    public void resetGeometry() {
        resetGeometry(width, height);
    }

    protected int setSequenceSize(int sequenceSize) {
        // The data manager must be able to keep the larger count before the provider is asked to
        // show that many bars.
        dataManager.ensureMaxSequenceSize(sequenceSize);
        return dataSequenceProvider.setSequenceSize(sequenceSize);
    }

    /**
     * Shows as many bars as fit the width.
     */
    protected void widthChanged(int widthPixels) {
        geometryCalculator.setWidth(widthPixels);
        // At least one bar is kept even when the width fits none, so a width of 0 before the first
        // size event gives a sequence size of 1. The provider is resized only when the count
        // differs from its current size.
        int dataUnits = Math.max(1, geometryCalculator.getDataUnitsCount());
        if (dataUnits != dataSequenceProvider.getSequenceSize()) {
            setSequenceSize(dataUnits);
        }
    }

    protected void resetGeometry(int widthPixels, int heightPixels) {
        // The width goes first because it fixes which bars are in the sequence whose min and max
        // set the scale.
        widthChanged(widthPixels);
        TDS dataSequence = dataSequenceProvider.getDataSequence().getTimedDataSequence();
        // With vertical movement enabled, the user's scale is kept; an empty sequence also leaves
        // the frame unchanged.
        if (!chartState.isVerticalChartMovementEnabled() && !dataSequence.isEmpty()) {
            valueFrame.changeMinMax(0, dataSequence.getMin(), dataSequence.getMax());
        }
        mainCandleValueToYMapper.computeGeometry(heightPixels);
    }
}
