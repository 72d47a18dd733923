/*
 * Defines the columns of the tick bar data table, each constant annotated with its title key, cell
 * class and sort and resize flags. The static getter returns the cell for a column and one tick
 * bar: open and close times as Date objects, prices and volume formatted as text, and the number
 * of ticks the bar was formed of. Formatting goes through one static formatter that each constant
 * registers to have rebuilt by the number format manager.
 */
package com.dalralix.charts.tablebuilder.component.column;

import com.dalralix.charts.data.datacache.tickbar.TickBarData;
import com.dalralix.ui.components.table.ColumnDescriptor;
import com.dalralix.ui.l10n.format.INumberFormatLocalizable;
import com.dalralix.ui.l10n.format.JLocalizableNumberFormatManager;

import java.text.DecimalFormat;
import java.util.Date;

/**
 * Columns of the data table of a chart: A tick bar: open and close time, prices, volume and the ticks it was formed of.
 */
public enum TickBarColumnBean implements INumberFormatLocalizable {

	@ColumnDescriptor(title = "column.open.time", contentClass = Date.class, sortable = true, resizable = true)
	START_TIME,

	@ColumnDescriptor(title = "column.close.time", contentClass = Date.class, sortable = true, resizable = true)
	END_TIME,

	@ColumnDescriptor(title = "column.open", contentClass = String.class, sortable = true, resizable = true)
	OPEN,

	@ColumnDescriptor(title = "column.high", contentClass = String.class, sortable = true, resizable = true)
	HIGH,

	@ColumnDescriptor(title = "column.low", contentClass = String.class, sortable = true, resizable = true)
	LOW,

	@ColumnDescriptor(title = "column.close", contentClass = String.class, sortable = true, resizable = true)
	CLOSE,

	@ColumnDescriptor(title = "column.volume", contentClass = String.class, sortable = true, resizable = true)
	VOLUME,

	@ColumnDescriptor(title = "column.aggregated.ticks.count", contentClass = Long.class, sortable = true, resizable = true)
	TICK_COUNT;

	/**
	 * Written by every constant's localizeFormat with the same pattern and null before the first
	 * call, so getValue needs localization to have run before it formats a price.
	 */
	protected static DecimalFormat FORMATTER;
	/**
	 * Trailing zeros are dropped and at most six fraction digits appear: 1.200000 shows as 1.2 and
	 * 0.0000005 as 0.000001.
	 */
	protected static final String FORMATTER_PATTERN = "0.######";

	TickBarColumnBean()
	{
		// Registration happens once for each constant, when the enum class loads.
		JLocalizableNumberFormatManager.add(this);
	}

	@ColumnDescriptor.ValueGetter
	public static Object getValue(TickBarColumnBean column, TickBarData tickBarData) {
		switch (column) {
		case START_TIME:
			return new Date(tickBarData.getTime());
		case END_TIME:
			return new Date(tickBarData.getEndTime());
		case OPEN:
			return FORMATTER.format(tickBarData.getOpen());
		case HIGH:
			return FORMATTER.format(tickBarData.getHigh());
		case LOW:
			return FORMATTER.format(tickBarData.getLow());
		case CLOSE:
			return FORMATTER.format(tickBarData.getClose());
		case VOLUME:
			return FORMATTER.format(tickBarData.getVolume());
		case TICK_COUNT:
			return tickBarData.getFormedElementsCount();
		}
		// Each case returns, so this line serves only the compiler.
		return null;
	}

	@Override
	public void localizeFormat()
	{
		// applyPattern leaves the localized decimal separator of the instance unchanged.
		FORMATTER = JLocalizableNumberFormatManager.getNumberFormat().getDecimalFormatInstance();
		FORMATTER.applyPattern(FORMATTER_PATTERN);
	}
}
