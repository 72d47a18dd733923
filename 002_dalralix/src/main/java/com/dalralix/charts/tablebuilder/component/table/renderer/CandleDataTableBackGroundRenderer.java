/*
 * Renders candle rows with colour that follows price direction. The base renderer prepares the
 * component, then detectTrend looks up the row's object in the table model, and the result chooses
 * the foreground. Selection takes priority; falling rows use the red colour, rising rows green,
 * and anything else uses the table's own foreground. Subclasses reuse this colouring by overriding
 * detectTrend and getDateFormat.
 */
package com.dalralix.charts.tablebuilder.component.table.renderer;

import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.tablebuilder.component.model.DataTablePresentationAbstractModel;

import java.awt.Component;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

import javax.swing.JTable;
import javax.swing.UIManager;

public class CandleDataTableBackGroundRenderer extends AbstractDataTableBackgroundRenderer{

	private static final long serialVersionUID = 1L;
	
	public CandleDataTableBackGroundRenderer(ChartState chartState) {
		super( chartState );
	}

	/**
	 * This formatter is static, so every instance shares it. With two S letters, milliseconds are
	 * padded to at least two digits: 7 ms shows as 07 and 123 ms as 123.
	 */
	protected static final SimpleDateFormat DATE_FORMATTER = new SimpleDateFormat( "dd-MM-yyyy HH:mm:ss.SS" ) {
		private static final long serialVersionUID = 1L;
		{
			// The zone resolves to GMT, so times appear without a local offset.
			setTimeZone(TimeZone.getTimeZone("GMT 0"));
		}
	};
	
	@Override
	public Component getTableCellRendererComponent( final JTable table,
													final Object value, 
													final boolean isSelected, 
													final boolean hasFocus, 
													final int row, 
													final int column ){
		
		Component comp = super.getTableCellRendererComponent( table, value, isSelected, hasFocus, row, column );
		Boolean trend = detectTrend( table, row );
		// Selection is tested first, so a selected row keeps the selection colour whatever its
		// trend.
		if( isSelected ){
			comp.setForeground( UIManager.getColor( "CommonTable.selectionForeground" ) );
		} else if( Boolean.FALSE.equals( trend ) ){
			comp.setForeground( UIManager.getColor( "CommonTable.redForeground" ) );	
		} else if( Boolean.TRUE.equals( trend ) ){
			comp.setForeground( UIManager.getColor( "CommonTable.greenForeground" ) );
		} else {
			comp.setForeground( table.getForeground() );
		}
		return comp;
	}

	/**
	 * Returns FALSE when open is above close and TRUE when it is below. Equal prices, or a row
	 * that is not CandleData, give null. For example, open 1.20 and close 1.25 gives TRUE, which
	 * is painted green.
	 */
	protected Boolean detectTrend( final JTable table, int row ) {
		// The cast is unchecked; a model that is not a DataTablePresentationAbstractModel throws
		// ClassCastException here.
		Object object = ((DataTablePresentationAbstractModel<?,?>)table.getModel()).get( row );
		if( object instanceof CandleData ) {
			CandleData candleData = (CandleData)object;
			if( candleData.getOpen() > candleData.getClose() ){
				return Boolean.FALSE;
			} else if( candleData.getOpen() < candleData.getClose() ){
				return Boolean.TRUE;
			}
		}
		return null;
	}

	@Override
	protected SimpleDateFormat getDateFormat(){
		return DATE_FORMATTER;
	}
}
