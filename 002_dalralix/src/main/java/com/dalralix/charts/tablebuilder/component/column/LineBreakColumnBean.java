/*
 * Defines the table columns for line break rows and maps a LineBreakData row to each cell: open
 * and close times become Dates, the tick count is passed through unchanged, and prices, wick and
 * volume become text from one fixed DecimalFormat.
 */
package com.dalralix.charts.tablebuilder.component.column;

import com.dalralix.charts.data.datacache.nlinebreak.LineBreakData;
import com.dalralix.ui.components.table.ColumnDescriptor;

import java.text.DecimalFormat;
import java.util.Date;

public enum LineBreakColumnBean {

	@ColumnDescriptor(title = "column.open.time", contentClass = Date.class, sortable = true, resizable = true)
	START_TIME,
	
	@ColumnDescriptor(title = "column.close.time", contentClass = Date.class, sortable = true, resizable = true)
	END_TIME,
	
	@ColumnDescriptor(title = "column.high", contentClass = String.class, sortable = true, resizable = true)
	HIGH,
	
	@ColumnDescriptor(title = "column.low", contentClass = String.class, sortable = true, resizable = true)
	LOW,
	
	@ColumnDescriptor(title = "column.open", contentClass = String.class, sortable = true, resizable = true)
	OPEN,
	
	@ColumnDescriptor(title = "column.close", contentClass = String.class, sortable = true, resizable = true)
	CLOSE,
	
	@ColumnDescriptor(title = "column.wick", contentClass = String.class, sortable = true, resizable = true)
	WICK,
	
	@ColumnDescriptor(title = "column.volume", contentClass = String.class, sortable = true, resizable = true)
	VOLUME,
	
	@ColumnDescriptor(title = "column.aggregated.ticks.count", contentClass = Long.class, sortable = true, resizable = true)
	TICK_COUNT,
	
	@ColumnDescriptor(title = "column.turnaroundprice", contentClass = String.class, sortable = true, resizable = true)
	TURNAROUND_PRICE;
	
	
	/**
	 * Built once with a fixed pattern, so unlike the candle columns these cells are not rebuilt
	 * through localizeFormat; 0.1234567 prints as 0.123457.
	 */
	protected final static DecimalFormat formatter = new DecimalFormat("0.######");
	
	@ColumnDescriptor.ValueGetter
	public static Object getValue(LineBreakColumnBean column, LineBreakData nLineBreakData) {
		// A null column throws NullPointerException here; every constant has a case, so the final
		// null is reached only by a constant added without one.
		switch (column) {
		case OPEN:
			return formatter.format(nLineBreakData.getOpen());
		case LOW:
			return formatter.format(nLineBreakData.getLow());
		case HIGH:
			return formatter.format(nLineBreakData.getHigh());
		case CLOSE: 
			return formatter.format(nLineBreakData.getClose());
		case VOLUME:
			return formatter.format(nLineBreakData.getVolume());
		case TICK_COUNT:
			return nLineBreakData.getFormedElementsCount();
		case START_TIME:
			return new Date(nLineBreakData.getTime());
		case END_TIME:
			return new Date(nLineBreakData.getEndTime());		
		case WICK:
			// The wick price is optional, and a null wick gives an empty cell instead of being
			// passed to the formatter.
			return nLineBreakData.getWickPrice() == null ? "" : formatter.format(nLineBreakData.getWickPrice());		
		case TURNAROUND_PRICE:
			return formatter.format(nLineBreakData.getTurnaroundPrice());
		}
		
		return null;
	}
}
