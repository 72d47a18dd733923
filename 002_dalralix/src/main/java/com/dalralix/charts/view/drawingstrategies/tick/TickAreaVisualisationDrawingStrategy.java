/*
 * Draws tick data as a filled area by reusing the superclass line drawing and then closing the
 * same path down to the panel's bottom edge. The closed path is filled translucently.
 * getPresentationType reports AREA as the style of this strategy.
 */
package com.dalralix.charts.view.drawingstrategies.tick;

import com.dalralix.api.DataType;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.dataprovider.multinstr.MICombinedTicksSequenceProvider;
import com.dalralix.charts.mappers.time.GeometryCalculator;
import com.dalralix.charts.mappers.time.ITimeToXMapper;
import com.dalralix.charts.mappers.value.IValueToYMapper;
import com.dalralix.charts.utils.PathHelper;
import com.dalralix.charts.utils.formatter.DateFormatter;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.GeneralPath;

public class TickAreaVisualisationDrawingStrategy extends TickLineVisualisationDrawingStrategy {

    public TickAreaVisualisationDrawingStrategy(DateFormatter dateFormatter, ChartState chartState,
            MICombinedTicksSequenceProvider miDataSequenceProvider, GeometryCalculator geometryCalculator,
            ITimeToXMapper timeToXMapper, IValueToYMapper valueToYMapper, PathHelper pathHelper) {
        super(dateFormatter, chartState, miDataSequenceProvider, geometryCalculator, timeToXMapper, valueToYMapper,
                pathHelper);
    }

    @Override
    protected void draw(Graphics2D g2, GeneralPath path, Shape pointsShape, Color color) {
        // The line is stroked first, and its path is then reused and extended for the fill.
        super.draw(g2, path, pointsShape, color);
        // The outline is closed only when lastX holds a coordinate rather than the
        // Integer.MIN_VALUE marker. It then drops to y = getHeight(), runs back to firstX and
        // closes; for example, a line from x=10 to x=200 becomes a shape covering 10..200 down to
        // the bottom.
        if (lastX != Integer.MIN_VALUE) {
            path.lineTo(lastX, valueToYMapper.getHeight());
            path.lineTo(firstX, valueToYMapper.getHeight());
            path.closePath();
        }
        Composite oldComposite = g2.getComposite();
        // The fill uses 17.5% opacity so the line and background stay visible under the area. The
        // previous composite is restored after the fill so that later drawing is not translucent.
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.175f));
        g2.fill(path);
        g2.setComposite(oldComposite);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected DataType.DataPresentationType getPresentationType() {
        return DataType.DataPresentationType.AREA;
    }

}
