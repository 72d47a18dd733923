/*
 * Colours Renko rows by comparing each brick's high with the brick in the next table row, which
 * the code treats as the previous one. Rows without that neighbour fall back to the candle
 * open-versus-close test. Times are formatted with three-digit milliseconds in GMT.
 */
package com.dalralix.charts.tablebuilder.component.table.renderer;

import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.data.datacache.nisonrenko.RenkoData;
import com.dalralix.charts.tablebuilder.component.model.DataTablePresentationAbstractModel;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

import javax.swing.JTable;

public class RenkoTableBackGroundRenderer extends CandleDataTableBackGroundRenderer {
 
    private static final long serialVersionUID = 1L;


    public RenkoTableBackGroundRenderer(ChartState chartState) {
        super(chartState);
    }

    protected static final SimpleDateFormat DATE_FORMATTER = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss.SSS") {

         final private static long serialVersionUID = 1L;
         { setTimeZone( TimeZone.getTimeZone("GMT 0")); }};

    protected SimpleDateFormat getDateFormat() {
        return DATE_FORMATTER;
    }

    protected Boolean detectTrend( JTable table, int row) {
        
        Object object = ((DataTablePresentationAbstractModel)table.getModel()).get( row);
        
        int size = ((DataTablePresentationAbstractModel)table.getModel()).getRowCount();
        int previousRow = row + 1;
        Object previousObject = null;
        // The last row has no row below it, so previousObject stays null there and the parent's
        // test decides.
        if( previousRow > 0 && previousRow < size) {
            previousObject = ((DataTablePresentationAbstractModel)table.getModel()).get( previousRow);
        }
        
        if( object instanceof RenkoData) {
            RenkoData data = (RenkoData)object;
            
            if( previousObject instanceof RenkoData) {
                RenkoData previousData = (RenkoData)previousObject;
                // Equal highs count as rising. A below-row high of 105 against this row's 105 or
                // 110 gives true; against 100 it gives false.
                if( previousData.getHigh() <= data.getHigh()) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return super.detectTrend( table, row);
            }
        }
        // Rows that are not RenkoData get no trend colour.
        return null;
    }

}
