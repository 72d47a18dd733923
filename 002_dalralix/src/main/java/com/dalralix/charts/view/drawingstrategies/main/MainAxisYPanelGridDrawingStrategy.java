/*
 * Works out the horizontal grid of a chart panel and draws the main y axis strip that labels it.
 * getGridLines is the single source of grid y positions: in static mode it steps up from the
 * bottom by a fixed pixel size, otherwise it maps the round prices from getGridPrices to pixels
 * through the value mapper. draw paints the axis background, then a short tick and a formatted
 * price for each line of instrument 0, then an outline on the left edge.
 * MainChartPanelGridDrawingStrategy draws its horizontal lines from getGridLines too, so the chart
 * grid and the axis ticks line up.
 */
package com.dalralix.charts.view.drawingstrategies.main;

import com.dalralix.api.Instrument;
import com.dalralix.api.chart.IChartTheme;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.mappers.value.IValueToYMapper;
import com.dalralix.charts.utils.formatter.ValueFormatter;
import com.dalralix.charts.view.displayabledatapart.IDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.common.CommonAxisXPanelGridDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.util.GridUtils;
import com.dalralix.dds2.greed.gui.settings.ChartSettings;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

/**
 * The main y axis right of the chart: a tick and the price at every grid line of the chart's first
 * instrument. Grid lines are either every GRID_SIZE pixels (static grid) or at round prices.
 */
public class MainAxisYPanelGridDrawingStrategy implements IDrawingStrategy {

    protected final ChartState chartState;
    protected final ValueFormatter valueFormatter;
    protected final IValueToYMapper valueToYMapper;

    public MainAxisYPanelGridDrawingStrategy(ChartState chartState, ValueFormatter valueFormatter, IValueToYMapper valueToYMapper) {
        this.chartState = chartState;
        this.valueFormatter = valueFormatter;
        this.valueToYMapper = valueToYMapper;
    }

    /**
     * y coordinates of the horizontal grid lines of a panel of the given height, for the instrument at
     * index idx.
     */
    public static List<Integer> getGridLines(ChartState chartState, IValueToYMapper valueToYMapper, int idx, int height) {
        // Static grid: lines start one grid size above the bottom and go up while y stays
        // positive, so neither edge gets a line; e.g. height 100 and size 30 give 70, 40, 10.
        List<Integer> result = new ArrayList<Integer>();
        if (ChartSettings.get(ChartSettings.Option.GRID) == ChartSettings.GridType.STATIC) {
            // The setting is floored at 5 pixels, so a size of zero or less cannot make the loop
            // run forever.
            int gridSize = Math.max(5, (Integer) ChartSettings.get(ChartSettings.Option.GRID_SIZE));
            for (int y = height - gridSize; y > 0; y -= gridSize) {
                result.add(y);
            }
            return result;
        }
        // Dynamic grid: each line is a mapped price from getGridPrices, in the same top-down
        // order, so index i here matches index i there.
        for (double price : getGridPrices(chartState, valueToYMapper, idx, height)) {
            result.add(valueToYMapper.yv(idx, price));
        }
        return result;
    }

    /**
     * Prices of the dynamic grid inside the panel, from the top down: round multiples of a step of
     * pips.
     */
    public static List<Double> getGridPrices(ChartState chartState, IValueToYMapper valueToYMapper, int idx, int height) {
        List<Double> result = new ArrayList<Double>();
        // Pixel 0 is the top of the panel, so it maps to the highest visible price and the bottom
        // edge maps to the lowest.
        double maxPrice = valueToYMapper.vy(idx, 0);
        double minPrice = valueToYMapper.vy(idx, height);
        Instrument instrument = chartState.getInstrument(idx);
        // With no instrument or an unusable price on either edge the list stays empty, and callers
        // then draw no horizontal lines.
        if (instrument == null || !GridUtils.isValid(minPrice) || !GridUtils.isValid(maxPrice)) {
            return result;
        }
        // The step is the pip value times a pip count that GridUtils picks from how much price one
        // pixel spans.
        double step = instrument.getPipValue() * GridUtils.calculateScale(valueToYMapper.getValuesInOnePixel(idx), instrument);
        // The floor gives the highest multiple of step at or below the top price; e.g. top 1.2345
        // with step 0.001 gives first 1234, the price 1.234.
        long first = (long) Math.floor(maxPrice / step);
        // Walks down one step at a time until the price drops below the bottom price, and stops
        // after 1000 steps so a very small step over a wide range stays bounded.
        for (long i = first; i * step >= minPrice && first - i < 1000; i--) {
            int y = valueToYMapper.yv(idx, i * step);
            // A multiple can still map just outside the panel after rounding to pixels; only those
            // with 0 <= y < height are kept.
            if (y >= 0 && y < height) {
                result.add(i * step);
            }
        }
        return result;
    }

    /**
     * The axis strip's preferred width follows the axis font: when it differs, the component is
     * resized and revalidated so the layout can make room for the labels.
     */
    @Override
    public void draw(Graphics g, JComponent jComponent) {
        Font oldFont = g.getFont();
        Color oldColor = g.getColor();
        Font axisFont = chartState.getTheme().getFont(IChartTheme.TextElement.AXIS);
        g.setFont(axisFont);
        FontMetrics fm = g.getFontMetrics();
        int width = CommonAxisXPanelGridDrawingStrategy.getAxisYWidth(fm);
        if (jComponent.getPreferredSize().width != width) {
            jComponent.setPreferredSize(new Dimension(width, jComponent.getHeight()));
            jComponent.revalidate();
        }
        g.setColor(chartState.getTheme().getColor(IChartTheme.ColoredElement.AXIS_PANEL_BACKGROUND));
        g.fillRect(0, 0, jComponent.getWidth(), jComponent.getHeight());
        g.setColor(chartState.getTheme().getColor(IChartTheme.ColoredElement.AXIS_PANEL_FOREGROUND));
        int height = jComponent.getHeight();
        boolean staticGrid = ChartSettings.get(ChartSettings.Option.GRID) == ChartSettings.GridType.STATIC;
        // Both lists are for instrument 0. In dynamic mode the lines are mapped one to one from
        // the same prices, so prices.get(i) is the price of line i.
        List<Double> prices = getGridPrices(chartState, valueToYMapper, 0, height);
        List<Integer> lines = getGridLines(chartState, valueToYMapper, 0, height);
        for (int i = 0; i < lines.size(); i++) {
            int y = lines.get(i);
            g.drawLine(0, y, 4, y);
            // A static grid places lines by pixel rather than by price, so its label is the price
            // that the mapper returns for that y.
            String label = valueFormatter.formatGridPrice(0, staticGrid ? valueToYMapper.vy(0, y) : prices.get(i));
            // Moving the baseline by half of ascent minus descent centres the text vertically on
            // the tick.
            g.drawString(label, 6, y + (fm.getAscent() - fm.getDescent()) / 2);
        }
        g.setColor(chartState.getTheme().getColor(IChartTheme.ColoredElement.OUTLINE));
        g.drawLine(0, 0, 0, height - 1);
        g.setColor(oldColor);
        g.setFont(oldFont);
    }
}
