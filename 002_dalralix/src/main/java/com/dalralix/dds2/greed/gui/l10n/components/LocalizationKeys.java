/*
 * Holds only public static final String constants, grouped under line construction methods, period
 * input data, chart theme entries, converter messages and a disclaimer. Each value is a dotted
 * key. As compile-time constants, the values are copied into the classes that use them, so
 * changing one needs those classes recompiled, and the text entry it names must change to match.
 */
package com.dalralix.dds2.greed.gui.l10n.components;

/**
 * Standard keys for localization strings.<br>
 * To minimize possibility of errors when mentioning localization keys in code.
 */
public class LocalizationKeys {

	/**
	 * Public, yet the class has no instance members; everything is reached through the static
	 * fields.
	 */
	public LocalizationKeys() {
		super();
	}


	/**
	 * Line construction methods
	 */
	public static final String LINE_CONSTRUCTION_METHOD_OPEN = "line.construction.method.open";
	/**
	 * Line construction keys share the prefix line.construction.method. and differ only in the
	 * last segment, one each for open, close, high, low and two averages.
	 */
	public static final String LINE_CONSTRUCTION_METHOD_CLOSE = "line.construction.method.close";
	public static final String LINE_CONSTRUCTION_METHOD_HIGH = "line.construction.method.high";
	public static final String LINE_CONSTRUCTION_METHOD_LOW = "line.construction.method.low";
	public static final String LINE_CONSTRUCTION_METHOD_AVERAGE_HIGH_LOW = "line.construction.method.average.high.low";
	public static final String LINE_CONSTRUCTION_METHOD_AVERAGE_OPEN_CLOSE = "line.construction.method.average.open.close";

	/**
	 * Input data
	 */
	public static final String PREFERENCES_PERIOD_SETTINGS_INPUT_DATA_DEFAULT = "preferences.periodsettings.inputdata.default";
	/**
	 * Input data keys nest under preferences.periodsettings.inputdata., where the name's
	 * PERIOD_SETTINGS and INPUT_DATA parts are written as single segments.
	 */
	public static final String PREFERENCES_PERIOD_SETTINGS_INPUT_DATA_ALL_TICKS = "preferences.periodsettings.inputdata.allticks";
	public static final String PREFERENCES_PERIOD_SETTINGS_INPUT_DATA_INTERPOLATED_DATA = "preferences.periodsettings.inputdata.interpolateddata";

	/**
	 * Themes
	 */
	public static final String CHART_THEME_MASTER_INSTRUMENT = "chart.theme.master.instrument";
	/**
	 * Most theme constants mirror their name in the value, so CHART_THEME_TICKS is
	 * chart.theme.ticks; the exceptions are noted where they occur.
	 */
	public static final String CHART_THEME_TICKS = "chart.theme.ticks";
	public static final String CHART_THEME_BID = "chart.theme.bid";
	public static final String CHART_THEME_ASK = "chart.theme.ask";
	public static final String CHART_THEME_BARS = "chart.theme.bars";
	public static final String CHART_THEME_NEUTRAL_BAR = "chart.theme.neutral.bar";
	public static final String CHART_THEME_BAR_UP = "chart.theme.bar.up";
	public static final String CHART_THEME_BAR_DOWN = "chart.theme.bar.down";
	public static final String CHART_THEME_YIN = "chart.theme.yin";
	public static final String CHART_THEME_YANG = "chart.theme.yang";
	public static final String CHART_THEME_LINE = "chart.theme.line";
	public static final String CHART_THEME_LINE_UP = "chart.theme.line.up";
	public static final String CHART_THEME_LINE_DOWN = "chart.theme.line.down";
	public static final String CHART_THEME_CANDLES = "chart.theme.candles";
	public static final String CHART_THEME_DOJI_CANDLE = "chart.theme.doji.candle";
	public static final String CHART_THEME_CANDLE_BULL = "chart.theme.candle.bull";
	public static final String CHART_THEME_CANDLE_BULL_BORDER = "chart.theme.candle.bull.border";
	public static final String CHART_THEME_CANDLE_BEAR = "chart.theme.candle.bear";
	public static final String CHART_THEME_CANDLE_BEAR_BORDER = "chart.theme.candle.bear.border";
	public static final String CHART_THEME_OTHER_INSTRUMENTS = "chart.theme.other.instruments";
	/**
	 * The second to fifth instrument keys spell the ordinal as a word in both name and value.
	 */
	public static final String CHART_THEME_SECOND_INSTRUMENT = "chart.theme.second.instrument";
	public static final String CHART_THEME_THIRD_INSTRUMENT = "chart.theme.third.instrument";
	public static final String CHART_THEME_FOURTH_INSTRUMENT = "chart.theme.fourth.instrument";
	public static final String CHART_THEME_FIFTH_INSTRUMENT = "chart.theme.fifth.instrument";
	public static final String CHART_THEME_COMMON = "chart.theme.common";
	/**
	 * Distinct from CHART_THEME_COMMON above; the two keys differ only in the trailing default
	 * segment.
	 */
	public static final String CHART_THEME_COMMON_DEFAULT = "chart.theme.common.default";
	public static final String CHART_THEME_BACKGROUND = "chart.theme.background";
	public static final String CHART_THEME_GRID = "chart.theme.grid";
	public static final String CHART_THEME_GRID_STROKE = "chart.theme.grid.stroke";
	public static final String CHART_THEME_OUTLINE = "chart.theme.outline";
	public static final String CHART_THEME_PERIOD_SEPARATORS = "chart.theme.period.separators";
	public static final String CHART_THEME_AXIS = "chart.theme.axis";
	public static final String CHART_THEME_AXIS_PANEL_BACKGROUND = "chart.theme.axis.panel.background";
	public static final String CHART_THEME_AXIS_PANEL_FOREGROUND = "chart.theme.axis.panel.foreground";
	public static final String CHART_THEME_AXIS_LABEL_BACKGROUND = "chart.theme.axis.label.background";
	public static final String CHART_THEME_AXIS_LABEL_FOREGROUND = "chart.theme.axis.label.foreground";
	/**
	 * The ask and bid label keys extend the CHART_THEME_AXIS_LABEL_BACKGROUND value with a final
	 * ask or bid segment.
	 */
	public static final String CHART_THEME_AXIS_LABEL_BACKGROUND_ASK = "chart.theme.axis.label.background.ask";
	public static final String CHART_THEME_AXIS_LABEL_BACKGROUND_BID = "chart.theme.axis.label.background.bid";
	/**
	 * CHART_THEME_ORDERS and CHART_THEME_ORDER further down are separate keys that differ by one
	 * letter.
	 */
	public static final String CHART_THEME_ORDERS = "chart.theme.orders";
	public static final String CHART_THEME_ORDER_OPEN_BUY = "chart.theme.order.open.buy";
	public static final String CHART_THEME_ORDER_CLOSE_BUY = "chart.theme.order.close.buy";
	public static final String CHART_THEME_ORDER_OPEN_SELL = "chart.theme.order.open.sell";
	public static final String CHART_THEME_ORDER_CLOSE_SELL = "chart.theme.order.close.sell";
	public static final String CHART_THEME_ORDER_TRACKING_LINE = "chart.theme.order.tracking.line";
	public static final String CHART_THEME_ORDER_MERGING_LINE = "chart.theme.order.merging.line";
	public static final String CHART_THEME_ORDER_LONG_POSITION_TRACKING_LINE = "chart.theme.order.long.position.tracking.line";
	public static final String CHART_THEME_ORDER_SHORT_POSITION_TRACKING_LINE = "chart.theme.order.short.position.tracking.line";
	public static final String CHART_THEME_MISC = "chart.theme.misc";
	/**
	 * The value drops the misc segment from the name: chart.theme.ohlc rather than
	 * chart.theme.misc.ohlc.
	 */
	public static final String CHART_THEME_MISC_OHLC = "chart.theme.ohlc";
	public static final String CHART_THEME_AREA = "chart.theme.area";
	/**
	 * Unlike the OHLC key, this value keeps the misc segment.
	 */
	public static final String CHART_THEME_MISC_META = "chart.theme.misc.meta";
	public static final String CHART_THEME_DRAWING = "chart.theme.drawing";
	public static final String CHART_THEME_ALERT = "chart.theme.alert";
	public static final String CHART_THEME_LAST_CANDLE_TRACKING_LINE = "chart.theme.last.candle.tracking.line";
	public static final String CHART_THEME_LAST_OPPOSITE_CANDLE_TRACKING_LINE = "chart.theme.last.opposite.candle.tracking.line";
	public static final String CHART_THEME_LAST_CANDLE_TRACKING_LINE_STROKE = "chart.theme.last.candle.tracking.line.stroke";
	/**
	 * This key and the next share the prefix chart.theme.indicator.last.value.tracking. and differ
	 * only in the color or stroke ending.
	 */
	public static final String CHART_THEME_INDICATOR_LAST_VALUE_TRACKING_COLOR = "chart.theme.indicator.last.value.tracking.color";
	public static final String CHART_THEME_INDICATOR_LAST_VALUE_TRACKING_STROKE = "chart.theme.indicator.last.value.tracking.stroke";
	public static final String CHART_THEME_TEXT = "chart.theme.text";
	public static final String CHART_THEME_TEXT_DEFAULT = "chart.theme.text.default";
	public static final String CHART_THEME_TEXT_AXIS = "chart.theme.text.axis";
	public static final String CHART_THEME_TEXT_OHLC = "chart.theme.text.ohlc";
	/**
	 * See CHART_THEME_ORDERS: the singular key sits among the text entries.
	 */
	public static final String CHART_THEME_ORDER = "chart.theme.order";
	public static final String CHART_THEME_TEXT_META = "chart.theme.text.meta";
	public static final String CHART_THEME_HISTORICAL_TESTER = "chart.theme.historical.tester";
	/**
	 * The value omits the ht segment, giving chart.theme.balance rather than
	 * chart.theme.ht.balance; CHART_THEME_HT_EQUITY does the same.
	 */
	public static final String CHART_THEME_HT_BALANCE = "chart.theme.balance";
	public static final String CHART_THEME_HT_EQUITY = "chart.theme.equity";
	/**
	 * Unlike balance and equity, this value keeps the ht segment.
	 */
	public static final String CHART_THEME_HT_PROFIT_LOSS = "chart.theme.ht.profit.loss";
	/**
	 * Jforex converter
	 */
	public static final String CONVERTER_NOT_SUPPORTED = "converter.not.supported";
	/**
	 * The value uses the singular strategy, though the name says STRATEGIES; the indicator key on
	 * the next line follows the same pattern.
	 */
	public static final String CONVERTER_STRATEGIES_NOT_SUPPORTED = "converter.strategy.not.supported";
	public static final String CONVERTER_INDICATORS_NOT_SUPPORTED = "converter.indicator.not.supported";
	public static final String CONVERTER_REMOVED_FROM_WORKSPACE = "converter.removed.from.workspace";
	/**
	 * Disclaimers
	 */
	public static final String DISCLAIMER_EXOTIC_INSTRUMENTS_MSG = "disclaimer.strategy.instrument.message";
}
