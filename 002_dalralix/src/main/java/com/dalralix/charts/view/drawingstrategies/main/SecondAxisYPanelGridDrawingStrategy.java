/*
 * Paints the right-side y-axis panel, but only for time-period-aggregation or tick data while the
 * second y axis is enabled; in every other case it hides the component. When it paints, it sizes
 * the panel to a sample label, fills the background and writes price labels. Labels go either at
 * fixed pixel intervals or at rounded price steps with tick marks, and a top and bottom outline is
 * drawn last. Every price lookup uses instrument index 1, and the caller's font and color are
 * restored afterwards.
 */
package com.dalralix.charts.view.drawingstrategies.main;

import com.dalralix.api.DataType;
import com.dalralix.api.Instrument;
import com.dalralix.api.chart.IChartTheme;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.mappers.value.IValueToYMapper;
import com.dalralix.charts.utils.formatter.ValueFormatter;
import com.dalralix.charts.view.displayabledatapart.IDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.util.GridUtils;
import com.dalralix.dds2.greed.gui.settings.ChartSettings;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JComponent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Draws grid for right side Y axis, if it is enabled.
 *
 */
public class SecondAxisYPanelGridDrawingStrategy implements IDrawingStrategy {
    private static final Logger LOGGER = LoggerFactory.getLogger(SecondAxisYPanelGridDrawingStrategy.class);

    protected final ValueFormatter valueFormatter;
    protected final IValueToYMapper valueToYMapper;
    protected final ChartState chartState;

    /* *******************************************************************************************
     *      CONSTRUCTORS
     ********************************************************************************************/

	public SecondAxisYPanelGridDrawingStrategy(ChartState chartState,
	                                           ValueFormatter valueFormatter,
	                                           IValueToYMapper valueToYMapper) {
        this.chartState = chartState;
        this.valueFormatter = valueFormatter;
        this.valueToYMapper = valueToYMapper;
    }

    @Override
    public final void draw(Graphics g, JComponent jComponent) {
        // The early return comes before any font or color change, so nothing needs restoring on
        // this path.
        if ((chartState.getDataType() != DataType.TIME_PERIOD_AGGREGATION && chartState.getDataType() != DataType.TICKS)
                || !chartState.isSecondYAxisVisible()) {
            hide(jComponent);
            return;
        }

        // Saved so the shared Graphics goes back to the caller unchanged after the theme font and
        // colors are applied.
        Font oldFont = g.getFont();
        Color oldColor = g.getColor();

        Font axisTextFont = chartState.getTheme().getFont(IChartTheme.TextElement.AXIS);
        int width = getComponentWidth(g, axisTextFont);
        setupWidth(jComponent, width);

        g.setColor(chartState.getTheme().getColor(IChartTheme.ColoredElement.AXIS_PANEL_BACKGROUND));
        // The fill uses the computed width rather than the current component width, so the
        // background already matches the target size before layout catches up.
        g.fillRect(0, 0, width,  jComponent.getHeight());
        g.setFont(axisTextFont);
        g.setColor(chartState.getTheme().getColor(IChartTheme.ColoredElement.AXIS_PANEL_FOREGROUND));

        drawLabelsAndLines(g, jComponent);

        g.setColor(chartState.getTheme().getColor(IChartTheme.ColoredElement.OUTLINE));
        drawFrame(g, jComponent);

        g.setColor(oldColor);
        g.setFont(oldFont);
    }

    private void hide(JComponent jComponent){
    	jComponent.setVisible(false);
    	jComponent.revalidate();
    }

    /**
     * Revalidation runs only when the actual width differs, which avoids a relayout on every paint
     * once the size has settled; the current height is kept.
     */
    protected void setupWidth(JComponent jComponent,int width) {
        if (jComponent.getWidth() != width) {
            jComponent.setPreferredSize(new Dimension(width, jComponent.getHeight()));
            jComponent.revalidate();
        }
	}

	protected int getComponentWidth(Graphics g, Font axisFont) {
        FontMetrics fontMetrics = g.getFontMetrics(axisFont);
        // Width comes from a fixed eleven-character sample, not from the labels actually drawn.
        int labelWidth = fontMetrics.stringWidth("12345.67890");
        return labelWidth;
    }
    
    protected final void drawLabel(Graphics g, JComponent component, String strLabel, int y) {
        int availableWidth = component.getWidth();
        FontMetrics fontMetrics = g.getFontMetrics();
        int labelHeight = fontMetrics.getHeight();
        int labelWidth = fontMetrics.stringWidth(strLabel);
        // The baseline is pushed down by half the font height minus 2 so the text sits roughly
        // centred on y; for example, height 14 and y 100 give baseline 105.
        g.drawString(strLabel, getPriceLabelX(availableWidth, labelWidth), y + (labelHeight / 2) - 2);
    }

    protected int getPriceLabelX(int availableWidth, int labelWidth) {
        // Centres the label horizontally; for example, width 80 and label 40 give x 20, and a
        // wider label gets a negative x.
        return (availableWidth / 2) - (labelWidth / 2);
    }

    private void drawLabelsAndLines(Graphics g, JComponent component) {
        int availableHeight = component.getHeight();
        ChartSettings.GridType gridType = (ChartSettings.GridType) ChartSettings.get(ChartSettings.Option.GRID);
        if (gridType == ChartSettings.GridType.STATIC) {
            Integer gridSize = (Integer) ChartSettings.get(ChartSettings.Option.GRID_SIZE);
            // Static grid: labels go every gridSize pixels up from the bottom, so height 300 and
            // size 50 give y 250, 200, 150, 100, 50, stopping before 0.
            for (int i = availableHeight - gridSize; i > 0; i = i - gridSize) {
                double price = valueToYMapper.vy(1, i);
                drawLabel(g, component, valueFormatter.formatGridPrice(1, price), i);
            }
        } else {
            // y 0 is the top edge, so it maps to the highest visible price and the bottom edge
            // maps to the lowest.
            double maxPrice = valueToYMapper.vy(1, 0);
            double minPrice = valueToYMapper.vy(1, availableHeight);
            if (!GridUtils.isValid(minPrice) || !GridUtils.isValid(maxPrice)) {
                return;
            }

            Instrument instrument = chartState.getInstrument(1);
            double pip = instrument.getPipValue();
            // The scale is a count of pips per step, so adjacent labels are pip * scale apart,
            // starting from a price rounded near the top.
            double scale = GridUtils.calculateScale(valueToYMapper.getValuesInOnePixel(1), instrument);

            double firstPrice = GridUtils.calculateNearest(instrument, maxPrice, scale);

            int i = 0;
            for (double price = firstPrice; price >= minPrice; price -= pip * scale) {
                int y = valueToYMapper.yv(1, price);
                // Prices that map outside the panel are skipped, and each visible label gets a
                // 5-pixel tick at the right edge.
                if (y >= 0 && y < availableHeight) {
                    g.drawLine(component.getWidth() - 5, y, component.getWidth(), y);
                    drawLabel(g, component, valueFormatter.formatGridPrice(1, price), y);
                }
                // Caps the walk at roughly a thousand steps and logs when the cap is hit.
                if (i++ > 1000) {
                    LOGGER.debug("Lock detected");
                    break;
                }
            }
        }

    }

    @SuppressWarnings("SuspiciousNameCombination")
    private void drawFrame(Graphics g, JComponent component) {
        int width = component.getWidth();
        int height = component.getHeight();
        // Only the top and bottom edges are outlined; the sides are left open.
        g.drawLine(0, 0, width - 1, 0);
        g.drawLine(0, height - 1, width - 1, height - 1);
    }

}
