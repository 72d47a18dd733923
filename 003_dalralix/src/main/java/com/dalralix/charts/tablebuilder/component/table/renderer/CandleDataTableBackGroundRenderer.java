/*
 * Colours each row of a chart data table by the direction of the candle in that row.
 * getTableCellRendererComponent lets the parent renderer build the cell, then asks detectTrend,
 * which reads the row object from the table's model, and paints the theme's bear or bull row
 * colour. Subclasses override detectTrend and getDateFormat to reuse this colouring for other bar
 * types.
 */
package com.dalralix.charts.tablebuilder.component.table.renderer;

import com.dalralix.api.chart.IChartTheme;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.tablebuilder.component.model.DataTablePresentationAbstractModel;

import java.awt.Color;
import java.awt.Component;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

import javax.swing.JTable;

public class CandleDataTableBackGroundRenderer extends AbstractDataTableBackgroundRenderer {
    
    private static final long serialVersionUID = 1L;

    public CandleDataTableBackGroundRenderer(ChartState chartState) {
        super(chartState);
    }

    /**
     * Formats times in GMT. Each subclass declares its own field with this name, and its
     * getDateFormat override decides which formatter is used.
     */
    protected static final SimpleDateFormat DATE_FORMATTER = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss.SS") {

         final private static long serialVersionUID = 1L;
         { setTimeZone( TimeZone.getTimeZone("GMT 0")); }};

    public Component getTableCellRendererComponent(
            JTable table, Object value, 
            boolean isSelected, boolean hasFocus, 
            int row, int column) {
      
        Component comp = super.getTableCellRendererComponent(
            table, value, 
            isSelected, hasFocus, 
            row, column);

        // A focused cell keeps the look the parent renderer gave it.
        if (hasFocus) {
            return comp;
        }
        
        Color CANDLE_BEAR_ROW = chartState.getTheme().getColor(IChartTheme.ColoredElement.CANDLE_BEAR_ROW);
        Color CANDLE_BULL_ROW = chartState.getTheme().getColor(IChartTheme.ColoredElement.CANDLE_BULL_ROW);
        // A null trend leaves the background as the parent set it.
        Boolean trend = detectTrend( table, row);
        if( Boolean.FALSE.equals( trend)) {
            comp.setBackground( CANDLE_BEAR_ROW);
        } else if( Boolean.TRUE.equals( trend)) {
            comp.setBackground( CANDLE_BULL_ROW);
        }
         
        return comp;
    }

    
    
    /**
     * Returns false when open exceeds close (open 1.10, close 1.05 is bearish) and true when close
     * is higher. Returns null for a flat candle or for a row that is not CandleData.
     */
    protected Boolean detectTrend( JTable table, int row) {

        Object object = ((DataTablePresentationAbstractModel)table.getModel()).get( row);
        
        if( object instanceof CandleData) {
            CandleData candleData = (CandleData)object;
            if( candleData.getOpen() > candleData.getClose()) {
                return false;
            } else if( candleData.getOpen() < candleData.getClose()) {
                return true;
            }
        }
        
        return null;
    }

    protected SimpleDateFormat getDateFormat() {
        return DATE_FORMATTER;
    }
}
