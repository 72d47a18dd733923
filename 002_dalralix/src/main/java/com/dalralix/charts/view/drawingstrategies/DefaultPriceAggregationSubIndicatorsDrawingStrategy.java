/*
 * Narrows the base indicator painting to one sub window. getIndicatorsToDraw yields the group's
 * sub indicators. getValueToYMapper asks the SubValueToYMapper for the mapper shared by the
 * group's basic sub indicators, so every indicator in the window uses one value scale.
 */
package com.dalralix.charts.view.drawingstrategies;

import com.dalralix.api.impl.TimedData;
import com.dalralix.api.indicators.IndicatorWrapper;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.chartbuilder.SubIndicatorGroup;
import com.dalralix.charts.dataprovider.ICombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.datasequence.timed.IBufferedTimedDataSequence;
import com.dalralix.charts.drawings.DrawingsLabelHelper;
import com.dalralix.charts.mappers.time.GeometryCalculator;
import com.dalralix.charts.mappers.time.ITimeToXMapper;
import com.dalralix.charts.mappers.value.SubValueToYMapper;
import com.dalralix.charts.mappers.value.IValueToYMapper;
import com.dalralix.charts.utils.PathHelper;
import com.dalralix.charts.utils.formatter.FormattersManager;

import java.util.List;

/**
 * Draws the indicators of one sub window, on the value scale its basic indicators share.
 */
public class DefaultPriceAggregationSubIndicatorsDrawingStrategy<T extends TimedData, TDS extends IBufferedTimedDataSequence<T>>
        extends DefaultPriceAggregationIndicatorDrawingStrategy<T, TDS> {

    private final SubIndicatorGroup subIndicatorGroup;
    private final SubValueToYMapper subValueToYMapper;

    public DefaultPriceAggregationSubIndicatorsDrawingStrategy(SubIndicatorGroup subIndicatorGroup, GeometryCalculator geometryCalculator,
            ICombinedDataSequenceProvider<T, TDS, ?> dataSequenceProvider, SubValueToYMapper subValueToYMapper, ITimeToXMapper timeToXMapper,
            PathHelper pathHelper, DrawingsLabelHelper drawingsLabelHelper, FormattersManager formattersManager, ChartState chartState) {
        // Passes null as the base value mapper; the base class reads that field only in
        // getValueToYMapper, which is overridden below.
        super(dataSequenceProvider, geometryCalculator, null, timeToXMapper, pathHelper, drawingsLabelHelper, formattersManager, chartState);
        this.subIndicatorGroup = subIndicatorGroup;
        this.subValueToYMapper = subValueToYMapper;
    }

    @Override
    protected List<IndicatorWrapper> getIndicatorsToDraw() {
        // The group's list is returned as is, with no sub-window filtering as in the base class.
        return subIndicatorGroup.getSubIndicators();
    }

    @Override
    protected IValueToYMapper getValueToYMapper(IndicatorWrapper indicatorWrapper) {
        // The argument is ignored: every indicator of the group gets the mapper shared by the
        // basic sub indicators, looked up once per indicator on each draw.
        return subValueToYMapper.getSharedMapper(subIndicatorGroup.getBasicSubIndicators());
    }
}
