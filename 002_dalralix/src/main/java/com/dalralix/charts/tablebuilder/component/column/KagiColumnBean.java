/*
 * Defines the table columns for Kagi rows and turns a KagiData row into cell values: times become
 * Dates, the tick count is passed through, and prices, volume and spans become text from one fixed
 * DecimalFormat. The yin and yang spans are shown as intervals whose brackets depend on the rising
 * flag and on whether the other span exists.
 */
package com.dalralix.charts.tablebuilder.component.column;

import com.dalralix.charts.data.datacache.kagi.KagiData;
import com.dalralix.ui.components.table.ColumnDescriptor;

import java.text.DecimalFormat;
import java.util.Date;

public enum KagiColumnBean {

	@ColumnDescriptor(title = "column.open.time", contentClass = Date.class, sortable = true, resizable = true)
	START_TIME,
	
	@ColumnDescriptor(title = "column.close.time", contentClass = Date.class, sortable = true, resizable = true)
	END_TIME,
	
	@ColumnDescriptor(title = "column.yinspan", contentClass = String.class, sortable = false, resizable = true)
	YIN_SPAN,
	
	@ColumnDescriptor(title = "column.yangspan", contentClass = String.class, sortable = false, resizable = true)
	YANG_SPAN,
	
	@ColumnDescriptor(title = "column.turnaroundprice", contentClass = String.class, sortable = true, resizable = true)
	TURNAROUND_PRICE,
	
	@ColumnDescriptor(title = "column.volume", contentClass = String.class, sortable = true, resizable = true)
	VOLUME,
	
	@ColumnDescriptor(title = "column.aggregated.ticks.count", contentClass = Long.class, sortable = true, resizable = true)
	TICK_COUNT;
	
	
	/**
	 * Shared by every lookup; it prints at least one integer digit and up to six fraction digits,
	 * so 2.50 prints as 2.5.
	 */
	protected final static DecimalFormat formatter = new DecimalFormat("0.######");
	
	@ColumnDescriptor.ValueGetter
	public static Object getValue(KagiColumnBean column, KagiData kagiData) {
		switch (column) {
		case YIN_SPAN:
			return getYinSpanString(kagiData.getYinSpan(), kagiData.getYangSpan(), kagiData.isRising());
		case YANG_SPAN: 
			return getYangSpanString(kagiData.getYinSpan(), kagiData.getYangSpan(), kagiData.isRising());
		case VOLUME:
			return formatter.format(kagiData.getVolume());
		case TICK_COUNT:
			return kagiData.getFormedElementsCount();
		case START_TIME:
			return new Date(kagiData.getTime());
		case END_TIME:
			return new Date(kagiData.getEndTime());		
		case TURNAROUND_PRICE:
			return formatter.format(kagiData.getTurnaroundPrice());	
		}
		
		return null;
	}
	
	/**
	 * A present yinSpan needs at least two entries. Its right end is open only when the row is
	 * falling and a yang span also exists, so spans {1, 2.5} and {2.5, 4} with rising false give
	 * [1;2.5). A null rising counts as rising, and no yin span gives NA.
	 */
	private static String getYinSpanString(double[] yinSpan, double[] yangSpan, Boolean rising) {
		StringBuilder sb = new StringBuilder();
		if (yinSpan != null) {
			sb.append("[" + formatter.format(yinSpan[0]) + ";" + formatter.format(yinSpan[1]));
			if (rising == null || rising.booleanValue()) {
				sb.append("]");
			} else {
				if (yangSpan == null) {
					sb.append("]");
				} else {
					sb.append(")");
				}
			}
		} else {
			sb.append("NA");
		}
		return sb.toString();
	}
	
	private static String getYangSpanString(double[] yinSpan, double[] yangSpan, Boolean rising) {
		StringBuilder sb = new StringBuilder();
		// The left end is open only when rising is true and a yin span exists, so [4;6] becomes
		// (4;6]. A null or false rising, or a null yinSpan, keeps [.
		if (yangSpan != null) {
			if (rising != null && rising.booleanValue()) {
				if (yinSpan == null) {
					sb.append("[");
				} else {
					sb.append("(");
				}
			} else {
				sb.append("[");
			}
			sb.append(formatter.format(yangSpan[0]) + ";" + formatter.format(yangSpan[1]) + "]");
		} else  {
			sb.append("NA");
		}
		return sb.toString();
	}

}
