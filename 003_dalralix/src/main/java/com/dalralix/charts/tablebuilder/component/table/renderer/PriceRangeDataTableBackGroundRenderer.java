/*
 * Keeps the candle renderer's open-versus-close colouring for price-range bars and changes only
 * the time format, to three-digit milliseconds in GMT.
 */
package com.dalralix.charts.tablebuilder.component.table.renderer;

import com.dalralix.charts.chartbuilder.ChartState;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class PriceRangeDataTableBackGroundRenderer extends CandleDataTableBackGroundRenderer {

    private static final long serialVersionUID = 1L;

    public PriceRangeDataTableBackGroundRenderer(ChartState chartState) {
        super(chartState);
    }

    protected static final SimpleDateFormat DATE_FORMATTER = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss.SSS") {

         final private static long serialVersionUID = 1L;
         { setTimeZone( TimeZone.getTimeZone("GMT 0")); }};

    /**
     * This override is what puts the formatter above into use, since a static field is not picked
     * by the object's runtime class.
     */
    protected SimpleDateFormat getDateFormat() {
        return DATE_FORMATTER;
    }
}
