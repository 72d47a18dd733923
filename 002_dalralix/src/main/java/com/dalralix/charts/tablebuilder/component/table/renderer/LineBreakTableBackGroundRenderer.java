/*
 * Line-break renderer that keeps the candle colouring but takes the trend from the row's
 * LineBreakData rising flag. Dates are formatted with three-digit milliseconds in GMT.
 */
package com.dalralix.charts.tablebuilder.component.table.renderer;

import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.data.datacache.nlinebreak.LineBreakData;
import com.dalralix.charts.tablebuilder.component.model.DataTablePresentationAbstractModel;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

import javax.swing.JTable;

public class LineBreakTableBackGroundRenderer extends CandleDataTableBackGroundRenderer{

	private static final long serialVersionUID = 1L;
	
	public LineBreakTableBackGroundRenderer(ChartState chartState) {
		super( chartState );
	}

	/**
	 * This hides the parent's two-digit formatter; only the getDateFormat override below puts it
	 * into use. With three S letters, 45 ms prints as 045.
	 */
	protected static final SimpleDateFormat DATE_FORMATTER = new SimpleDateFormat( "dd-MM-yyyy HH:mm:ss.SSS" ) {
		private static final long serialVersionUID = 1L;
		{
			setTimeZone(TimeZone.getTimeZone("GMT 0"));
		}
	};
	
	@Override
	protected SimpleDateFormat getDateFormat(){
		return DATE_FORMATTER;
	}
	
	@Override
	protected Boolean detectTrend( final JTable table, int row ) {
		Object object = ((DataTablePresentationAbstractModel<?,?>)table.getModel()).get( row );
		if( object instanceof LineBreakData ) {
			LineBreakData data = (LineBreakData)object;
			// The rising flag decides the colour directly; any other row type falls through to
			// null and gets the table's default foreground.
			return data.isRising();
		}
		return null;
	}
}
