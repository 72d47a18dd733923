/*
 * Renderer for tick rows that has no trend colouring. Selected cells take the selection foreground
 * from UIManager and all other cells take the table's foreground. Dates use a GMT formatter with
 * three-digit milliseconds.
 */
package com.dalralix.charts.tablebuilder.component.table.renderer;

import com.dalralix.charts.chartbuilder.ChartState;

import java.awt.Component;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

import javax.swing.JTable;
import javax.swing.UIManager;

public class TickDataTableBackGroundRenderer extends AbstractDataTableBackgroundRenderer{


	private static final long serialVersionUID = 1L;
	
	public TickDataTableBackGroundRenderer(ChartState chartState) {
		super( chartState );
	}

	/**
	 * Three S letters pad milliseconds to three digits, so 7 ms prints as 007.
	 */
	protected static final SimpleDateFormat DATE_FORMATTER = new SimpleDateFormat( "dd-MM-yyyy HH:mm:ss.SSS" ) {
		private static final long serialVersionUID = 1L;
		{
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
		if( isSelected ){
			comp.setForeground( UIManager.getColor( "CommonTable.selectionForeground" ) );
		} else {
			// The foreground is set on every call, not only for selected cells, so an earlier
			// cell's colour does not carry over if the component is reused.
			comp.setForeground( table.getForeground() );
		}
		return comp;
	}

	@Override
	protected SimpleDateFormat getDateFormat(){
		return DATE_FORMATTER;
	}
}
