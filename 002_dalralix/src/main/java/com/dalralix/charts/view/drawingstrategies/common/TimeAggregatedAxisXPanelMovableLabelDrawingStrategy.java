/*
 * Draws the time label that follows the mouse along the time axis strip, shifting it right by the
 * width reserved for a second Y axis. Drawing the text and the background is left to the parent
 * class. Only the x offset and, for the two-row strip, the text height are adjusted here.
 */
package com.dalralix.charts.view.drawingstrategies.common;

import com.dalralix.api.impl.TimedData;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.dataprovider.ICombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.datasequence.timed.IBufferedTimedDataSequence;
import com.dalralix.charts.mappers.time.GeometryCalculator;
import com.dalralix.charts.mappers.time.ITimeToXMapper;
import com.dalralix.charts.utils.formatter.DateFormatter;
import com.dalralix.service.UICoreServiceProvider;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;

public class TimeAggregatedAxisXPanelMovableLabelDrawingStrategy<T extends TimedData, TDS extends IBufferedTimedDataSequence<T>> extends CommonAxisXPanelMovableLabelDrawingStrategy<T, TDS> {
    
    public TimeAggregatedAxisXPanelMovableLabelDrawingStrategy(DateFormatter dateFormatter, ChartState chartState, ICombinedDataSequenceProvider<T, TDS, ?> dataSequenceProvider, GeometryCalculator geometryCalculator, ITimeToXMapper timeToXMapper) {
        super(dateFormatter, chartState, dataSequenceProvider, geometryCalculator, timeToXMapper);
    }
       
    @Override
    protected void drawMovableLabelText(Graphics g, int curMouseX, String formattedTime, int formattedTimeWidth, int height) {
        float zoomRatio = UICoreServiceProvider.getAppearanceThemeManager().getCurrentZoomMode().getRatio();
        int axisXPanelHeight = (int)(12 * zoomRatio);
        // When the panel has the two-row height (24 pixels at zoom ratio 1), the text uses 75% of
        // it, here 18 pixels; any other height passes through unchanged.
        height = height == axisXPanelHeight * 2 ? (int)(height * 0.75) : height;        
        int x0 = getSecondAxisYWidth(g);
        super.drawMovableLabelText(g, x0 + curMouseX, formattedTime, formattedTimeWidth, height);        
    }
    
    @Override
    protected void drawMovableLabelBackground(Graphics2D g2d, JComponent jComponent, int curMouseX, int formattedTimeWidth, int y, int height) {
        int x0 = getSecondAxisYWidth(g2d);
        // The background gets the same offset as the text, so the two stay aligned.
        super.drawMovableLabelBackground(g2d, jComponent, x0 + curMouseX, formattedTimeWidth, y, height);        
    }
    
    /**
     * The reserved width is the rendered width of a fixed sample number in g's current font when
     * the second Y axis is shown, and zero otherwise, so it changes with the font.
     */
    private int getSecondAxisYWidth(Graphics g) {
        int axisYWidth;
        if (chartState.isSecondYAxisVisible())
            axisYWidth = g.getFontMetrics().stringWidth("12345.67890");
        else
            axisYWidth = 0;
        return axisYWidth;
    }
    
}
