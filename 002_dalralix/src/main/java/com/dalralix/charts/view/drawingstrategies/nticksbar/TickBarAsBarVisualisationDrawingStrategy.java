/*
 * Plots tick-bar data as open-high-low-close bars rather than candle bodies, overriding the base
 * class hook that adds one bar's lines to a path from pixel coordinates for that bar.
 */
package com.dalralix.charts.view.drawingstrategies.nticksbar;

import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.data.datacache.tickbar.TickBarData;
import com.dalralix.charts.dataprovider.ICombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedTickBarSequence;
import com.dalralix.charts.mappers.time.GeometryCalculator;
import com.dalralix.charts.mappers.time.ITimeToXMapper;
import com.dalralix.charts.mappers.value.IValueToYMapper;
import com.dalralix.charts.utils.PathHelper;
import com.dalralix.charts.utils.formatter.DateFormatter;
import com.dalralix.charts.view.drawingstrategies.AbstractPriceAggregationVisualisationDrawingStrategy;

import java.awt.geom.GeneralPath;

public class TickBarAsBarVisualisationDrawingStrategy extends AbstractPriceAggregationVisualisationDrawingStrategy<TickBarData, BufferedTickBarSequence> {

    public TickBarAsBarVisualisationDrawingStrategy(DateFormatter dateFormatter, ChartState chartState, ICombinedDataSequenceProvider<TickBarData, BufferedTickBarSequence, ?> dataSequenceProvider, GeometryCalculator geometryCalculator, ITimeToXMapper timeToXMapper, IValueToYMapper valueToYMapper, PathHelper pathHelper) {
        super( dateFormatter, chartState, dataSequenceProvider, geometryCalculator, timeToXMapper, valueToYMapper, false, pathHelper );
    }

    /**
     * Only path is written to; every segment starts with its own moveTo, so the high-low line,
     * open tick and close tick stay separate strokes and never join into one polyline.
     */
    @Override
    protected void plotSinglePriceRange( GeneralPath path, GeneralPath borderPath, TickBarData currentData, int candleWidth, int centerX, int openY, int highY, int lowY, int closeY, boolean shouldDrawCandle ) {
        // go to high, draw to low; go to open, draw left; go to close, draw right
        path.moveTo( centerX, highY );
        path.lineTo( centerX, lowY  );
        // Open and close ticks are added only when the bar is wider than one pixel, so at width 1
        // only the vertical high-low line appears. Each tick is candleWidth / 2 long with integer
        // division: width 5 gives 2-pixel ticks and width 2 gives 1-pixel ticks.
        if ( candleWidth > 1 ) {
            path.moveTo( centerX, openY );
            path.lineTo( centerX - candleWidth / 2, openY );
            path.moveTo( centerX, closeY );
            path.lineTo( centerX + candleWidth / 2, closeY );
        }
    }

}
