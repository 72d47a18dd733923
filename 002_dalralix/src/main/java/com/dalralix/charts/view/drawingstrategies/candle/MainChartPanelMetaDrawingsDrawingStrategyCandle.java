/*
 * Produces the readout rows shown while the user measures between two points on a candle chart.
 * Pixel positions are turned back into bars, time and prices through the geometry calculator and
 * the inverse mappers. The result is a list of localized label and value pairs. The parent class
 * handles mouse state and drawing, and asks this class only for the values.
 */
package com.dalralix.charts.view.drawingstrategies.candle;

import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.chartbuilder.MouseControllerMetaDrawingsState;
import com.dalralix.charts.mappers.time.GeometryCalculator;
import com.dalralix.charts.mappers.time.ITimeToXMapper;
import com.dalralix.charts.mappers.value.IValueToYMapper;
import com.dalralix.charts.utils.formatter.DateFormatter;
import com.dalralix.charts.utils.formatter.ValueFormatter;
import com.dalralix.charts.view.drawingstrategies.main.MainChartPanelMetaDrawingsDrawingStrategyAbstract;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.util.Pair;

import java.awt.Graphics;
import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

public class MainChartPanelMetaDrawingsDrawingStrategyCandle
    extends MainChartPanelMetaDrawingsDrawingStrategyAbstract {

    private final DateFormatter dateFormatter;

    private final GeometryCalculator candlesGeometryCalculator;
    private final ITimeToXMapper candleTimeToXMapper;
    private final IValueToYMapper candleValueToYMapper;


    /**
     * The mappers passed in must be the ones the candle chart uses, or the measured values will
     * not match what is on screen.
     */
    public MainChartPanelMetaDrawingsDrawingStrategyCandle(DateFormatter dateFormatter, ValueFormatter valueFormatter, 
            ChartState chartState, MouseControllerMetaDrawingsState mouseControllerMetaDrawingsState, 
            GeometryCalculator candlesGeometryCalculator, ITimeToXMapper candleTimeToXMapper, IValueToYMapper candleValueToYMapper) {
        super(valueFormatter, chartState, mouseControllerMetaDrawingsState);
        this.dateFormatter = dateFormatter;
        this.candlesGeometryCalculator = candlesGeometryCalculator;
        this.candleTimeToXMapper = candleTimeToXMapper;
        this.candleValueToYMapper = candleValueToYMapper;
    }

    /**
     * The rows always come in the order points, bars, percent, price, time, with the price and
     * time describing the second point.
     */
    @Override
    protected List<Pair<String, String>> getInfoValues(Graphics g, JComponent jComponent, Point p1, Point p2) {
        List<Pair<String, String>> result = new ArrayList<Pair<String, String>>(6);

        // With either point missing the list is empty, so callers may get no rows at all.
        if (p1 == null || p2 == null) {
            return result;
        }

        // Integer division drops partial bars. For example, a 95 pixel span with 10 pixel units
        // gives 9 bars.
        final int barsDiff = Math.abs(p1.x - p2.x) / getCandlesGeometryCalculator().getDataUnitWidth();
        // Only the second point's time is converted, since it is the only time shown.
        final long p2Time = getCandleTimeToXMapper().tx(p2.x);
        final double firstPrice = getCandleValueToYMapper().vy(0, p1.y);
        final double secondPrice = getCandleValueToYMapper().vy(0, p2.y);
        final double valueDiff = Math.abs(secondPrice - firstPrice);
        // The result is a fraction of the first price rather than a percentage. For example,
        // 1.2000 to 1.2060 gives a difference of 0.0060 and a fraction of 0.005, which
        // formatGridPercent then renders.
        final double percentDiff = valueDiff / firstPrice;

        // The text for each row label is fetched by key from LocalizationManager at the moment the
        // rows are built.
        result.add(new Pair<>(LocalizationManager.getText("label.cp.points"), getValueFormatter().formatValueDiff(0, valueDiff)));
        result.add(new Pair<>(LocalizationManager.getText("label.cp.bars"), String.valueOf(barsDiff)));
        result.add(new Pair<>(LocalizationManager.getText("label.cp.price.diff.percent"), getValueFormatter().formatGridPercent(percentDiff)));
        result.add(new Pair<>(LocalizationManager.getText("label.cp.price"), getValueFormatter().formatPrice(0, secondPrice)));
        result.add(new Pair<>(LocalizationManager.getText("label.cp.time"), getDateFormatter().formatShortDateTime(p2Time)));

        return result;
    }


    /**
     * This and the getters below are how getInfoValues reaches its collaborators, so a subclass
     * overriding one changes the readout.
     */
    public DateFormatter getDateFormatter() {
        return dateFormatter;
    }

    public GeometryCalculator getCandlesGeometryCalculator() {
        return candlesGeometryCalculator;
    }

    public ITimeToXMapper getCandleTimeToXMapper() {
        return candleTimeToXMapper;
    }

    /**
     * Values are always read through provider index 0, the main price scale.
     */
    public IValueToYMapper getCandleValueToYMapper() {
        return candleValueToYMapper;
    }
}
