/*
 * Builds the measurement readout for a drag between two points on a sub-indicator panel of a tick
 * chart. getInfoValues turns the two pixel points into times through the tick time mapper, and
 * into values through the mapper shared by the group's basic sub indicators. It then counts the
 * ticks of the provider's last requested sequence that fall between those times. It returns label
 * and text pairs for the value gap, tick count, percent change, end value and end time. The
 * formatters, mappers and provider are set at construction and only read afterwards.
 */
package com.dalralix.charts.view.drawingstrategies.tick;

import com.dalralix.api.indicators.IndicatorWrapper;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.chartbuilder.MouseControllerMetaDrawingsState;
import com.dalralix.charts.chartbuilder.SubIndicatorGroup;
import com.dalralix.charts.data.datacache.Data;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.dataprovider.ICombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedTicksSequence;
import com.dalralix.charts.mappers.time.ITimeToXMapper;
import com.dalralix.charts.mappers.value.IValueToYMapper;
import com.dalralix.charts.mappers.value.SubValueToYMapper;
import com.dalralix.charts.utils.formatter.DateFormatter;
import com.dalralix.charts.utils.formatter.DalralixDecimalFormat;
import com.dalralix.charts.utils.formatter.ValueFormatter;
import com.dalralix.charts.view.drawingstrategies.sub.SubAxisYFormatterUtils;
import com.dalralix.charts.view.drawingstrategies.sub.SubChartPanelMetaDrawingsDrawingStrategyAbstract;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.util.Pair;

import java.awt.Graphics;
import java.awt.Point;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

public class SubChartPanelMetaDrawingsDrawingStrategyTick extends SubChartPanelMetaDrawingsDrawingStrategyAbstract {

    private final DateFormatter dateFormatter;

    private final ITimeToXMapper tickTimeToXMapper;

    private final SubValueToYMapper subValueToYMapper;

    /**
     * Source of the tick data; only its last requested sequence is read, so the count follows
     * whatever was requested last.
     */
    private final ICombinedDataSequenceProvider<TickData, BufferedTicksSequence, ?> ticksDataSequenceProvider;

    public SubChartPanelMetaDrawingsDrawingStrategyTick(
        SubIndicatorGroup subIndicatorGroup,
        DateFormatter dateFormatter,
        ITimeToXMapper tickTimeToXMapper,
        SubValueToYMapper subValueToYMapper,
        ICombinedDataSequenceProvider<TickData, BufferedTicksSequence, ?> ticksDataSequenceProvider,
        ValueFormatter valueFormatter, 
        ChartState chartState,
        MouseControllerMetaDrawingsState mouseControllerMetaDrawingsState) {
        // The superclass keeps the group, value formatter and state, which are reached later
        // through getSubIndicatorGroup and getValueFormatter.
        super(subIndicatorGroup, valueFormatter, chartState, mouseControllerMetaDrawingsState);
        this.dateFormatter = dateFormatter;
        this.tickTimeToXMapper = tickTimeToXMapper;
        this.subValueToYMapper = subValueToYMapper;
        this.ticksDataSequenceProvider = ticksDataSequenceProvider;
    }

    @Override
    protected List<Pair<String, String>> getInfoValues(Graphics g, JComponent jComponent, Point p1, Point p2) {
        // At most five pairs are added; when no measurement is possible the list comes back empty,
        // never null.
        List<Pair<String, String>> result = new ArrayList<Pair<String, String>>(6);
        // Both ends of the drag are needed; with either one missing the readout is empty.
        if (p1 == null || p2 == null) {
            return result;
        }

        IValueToYMapper valueToYMapper = null;
        // Find the shared mapper of the basic sub indicators.
        List<IndicatorWrapper> basicWrappers = getSubIndicatorGroup().getBasicSubIndicators();
        if (basicWrappers != null && !basicWrappers.isEmpty()) {
            valueToYMapper = subValueToYMapper.getSharedMapper(basicWrappers);
        }
        // A null from getSharedMapper is handled the same way as having no basic indicators,
        // giving an empty readout.
        if (valueToYMapper == null) {
            return result;
        }

        // Prepare number format.
        DecimalFormat numberFormat = DalralixDecimalFormat.getSharedFormatter();
        // The shared formatter is configured from this mapper before any value below is formatted
        // with it.
        SubAxisYFormatterUtils.setup(numberFormat, valueToYMapper);

        // Get data.
        BufferedTicksSequence dataSequence = getTicksDataSequenceProvider().getLastRequestedDataSequence().getTimedDataSequence();
        Data[] datas = dataSequence.getData();

        // Calculate ticks inside range.
        long p1Time = getTickTimeToXMapper().tx(p1.x);
        long p2Time = getTickTimeToXMapper().tx(p2.x);
        // start is the smaller and end the larger of the two times, so the tick count does not
        // depend on the drag direction.
        long start = p1Time < p2Time ? p1Time : p2Time;
        long end = p1Time > p2Time ? p1Time : p2Time;
        int ticksCount = 0;
        for (Data data : datas) {
            // Both bounds are exclusive, so a tick stamped exactly at either end time is not
            // counted.
            if (data.getTime() > start && data.getTime() < end) {
                ticksCount++;
            }
        }

        // Calculate value difference and % difference.
        double firstValue = valueToYMapper.vy(0, p1.y);
        double secondValue = valueToYMapper.vy(0, p2.y);
        // The gap is absolute and never negative; for example, values 1.2000 and 1.2030 give
        // 0.0030 in either order.
        double valueDiff = Math.abs(secondValue - firstValue);
        // The percent is taken relative to the first point's value; with 1.2000 as first value,
        // the 0.0030 gap gives 0.0025, which formatGridPercent then renders.
        double percentDiff = valueDiff / firstValue;

        // Add result to list.
        result.add(new Pair<String, String>(LocalizationManager.getText("label.cp.value.diff"),
                numberFormat.format(valueDiff)));
        result.add(new Pair<String, String>(LocalizationManager.getText("label.cp.ticks"),
                String.valueOf(ticksCount)));
        result.add(new Pair<String, String>(LocalizationManager.getText("label.cp.price.diff.percent"),
                getValueFormatter().formatGridPercent(percentDiff)));
        // Value and time describe the second point, the end of the drag, not the start.
        result.add(new Pair<String, String>(LocalizationManager.getText("label.cp.value"),
                numberFormat.format(secondValue)));
        result.add(new Pair<String, String>(LocalizationManager.getText("label.cp.time"),
                getDateFormatter().formatShortDateTime(p2Time)));

        return result;
    }

    public DateFormatter getDateFormatter() {
        return dateFormatter;
    }

    public ITimeToXMapper getTickTimeToXMapper() {
        return tickTimeToXMapper;
    }

    public SubValueToYMapper getSubValueToYMapper() {
        return subValueToYMapper;
    }

    public ICombinedDataSequenceProvider<TickData, BufferedTicksSequence, ?> getTicksDataSequenceProvider() {
        return ticksDataSequenceProvider;
    }
}
