/*
 * Defines the columns of the tick data table and a static getter that turns a column and one tick
 * into a cell: a Date for the time, and formatted text for ask, bid and both volumes. The
 * formatter is shared by all constants and rebuilt by localizeFormat for the current locale.
 */
package com.dalralix.charts.tablebuilder.component.column;

import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.ui.components.table.ColumnDescriptor;
import com.dalralix.ui.l10n.format.INumberFormatLocalizable;
import com.dalralix.ui.l10n.format.JLocalizableNumberFormatManager;

import java.text.DecimalFormat;
import java.util.Date;

/**
 * Columns of the data table of a chart: A tick: its time, ask and bid with their volumes.
 */
public enum TickColumnBean implements INumberFormatLocalizable {

	@ColumnDescriptor(title = "column.time", contentClass = Date.class, sortable = true, resizable = true)
	TIME,

	@ColumnDescriptor(title = "column.ask", contentClass = String.class, sortable = true, resizable = true)
	ASK,

	@ColumnDescriptor(title = "column.bid", contentClass = String.class, sortable = true, resizable = true)
	BID,

	@ColumnDescriptor(title = "column.ask.volume", contentClass = String.class, sortable = true, resizable = true)
	ASK_VOLUME,

	@ColumnDescriptor(title = "column.bid.volume", contentClass = String.class, sortable = true, resizable = true)
	BID_VOLUME;

	/**
	 * Null until localizeFormat first runs, so getValue needs that call before it formats any
	 * price.
	 */
	protected static DecimalFormat FORMATTER;
	/**
	 * Six fraction digits at most, no trailing zeros: 1.30000 shows as 1.3.
	 */
	protected static final String FORMATTER_PATTERN = "0.######";

	TickColumnBean()
	{
		// Each constant registers once, when the enum class loads.
		JLocalizableNumberFormatManager.add(this);
	}

	@ColumnDescriptor.ValueGetter
	public static Object getValue(TickColumnBean column, TickData tickData) {
		switch (column) {
		case TIME:
			return new Date(tickData.getTime());
		case ASK:
			return FORMATTER.format(tickData.getAsk());
		case BID:
			return FORMATTER.format(tickData.getBid());
		case ASK_VOLUME:
			return FORMATTER.format(tickData.getAskVolume());
		case BID_VOLUME:
			return FORMATTER.format(tickData.getBidVolume());
		}
		// Every constant returns inside the switch, so this line is only there for the compiler.
		return null;
	}

	@Override
	public void localizeFormat()
	{
		FORMATTER = JLocalizableNumberFormatManager.getNumberFormat().getDecimalFormatInstance();
		// The decimal symbols of the localized instance survive applyPattern.
		FORMATTER.applyPattern(FORMATTER_PATTERN);
	}
}
