/*
 * Draws the cross cursor and the measuring candles tool over a panel in the META colour, then puts
 * back the caller's colour. The cross cursor is hidden while a measurement is active. The tooltip
 * rows come from the subclass's getInfoValues, and drawTooltip places them next to the second
 * point, pushed back inside the component where needed.
 */
package com.dalralix.charts.view.drawingstrategies.main;

import com.dalralix.api.chart.IChartTheme;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.chartbuilder.MouseControllerMetaDrawingsState;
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

/**
 * Meta drawings of the main chart panel: the cross cursor and the "measuring candles" tool. While a
 * measurement runs on the main panel it shows crosses at both points, the line between them and a
 * tooltip of the rows subclasses give; on another panel only vertical lines at the two x.
 */
public abstract class MainChartPanelMetaDrawingsDrawingStrategyAbstract implements IDrawingStrategy {

    /**
     * Padding in pixels around the tooltip text and between the tooltip and the point.
     */
    private static final int INSET = 5;

    private final ValueFormatter valueFormatter;
    private final ChartState chartState;
    private final MouseControllerMetaDrawingsState mouseControllerMetaDrawingsState;

    public MainChartPanelMetaDrawingsDrawingStrategyAbstract(ValueFormatter valueFormatter, ChartState chartState,
            MouseControllerMetaDrawingsState mouseControllerMetaDrawingsState) {
        this.valueFormatter = valueFormatter;
        this.chartState = chartState;
        this.mouseControllerMetaDrawingsState = mouseControllerMetaDrawingsState;
    }

    /**
     * Label and value rows of the measuring tooltip; never null, empty for no tooltip.
     */
    protected abstract List<Pair<String, String>> getInfoValues(Graphics g, JComponent jComponent, Point p1, Point p2);

    @Override
    public void draw(Graphics g, JComponent jComponent) {
        Color color = g.getColor();
        g.setColor(chartState.getTheme().getColor(IChartTheme.ColoredElement.META));
        Point mouse = chartState.getMouseCursorPoint();
        // The whole cross cursor is skipped while a measuring line is active.
        if (chartState.isMouseCrossCursorVisible() && mouse != null && !mouseControllerMetaDrawingsState.isMeasuringCandlesLine()) {
            // The horizontal line is drawn only when the mouse is over the main panel; the
            // vertical line is drawn for any location other than -2, so the mouse x also shows
            // here when the mouse is over other panels.
            if (chartState.getMouseCursorWindowLocation() == MouseControllerMetaDrawingsState.MAIN_PANEL_ID) {
                g.drawLine(0, mouse.y, jComponent.getWidth(), mouse.y);
            }
            if (chartState.getMouseCursorWindowLocation() != -2) {
                g.drawLine(mouse.x, 0, mouse.x, jComponent.getHeight());
            }
        }
        if (mouseControllerMetaDrawingsState.isMeasuringCandlesLine()) {
            Point p1 = mouseControllerMetaDrawingsState.get1MeasuringCandlesLinePoint();
            Point p2 = mouseControllerMetaDrawingsState.get2MeasuringCandlesLinePoint();
            if (mouseControllerMetaDrawingsState.getMeasuringCandlesLinePanelId() == MouseControllerMetaDrawingsState.MAIN_PANEL_ID) {
                // drawCross ignores a null point, so either point may still be unset here; the
                // connecting line and the tooltip need both points.
                drawCross(g, jComponent, p1);
                drawCross(g, jComponent, p2);
                if (p1 != null && p2 != null) {
                    g.drawLine(p1.x, p1.y, p2.x, p2.y);
                    List<Pair<String, String>> values = getInfoValues(g, jComponent, p1, p2);
                    if (!values.isEmpty()) {
                        drawTooltip(g, values, p2, jComponent);
                    }
                }
            } else {
                // When the measurement is on another panel, each point that is set gets a
                // full-height vertical line at its x.
                if (p1 != null) {
                    g.drawLine(p1.x, 0, p1.x, jComponent.getHeight());
                }
                if (p2 != null) {
                    g.drawLine(p2.x, 0, p2.x, jComponent.getHeight());
                }
            }
        }
        g.setColor(color);
    }

    private void drawCross(Graphics g, JComponent jComponent, Point p) {
        if (p == null) {
            return;
        }
        // The four segments leave a 3 pixel gap on each side of the point.
        g.drawLine(p.x, 0, p.x, p.y - 3);
        g.drawLine(p.x, p.y + 3, p.x, jComponent.getHeight());
        g.drawLine(0, p.y, p.x - 3, p.y);
        g.drawLine(p.x + 3, p.y, jComponent.getWidth(), p.y);
    }

    /**
     * Width is the widest label-plus-value pair plus 4 insets; height is one font height per row
     * plus one inset. The tooltip sits 2 insets right of and one inset below the point, and is
     * pulled left or up so it ends at the component edge; e.g. point x 500, width 120 and
     * component width 600 give min(510, 480) = 480. Background and border colours come from
     * UIManager keys when they are set, otherwise from the theme.
     */
    protected void drawTooltip(Graphics g, List<Pair<String, String>> values, Point p, JComponent c) {
        Font prevFont = g.getFont();
        g.setFont(chartState.getTheme().getFont(IChartTheme.TextElement.META));
        FontMetrics fm = g.getFontMetrics();
        int fontHeight = fm.getHeight();
        int tooltipWidth = 0;
        for (Pair<String, String> pair : values) {
            tooltipWidth = Math.max(tooltipWidth, fm.stringWidth(pair.getFirst()) + fm.stringWidth(pair.getSecond()));
        }
        tooltipWidth += 4 * INSET;
        int tooltipHeight = fontHeight * values.size() + INSET;
        int x = Math.min(p.x + 2 * INSET, c.getWidth() - tooltipWidth);
        int y = Math.min(p.y + INSET, c.getHeight() - tooltipHeight);
        Color background = UIManager.getColor("CommonPanel.tooltipBG");
        g.setColor(background == null ? chartState.getTheme().getColor(IChartTheme.ColoredElement.BACKGROUND) : background);
        g.fillRoundRect(x, y, tooltipWidth, tooltipHeight, 5, 5);
        Color foreground = UIManager.getColor("CommonPanel.tooltipFG");
        g.setColor(foreground == null ? chartState.getTheme().getColor(IChartTheme.ColoredElement.META) : foreground);
        g.drawRoundRect(x, y, tooltipWidth, tooltipHeight, 5, 5);
        boolean ltr = c.getComponentOrientation().isLeftToRight();
        for (int i = 0; i < values.size(); i++) {
            Pair<String, String> pair = values.get(i);
            // Row i's baseline is (i + 1) font heights below the top, so even row 0's text sits
            // inside the box.
            int rowY = y + fontHeight * (i + 1);
            // In right-to-left orientation the label and value swap sides; the left text starts
            // one inset in and the right text ends one inset before the edge.
            String left = ltr ? pair.getFirst() : pair.getSecond();
            String right = ltr ? pair.getSecond() : pair.getFirst();
            g.drawString(left, x + INSET, rowY);
            g.drawString(right, x + tooltipWidth - INSET - fm.stringWidth(right), rowY);
        }
        // Only the font is restored here; the colour stays at the tooltip foreground until draw
        // puts back the caller's colour.
        g.setFont(prevFont);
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
