/*
 * Paints the moving time label on the x axis at the mouse x. draw first checks the cursor state,
 * then converts mouse x to a time through timeToXMapper.tx and formats it with the date formatter.
 * It then draws a background box and the centred text through two protected steps that subclasses
 * can override to change their look or position. The graphics font and colour are restored at the
 * end, so later strategies on the same Graphics are unaffected.
 */
package com.dalralix.charts.view.drawingstrategies.common;

import com.dalralix.api.chart.IChartTheme;
import com.dalralix.api.impl.TimedData;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.dataprovider.ICombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.datasequence.timed.IBufferedTimedDataSequence;
import com.dalralix.charts.mappers.time.GeometryCalculator;
import com.dalralix.charts.mappers.time.ITimeToXMapper;
import com.dalralix.charts.utils.formatter.DateFormatter;
import com.dalralix.charts.view.displayabledatapart.IDrawingStrategy;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;

import javax.swing.JComponent;

/**
 * The label on the x axis with the time under the mouse cursor, shown while the cross cursor is on and
 * the mouse is over a chart panel.
 */
public class CommonAxisXPanelMovableLabelDrawingStrategy<T extends TimedData, TDS extends IBufferedTimedDataSequence<T>>
        implements IDrawingStrategy {

    protected final DateFormatter dateFormatter;
    protected final ChartState chartState;
    protected final ICombinedDataSequenceProvider<T, TDS, ?> dataSequenceProvider;
    protected final GeometryCalculator geometryCalculator;
    protected final ITimeToXMapper timeToXMapper;

    public CommonAxisXPanelMovableLabelDrawingStrategy(DateFormatter dateFormatter, ChartState chartState,
            ICombinedDataSequenceProvider<T, TDS, ?> dataSequenceProvider, GeometryCalculator geometryCalculator,
            ITimeToXMapper timeToXMapper) {
        this.dateFormatter = dateFormatter;
        this.chartState = chartState;
        this.dataSequenceProvider = dataSequenceProvider;
        this.geometryCalculator = geometryCalculator;
        this.timeToXMapper = timeToXMapper;
    }

    @Override
    public void draw(Graphics g, JComponent jComponent) {
        Point mouse = chartState.getMouseCursorPoint();
        // Returns before the font or colour changes, so this path has nothing to restore.
        if (!chartState.isMouseCrossCursorVisible() || chartState.getMouseCursorWindowLocation() == -2 || mouse == null) {
            return;
        }
        Font prevFont = g.getFont();
        Color prevColor = g.getColor();
        // The axis font is set before measuring, so the text width below matches the font the
        // label is drawn in.
        g.setFont(chartState.getTheme().getFont(IChartTheme.TextElement.AXIS));
        long time = timeToXMapper.tx(mouse.x, false);
        String formattedTime = dateFormatter.formatTime(time);
        int formattedTimeWidth = g.getFontMetrics().stringWidth(formattedTime);
        // The cast relies on the graphics being a Graphics2D, as Swing painting provides. The box
        // covers the full component height from y 0.
        drawMovableLabelBackground((Graphics2D) g, jComponent, mouse.x, formattedTimeWidth, 0, jComponent.getHeight());
        drawMovableLabelText(g, mouse.x, formattedTime, formattedTimeWidth, jComponent.getHeight());
        g.setFont(prevFont);
        g.setColor(prevColor);
    }

    protected void drawMovableLabelBackground(Graphics2D g2d, JComponent jComponent, int curMouseX, int formattedTimeWidth, int y,
            int height) {
        g2d.setColor(chartState.getTheme().getColor(IChartTheme.ColoredElement.AXIS_LABEL_BACKGROUND));
        // The box adds 3 pixels on each side of the text. For mouse x 200 and text width 60, it
        // runs from x 167 for 66 pixels, to 233.
        g2d.fillRect(curMouseX - formattedTimeWidth / 2 - 3, y, formattedTimeWidth + 6, height);
    }

    protected void drawMovableLabelText(Graphics g, int curMouseX, String formattedTime, int formattedTimeWidth, int height) {
        g.setColor(chartState.getTheme().getColor(IChartTheme.ColoredElement.AXIS_LABEL_FOREGROUND));
        // The baseline centres the text vertically. For height 20 and ascent 12, the baseline is
        // (20 + 12) / 2 - 1 = 15. The x start matches the box's left edge plus its 3 pixel
        // padding.
        g.drawString(formattedTime, curMouseX - formattedTimeWidth / 2, (height + g.getFontMetrics().getAscent()) / 2 - 1);
    }
}
