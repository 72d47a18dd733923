/*
 * Defines the string keys used by a charting user interface. The keys are grouped by screen:
 * object context menus, the OHLC informer, the pattern widget, chart themes, the indicator dialog,
 * the custom range and period template panels, the levels editor, preferences, the orders manager,
 * the history widget and drawable chart items. Nothing here runs. Each field is a compile-time
 * constant that callers reference by name, so the compiler checks the field name, but the string
 * inside is only compared at runtime. Because the class extends LocalizationKeys, whatever that
 * class declares is also reachable through this class name.
 */
package com.dalralix.charts.l10n;

import com.dalralix.dds2.greed.gui.l10n.keys.LocalizationKeys;

/**
 * Holds no state and no methods and serves only as a namespace of constants. Every field is a
 * static final String initialised with a literal, so javac copies each value into every class that
 * reads it. A changed value therefore reaches only callers that are recompiled. A field here with
 * the same name as one in LocalizationKeys hides the inherited one when it is read through this
 * class.
 */
public class ChartsLocalizationKeys extends LocalizationKeys {
    /**
     * Every value in this group starts with menu.item. followed by the entry's own segments.
     * Renaming a field is checked by the compiler. Editing a value silently changes the key every
     * caller passes on, and the compiler cannot detect that.
     */
    public static final String MENU_ITEM_DECORATIONS = "menu.item.decorations";
    public static final String MENU_ITEM_WEIGHT = "menu.item.weight";
    public static final String MENU_ITEM_STROKE = "menu.item.stroke";
    public static final String MENU_ITEM_LEVELS_EDIT = "menu.item.levels.edit";
	public static final String MENU_ITEM_PRESETS = "menu.item.presets";
    /**
     * The line keys for color and opacity below have fill counterparts further down, such as
     * menu.item.fill.color. They are separate strings, so a caller chooses the line or the fill
     * key explicitly through the field it names.
     */
    public static final String MENU_ITEM_COLOR = "menu.item.color";
    public static final String MENU_ITEM_OPACITY = "menu.item.opacity";
    public static final String MENU_ITEM_OPAQUE = "menu.item.opaque";
    public static final String MENU_ITEM_INVISIBLE = "menu.item.invisible";
    /**
     * No fill, fill color and fill opacity are three independent keys. They share no value with
     * color or opacity above, even though their names describe related settings.
     */
    public static final String MENU_ITEM_NO_FILL = "menu.item.no.fill";
    public static final String MENU_ITEM_FILL_COLOR = "menu.item.fill.color";
    public static final String MENU_ITEM_FILL_OPACITY = "menu.item.fill.opacity";
    public static final String MENU_ITEM_REMOVE = "menu.item.remove";
    public static final String MENU_ITEM_LABEL_EDIT = "menu.item.label.edit";
    public static final String MENU_ITEM_TEXT_EDIT = "menu.item.text.edit";
    public static final String MENU_ITEM_EDIT_COORDINATES = "menu.item.edit.coordinates";
    /**
     * The value menu.item.edit.pips.per.bar differs from the next key, menu.item.pips.per.bar,
     * only by the edit segment. A caller must pick the right field, because the two strings are
     * not interchangeable.
     */
    public static final String MENU_ITEM_EDIT_PIPS_PER_BAR = "menu.item.edit.pips.per.bar";
    public static final String MENU_ITEM_PIPS_PER_BAR = "menu.item.pips.per.bar";
    public static final String MENU_ITEM_CLONE = "menu.item.clone";
    public static final String MENU_ITEM_SNAP_TO_CANDLE_BAR_TIME = "menu.item.snap.to.candle.bar.time";
    public static final String MENU_ITEM_ENABLE_SIZE_LABEL = "menu.item.enable.size.label";
    /**
     * These two keys follow the menu.item.indicator. pattern. They are different strings from
     * item.edit.indicator and item.remove.indicator in the indicator dialog group, so an entry for
     * one pair does not stand in for the other.
     */
    public static final String MENU_ITEM_INDICATOR_EDIT = "menu.item.indicator.edit";
    public static final String MENU_ITEM_INDICATOR_REMOVE = "menu.item.indicator.remove";
    public static final String MENU_ITEM_FIXED_LEVEL_RIGHT_SIDE = "menu.item.fixed.level.right.side";
    public static final String MENU_ITEM_FIXED_SIDES = "menu.item.fixed.sides";

    /**
     * Widget title, font and background are three plain menu.item. keys that sit apart from the
     * tooltip keys that follow.
     */
    public static final String MENU_ITEM_WIDGET_TITLE = "menu.item.widget.title";
    public static final String MENU_ITEM_FONT = "menu.item.font";
    public static final String MENU_ITEM_BACKGROUND = "menu.item.background";

    /**
     * These tooltip fields carry values that begin with menu.item.tooltip. even though their names
     * start with TOOLTIP. A search by value prefix therefore finds them among the menu entries,
     * not among the tooltip. keys used by the dialogs further down.
     */
    public static final String TOOLTIP_RETURN_TO_MAIN_VIEW = "menu.item.tooltip.return.to.main.view";
    public static final String TOOLTIP_COMMON_WIDGET_SETTINGS = "menu.item.tooltip.common.widget.settings";
    public static final String TOOLTIP_CUSTOM_WIDGET_SETTINGS = "menu.item.tooltip.custom.widget.settings";

    //------------------------------- OHLC - INFORMER
    public static final String OHLC_H_START_TIME = "ohlc.h.start.time";
    /**
     * The h and v sets are parallel. For each h value, the matching v value replaces the h segment
     * with v, for example ohlc.h.open and ohlc.v.open. This set begins with ohlc.h.start.time,
     * declared just above.
     */
    public static final String OHLC_H_END_TIME = "ohlc.h.end.time";
    public static final String OHLC_H_DATE = "ohlc.h.date";
    public static final String OHLC_H_OPEN = "ohlc.h.open";
    public static final String OHLC_H_HIGH = "ohlc.h.high";
    public static final String OHLC_H_LOW = "ohlc.h.low";
    public static final String OHLC_H_CLOSE = "ohlc.h.close";
    public static final String OHLC_H_VOLUME = "ohlc.h.volume";
    public static final String OHLC_H_INDEX = "ohlc.h.index";
    public static final String OHLC_H_ASK = "ohlc.h.ask";
    public static final String OHLC_H_ASK_VOL = "ohlc.h.ask.vol";
    public static final String OHLC_H_BID = "ohlc.h.bid";
    public static final String OHLC_H_BID_VOL = "ohlc.h.bid.vol";

    /**
     * ohlc.v.time is the one v key with no h partner: the h set has thirteen keys and the v set
     * fourteen. A mapping between the two sets by swapping the segment has nothing to land on for
     * this key.
     */
    public static final String OHLC_V_TIME = "ohlc.v.time";
    public static final String OHLC_V_START_TIME = "ohlc.v.start.time";
    public static final String OHLC_V_END_TIME = "ohlc.v.end.time";
    public static final String OHLC_V_DATE = "ohlc.v.date";
    public static final String OHLC_V_OPEN = "ohlc.v.open";
    public static final String OHLC_V_HIGH = "ohlc.v.high";
    public static final String OHLC_V_LOW = "ohlc.v.low";
    public static final String OHLC_V_CLOSE = "ohlc.v.close";
    public static final String OHLC_V_VOLUME = "ohlc.v.volume";
    public static final String OHLC_V_INDEX = "ohlc.v.index";
    public static final String OHLC_V_ASK = "ohlc.v.ask";
    public static final String OHLC_V_ASK_VOL = "ohlc.v.ask.vol";
    public static final String OHLC_V_BID = "ohlc.v.bid";
    public static final String OHLC_V_BID_VOL = "ohlc.v.bid.vol";

    /**
     * Alignment is a heading key followed by three choices: horizontal, vertical and auto. The
     * remaining keys in this block name the individual fields the informer can show or hide, plus
     * indicator values and overall visibility.
     */
    public static final String MENU_ITEM_OHLC_ALIGNMENT = "menu.item.ohlc.alignment";
    public static final String MENU_ITEM_OHLC_HORIZONTAL = "menu.item.ohlc.horizontal";
    public static final String MENU_ITEM_OHLC_VERTICAL = "menu.item.ohlc.vertical";
    public static final String MENU_ITEM_OHLC_AUTO = "menu.item.ohlc.auto";
    public static final String MENU_ITEM_OHLC_INDICATOR_VALUES = "menu.item.ohlc.indicator.values";
    public static final String MENU_ITEM_OHLC_VISIBLE_VALUES = "menu.item.ohlc.visible.values";
    public static final String MENU_ITEM_OHLC_DATE = "menu.item.ohlc.date";
    public static final String MENU_ITEM_OHLC_TIME = "menu.item.ohlc.time";
    public static final String MENU_ITEM_OHLC_OPEN = "menu.item.ohlc.open";
    public static final String MENU_ITEM_OHLC_CLOSE = "menu.item.ohlc.close";
    public static final String MENU_ITEM_OHLC_HIGH = "menu.item.ohlc.high";
    public static final String MENU_ITEM_OHLC_LOW = "menu.item.ohlc.low";
    public static final String MENU_ITEM_OHLC_VOLUME = "menu.item.ohlc.volume";
    public static final String MENU_ITEM_OHLC_INDEX = "menu.item.ohlc.index";
    public static final String MENU_ITEM_OHLC_ASK = "menu.item.ohlc.ask";
    public static final String MENU_ITEM_OHLC_BID = "menu.item.ohlc.bid";
    /**
     * These two values end in .volume, while the informer keys ohlc.h.ask.vol and ohlc.v.bid.vol
     * end in .vol. The menu keys and the informer keys therefore cannot be derived from one
     * another by a shared suffix.
     */
    public static final String MENU_ITEM_OHLC_ASK_VOL = "menu.item.ohlc.ask.volume";
    public static final String MENU_ITEM_OHLC_BID_VOL = "menu.item.ohlc.bid.volume";
    public static final String MENU_ITEM_OHLC_START_TIME = "menu.item.ohlc.start.time";
    public static final String MENU_ITEM_OHLC_END_TIME = "menu.item.ohlc.end.time";
    public static final String MENU_ITEM_OHLC_VISIBILITY = "menu.item.ohlc.visibility";

    //------------------------------- PATTERNS - WIDGET
    public static final String MENU_ITEM_SORT_BY = "menu.item.sort.by";
    /**
     * Pattern widget keys keep the menu.item. prefix used by the context menus. A maintainer who
     * adds a pattern widget key and follows that prefix keeps the values in this group uniform.
     */
    public static final String MENU_ITEM_SCAN_ALL_INSTRUMENTS = "menu.item.scan.all.instruments";
    public static final String MENU_ITEM_ONLY_EMERGING = "menu.item.only.emerging";
    public static final String MENU_ITEM_FOUND_PATTERNS = "menu.item.found.patterns";

    /**
     * Scan mode is a heading key followed by three choices: all pairs, current pair and current
     * pair history. Each is a separate value with its own segments.
     */
    public static final String MENU_ITEM_SCAN_MODE = "menu.item.scan.mode";
    public static final String MENU_ITEM_ALL_PAIRS = "menu.item.all.pairs";
    public static final String MENU_ITEM_CURRENT_PAIR = "menu.item.current.pair";
    public static final String MENU_ITEM_CURRENT_PAIR_HISTORY = "menu.item.current.pair.history";
    public static final String MENU_ITEM_PATTERN_START = "menu.item.pattern.start";
    public static final String MENU_ITEM_LENGTH = "menu.item.length";
    public static final String MENU_ITEM_QUALITY = "menu.item.quality";
    /**
     * The detection heading is followed by its two choices, closing price and high low. Magnitude
     * sits between them as a separate key.
     */
    public static final String MENU_ITEM_DETECT_PATTERNS_BY = "menu.item.detect.patterns.by";
    public static final String MENU_ITEM_MAGNITUDE = "menu.item.magnitude";
    public static final String MENU_ITEM_CLOSING_PRICE = "menu.item.closing.price";
    public static final String MENU_ITEM_HIGH_LOW = "menu.item.high.low";
    /**
     * The lowercase keys are distinct strings from menu.item.quality, menu.item.magnitude and
     * menu.item.length. They differ by the extra lowercase segment, so a caller selects the casing
     * it wants by choosing the field, and no value is derived from another.
     */
    public static final String MENU_ITEM_LOWERCASE_QUALITY = "menu.item.lowercase.quality";
    public static final String MENU_ITEM_LOWERCASE_MAGNITUDE = "menu.item.lowercase.magnitude";
    public static final String MENU_ITEM_LOWERCASE_TIME = "menu.item.lowercase.time";
    public static final String MENU_ITEM_LOWERCASE_SIZE = "menu.item.lowercase.size";
    public static final String MENU_ITEM_LOWERCASE_INSTRUMENT = "menu.item.lowercase.instrument";
    public static final String MENU_ITEM_LOWERCASE_PERIOD = "menu.item.lowercase.period";


    /**
     * Both slider tooltips use the menu.item.tooltip. prefix, the same as the widget tooltips near
     * the top, rather than the plain tooltip. prefix of the dialog keys.
     */
    public static final String TOOLTIP_SLIDER_QUALITY = "menu.item.tooltip.slider.quality";
    public static final String TOOLTIP_SLIDER_MAGNITUDE = "menu.item.tooltip.slider.magnitude";


    /**
     * Eighteen pattern type keys follow. The first fourteen form seven opposite pairs, such as
     * ascending and descending triangle or double top and bottom. Rectangle, triangle, pennant and
     * flag stand alone. Their values are distinct from item.rectangle and item.triangle in the
     * items group.
     */
    public static final String MENU_ITEM_ASCENDING_TRIANGLE = "menu.item.ascending.triangle";
    public static final String MENU_ITEM_DESCENDING_TRIANGLE = "menu.item.descending.triangle";
    public static final String MENU_ITEM_CHANNEL_UP = "menu.item.channel.up";
    public static final String MENU_ITEM_CHANNEL_DOWN = "menu.item.channel.down";
    public static final String MENU_ITEM_DOUBLE_TOP = "menu.item.double.top";
    public static final String MENU_ITEM_DOUBLE_BOTTOM = "menu.item.double.bottom";
    public static final String MENU_ITEM_HEAD_AND_SHOULDERS = "menu.item.head.and.shoulders";
    public static final String MENU_ITEM_INVERSE_HEAD_AND_SHOULDERS = "menu.item.inverse.head.and.shoulders";
    public static final String MENU_ITEM_RISING_WEDGE = "menu.item.rising.wedge";
    public static final String MENU_ITEM_FALLING_WEDGE = "menu.item.falling.wedge";
    public static final String MENU_ITEM_BROADENING_RISING_WEDGE = "menu.item.broadening.rising.wedge";
    public static final String MENU_ITEM_BROADENING_FALLING_WEDGE = "menu.item.broadening.falling.wedge";
    public static final String MENU_ITEM_TRIPLE_TOP = "menu.item.triple.top";
    public static final String MENU_ITEM_TRIPLE_BOTTOM = "menu.item.triple.bottom";
    public static final String MENU_ITEM_RECTANGLE = "menu.item.rectangle";
    public static final String MENU_ITEM_TRIANGLE = "menu.item.triangle";
    public static final String MENU_ITEM_PENNANT = "menu.item.pennant";
    public static final String MENU_ITEM_FLAG = "menu.item.flag";
    
    //----------------------------- CHART TEMPLATE
    public final static String TITLE_THEMES = "title.themes";
    /**
     * Theme keys drop the menu.item. prefix and start with the kind of element instead: title,
     * label, border, tooltip or validation. This group begins with title.themes, declared just
     * above.
     */
    public final static String LABEL_DEFAULT_THEME = "label.default.theme";
    public final static String BORDER_PREVIEW = "border.preview";
    public final static String BORDER_PROPERTIES = "border.properties";
    public final static String BORDER_THEMES = "border.themes";
    public final static String TOOLTIP_ADD_THEME = "tooltip.add.theme";
    public final static String TOOLTIP_SAVE_THEME = "tooltip.save.theme";
    public final static String TOOLTIP_DELETE_THEME = "tooltip.delete.theme";
    public final static String TITLE_THEMENAME = "title.themename";
    /**
     * There are two validation keys for the theme name, one general and one with the extra empty
     * segment. A caller picks the one that matches the check that failed.
     */
    public final static String VALIDATION_THEMENAME = "validation.themename";
    public final static String VALIDATION_THEMENAME_EMPTY = "validation.themename.empty";
    
    //----------------------------- ADD INDICATOR
    public final static String TITLE_ADD_INDICATOR = "title.add.indicator";
    public final static String TITLE_EDIT_INDICATOR = "title.edit.indicator";
    /**
     * button.ok and button.cancel are short, generic values. They differ from button.cancel.title
     * in the custom range group, so the two cancel buttons use independent keys.
     */
    public final static String BUTTON_OK = "button.ok";
    public final static String BUTTON_ADD_INDICATOR = "button.add.indicator";
    public final static String BUTTON_CUSTOM_INDICATOR = "button.custom.indicator";
    public final static String BUTTON_CANCEL = "button.cancel";
    public final static String TITLE_SORT = "title.sort";
    public final static String RADIO_SORT_BY_GROUP = "radio.sort.by.group";
    public final static String RADIO_SORT_ALPHABETICAL = "radio.sort.alphabetical";
    public final static String CHECKBOX_PREVIEW = "checkbox.preview";
    /**
     * The tooltip values add a show segment that the first field name leaves out:
     * TOOLTIP_VALUE_ON_CHART holds tooltip.show.value.on.chart. Take the key from the value, not
     * from the name.
     */
    public final static String TOOLTIP_VALUE_ON_CHART = "tooltip.show.value.on.chart";
    public final static String TOOLTIP_SHOW_OUTPUT = "tooltip.show.output";
    public final static String TOOLTIP_SHOW_INDICATOR_OUTPUT_TOOLTIP = "tooltip.show.indicator.output.tooltip";
    public final static String TITLE_QUICK_SEARCH = "title.quick.search";
    public final static String TABLE_COLUMN_PARAMETER = "table.column.parameter";
    public final static String TABLE_COLUMN_VALUE = "table.column.value";  
    public final static String TABLE_COLUMN_NAME = "table.column.name";  
    public final static String TABLE_COLUMN_COLOR = "table.column.color";
    public final static String TABLE_COLUMN_COLOR1 = "table.column.color1";
    public final static String TABLE_COLUMN_COLOR2 = "table.column.color2";
    public final static String TABLE_COLUMN_STYLE = "table.column.style";
    public final static String TABLE_COLUMN_WIDTH = "table.column.width";
    public final static String TABLE_COLUMN_TRANSPARENCY = "table.column.transparency";
    /**
     * Value on chart has a long key and a short key, the latter with a trailing short segment.
     * Both exist side by side as separate strings.
     */
    public final static String TABLE_COLUMN_VALUE_ON_CHART = "table.column.show.value.on.chart";
    public final static String TABLE_COLUMN_SHOW_TOOLTIP = "table.column.show.tooltip";
    public final static String TABLE_COLUMN_SHOW_OUTPUT = "table.column.show.output";
    public final static String TABLE_COLUMN_VALUE_ON_CHART_SHORT = "table.column.show.value.on.chart.short";
    public final static String TABLE_COLUMN_SHIFT = "table.column.shift";
    /**
     * A title and a message go together for the wrong selection case. The message value names the
     * specific condition, no indicator selected.
     */
    public final static String TITLE_WRONG_SELECTION = "title.wrong.selection";
    public final static String MESSAGE_NO_INDICATOR_SELECTED = "message.no.indicator.selected";
    public final static String LABEL_SELECTED_INDICATORS = "label.selected.indicators";
    public final static String TITLE_INPUT_PANEL = "title.input.panel";
    public final static String TITLE_OUTPUT_PANEL = "title.output.panel";
    public final static String TITLE_LEVELS_PANEL = "title.levels.panel";
    public final static String TITLE_GENERAL_PARAMS_PANEL = "title.general.params.panel";
    public final static String LABEL_RECALCULATE_ON_NEW_CANDLE_ONLY = "label.recalculate.on.new.candle.only";
    /**
     * These four menu fields use the item. prefix rather than menu.item., despite their MENU_ITEM
     * names. item.edit.indicator is therefore a different key from menu.item.indicator.edit above,
     * and item.remove.indicator differs from menu.item.indicator.remove in the same way.
     */
    public final static String MENU_ITEM_REMOVE_ALL = "item.remove.all";
    public final static String MENU_ITEM_EDIT_INDICATOR = "item.edit.indicator";
    public final static String MENU_ITEM_ADD_INDICATOR = "item.add.indicator";
    public final static String MENU_ITEM_REMOVE_INDICATOR = "item.remove.indicator";
    /**
     * The remove-all confirmation uses a title key and a message key with identical trailing
     * segments, remove.all.indicators, separated only by their leading title and message segments.
     */
    public final static String TITLE_REMOVE_ALL_INDICATORS = "title.remove.all.indicators";
    public final static String MESSAGE_REMOVE_ALL_INDICATORS = "message.remove.all.indicators";
    
    //----------------------------- CUSTOM RANGE DIALOG
    public final static String CR_DIALOG_TITLE_CUSTOM_RANGE = "cr.dialog.title.custom.range";
    /**
     * The four panel groups each pair a title key with a tooltip key. The period panel tooltip
     * value is period.panel.choose.time.period, with no tooltip segment, so copy these values
     * verbatim and do not rebuild them from the field names. The group begins with
     * cr.dialog.title.custom.range, declared just above.
     */
    public final static String PERIOD_PANEL_TITLE_PERIOD = "period.panel.title.period";
    public final static String PERIOD_PANEL_TOOLTIP_CHOOSE_TIME_PERIOD = "period.panel.choose.time.period";
    public final static String TIME_PANEL_TITLE_TIME_REFERENCE_POINT = "time.panel.title.time.reference.point";
    public final static String TIME_PANEL_TOOLTIP_DEFINE_TIME_REF_POINT = "time.panel.tooltip.define.time.reference.point";
    public final static String CANDLES_BEFORE_PANEL_TITLE_BEFORE_TIME_REF_POINT = "candles.before.panel.title.before.time.ref.point";
    public final static String CANDLES_BEFORE_PANEL_TOOLTIP_DEFINE_BEFORE_TIME_REF_POINT = "candles.before.panel.tooltip.define.time.interval.before.time.ref.point";
    public final static String CANDLES_AFTER_PANEL_TITLE_BEFORE_TIME_REF_POINT = "candles.after.panel.title.before.time.ref.point";
    public final static String CANDLES_AFTER_PANEL_TOOLTIP_DEFINE_BEFORE_TIME_REF_POINT = "candles.after.panel.tooltip.define.time.interval.before.time.ref.point";
    /**
     * The display and cancel buttons carry a trailing title segment, which keeps them separate
     * from button.ok and button.cancel in the indicator dialog.
     */
    public final static String BUTTON_DISPLAY_TITLE = "button.display.title";
    public final static String BUTTON_CANCEL_TITLE = "button.cancel.title";
    
    //----------------------------- PERIOD TEMPLATE
    public final static String TAB_PERIOD_TEMPLATE = "tabs.period.tamplate";
    /**
     * These three values are bare uppercase words, unlike the dotted lowercase keys around them.
     * Anything compared with them must use this exact case and spelling, for example
     * PRICE_RANGE_AGGREGATION rather than a dotted form. The group starts with the tab key
     * declared just above.
     */
    public final static String LABEL_CAPTION_RENKO = "RENKO";
    public final static String LABEL_CAPTION_PRICE_RANGE = "PRICE_RANGE_AGGREGATION";
    public final static String LABEL_CAPTION_TICKS = "TICK";
    /**
     * The value here uses trade where the field name says TICK, so a search by name fragment will
     * not find it through the value.
     */
    public final static String LABEL_CAPTION_TICK_BARS = "label.caption.trade.bars";
    /**
     * The time unit captions run days, hours, minutes, seconds, weeks and months, each as its own
     * label.caption. key. The singular week and quarter labels below are separate.
     */
    public final static String LABEL_CAPTION_DAYS = "label.caption.days";
    public final static String LABEL_CAPTION_HOURS = "label.caption.hours";
    public final static String LABEL_CAPTION_MINUTES = "label.caption.minutes";
    public final static String LABEL_CAPTION_SECONDS = "label.caption.seconds";    
    public final static String LABEL_CAPTION_WEEKS = "label.caption.weeks";
    public final static String LABEL_CAPTION_MONTHS = "label.caption.months";
    public final static String LABEL_CAPTION_POINT_AND_FIGURE = "label.caption.point.and.figure";
    public final static String LABEL_CAPTION_PERIOD = "label.caption.period";
    /**
     * Box size and reversal amount are the two parameter captions that follow the point and figure
     * caption.
     */
    public final static String LABEL_CAPTION_BOX_SIZE_IN_PIPS = "label.caption.box.size.in.pips";
    public final static String LABEL_CAPTION_REVERSAL_AMOUNT = "label.caption.reversal.amount";
    public final static String LABEL_WEEK = "label.week";
    public final static String LABEL_QUARTER = "label.quarter";

	//----------------------------- CUSTOM LEVELS EDITOR DIALOG
	public final static String BUTTON_ADD = "button.add";
	/**
	 * The levels editor keys begin with button.add, declared just above. Add, remove and default
	 * form the editor's button set.
	 */
	public final static String BUTTON_REMOVE = "button.remove";
	public final static String BUTTON_DEFAULT = "button.default";
	public final static String DIALOG_TITLE_EDIT_LEVELS = "dialog.title.edit.levels";
	/**
	 * LABEL holds the one-segment value label. Every other value in this class has at least one
	 * dot, apart from the three uppercase captions in the period template group.
	 */
	public final static String LABEL = "label";
    public final static String LEVEL_PERCENT = "level.percent";
    public final static String LABEL_CAPTION_LEVEL = "label.caption.level";
	public final static String BUTTON_PRESET_SAVE = "button.preset.save";
	public final static String BUTTON_PRESET_REMOVE = "button.preset.remove";
	public final static String LABEL_PRESETS = "label.presets";
	/**
	 * The two uniqueness messages differ only by the num segment. Preset saving has its own
	 * already-exist message after them.
	 */
	public final static String LEVEL_VALUE_HAS_TO_BE_UNIQUE = "level.value.has.to.be.unique";
	public final static String LEVEL_VALUE_NUM_HAS_TO_BE_UNIQUE = "level.value.num.has.to.be.unique";
	public final static String PRESET_LEVELS_ALREADY_EXIST = "preset.levels.already.exist";
	
    //PREFERENCES
	public static final String PREFERENCES_PERIOD_SETTINGS_INPUT_DATA_DEFAULT =      "preferences.periodsettings.inputdata.default";
    /**
     * The three input data choices start with the default key declared just above. Their segments
     * join words without dots, as in periodsettings and inputdata, so they do not follow the
     * one-word-per-segment style elsewhere.
     */
    public static final String PREFERENCES_PERIOD_SETTINGS_INPUT_DATA_ALL_TICKS =        "preferences.periodsettings.inputdata.allticks";
    public static final String PREFERENCES_PERIOD_SETTINGS_INPUT_DATA_INTERPOLATED_DATA =        "preferences.periodsettings.inputdata.interpolateddata";

	// Orders manager
	public static final String MENU_ITEM_ORDERS_MANAGER_ADD_TAKE_PROFIT = "menu.item.orders.manager.add.take.profit";
	/**
	 * Take-profit and stop-loss each have add, edit and cancel keys in the same order. The add
	 * take-profit key is declared just above.
	 */
	public static final String MENU_ITEM_ORDERS_MANAGER_EDIT_TAKE_PROFIT = "menu.item.orders.manager.edit.take.profit";
	public static final String MENU_ITEM_ORDERS_MANAGER_CANCEL_TAKE_PROFIT = "menu.item.orders.manager.cancel.take.profit";
	public static final String MENU_ITEM_ORDERS_MANAGER_ADD_STOP_LOSS = "menu.item.orders.manager.add.stop.loss";
	public static final String MENU_ITEM_ORDERS_MANAGER_EDIT_STOP_LOSS = "menu.item.orders.manager.edit.stop.loss";
	public static final String MENU_ITEM_ORDERS_MANAGER_CANCEL_STOP_LOSS = "menu.item.orders.manager.cancel.stop.loss";
	/**
	 * Conditional close and close are distinct keys. The market, place, stop and limit entries
	 * that follow each combine a side with an order kind.
	 */
	public static final String MENU_ITEM_ORDERS_MANAGER_COND_CLOSE = "menu.item.orders.manager.cond.close";
	public static final String MENU_ITEM_ORDERS_MANAGER_CLOSE = "menu.item.orders.manager.close";
	public static final String MENU_ITEM_ORDERS_MANAGER_SELL_MARKET = "menu.item.orders.manager.sell.marker";
	public static final String MENU_ITEM_ORDERS_MANAGER_BUY_MARKET = "menu.item.orders.manager.buy.market";
	public static final String MENU_ITEM_ORDERS_MANAGER_PLACE_BID = "menu.item.orders.manager.place.bid";
	public static final String MENU_ITEM_ORDERS_MANAGER_PLACE_OFFER = "menu.item.orders.manager.place.offer";
	/**
	 * The four stop-by keys cover every combination of sell or buy with bid or ask, one key each.
	 */
	public static final String MENU_ITEM_ORDERS_MANAGER_SELL_STOP_BY_BID = "menu.item.orders.manager.sell.stop.by.bid";
	public static final String MENU_ITEM_ORDERS_MANAGER_SELL_STOP_BY_ASK = "menu.item.orders.manager.sell.stop.by.ask";
	public static final String MENU_ITEM_ORDERS_MANAGER_BUY_STOP_BY_ASK = "menu.item.orders.manager.buy.stop.by.ask";
	public static final String MENU_ITEM_ORDERS_MANAGER_BUY_STOP_BY_BID = "menu.item.orders.manager.buy.stop.by.bid";
	public static final String MENU_ITEM_ORDERS_MANAGER_BUY_LIMIT = "menu.item.orders.manager.buy.limit";
	public static final String MENU_ITEM_ORDERS_MANAGER_SELL_LIMIT = "menu.item.orders.manager.sell.limit";
	public static final String MENU_ITEM_ORDERS_MANAGER_EDIT_ORDER = "menu.item.orders.manager.edit.order";
	public static final String MENU_ITEM_ORDERS_MANAGER_CANCEL_ORDER = "menu.item.orders.manager.cancel.order";

	/**
	 * The cancel confirmation pairs a title key with a prompt key, and both share the trailing
	 * segments orders.manager.cancel.order.
	 */
	public static final String TITLE_ORDERS_MANAGER_CANCEL_ORDER = "title.orders.manager.cancel.order";
	public static final String PROMT_ORDERS_MANAGER_CANCEL_ORDER = "prompt.orders.manager.cancel.order";
	
	/**
	 * Two tooltip keys belong to the orders manager: one for OCO orders and a separate or key.
	 */
	public static final String TOOLTIP_ORDERS_MANAGER_OCO_ORDERS = "tooltip.orders.manager.oco.orders";
	public static final String TOOLTIP_ORDERS_MANAGER_OR = "tooltip.orders.manager.or";

	/**
	 * Six line construction keys name the price each line can be built from: open, close, high,
	 * low, and two averages.
	 */
	public static final String LINE_CONSTRUCTION_METHOD_OPEN = "line.construction.method.open";
	public static final String LINE_CONSTRUCTION_METHOD_CLOSE = "line.construction.method.close";
	public static final String LINE_CONSTRUCTION_METHOD_HIGH = "line.construction.method.high";
	public static final String LINE_CONSTRUCTION_METHOD_LOW = "line.construction.method.low";
	public static final String LINE_CONSTRUCTION_METHOD_AVERAGE_HIGH_LOW = "line.construction.method.average.high.low";
	public static final String LINE_CONSTRUCTION_METHOD_AVERAGE_OPEN_CLOSE = "line.construction.method.average.open.close";

	//---------------------------------------------------------------------------------------//
	// HISTORY_WIDGET
	//----------------------------------------------------------------------------------------
	public static final String COLUMN_TIME = "column.time";
	/**
	 * History widget columns begin with column.time, declared just above. All values take the
	 * column. prefix followed by the field being shown.
	 */
	public static final String COLUMN_HIGH = "column.high";
	public static final String COLUMN_LOW = "column.low";
	public static final String COLUMN_OPEN = "column.open";
	public static final String COLUMN_CLOSE = "column.close";
	public static final String COLUMN_VOLUME = "column.volume";
	public static final String COLUMN_WICK = "column.wick";
	public static final String COLUMN_OPEN_TIME = "column.open.time";
	public static final String COLUMN_CLOSE_TIME = "column.close.time";
	/**
	 * Two count columns exist. One value covers ticks or candles and the other covers ticks alone,
	 * and they differ by the or.candles segments.
	 */
	public static final String COLUMN_AGGREGATED_TICKS_OR_CANDELES_COUNT = "column.aggregated.ticks.or.candles.count";
	public static final String COLUMN_AGGREGATED_TICKS_COUNT = "column.aggregated.ticks.count";
	public static final String COLUMN_ASK = "column.ask";
	public static final String COLUMN_BID = "column.bid";
	public static final String COLUMN_ASK_VOLUME = "column.ask.volume";
	public static final String COLUMN_BID_VOLUME = "column.bid.volume";

	//----------------- ITEMS ----------------------
	public final static String OHLC_INFORMER = "item.ohlc.informer";

	/**
	 * Item keys use the item. prefix. The group starts with item.ohlc.informer, declared just
	 * above, and continues here with the two widget items.
	 */
	public final static String PATTERN_WIDGET = "item.pattern.widget";
	public final static String CUSTOM_WIDGET = "item.custom.widget";

	/**
	 * Drawing tool keys begin here. item.rectangle and item.triangle are different strings from
	 * menu.item.rectangle and menu.item.triangle in the pattern group, so each has its own entry.
	 */
	public static final String RECTANGLE = "item.rectangle";
	public static final String TIMERANGE = "item.timerange";
	public static final String TRIANGLE = "item.triangle";
	public static final String ELLIPSE = "item.ellipse";
	public static final String ANDREWS_PITCHFORK = "item.andrews.pitchfork";
	public static final String CHANNEL_LINES = "item.channel.lines";
	/**
	 * The five Fibonacci tools are fan arcs, expansion, fan lines, retracements and time zones,
	 * each a separate item. key.
	 */
	public static final String FIBONACCI_FAN_ARCS = "item.fibonacci.fan.arcs";
	public static final String FIBONACCI_EXPANSION = "item.fibonacci.expansion";
	public static final String FIBONACCI_FAN_LINES = "item.fibonacci.fan.lines";
	public static final String FIBONACCI_RETRACEMENTS = "item.fibonacci.retracements";
	public static final String FIBONACCI_TIME_ZONES = "item.fibonacci.time.zones";
	public static final String PERCENT_LINES = "item.precent.lines";
	public static final String POLY_LINE = "item.poly.line";
	/**
	 * Short, long and ray lines are three separate line keys, distinct from the poly line key just
	 * above.
	 */
	public static final String SHORT_LINE = "item.short.line";
	public static final String LONG_LINE = "item.long.line";
	public static final String RAY_LINE = "item.ray.line";
	public static final String SIGNAL_UP = "item.signal.up";
	public static final String SIGNAL_DOWN = "item.signal.down";
	public static final String HORIZONTAL_LINE = "item.horizontal.line";
	public static final String VERTICAL_LINE = "item.vertical.line";
	/**
	 * The time marker has a base key plus start and finish variants that add one segment each, for
	 * example item.time.marker.start.
	 */
	public static final String TIME_MARKER = "item.time.marker";
	public static final String TIME_MARKER_START = "item.time.marker.start";
	public static final String TIME_MARKER_FINISH = "item.time.marker.finish";
	/**
	 * Text, periods, the two Gann tools and the screen label close the item list, each as a plain
	 * item. value.
	 */
	public static final String TEXT = "item.text";
	public static final String PERIODS = "item.periods";
	public static final String GANN_ANGLE = "item.gann.angle";
	public static final String GANN_PERIODS = "item.gann.periods";
	public static final String SCREEN_LABEL = "item.screen.label";
}
