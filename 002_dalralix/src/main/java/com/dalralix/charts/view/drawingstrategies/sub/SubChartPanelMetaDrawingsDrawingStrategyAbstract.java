/*
 * Draws the meta overlay for a candle-measuring line on one sub-chart panel, using the theme's
 * META color and then restoring the caller's color. When a measurement is active, the panel whose
 * sub-window id matches the measuring panel id asks the subclass for label/value rows. That panel
 * then draws crosshairs at both points, a segment between them and a tooltip beside the second
 * point. Every other panel only draws full-height vertical lines at the two x positions. The
 * getters expose the injected collaborators to subclasses.
 */
package com.dalralix.charts.view.drawingstrategies.sub;

import com.dalralix.api.chart.IChartTheme;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.chartbuilder.MouseControllerMetaDrawingsState;
import com.dalralix.charts.chartbuilder.SubIndicatorGroup;
import com.dalralix.charts.utils.formatter.ValueFormatter;
import com.dalralix.charts.view.displayabledatapart.IDrawingStrategy;
import com.dalralix.util.Pair;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.UIManager;

public abstract class SubChartPanelMetaDrawingsDrawingStrategyAbstract implements IDrawingStrategy {
    private final SubIndicatorGroup subIndicatorGroup;
    private final ValueFormatter valueFormatter;
    private final ChartState chartState;
    private final MouseControllerMetaDrawingsState mouseControllerMetaDrawingsState;

    public SubChartPanelMetaDrawingsDrawingStrategyAbstract(SubIndicatorGroup subIndicatorGroup, ValueFormatter valueFormatter, ChartState chartState,
            MouseControllerMetaDrawingsState mouseControllerMetaDrawingsState) {
        this.subIndicatorGroup = subIndicatorGroup;
        this.valueFormatter = valueFormatter;
        this.chartState = chartState;
        this.mouseControllerMetaDrawingsState = mouseControllerMetaDrawingsState;
    }

    @Override
    public void draw(Graphics g, JComponent jComponent) {
        // The incoming color is kept and put back at the end, so later painting on the same
        // Graphics is not left in the META color.
        Color color = g.getColor();
        g.setColor(chartState.getTheme().getColor(IChartTheme.ColoredElement.META));
        if (getMouseControllerMetaDrawingsState().isMeasuringCandlesLine()) {
            // Only the panel where the measurement lives gets the info rows, crosshairs and
            // tooltip; the else branch covers all other sub-panels.
            if (getMouseControllerMetaDrawingsState().getMeasuringCandlesLinePanelId() == getSubIndicatorGroup().getSubWindowId()) {
                List<Pair<String, String>> values = getInfoValues(g, jComponent,
                        getMouseControllerMetaDrawingsState().get1MeasuringCandlesLinePoint(),
                        getMouseControllerMetaDrawingsState().get2MeasuringCandlesLinePoint());
                drawInfoMessageAndCrosses(g, jComponent,
                        getMouseControllerMetaDrawingsState().get1MeasuringCandlesLinePoint(),
                        getMouseControllerMetaDrawingsState().get2MeasuringCandlesLinePoint(), values);
            } else {
                drawMeasuringCandlesLine(g, jComponent,
                        getMouseControllerMetaDrawingsState().get1MeasuringCandlesLinePoint(),
                        getMouseControllerMetaDrawingsState().get2MeasuringCandlesLinePoint());
            }
        }
        g.setColor(color);
    }

    /**
     * Subclasses return (label, value) rows for the tooltip. Either point may be null, as the null
     * checks in the drawing methods allow. An empty list suppresses the tooltip.
     */
    abstract protected List<Pair<String, String>> getInfoValues(Graphics g, JComponent jComponent, Point point1, Point point2);

    protected void drawInfoMessageAndCrosses(Graphics g, JComponent jComponent, Point point1, Point point2, List<Pair<String, String>> values) {
        // draw crosses at the first selected point
        if (point1 != null) {
            // Each crosshair leaves a 3-pixel gap around the point. For a point at (50, 40), the
            // vertical strokes run from 0 to 37 and from 43 to the component height.
            g.drawLine(point1.x, 0, point1.x, point1.y - 3);
            g.drawLine(point1.x, point1.y + 3, point1.x, jComponent.getHeight());
            g.drawLine(0, point1.y, point1.x - 3, point1.y);
            g.drawLine(point1.x + 3, point1.y, jComponent.getWidth(), point1.y);
        }
        // draw stuff related to second point if it's present
        if (point2 != null) {
            // draw crosses at the second selected point
            g.drawLine(point2.x, 0, point2.x, point2.y - 3);
            g.drawLine(point2.x, point2.y + 3, point2.x, jComponent.getHeight());
            g.drawLine(0, point2.y, point2.x - 3, point2.y);
            g.drawLine(point2.x + 3, point2.y, jComponent.getWidth(), point2.y);
            // the line between first and second points
            if (point1 != null) {
                // The connecting segment needs both points, so it is only drawn once the second
                // point exists.
                g.drawLine(point1.x, point1.y, point2.x, point2.y);
            }
            // The tooltip is anchored to the second point, so it never appears while only the
            // first point is set.
            if (!values.isEmpty()) {
                drawTooltip(g, values, point2, jComponent);
            }
        }
    }

    protected void drawTooltip(Graphics g, List<Pair<String, String>> values, Point p, JComponent c) {
        final Font prevFont = g.getFont();
        g.setFont(chartState.getTheme().getFont(IChartTheme.TextElement.META));
        final int fontHeight = g.getFontMetrics().getHeight();
        final int INSET = 5;
        FontMetrics fm = g.getFontMetrics();
        int tooltipWidth = 0;
        for (Pair<String, String> pair: values) {
            int strWidth = fm.stringWidth(pair.getFirst()) + fm.stringWidth(pair.getSecond());
            tooltipWidth = Math.max(tooltipWidth, strWidth);
        }
        // The width is the widest row (first plus second string width) plus 20 pixels of padding.
        // A widest row of 80 pixels gives a tooltip 100 wide.
        tooltipWidth += 4 * INSET;
        final int tooltipHeight = fontHeight * values.size() + INSET;
        // The tooltip is offset 10 pixels right and 5 down from the point, but clamped to the
        // right and bottom edges. With a width of 300, a tooltip width of 100 and p.x = 250, x
        // becomes min(260, 200) = 200.
        final int x = Math.min(p.x + 2 * INSET, c.getWidth() - tooltipWidth);
        final int y = Math.min(p.y + INSET, c.getHeight() - tooltipHeight);
        g.setColor(UIManager.getColor("CommonPanel.tooltipBG"));
        g.fillRoundRect(x, y, tooltipWidth, tooltipHeight, 5, 5);
        g.setColor(UIManager.getColor("CommonBorder.lineColor"));
        g.drawRoundRect(x, y, tooltipWidth, tooltipHeight, 5, 5);
        g.setColor(UIManager.getColor("CommonPanel.tooltipFG"));
        final boolean ltr = c.getComponentOrientation().isLeftToRight();
        for (int i = 0; i < values.size(); i++) {
            Pair<String, String> pair = values.get(i);
            // This is the text baseline, so row i sits one font height below the previous row,
            // starting one font height below the top.
            int rowY = y + fontHeight * (i + 1);
            // In right-to-left orientation the pair is swapped, so the label lands on the right
            // and the value on the left.
            String leftStr = ltr ? pair.getFirst() : pair.getSecond();
            String rightStr = ltr ? pair.getSecond() : pair.getFirst();
            g.drawChars(leftStr.toCharArray(), 0, leftStr.length(), x + INSET, rowY);
            // The right-hand string is right-aligned against the inner padding by subtracting its
            // measured width.
            g.drawChars(rightStr.toCharArray(), 0, rightStr.length(), x + tooltipWidth - INSET - fm.stringWidth(rightStr), rowY);
        }
        // Only the font is restored here; draw restores the color afterwards.
        g.setFont(prevFont);
    }

    /**
     * Non-owning panels mark only the x positions of the points, across the full height, so the
     * measured span lines up visually.
     */
    protected void drawMeasuringCandlesLine(Graphics g, JComponent jComponent, Point point1, Point point2) {
        if (point1 != null) {
            g.drawLine(point1.x, 0, point1.x, jComponent.getHeight());
        }
        if (point2 != null) {
            g.drawLine(point2.x, 0, point2.x, jComponent.getHeight());
        }
    }

    public SubIndicatorGroup getSubIndicatorGroup() {
        return subIndicatorGroup;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public ChartState getChartState() {
        return chartState;
    }

    public MouseControllerMetaDrawingsState getMouseControllerMetaDrawingsState() {
        return mouseControllerMetaDrawingsState;
    }
}
