/*
 * Colours point-and-figure rows by each column's own rising flag instead of comparing open and
 * close. Times are formatted with three-digit milliseconds in GMT.
 */
package com.dalralix.charts.tablebuilder.component.table.renderer;

import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.data.datacache.pnf.PointAndFigureData;
import com.dalralix.charts.tablebuilder.component.model.DataTablePresentationAbstractModel;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

import javax.swing.JTable;

public class PointAndFigureDataTableBackGroundRenderer extends CandleDataTableBackGroundRenderer {

    private static final long serialVersionUID = 1L;

    public PointAndFigureDataTableBackGroundRenderer(ChartState chartState) {
        super(chartState);
    }

    protected static final SimpleDateFormat DATE_FORMATTER = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss.SSS") {

         final private static long serialVersionUID = 1L;
         { setTimeZone( TimeZone.getTimeZone("GMT 0")); }};

    /**
     * The row's isRising value is returned as the trend, so rising columns get the bull colour and
     * falling ones the bear colour. Any other row type yields null and keeps the parent's
     * background.
     */
    protected Boolean detectTrend( JTable table, int row) {

        Object object = ((DataTablePresentationAbstractModel)table.getModel()).get( row);
        
        if( object instanceof PointAndFigureData) {
            PointAndFigureData data = (PointAndFigureData)object;
            return data.isRising();
        }
        
        return null;
    }

    protected SimpleDateFormat getDateFormat() {
        return DATE_FORMATTER;
    }
}
