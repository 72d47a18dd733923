/*
 * Declares the string values the chart code uses for its menu items, tooltips, table columns,
 * dialog titles, labels and validation messages, one public constant per string. Every field is a
 * `public static final String` set from a literal, so each is a compile-time constant that the
 * Java compiler copies into any class that reads it. Changing a value here therefore reaches
 * callers only after they are recompiled too. Blank lines split the constants into families, and
 * most family members share a dotted prefix in their values, such as "menu.item.", "ohlc.h.",
 * "table.column." or "item.". The class keeps no mutable state and has no methods, so the order of
 * declarations carries no meaning at run time.
 */
package com.dalralix.charts.l10n;

import com.dalralix.ui.l10n.CommonLocalizationKeys;

/**
 * Because this class extends CommonLocalizationKeys, that parent's static constants can also be
 * reached through this class name. A caller can write ChartsLocalizationKeys.NAME for both sets.
 * If a field declared here has the same name as one in the parent, it hides the parent's field for
 * references made through this class. The class declares no constructor, fields of its own other
 * than constants, or methods, so an instance adds nothing to what the parent provides.
 */
public class ChartsLocalizationKeys extends CommonLocalizationKeys {

	/**
	 * The first family uses the "menu.item." prefix, and the rest of each value mostly spells the
	 * constant name's words in lower case with dots. For example, MENU_ITEM_TOP_LEFT holds
	 * "menu.item.top.left". Callers get exactly the value string, so renaming a constant is a
	 * source-only change, while editing a value changes the string every reader receives.
	 */
	public static final String MENU_ITEM_ANCHOR                                 = "menu.item.anchor";
    /**
     * The four corner values each join a vertical word and then a horizontal word: "top.left",
     * "top.right", "bottom.left" and "bottom.right". A string matched against them must use that
     * order.
     */
    public static final String MENU_ITEM_TOP_LEFT                               = "menu.item.top.left";
    public static final String MENU_ITEM_TOP_RIGHT                              = "menu.item.top.right";
    public static final String MENU_ITEM_BOTTOM_LEFT                            = "menu.item.bottom.left";
    public static final String MENU_ITEM_BOTTOM_RIGHT                           = "menu.item.bottom.right";
    public static final String MENU_ITEM_DECORATIONS                            = "menu.item.decorations";
    public static final String MENU_ITEM_WEIGHT                                 = "menu.item.weight";
    public static final String MENU_ITEM_STROKE                                 = "menu.item.stroke";
    /**
     * The edit value for levels is "menu.item.levels.edit". It shares the "levels" segment with
     * the value on the next line, so the two differ only in their final word.
     */
    public static final String MENU_ITEM_LEVELS_EDIT                            = "menu.item.levels.edit";
    /**
     * The value here is "menu.item.levels.show", which does not follow the words of the constant
     * name. Code that compares or looks up by string must use this exact value.
     */
    public static final String MENU_ITEM_INFO_SHOW                              = "menu.item.levels.show";
    /**
     * The level display toggles come in pairs for percents, values and prices. Each plain ".show"
     * value has a partner with "diff" inserted before "show", for example
     * "menu.item.level.prices.show" and "menu.item.level.prices.diff.show". The labels toggle on
     * this line has no diff partner.
     */
    public static final String MENU_ITEM_LEVEL_LABELS_SHOW                      = "menu.item.level.labels.show";
    public static final String MENU_ITEM_LEVEL_PERCENTS_SHOW                    = "menu.item.level.percents.show";
    public static final String MENU_ITEM_LEVEL_PERCENTS_DIFF_SHOW               = "menu.item.level.percents.diff.show";
    public static final String MENU_ITEM_LEVEL_VALUES_SHOW                      = "menu.item.level.values.show";
    public static final String MENU_ITEM_LEVEL_VALUES_DIFF_SHOW                 = "menu.item.level.values.diff.show";
    public static final String MENU_ITEM_LEVEL_PRICES_SHOW                      = "menu.item.level.prices.show";
    public static final String MENU_ITEM_LEVEL_PRICES_DIFF_SHOW                 = "menu.item.level.prices.diff.show";
    public static final String MENU_ITEM_CONNECTING_LINE_SHOW                   = "menu.item.connecting.line.show";
    /**
     * Two preset values exist: "menu.item.presets" and "menu.item.level.presets". They are
     * separate strings even though both names end in PRESETS.
     */
    public static final String MENU_ITEM_PRESETS                                = "menu.item.presets";
    public static final String MENU_ITEM_LEVEL_PRESETS                          = "menu.item.level.presets";
    public static final String MENU_ITEM_COLOR                                  = "menu.item.color";
    public static final String MENU_ITEM_OPACITY                                = "menu.item.opacity";
    /**
     * "menu.item.opaque" and "menu.item.invisible" are standalone values next to the opacity
     * value, not suffixes of it.
     */
    public static final String MENU_ITEM_OPAQUE                                 = "menu.item.opaque";
    public static final String MENU_ITEM_INVISIBLE                              = "menu.item.invisible";
    public static final String MENU_ITEM_NO_FILL                                = "menu.item.no.fill";
    public static final String MENU_ITEM_FILL_COLOR                             = "menu.item.fill.color";
    public static final String MENU_ITEM_FILL_OPACITY                           = "menu.item.fill.opacity";
    public static final String MENU_ITEM_REMOVE                                 = "menu.item.remove";
    public static final String MENU_ITEM_RESTORE_DEFAULT                        = "menu.item.restore.default";
    /**
     * Word order differs inside this group. "menu.item.label.edit" and "menu.item.text.edit" put
     * "edit" last, while "menu.item.edit.coordinates" and "menu.item.edit.pips.per.bar" put it
     * first. A string built from parts must follow each value exactly.
     */
    public static final String MENU_ITEM_LABEL_EDIT                             = "menu.item.label.edit";
    public static final String MENU_ITEM_TEXT_EDIT                              = "menu.item.text.edit";
    public static final String MENU_ITEM_EDIT_COORDINATES                       = "menu.item.edit.coordinates";
    public static final String MENU_ITEM_EDIT_PIPS_PER_BAR                      = "menu.item.edit.pips.per.bar";
    /**
     * "menu.item.pips.per.bar" is the edit value above without its "edit." segment, so the two
     * differ only by that segment.
     */
    public static final String MENU_ITEM_PIPS_PER_BAR                           = "menu.item.pips.per.bar";
    public static final String MENU_ITEM_CLONE                                  = "menu.item.clone";
    public static final String MENU_ITEM_SNAP_TO_CANDLE                         = "menu.item.snap.to.candle";
    public static final String MENU_ITEM_ENABLE_SIZE_LABEL                      = "menu.item.enable.size.label";
    /**
     * "menu.item.fixed.level.right.side" and "menu.item.fixed.sides" both start with "fixed" but
     * share no further words. Matching them by prefix "menu.item.fixed." would pick up both.
     */
    public static final String MENU_ITEM_FIXED_LEVEL_RIGHT_SIDE                 = "menu.item.fixed.level.right.side";
    public static final String MENU_ITEM_FIXED_SIDES                            = "menu.item.fixed.sides";
    public static final String MENU_ITEM_SHOW_ON_ALL_PERIODS                    = "menu.item.show.on.all.periods";
    /**
     * The four show toggles here (label, time step, periods, distance) each end in ".show". In
     * these values the subject comes before "show", as in "menu.item.time.step.show".
     */
    public static final String MENU_ITEM_LABEL_SHOW                             = "menu.item.label.show";
    public static final String MENU_ITEM_TIME_STEP_SHOW                         = "menu.item.time.step.show";
    public static final String MENU_ITEM_PERIODS_SHOW                           = "menu.item.periods.show";
    public static final String MENU_ITEM_DISTANCE_SHOW                          = "menu.item.distance.show";
    public static final String MENU_ITEM_FOREGROUND                             = "menu.item.foreground";
    public static final String MENU_ITEM_BACKGROUND                             = "menu.item.background";
    /**
     * The four trend values combine a direction with either an outline or a fill color. For
     * example, "menu.item.trend.up.color" and "menu.item.trend.up.fill.color" differ only by the
     * "fill" segment, and the down pair repeats that pattern.
     */
    public static final String MENU_ITEM_TREND_UP_COLOR                         = "menu.item.trend.up.color";
    public static final String MENU_ITEM_TREND_UP_FILL_COLOR                    = "menu.item.trend.up.fill.color";
    public static final String MENU_ITEM_TREND_DOWN_COLOR                       = "menu.item.trend.down.color";
    public static final String MENU_ITEM_TREND_DOWN_FILL_COLOR                  = "menu.item.trend.down.fill.color";
    public static final String MENU_ITEM_CHANGE_INSTRUMENT                      = "menu.item.change.instrument";
    public static final String MENU_ITEM_EDIT_COLORS                            = "menu.item.edit.colors";
    public static final String MENU_ITEM_CHART_TYPE                             = "menu.item.chart.type";
    /**
     * "menu.item.percent.value" and the absolute value on the next line form a two-member set
     * ending in ".value".
     */
    public static final String MENU_ITEM_PERCENT_VALUE                          = "menu.item.percent.value";
    public static final String MENU_ITEM_ABSOLUTE_VALUE                         = "menu.item.absolute.value";
    /**
     * The OHLC_H_ family holds 20 values under the prefix "ohlc.h.". Each one has a twin under
     * "ohlc.v." in the OHLC_V_ family below with the same ending, so OHLC_H_CLOSE "ohlc.h.close"
     * pairs with OHLC_V_CLOSE "ohlc.v.close". Code choosing between the two families can switch
     * only the letter segment.
     */
    public static final String OHLC_H_START_TIME                                = "ohlc.h.start.time";
    public static final String OHLC_H_END_TIME                                  = "ohlc.h.end.time";
    public static final String OHLC_H_DATE                                      = "ohlc.h.date";
    public static final String OHLC_H_OPEN                                      = "ohlc.h.open";
    public static final String OHLC_H_HIGH                                      = "ohlc.h.high";
    public static final String OHLC_H_LOW                                       = "ohlc.h.low";
    public static final String OHLC_H_CLOSE                                     = "ohlc.h.close";
    public static final String OHLC_H_VOLUME                                    = "ohlc.h.volume";
    public static final String OHLC_H_INDEX                                     = "ohlc.h.index";
    public static final String OHLC_H_TTL                                       = "ohlc.h.ttl";
    public static final String OHLC_H_ASK                                       = "ohlc.h.ask";
    public static final String OHLC_H_ASK_VOL                                   = "ohlc.h.ask.vol";
    public static final String OHLC_H_BID                                       = "ohlc.h.bid";
    public static final String OHLC_H_BID_VOL                                   = "ohlc.h.bid.vol";
    public static final String OHLC_H_TICKS_COUNT                               = "ohlc.h.ticks.count";
    public static final String OHLC_H_WICK                                      = "ohlc.h.wick";
    public static final String OHLC_H_OPPOSITE_WICK                             = "ohlc.h.opposite.wick";
    public static final String OHLC_H_TURNAROUND_PRICE                          = "ohlc.h.turnaround.price";
    public static final String OHLC_H_YIN_SPAN                                  = "ohlc.h.yin.span";
    public static final String OHLC_H_YANG_SPAN                                 = "ohlc.h.yang.span";
    /**
     * The OHLC_V_ family has 22 values: the 20 endings of the horizontal family plus "time" and
     * "data.time". There is no "ohlc.h.time" or "ohlc.h.data.time" constant. A caller that builds
     * an "ohlc.h." string for those two endings gets a value that no constant here holds.
     */
    public static final String OHLC_V_TIME                                      = "ohlc.v.time";
    public static final String OHLC_V_DATA_TIME                                 = "ohlc.v.data.time";
    public static final String OHLC_V_START_TIME                                = "ohlc.v.start.time";
    public static final String OHLC_V_END_TIME                                  = "ohlc.v.end.time";
    public static final String OHLC_V_DATE                                      = "ohlc.v.date";
    public static final String OHLC_V_OPEN                                      = "ohlc.v.open";
    public static final String OHLC_V_HIGH                                      = "ohlc.v.high";
    public static final String OHLC_V_LOW                                       = "ohlc.v.low";
    public static final String OHLC_V_CLOSE                                     = "ohlc.v.close";
    public static final String OHLC_V_VOLUME                                    = "ohlc.v.volume";
    public static final String OHLC_V_INDEX                                     = "ohlc.v.index";
    public static final String OHLC_V_TTL                                       = "ohlc.v.ttl";
    public static final String OHLC_V_ASK                                       = "ohlc.v.ask";
    public static final String OHLC_V_ASK_VOL                                   = "ohlc.v.ask.vol";
    public static final String OHLC_V_BID                                       = "ohlc.v.bid";
    public static final String OHLC_V_BID_VOL                                   = "ohlc.v.bid.vol";
    public static final String OHLC_V_TICKS_COUNT                               = "ohlc.v.ticks.count";
    public static final String OHLC_V_WICK                                      = "ohlc.v.wick";
    public static final String OHLC_V_OPPOSITE_WICK                             = "ohlc.v.opposite.wick";
    public static final String OHLC_V_TURNAROUND_PRICE                          = "ohlc.v.turnaround.price";
    public static final String OHLC_V_YIN_SPAN                                  = "ohlc.v.yin.span";
    public static final String OHLC_V_YANG_SPAN                                 = "ohlc.v.yang.span";
    /**
     * This value carries neither the ".h." nor the ".v." segment. A single string,
     * "ohlc.day.symbol", therefore serves both the horizontal and vertical families.
     */
    public static final String OHLC_DAY_SYMBOL                                  = "ohlc.day.symbol";

    /**
     * The MENU_ITEM_OHLC_ family uses the prefix "menu.item.ohlc.". The alignment value is
     * followed by three values ending in "horizontal", "vertical" and "auto".
     */
    public static final String MENU_ITEM_OHLC_ALIGNMENT                         = "menu.item.ohlc.alignment";
    public static final String MENU_ITEM_OHLC_HORIZONTAL                        = "menu.item.ohlc.horizontal";
    public static final String MENU_ITEM_OHLC_VERTICAL                          = "menu.item.ohlc.vertical";
    public static final String MENU_ITEM_OHLC_AUTO                              = "menu.item.ohlc.auto";
    /**
     * The indicator values, indicator names and visible values entries share the "menu.item.ohlc."
     * prefix with the field entries that follow, but their endings match no OHLC_H_ or OHLC_V_
     * value.
     */
    public static final String MENU_ITEM_OHLC_INDICATOR_VALUES                  = "menu.item.ohlc.indicator.values";
    public static final String MENU_ITEM_OHLC_INDICATOR_NAMES                   = "menu.item.ohlc.indicator.names";
    public static final String MENU_ITEM_OHLC_VISIBLE_VALUES                    = "menu.item.ohlc.visible.values";
    public static final String MENU_ITEM_OHLC_DATE                              = "menu.item.ohlc.date";
    public static final String MENU_ITEM_OHLC_TIME                              = "menu.item.ohlc.time";
    public static final String MENU_ITEM_OHLC_DATA_TIME                         = "menu.item.ohlc.data.time";
    public static final String MENU_ITEM_OHLC_OPEN                              = "menu.item.ohlc.open";
    public static final String MENU_ITEM_OHLC_CLOSE                             = "menu.item.ohlc.close";
    public static final String MENU_ITEM_OHLC_HIGH                              = "menu.item.ohlc.high";
    public static final String MENU_ITEM_OHLC_LOW                               = "menu.item.ohlc.low";
    public static final String MENU_ITEM_OHLC_VOLUME                            = "menu.item.ohlc.volume";
    public static final String MENU_ITEM_OHLC_INDEX                             = "menu.item.ohlc.index";
    public static final String MENU_ITEM_OHLC_TTL                               = "menu.item.ohlc.ttl";
    public static final String MENU_ITEM_OHLC_ASK                               = "menu.item.ohlc.ask";
    public static final String MENU_ITEM_OHLC_BID                               = "menu.item.ohlc.bid";
    /**
     * This value ends in "ask.volume", and the next ends in "bid.volume". The constant names end
     * in ASK_VOL and BID_VOL, so code deriving a value from the name would not reproduce these
     * strings.
     */
    public static final String MENU_ITEM_OHLC_ASK_VOL                           = "menu.item.ohlc.ask.volume";
    public static final String MENU_ITEM_OHLC_BID_VOL                           = "menu.item.ohlc.bid.volume";
    public static final String MENU_ITEM_OHLC_START_TIME                        = "menu.item.ohlc.start.time";
    public static final String MENU_ITEM_OHLC_END_TIME                          = "menu.item.ohlc.end.time";
    /**
     * "menu.item.ohlc.visibility" sits among the field entries, yet its ending matches no OHLC_H_
     * or OHLC_V_ value.
     */
    public static final String MENU_ITEM_OHLC_VISIBILITY                        = "menu.item.ohlc.visibility";
    public static final String MENU_ITEM_OHLC_TICKS_COUNT                       = "menu.item.ohlc.ticks.count";
    public static final String MENU_ITEM_OHLC_WICK                              = "menu.item.ohlc.wick";
    public static final String MENU_ITEM_OHLC_OPPOSITE_WICK                     = "menu.item.ohlc.opposite.wick";
    public static final String MENU_ITEM_OHLC_TURNAROUND_PRICE                  = "menu.item.ohlc.turnaround.price";
    public static final String MENU_ITEM_OHLC_YIN_SPAN                          = "menu.item.ohlc.yin.span";
    public static final String MENU_ITEM_OHLC_YANG_SPAN                         = "menu.item.ohlc.yang.span";

    /**
     * The pattern-search menu values start here. "menu.item.sort.by", "menu.item.found.patterns"
     * and "menu.item.scan.mode" are followed by three values ending "all.pairs", "current.pair"
     * and "current.pair.history". The last two share the "current.pair" stem.
     */
    public static final String MENU_ITEM_SORT_BY                                = "menu.item.sort.by";
    public static final String MENU_ITEM_FOUND_PATTERNS                         = "menu.item.found.patterns";
    public static final String MENU_ITEM_SCAN_MODE                              = "menu.item.scan.mode";
    public static final String MENU_ITEM_ALL_PAIRS                              = "menu.item.all.pairs";
    public static final String MENU_ITEM_CURRENT_PAIR                           = "menu.item.current.pair";
    public static final String MENU_ITEM_CURRENT_PAIR_HISTORY                   = "menu.item.current.pair.history";
    /**
     * "menu.item.pattern.start", "menu.item.length" and "menu.item.quality" use the plain
     * "menu.item." prefix with no pattern segment. A search by the prefix "menu.item.pattern."
     * finds only the first of them.
     */
    public static final String MENU_ITEM_PATTERN_START                          = "menu.item.pattern.start";
    public static final String MENU_ITEM_LENGTH                                 = "menu.item.length";
    public static final String MENU_ITEM_QUALITY                                = "menu.item.quality";
    /**
     * "menu.item.detect.patterns.by" is followed by magnitude, closing price and high-low values.
     * All four are separate strings under "menu.item.".
     */
    public static final String MENU_ITEM_DETECT_PATTERNS_BY                     = "menu.item.detect.patterns.by";
    public static final String MENU_ITEM_MAGNITUDE                              = "menu.item.magnitude";
    public static final String MENU_ITEM_CLOSING_PRICE                          = "menu.item.closing.price";
    public static final String MENU_ITEM_HIGH_LOW                               = "menu.item.high.low";
    public static final String MENU_ITEM_LOWERCASE_QUALITY                      = "menu.item.lowercase.quality";
    public static final String MENU_ITEM_LOWERCASE_MAGNITUDE                    = "menu.item.lowercase.magnitude";
    public static final String MENU_ITEM_LOWERCASE_TIME                         = "menu.item.lowercase.time";
    public static final String MENU_ITEM_LOWERCASE_SIZE                         = "menu.item.lowercase.size";
    public static final String MENU_ITEM_LOWERCASE_INSTRUMENT                   = "menu.item.lowercase.instrument";
    public static final String MENU_ITEM_LOWERCASE_PERIOD                       = "menu.item.lowercase.period";
    /**
     * Both slider tooltip values begin "menu.item.tooltip." rather than "tooltip.". Grouping
     * tooltip values by a leading "tooltip." prefix does not include these two.
     */
    public static final String TOOLTIP_SLIDER_QUALITY                           = "menu.item.tooltip.slider.quality";
    public static final String TOOLTIP_SLIDER_MAGNITUDE                         = "menu.item.tooltip.slider.magnitude";

    public static final String MENU_ITEM_ASCENDING_TRIANGLE                     = "menu.item.ascending.triangle";
    public static final String MENU_ITEM_DESCENDING_TRIANGLE                    = "menu.item.descending.triangle";
    public static final String MENU_ITEM_CHANNEL_UP                             = "menu.item.channel.up";
    public static final String MENU_ITEM_CHANNEL_DOWN                           = "menu.item.channel.down";
    public static final String MENU_ITEM_DOUBLE_TOP                             = "menu.item.double.top";
    public static final String MENU_ITEM_DOUBLE_BOTTOM                          = "menu.item.double.bottom";
    /**
     * "menu.item.inverse.head.and.shoulders" is the value on this line with "inverse." inserted
     * after the prefix.
     */
    public static final String MENU_ITEM_HEAD_AND_SHOULDERS                     = "menu.item.head.and.shoulders";
    public static final String MENU_ITEM_INVERSE_HEAD_AND_SHOULDERS             = "menu.item.inverse.head.and.shoulders";
    public static final String MENU_ITEM_RISING_WEDGE                           = "menu.item.rising.wedge";
    public static final String MENU_ITEM_FALLING_WEDGE                          = "menu.item.falling.wedge";
    /**
     * The broadening wedges add "broadening." in front of the rising and falling wedge endings,
     * giving four wedge values in total.
     */
    public static final String MENU_ITEM_BROADENING_RISING_WEDGE                = "menu.item.broadening.rising.wedge";
    public static final String MENU_ITEM_BROADENING_FALLING_WEDGE               = "menu.item.broadening.falling.wedge";
    public static final String MENU_ITEM_TRIPLE_TOP                             = "menu.item.triple.top";
    public static final String MENU_ITEM_TRIPLE_BOTTOM                          = "menu.item.triple.bottom";
    public static final String MENU_ITEM_RECTANGLE                              = "menu.item.rectangle";
    public static final String MENU_ITEM_TRIANGLE                               = "menu.item.triangle";
    public static final String MENU_ITEM_PENNANT                                = "menu.item.pennant";
    public static final String MENU_ITEM_FLAG                                   = "menu.item.flag";


    /**
     * The theme values span four prefixes: "title.", "label.", "tooltip." and "validation.".
     */
    public static final String TITLE_THEMES                                      = "title.themes";
	public static final String LABEL_DEFAULT_THEME                               = "label.default.theme";
	/**
	 * This value is "tooltip.default.chart.theme". It carries a "chart" segment that the name and
	 * the neighbouring theme tooltips lack.
	 */
	public static final String TOOLTIP_DEFAULT_THEME                             = "tooltip.default.chart.theme";
	public static final String TOOLTIP_SAVE_THEME                                = "tooltip.save.theme";
	public static final String TOOLTIP_DELETE_THEME                              = "tooltip.delete.theme";
	/**
	 * There are four theme-name validation values under "validation.themename.": empty, default,
	 * too long and contains slash. Each case has its own string, so adding a new check means
	 * adding a new constant here.
	 */
	public static final String VALIDATION_THEMENAME_EMPTY                        = "validation.themename.empty";
    public static final String VALIDATION_THEMENAME_DEFAULT                      = "validation.themename.default";
    public static final String VALIDATION_THEMENAME_TOO_LONG                     = "validation.themename.too.long";
    public static final String VALIDATION_THEMENAME_CONTAINS_SLASH               = "validation.themename.contains.slash";

    /**
     * The indicator dialog values start here. There are title values for add and edit, a button
     * value, two tree node values ending "common.indicators" and "custom.indicators", two radio
     * values, and a checkbox value.
     */
    public static final String TITLE_ADD_INDICATOR                               = "title.add.indicator";
    public static final String TITLE_EDIT_INDICATOR                              = "title.edit.indicator";
    public static final String BUTTON_CUSTOM_INDICATOR                           = "button.custom.indicator";
    public static final String TREE_NODE_COMMON_INDICATORS                       = "tree.node.common.indicators";
    public static final String TREE_NODE_CUSTOM_INDICATORS                       = "tree.node.custom.indicators";
    public static final String RADIO_SORT_BY_GROUP                               = "radio.sort.by.group";
    public static final String RADIO_SORT_ALPHABETICAL                           = "radio.sort.alphabetical";
    public static final String CHECKBOX_PREVIEW                                  = "checkbox.preview";
    /**
     * The value is "tooltip.show.value.on.chart", which includes a "show" word the name leaves
     * out.
     */
    public static final String TOOLTIP_VALUE_ON_CHART                            = "tooltip.show.value.on.chart";
    public static final String TOOLTIP_SHOW_OUTPUT                               = "tooltip.show.output";
    /**
     * "tooltip.show.output" on the previous line and "tooltip.show.indicator.output.tooltip" here
     * both begin "tooltip.show.". They differ in the words after it.
     */
    public static final String TOOLTIP_SHOW_INDICATOR_OUTPUT_TOOLTIP             = "tooltip.show.indicator.output.tooltip";
    public static final String TITLE_QUICK_SEARCH                                = "title.quick.search";
    /**
     * The table column values share the prefix "table.column.". COLOR, COLOR1 and COLOR2 are three
     * separate strings ending "color", "color1" and "color2", and no other key in the class reuses
     * these endings.
     */
    public static final String TABLE_COLUMN_PARAMETER                            = "table.column.parameter";
    public static final String TABLE_COLUMN_VALUE                                = "table.column.value";
    public static final String TABLE_COLUMN_NAME                                 = "table.column.name";
    public static final String TABLE_COLUMN_COLOR                                = "table.column.color";
    public static final String TABLE_COLUMN_COLOR1                               = "table.column.color1";
    public static final String TABLE_COLUMN_COLOR2                               = "table.column.color2";
    public static final String TABLE_COLUMN_STYLE                                = "table.column.style";
    public static final String TABLE_COLUMN_WIDTH                                = "table.column.width";
    public static final String TABLE_COLUMN_TRANSPARENCY                         = "table.column.transparency";
    public static final String TABLE_COLUMN_SHOW_TOOLTIP                         = "table.column.show.tooltip";
    public static final String TABLE_COLUMN_SHOW_OUTPUT                          = "table.column.show.output";
    public static final String TABLE_COLUMN_VALUE_ON_CHART_SHORT                 = "table.column.show.value.on.chart.short";
    public static final String TABLE_COLUMN_SHIFT                                = "table.column.shift";
    /**
     * "title.wrong.selection" and the two "message." values after it are separate strings. Their
     * prefixes do not link them as a title and message pair.
     */
    public static final String TITLE_WRONG_SELECTION                             = "title.wrong.selection";
    public static final String MESSAGE_NO_INDICATOR_SELECTED                     = "message.no.indicator.selected";
    public static final String MESSAGE_INVALID_PARAM_VALUE                       = "message.invalid.param.value";
    /**
     * "label.selected.indicators" and "label.existing.indicator" differ in number, one plural and
     * one singular, so a search by string must keep that difference.
     */
    public static final String LABEL_SELECTED_INDICATORS                         = "label.selected.indicators";
    public static final String LABEL_EXISTING_INDICATOR                          = "label.existing.indicator";

    /**
     * Four tab title values share the "title." prefix and the ".tab" suffix: input, output,
     * advanced and levels.
     */
    public static final String TITLE_INPUT_TAB                                   = "title.input.tab";
    public static final String TITLE_OUTPUT_TAB                                  = "title.output.tab";
    public static final String TITLE_ADVANCED_TAB                                = "title.advanced.tab";
    public static final String TITLE_LEVELS_TAB                                  = "title.levels.tab";

    /**
     * This is a single "label." value standing between the tab titles and the custom data block.
     */
    public static final String LABEL_RECALCULATE_ON_NEW_CANDLE_ONLY              = "label.recalculate.on.new.candle.only";

    public static final String LABEL_CALCULATE_FROM_CUSTOM_DATA                  = "label.calculate.from.custom.data";
    public static final String LABEL_USE_FROM_CHART                              = "label.use.from.chart";
    public static final String LABEL_INDICATOR_INSTRUMENT                        = "label.indicator.instrument";
    public static final String LABEL_INDICATOR_PERIOD                            = "label.indicator.period";
    public static final String LABEL_DISPLAY_MODE                                = "label.display.mode";
    public static final String LABEL_DISPLAY_MODE_END                            = "label.display.mode.end";
    public static final String LABEL_DISPLAY_MODE_START                          = "label.display.mode.start";
    public static final String LABEL_DISPLAY_MODE_MIDDLE                         = "label.display.mode.middle";
    public static final String LABEL_INDICATOR_SIDE                              = "label.indicator.side";
    public static final String LABEL_SHOW_ON_ALL_PERIODS                         = "label.show.on.all.periods";
    public static final String LABEL_BASE_PERIOD                                 = "label.base.period";
    /**
     * "label.none" is a plain value with no further segment after "label.".
     */
    public static final String LABEL_NONE                                        = "label.none";
    
    public static final String MENU_ITEM_REMOVE_ALL                              = "item.remove.all";
    public static final String MENU_ITEM_EDIT_INDICATOR                          = "item.edit.indicator";
    public static final String MENU_ITEM_CLONE_INDICATOR                         = "item.clone.indicator";
    public static final String MENU_ITEM_COPY_INDICATOR                          = "item.copy.indicator";
    public static final String MENU_ITEM_COPY_ALL                                = "item.copy.all";
    public static final String MENU_ITEM_ADD_INDICATOR                           = "item.add.indicator";
    public static final String MENU_ITEM_REMOVE_INDICATOR                        = "item.remove.indicator";
    public static final String MENU_ARRANGE_INDICATOR                            = "menu.arrange.indicator";
    /**
     * Four ordering values follow: "item.bring.to.front", "item.bring.forward",
     * "item.send.to.back" and "item.send.backward". Each "bring" value has a "send" counterpart.
     */
    public static final String MENU_ITEM_BRING_TO_FRONT                          = "item.bring.to.front";
    public static final String MENU_ITEM_BRING_FORWARD                           = "item.bring.forward";
    public static final String MENU_ITEM_SEND_TO_BACK                            = "item.send.to.back";
    public static final String MENU_ITEM_SEND_BACKWARD                           = "item.send.backward";
    /**
     * The removal confirmation uses two strings, "title.remove.all.indicators" and
     * "message.remove.all.indicators", which share the ending "remove.all.indicators".
     */
    public static final String TITLE_REMOVE_ALL_INDICATORS                       = "title.remove.all.indicators";
    public static final String MESSAGE_REMOVE_ALL_INDICATORS                     = "message.remove.all.indicators";

    /**
     * Three values share the prefix "label.ind." and end in output, time and value.
     */
    public static final String LABEL_IND_OUTPUT                                  = "label.ind.output";
    public static final String LABEL_IND_TIME                                    = "label.ind.time";
    public static final String LABEL_IND_VALUE                                   = "label.ind.value";

    /**
     * The custom range dialog title uses its own "cr.dialog." prefix, which no other value in this
     * class shares.
     */
    public static final String CR_DIALOG_TITLE_CUSTOM_RANGE                      = "cr.dialog.title.custom.range";

    /**
     * Each panel below has a title value and a tooltip value under its own prefix. For the period
     * panel these are "period.panel.title.period" and "period.panel.choose.time.period". The
     * tooltip value has no "tooltip" segment.
     */
    public static final String PERIOD_PANEL_TITLE_PERIOD                         = "period.panel.title.period";
    public static final String PERIOD_PANEL_TOOLTIP_CHOOSE_TIME_PERIOD           = "period.panel.choose.time.period";

    /**
     * The time panel's title and tooltip values share the prefix "time.panel.", followed by
     * "title." or "tooltip." respectively.
     */
    public static final String TIME_PANEL_TITLE_TIME_REFERENCE_POINT             = "time.panel.title.time.reference.point";
    public static final String TIME_PANEL_TOOLTIP_DEFINE_TIME_REF_POINT          = "time.panel.tooltip.define.time.reference.point";

    /**
     * The candles-before pair uses the prefix "candles.before.panel.".
     */
    public static final String CANDLES_BEFORE_PANEL_TITLE_BEFORE_TIME_REF_POINT  = "candles.before.panel.title.before.time.ref.point";
    public static final String CANDLES_BEFORE_PANEL_TOOLTIP_DEFINE_BEFORE_TIME_REF_POINT  = "candles.before.panel.tooltip.define.time.interval.before.time.ref.point";

    public static final String CANDLES_AFTER_PANEL_TITLE_BEFORE_TIME_REF_POINT  = "candles.after.panel.title.before.time.ref.point";
    public static final String CANDLES_AFTER_PANEL_TOOLTIP_DEFINE_BEFORE_TIME_REF_POINT  = "candles.after.panel.tooltip.define.time.interval.before.time.ref.point";

    /**
     * The three values on this line and the next two are upper-case words without dots: "RENKO",
     * "PRICE_RANGE_AGGREGATION" and "TICK". The other LABEL_CAPTION_ values use "label.caption.",
     * so a caller gets these exact upper-case strings, not dotted keys.
     */
    public static final String LABEL_CAPTION_RENKO                               = "RENKO";
    public static final String LABEL_CAPTION_PRICE_RANGE                         = "PRICE_RANGE_AGGREGATION";
    public static final String LABEL_CAPTION_TICKS                               = "TICK";
    /**
     * The value is "label.caption.trade.bars", whose wording differs from the TICK_BARS in the
     * constant name.
     */
    public static final String LABEL_CAPTION_TICK_BARS                           = "label.caption.trade.bars";
    public static final String LABEL_CAPTION_NLINE_BREAK                         = "label.caption.nlinebreak";
    public static final String LABEL_CAPTION_KAGI                                = "label.caption.kagi";
    /**
     * Six time-unit captions follow in the order days, hours, minutes, seconds, weeks, months.
     * This order is not by unit size, so nothing should rely on declaration order to sort them.
     */
    public static final String LABEL_CAPTION_DAYS                                = "label.caption.days";
    public static final String LABEL_CAPTION_HOURS                               = "label.caption.hours";
    public static final String LABEL_CAPTION_MINUTES                             = "label.caption.minutes";
    public static final String LABEL_CAPTION_SECONDS                             = "label.caption.seconds";
    public static final String LABEL_CAPTION_WEEKS                               = "label.caption.weeks";
    public static final String LABEL_CAPTION_MONTHS                              = "label.caption.months";
    public static final String LABEL_CAPTION_POINT_AND_FIGURE                    = "label.caption.point.and.figure";
    public static final String LABEL_CAPTION_BOX_SIZE_IN_PIPS                    = "label.caption.box.size.in.pips";
    public static final String LABEL_CAPTION_REVERSAL_AMOUNT                     = "label.caption.reversal.amount";
    public static final String LABEL_CAPTION_RENKO_TYPE                          = "label.caption.renko.type";


    /**
     * The level and preset editor values start here. "button.add" and "button.remove" have no
     * level or preset segment.
     */
    public static final String BUTTON_ADD                                        = "button.add";
    public static final String BUTTON_REMOVE                                     = "button.remove";
    public static final String DIALOG_TITLE_EDIT_LEVELS                          = "dialog.title.edit.levels";
    /**
     * The value is the single word "label", with no dot. It is distinct from every
     * "label."-prefixed value in this class.
     */
    public static final String LABEL                                             = "label";
    public static final String LEVEL_PERCENT                                     = "level.percent";
    public static final String LABEL_CAPTION_LEVEL                               = "label.caption.level";
    public static final String BUTTON_PRESET_SAVE                                = "button.preset.save";
    public static final String BUTTON_PRESET_REMOVE                              = "button.preset.remove";
    public static final String LABEL_DEFAULT_PRESET                              = "label.default.preset";
    public static final String TOOLTIP_DEFAULT_PRESET                            = "tooltip.default.preset";
    /**
     * The time and price coordinate values share the ".coordinate" ending. "label.angle" follows
     * them as a separate value.
     */
    public static final String LABEL_TIME_COORDINATE                             = "label.time.coordinate";
    public static final String LABEL_PRICE_COORDINATE                            = "label.price.coordinate";
    public static final String LABEL_ANGLE                                       = "label.angle";
    public static final String LEVEL_PERCENT_DIFF                                = "level.percent.diff";
    public static final String LEVEL_PRICE                                       = "level.price";
    public static final String LEVEL_PRICE_DIFF                                  = "level.price.diff";
    /**
     * The value is "label.time.step", written with a dot between words, while the constant name
     * runs TIMESTEP together.
     */
    public static final String LABEL_TIMESTEP                                    = "label.time.step";
    public static final String LABEL_SIZE                                        = "label.size";
    public static final String LABEL_WIDTH_IN_BARS                               = "label.width.in.bars";
    public static final String LABEL_WIDTH_IN_PIPS                               = "label.width.in.pips";
    public static final String LABEL_PIPS_PER_BAR                                = "label.pips.per.bar";
    /**
     * Start and end values for price and time form four strings under "label.".
     */
    public static final String LABEL_START_PRICE                                 = "label.start.price";
    public static final String LABEL_END_PRICE                                   = "label.end.price";
    public static final String LABEL_START_TIME                                  = "label.start.time";
    public static final String LABEL_END_TIME                                    = "label.end.time";
    public static final String LABEL_PERIODS                                     = "label.periods";
    /**
     * These five "label." price-field values and the high-low range value are separate from the
     * "column." and "ohlc." values for the same fields. Changing one of them does not affect the
     * others.
     */
    public static final String LABEL_OPEN                                        = "label.open";
    public static final String LABEL_HIGH                                        = "label.high";
    public static final String LABEL_LOW                                         = "label.low";
    public static final String LABEL_CLOSE                                       = "label.close";
    public static final String LABEL_VOLUME                                      = "label.volume";
    public static final String LABEL_HIGH_LOW_RANGE                              = "label.high.low.range";
    /**
     * Three message values for the levels and presets editor use their own prefixes:
     * "level.value.num.", "preset.levels." and "preset.not.".
     */
    public static final String LEVEL_VALUE_NUM_HAS_TO_BE_UNIQUE                  = "level.value.num.has.to.be.unique";
    public static final String PRESET_LEVELS_ALREADY_EXIST                       = "preset.levels.already.exist";
    public static final String PRESET_NOT_EXISTING                               = "preset.not.existing";

    public static final String MENU_ITEM_ORDERS_MANAGER_ADD_TAKE_PROFIT          = "menu.item.orders.manager.add.take.profit";
    public static final String MENU_ITEM_ORDERS_MANAGER_EDIT_TAKE_PROFIT         = "menu.item.orders.manager.edit.take.profit";
    public static final String MENU_ITEM_ORDERS_MANAGER_CANCEL_TAKE_PROFIT       = "menu.item.orders.manager.cancel.take.profit";
    public static final String MENU_ITEM_ORDERS_MANAGER_ADD_STOP_LOSS            = "menu.item.orders.manager.add.stop.loss";
    public static final String MENU_ITEM_ORDERS_MANAGER_EDIT_STOP_LOSS           = "menu.item.orders.manager.edit.stop.loss";
    public static final String MENU_ITEM_ORDERS_MANAGER_CANCEL_STOP_LOSS         = "menu.item.orders.manager.cancel.stop.loss";
    /**
     * "menu.item.orders.manager.cond.close" and "menu.item.orders.manager.close" differ only by
     * the "cond" segment.
     */
    public static final String MENU_ITEM_ORDERS_MANAGER_COND_CLOSE               = "menu.item.orders.manager.cond.close";
    public static final String MENU_ITEM_ORDERS_MANAGER_CLOSE                    = "menu.item.orders.manager.close";
    /**
     * This value is "item.close.position", with neither the "menu." nor the "orders.manager."
     * prefix used by its neighbours.
     */
    public static final String ITEM_CLOSE_POSITION                    		 = "item.close.position";
    public static final String MENU_ITEM_ORDERS_MANAGER_SELL_MARKET              = "menu.item.orders.manager.sell.marker";
    public static final String MENU_ITEM_ORDERS_MANAGER_BUY_MARKET               = "menu.item.orders.manager.buy.market";
    /**
     * The place bid and place offer values are followed by four stop values ending "by.bid" or
     * "by.ask", two for sell and two for buy. Then come buy limit and sell limit.
     */
    public static final String MENU_ITEM_ORDERS_MANAGER_PLACE_BID                = "menu.item.orders.manager.place.bid";
    public static final String MENU_ITEM_ORDERS_MANAGER_PLACE_OFFER              = "menu.item.orders.manager.place.offer";
    public static final String MENU_ITEM_ORDERS_MANAGER_SELL_STOP_BY_BID         = "menu.item.orders.manager.sell.stop.by.bid";
    public static final String MENU_ITEM_ORDERS_MANAGER_SELL_STOP_BY_ASK         = "menu.item.orders.manager.sell.stop.by.ask";
    public static final String MENU_ITEM_ORDERS_MANAGER_BUY_STOP_BY_ASK          = "menu.item.orders.manager.buy.stop.by.ask";
    public static final String MENU_ITEM_ORDERS_MANAGER_BUY_STOP_BY_BID          = "menu.item.orders.manager.buy.stop.by.bid";
    public static final String MENU_ITEM_ORDERS_MANAGER_BUY_LIMIT                = "menu.item.orders.manager.buy.limit";
    public static final String MENU_ITEM_ORDERS_MANAGER_SELL_LIMIT               = "menu.item.orders.manager.sell.limit";

    /**
     * The alert, edit order and cancel order values share the order-manager prefix with the block
     * above.
     */
    public static final String MENU_ITEM_ORDERS_MANAGER_ADD_ALERT                = "menu.item.orders.manager.add.alert";
    public static final String MENU_ITEM_ORDERS_MANAGER_EDIT_ORDER               = "menu.item.orders.manager.edit.order";
    public static final String MENU_ITEM_ORDERS_MANAGER_CANCEL_ORDER             = "menu.item.orders.manager.cancel.order";

    /**
     * These constants are named PROMT_, but their values start with "prompt.". Code must use the
     * values as written.
     */
    public static final String PROMT_ORDERS_MANAGER_CANCEL_ORDER                 = "prompt.orders.manager.cancel.order";
    public static final String PROMT_ORDERS_MANAGER_CLOSE_POSITION               = "prompt.orders.manager.close.position";

    public static final String TOOLTIP_ORDERS_MANAGER_OCO_ORDERS                 = "tooltip.orders.manager.oco.orders";
    public static final String TOOLTIP_ORDERS_MANAGER_OR                         = "tooltip.orders.manager.or";
    public static final String TOOLTIP_PENDING_BUY_ORDER                         = "tooltip.pending.buy.order";
    public static final String TOOLTIP_PENDING_SELL_ORDER                        = "tooltip.pending.sell.order";
    public static final String TOOLTIP_SELL_AT_MARKET                            = "tooltip.sell.at.market";
    public static final String TOOLTIP_BUY_AT_MARKET                             = "tooltip.buy.at.market";

    public static final String LABEL_ORDER_SIDE                                  = "label.order.side";
    public static final String LABEL_POSITION_SIDE                               = "label.position.side";
    public static final String LABEL_AMOUNT                                      = "label.amount";
    public static final String LABEL_PRICE                                       = "label.price";
    public static final String LABEL_OPEN_PRICE                                  = "label.open.price";
    public static final String LABEL_TIME                                        = "label.time";
    public static final String LABEL_ORDER_ID                                    = "label.order.id";
    public static final String LABEL_EXTERNAL_ID                                 = "label.external.id";
    public static final String LABEL_CLOSE_PRICE                                 = "label.close.price";
    public static final String LABEL_PL_PIPS                                     = "label.pl.pips";
    public static final String LABEL_PL                                          = "label.pl";
    public static final String LABEL_POSITION_STATUS                             = "label.position.status";
    /**
     * Four status values share "label.status.": open, closed, partially closed and merged.
     * "label.position.status" on the line above is the value for the field itself.
     */
    public static final String LABEL_STATUS_OPEN                                 = "label.status.open";
    public static final String LABEL_STATUS_CLOSED                               = "label.status.closed";
    public static final String LABEL_STATUS_PARTIALLY_CLOSED                     = "label.status.partially.closed";
    public static final String LABEL_STATUS_MERGED                               = "label.status.merged";
    public static final String LABEL_OPEN_TIME                                   = "label.open.time";
    public static final String LABEL_CLOSE_TIME                                  = "label.close.time";
    public static final String LABEL_POSITION_ID                                 = "label.position.id";

    public static final String LABEL_OPEN_POSITIONS                              = "label.open.positions";
    public static final String LABEL_MERGED_POSITIONS                            = "label.merged.positions";
    public static final String LABEL_CLOSED_POSITIONS                            = "label.closed.positions";
    public static final String LABEL_CLOSED_PL                                   = "label.closed.pl";

    public static final String LABEL_ORDERS_FILLED                               = "label.orders.filled";

    /**
     * This is the only value under the "dialog.order." prefix.
     */
    public static final String DIALOG_ORDER_CANCEL_ID                            = "dialog.order.cancel.id";

    /**
     * The LABEL_CP_ family holds eight values under "label.cp.". Its "value" and "value.diff" pair
     * matches the plain and diff pattern seen in the level values.
     */
    public static final String LABEL_CP_POINTS                                   = "label.cp.points";
    public static final String LABEL_CP_BARS                                     = "label.cp.bars";
    public static final String LABEL_CP_TICKS                                    = "label.cp.ticks";
    public static final String LABEL_CP_PRICE_DIFF_PERCENT                       = "label.cp.price.diff.percent";
    public static final String LABEL_CP_PRICE                                    = "label.cp.price";
    public static final String LABEL_CP_TIME                                     = "label.cp.time";
    public static final String LABEL_CP_VALUE                                    = "label.cp.value";
    public static final String LABEL_CP_VALUE_DIFF                               = "label.cp.value.diff";
    /**
     * The order type values are under "label.". The place bid and place offer values end in
     * ".order.type", which the other type values here do not.
     */
    public static final String LABEL_MIT                                         = "label.mit";
    public static final String LABEL_LIMIT                                       = "label.limit";
    public static final String LABEL_PLACE_BID                                   = "label.place.bid.order.type";
    public static final String LABEL_PLACE_OFFER                                 = "label.place.offer.order.type";
    public static final String LABEL_STOP                                        = "label.stop";
    public static final String LABEL_BID_SIDE                                    = "label.bid.side";
    public static final String LABEL_ASK_SIDE                                    = "label.ask.side";
    public static final String LABEL_OCO                                         = "label.oco";

    public static final String LABEL_PIPS                                        = "label.pips";
    public static final String LABEL_TP                                          = "label.tp";
    public static final String LABEL_SL                                          = "label.sl";

    /**
     * The buy and sell side values use the "combo." prefix, which no other constant in this class
     * uses.
     */
    public static final String SIDE_BUY                                          = "combo.side.buy";
    public static final String SIDE_SELL                                         = "combo.sede.sell";

    /**
     * Column values share "column.". For a given field they are separate strings from the
     * "label.", "ohlc." and "menu.item.ohlc." values.
     */
    public static final String COLUMN_TIME                                       = "column.time";
    public static final String COLUMN_HIGH                                       = "column.high";
    public static final String COLUMN_LOW                                        = "column.low";
    public static final String COLUMN_OPEN                                       = "column.open";
    public static final String COLUMN_CLOSE                                      = "column.close";
    public static final String COLUMN_VOLUME                                     = "column.volume";
    public static final String COLUMN_WICK                                       = "column.wick";
    /**
     * The wick, turnaround and span column values run their words together: "column.oppositewick",
     * "column.turnaroundprice", "column.yinspan" and "column.yangspan". The OHLC values spell the
     * same fields with dots, as in "ohlc.h.opposite.wick".
     */
    public static final String COLUMN_OPPOSITE_WICK                              = "column.oppositewick";
    public static final String COLUMN_TURNAROUND_PRICE                           = "column.turnaroundprice";
    public static final String COLUMN_YIN_SPAN                                   = "column.yinspan";
    public static final String COLUMN_YANG_SPAN                                  = "column.yangspan";
    /**
     * "column.open.time" and "column.close.time" keep dots between words, unlike the four values
     * just above.
     */
    public static final String COLUMN_OPEN_TIME                                  = "column.open.time";
    public static final String COLUMN_CLOSE_TIME                                 = "column.close.time";
    /**
     * Two count values differ by "or.candles". "column.aggregated.ticks.or.candles.count" and
     * "column.aggregated.ticks.count" share the prefix "column.aggregated.ticks.".
     */
    public static final String COLUMN_AGGREGATED_TICKS_OR_CANDELES_COUNT         = "column.aggregated.ticks.or.candles.count";
    public static final String COLUMN_AGGREGATED_TICKS_COUNT                     = "column.aggregated.ticks.count";
    public static final String COLUMN_ASK                                        = "column.ask";
    public static final String COLUMN_BID                                        = "column.bid";
    public static final String COLUMN_ASK_VOLUME                                 = "column.ask.volume";
    public static final String COLUMN_BID_VOLUME                                 = "column.bid.volume";

    public static final String TOOLTIP_CHART_LAYERS                              = "tooltip.chart.layers";
    /**
     * The current and opposite best price values differ only in their first word after "layer.".
     */
    public static final String LAYER_CURRENT_BEST_PRICE                          = "layer.current.best.price";
    public static final String LAYER_OPPOSITE_BEST_PRICE                         = "layer.opposite.best.price";
    public static final String LAYER_GRID                                        = "layer.grid";
    public static final String LAYER_PERIOD_SEPARATORS                           = "layer.period.separators";
    public static final String LAYER_DRAWINGS                                    = "layer.drawings";
    public static final String LAYER_INDICATORS                                  = "layer.indicators";
    public static final String LAYER_TOOLTIPS                                    = "layer.tooltips";
    public static final String LAYER_PENDING_ORDERS                              = "layer.pending.orders";
    public static final String LAYER_OPEN_POSITIONS                              = "layer.open.positions";
    public static final String LAYER_HISTORICAL_ORDERS                           = "layer.historical.orders";
    /**
     * The value is "layer.historical.prices", while the constant name ends in CANDLES. Code must
     * use the value as written.
     */
    public static final String LAYER_HISTORICAL_CANDLES                          = "layer.historical.prices";
    public static final String LAYER_ALERTS                                      = "layer.alerts";

    public static final String OHLC_INFORMER                                     = "item.ohlc.informer";
    public static final String PATTERN_WIDGET                                    = "item.pattern.widget";
    public static final String CUSTOM_WIDGET                                     = "item.custom.widget";
    public static final String RECTANGLE                                         = "item.rectangle";
    public static final String TIMERANGE                                         = "item.timerange";
    public static final String TRIANGLE                                          = "item.triangle";
    public static final String ELLIPSE                                           = "item.ellipse";
    public static final String ANDREWS_PITCHFORK                                 = "item.andrews.pitchfork";
    public static final String CHANNEL_LINES                                     = "item.channel.lines";
    /**
     * Six Fibonacci values share "item.fibonacci.". Two of them start "item.fibonacci.time.zones",
     * and the second adds ".percents".
     */
    public static final String FIBONACCI_FAN_ARCS                                = "item.fibonacci.fan.arcs";
    public static final String FIBONACCI_EXPANSION                               = "item.fibonacci.expansion";
    public static final String FIBONACCI_FAN_LINES                               = "item.fibonacci.fan.lines";
    public static final String FIBONACCI_RETRACEMENTS                            = "item.fibonacci.retracements";
    public static final String FIBONACCI_TIME_ZONES                              = "item.fibonacci.time.zones";
    public static final String FIBONACCI_TIME_ZONES_PERCENTS                     = "item.fibonacci.time.zones.percents";
    public static final String PERCENT_LINES                                     = "item.precent.lines";
    public static final String POLY_LINE                                         = "item.poly.line";
    /**
     * The short, long and ray line values differ only in the word before ".line". "item.poly.line"
     * on the line above follows the same form.
     */
    public static final String SHORT_LINE                                        = "item.short.line";
    public static final String LONG_LINE                                         = "item.long.line";
    public static final String RAY_LINE                                          = "item.ray.line";
    public static final String SIGNAL_UP                                         = "item.signal.up";
    public static final String SIGNAL_DOWN                                       = "item.signal.down";
    public static final String HORIZONTAL_LINE                                   = "item.horizontal.line";
    public static final String VERTICAL_LINE                                     = "item.vertical.line";
    /**
     * The time marker has a base value plus start and finish variants, each adding one word to
     * "item.time.marker".
     */
    public static final String TIME_MARKER                                       = "item.time.marker";
    public static final String TIME_MARKER_START                                 = "item.time.marker.start";
    public static final String TIME_MARKER_FINISH                                = "item.time.marker.finish";
    public static final String PRICE_MARKER                                      = "item.price.marker";
    public static final String TEXT                                              = "item.text";
    public static final String PERIODS                                           = "item.periods";
    /**
     * The two Gann values share "item.gann." and end in "angle" and "periods". "item.periods" on
     * the line above is a separate string.
     */
    public static final String GANN_ANGLE                                        = "item.gann.angle";
    public static final String GANN_PERIODS                                      = "item.gann.periods";
    public static final String SCREEN_LABEL                                      = "item.screen.label";
    public static final String CANDLESTICK                                       = "item.candlestick";

    public static final String LABEL_WEEK                                        = "label.week";
    public static final String LABEL_QUARTER                                     = "label.quarter";

    public static final String LABEL_DRAG_TO_UNLOCK_CHART                        = "label.drag.to.unlock.chart";

    /**
     * The three progress message values share "chart.progress.message.". The first two run their
     * words together, as in "loaddata" and "loadorders", while "calculation" is a single word.
     */
    public static final String CHART_PROGRESS_MESSAGE_LOADING_DATA               = "chart.progress.message.loaddata";
    public static final String CHART_PROGRESS_MESSAGE_LOADING_ORDERS             = "chart.progress.message.loadorders";
    public static final String CHART_PROGRESS_MESSAGE_CALCULATION                = "chart.progress.message.calculation";
}
