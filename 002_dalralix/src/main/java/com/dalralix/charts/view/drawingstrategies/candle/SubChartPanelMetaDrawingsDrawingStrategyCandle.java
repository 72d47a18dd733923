/*
 * Builds the info rows shown while measuring between two points on a sub-chart indicator panel.
 * The inherited meta drawings strategy asks getInfoValues for label and value pairs. The points' X
 * positions become a bar count and a time through the candle geometry and the time mapper. Their Y
 * positions become indicator values through the mapper shared by the group's basic sub-indicators.
 */
package com.dalralix.charts.view.drawingstrategies.candle;

import com.dalralix.api.indicators.IndicatorWrapper;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.chartbuilder.MouseControllerMetaDrawingsState;
import com.dalralix.charts.chartbuilder.SubIndicatorGroup;
import com.dalralix.charts.mappers.time.GeometryCalculator;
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

public class SubChartPanelMetaDrawingsDrawingStrategyCandle extends SubChartPanelMetaDrawingsDrawingStrategyAbstract {

	private final DateFormatter dateFormatter;
    /**
     * Gives the width of one bar in pixels, the divisor used for the bar count.
     */
    private final GeometryCalculator candlesGeometryCalculator;
    /**
     * Converts the second point's X position into the time shown in the last row.
     */
    private final ITimeToXMapper candleTimeToXMapper;
    /**
     * Supplies the Y-to-value mapper shared by the group's basic sub-indicators.
     */
    private final SubValueToYMapper subValueToYMapper;

    public SubChartPanelMetaDrawingsDrawingStrategyCandle(
            SubIndicatorGroup subIndicatorGroup,
            DateFormatter dateFormatter,
            ValueFormatter valueFormatter,
            ChartState chartState,
            MouseControllerMetaDrawingsState mouseControllerMetaDrawingsState,
            GeometryCalculator candlesGeometryCalculator,
            ITimeToXMapper candleTimeToXMapper,
            SubValueToYMapper subValueToYMapper
    ) {
        super(subIndicatorGroup, valueFormatter, chartState, mouseControllerMetaDrawingsState);
        this.dateFormatter = dateFormatter;
        this.candlesGeometryCalculator = candlesGeometryCalculator;
        this.candleTimeToXMapper = candleTimeToXMapper;
        this.subValueToYMapper = subValueToYMapper;
    }

	@Override
	protected List<Pair<String, String>> getInfoValues(Graphics g,
			JComponent jComponent, Point p1, Point p2) {

        // At most five pairs are added. The list stays empty when either point is missing or no
        // shared mapper is found.
        List<Pair<String, String>> result = new ArrayList<>(6);
        if (p1 == null || p2 == null) {
            return result;
        }
        IValueToYMapper valueToYMapper = null;
        List<IndicatorWrapper> basicWrappers = getSubIndicatorGroup().getBasicSubIndicators();
        // Without basic sub-indicators there is no value scale, so the mapper stays null and the
        // empty list is returned.
        if (basicWrappers != null && !basicWrappers.isEmpty()) {
            valueToYMapper = subValueToYMapper.getSharedMapper(basicWrappers);
        }
        if (valueToYMapper == null) {
            return result;
        }
        // The shared formatter is set up for this mapper's scale before any value is formatted, so
        // the value rows use the same format as the sub-axis.
        DecimalFormat numberFormat = DalralixDecimalFormat.getSharedFormatter();
        SubAxisYFormatterUtils.setup(numberFormat, valueToYMapper);
        // Integer division counts whole bars between the two X positions: points 37 pixels apart
        // with 8-pixel bars give 4.
        int barsDiff = Math.abs(p1.x - p2.x) / getCandlesGeometryCalculator().getDataUnitWidth();
        long p2Time = getCandleTimeToXMapper().tx(p2.x);
        double firstValue = valueToYMapper.vy(0, p1.y);
        // Both values are read at index 0 of the shared sub mapper.
        double secondValue = valueToYMapper.vy(0, p2.y);
        double valueDiff = Math.abs(secondValue - firstValue);
        // Computes the relative change against the first point. Values 200 and 150 give a
        // difference of 50 and a ratio of 0.25. A first value of 0 yields Infinity, or NaN when
        // both values are 0.
        double percentDiff = valueDiff / firstValue;
        // Rows are added in display order: value difference, bar count, percent change, the second
        // point's value, then its time.
        result.add(new Pair<>(LocalizationManager.getText("label.cp.value.diff"), numberFormat.format(valueDiff)));
        result.add(new Pair<>(LocalizationManager.getText("label.cp.bars"), String.valueOf(barsDiff)));
        result.add(new Pair<>(LocalizationManager.getText("label.cp.price.diff.percent"), getValueFormatter().formatGridPercent(percentDiff)));
        result.add(new Pair<>(LocalizationManager.getText("label.cp.value"), numberFormat.format(secondValue)));
        result.add(new Pair<>(LocalizationManager.getText("label.cp.time"), getDateFormatter().formatShortDateTime(p2Time)));
        return result;
	}


	public DateFormatter getDateFormatter() {
		return dateFormatter;
	}


	public GeometryCalculator getCandlesGeometryCalculator() {
		return candlesGeometryCalculator;
	}


	public ITimeToXMapper getCandleTimeToXMapper() {
		return candleTimeToXMapper;
	}


	public SubValueToYMapper getSubValueToYMapper() {
		return subValueToYMapper;
	}

}
