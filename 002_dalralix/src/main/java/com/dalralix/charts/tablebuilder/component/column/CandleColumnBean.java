/*
 * Supplies the columns of a table of candle rows: each constant carries its title key, content
 * type and sort and resize flags, and the static getValue maps a constant and a CandleData row to
 * the cell value. Time becomes a Date, and prices and volume become text from one shared
 * DecimalFormat that localizeFormat builds.
 */
package com.dalralix.charts.tablebuilder.component.column;

import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.ui.components.table.ColumnDescriptor;
import com.dalralix.ui.l10n.format.INumberFormatLocalizable;
import com.dalralix.ui.l10n.format.JLocalizableNumberFormatManager;

import java.text.DecimalFormat;
import java.util.Date;

public enum CandleColumnBean implements INumberFormatLocalizable {

	
	@ColumnDescriptor(title = "column.time", contentClass = Date.class, sortable = true, resizable = true)
	TIME,
	
	@ColumnDescriptor(title = "column.high", contentClass = String.class, sortable = true, resizable = true)
	HIGH,
	
	@ColumnDescriptor(title = "column.low", contentClass = String.class, sortable = true, resizable = true)
	LOW,
	
	@ColumnDescriptor(title = "column.open", contentClass = String.class, sortable = true, resizable = true)
	OPEN,
	
	@ColumnDescriptor(title = "column.close", contentClass = String.class, sortable = true, resizable = true)
	CLOSE,
	
	@ColumnDescriptor(title = "column.volume", contentClass = String.class, sortable = true, resizable = true)
	VOLUME;
	
	
	protected static DecimalFormat FORMATTER;
	protected static final String FORMATTER_PATTERN = "0.######";
	
	/**
	 * Each constant registers itself with the number format manager as the enum is initialised.
	 */
	CandleColumnBean()
	{
		JLocalizableNumberFormatManager.add(this);
	}
	
	@ColumnDescriptor.ValueGetter
	public static Object getValue(CandleColumnBean column, CandleData candleData) {
		switch (column) {
		case OPEN:
			return FORMATTER.format(candleData.getOpen());
		case LOW:
			return FORMATTER.format(candleData.getLow());
		case HIGH:
			return FORMATTER.format(candleData.getHigh());
		case CLOSE: 
			return FORMATTER.format(candleData.getClose());
		case VOLUME:
			return  FORMATTER.format(candleData.getVolume());
		case TIME:
			return new Date(candleData.getTime());		
		}
		
		return null;
	}

	@Override
	public void localizeFormat() 
	{
		FORMATTER = JLocalizableNumberFormatManager.getNumberFormat().getDecimalFormatInstance();
		// With the pattern 0.######, 1.2345678 shows as 1.234568 and 3.0 shows as 3.
		FORMATTER.applyPattern(FORMATTER_PATTERN);
	}
	
}
