/*
 * Holds the fixed text keys and type tags for chart, indicator, drawing, theme, workspace,
 * strategy and tester settings, plus one lookup table of indicator parameter positions. Every
 * member is a static final field, so callers read it through the class name and need no instance.
 * The only runtime state is the map, which is filled once when the class is initialized; after
 * that, readers only look names up in it.
 */
package com.dalralix.dds2.greed.gui;

import java.util.HashMap;
import java.util.Map;

/**
 * Constants are grouped by the settings area their names suggest. A constant's name and its text
 * can differ, and only the text is compared when keys are matched. String equality is
 * case-sensitive, so each value must keep its exact spelling and case for lookups made through it
 * to keep finding the same entries.
 */
public class ChartPreferenceConstants {
    /**
     * The text starts with a capital letter while most keys nearby are camel case; because
     * matching is by exact text, "expandedState" would not find this entry.
     */
    public static final String EXPANDED_STATE = "ExpandedState";

    public static final String CHARTS = "charts";

    public static final String INSTRUMENT_NAME = "instrumentName";
    public static final String INSTRUMENT_HIDDEN = "instrumentHidden";
    public static final String INSTRUMENT_PRESENTATION_TYPE = "instrumentPresentationType";
    public static final String INSTRUMENT_COUNT = "instrumentCount";
    public static final String PERIOD_UNIT = "periodUnit";
    public static final String PERIOD_UNITS_COUNT = "periodUnitsCount";
    public static final String PERIOD_TIME_ZONE = "periodTimeZone";
    public static final String PRICE_RANGE_VALUE = "priceRangeValue";
    /**
     * The text drops the leading N of the constant name: the key is "lineBreakLookbackValue", so a
     * literal "nLineBreakLookbackValue" would not match it.
     */
    public static final String NLINE_BREAK_LOOKBACK_VALUE = "lineBreakLookbackValue";
    public static final String KAGI_TURNAROUND_AMOUNT = "kagiTurnaroundAmount";
    public static final String RENKO_BRICK_TYPE = "renkoBrickType";
    public static final String DATA_TYPE = "dataType";
    public static final String PIP_COUNT = "pipCount";
    public static final String REVERSAL_AMOUNT = "reversalAmount";
    /**
     * The name says tick but the text is "tradeBarSize", so this constant and the literal
     * "tradeBarSize" refer to the same entry.
     */
    public static final String TICK_BAR_SIZE = "tradeBarSize";
    public static final String OFFER_SIDE_NAME = "offerSideName";
    /**
     * Unlike most keys here, the text has no Name suffix; it is just "filter".
     */
    public static final String FILTER_NAME = "filter";
    public static final String CANDLE_TYPE = "candleType";
    public static final String TICK_TYPE = "tickType";
    /**
     * The name says range bar while the text is "priceRangeType"; only the text takes part in key
     * matching.
     */
    public static final String RANGE_BAR_TYPE = "priceRangeType";
    public static final String POINT_AND_FIGURE_TYPE = "pointAndFigureType";
    /**
     * Pairs with TICK_BAR_SIZE: both use the trade wording in their text, "tradeBarType" here.
     */
    public static final String TICK_BAR_TYPE = "tradeBarType";
    public static final String RENKO_TYPE = "renkoType";
    public static final String NLINE_BREAK_TYPE = "nLineBreakType";
    public static final String KAGI_TYPE = "kagiType";

    /**
     * These keys are only names; nothing in this class ties them to a boolean value, so the writer
     * and reader must agree on the stored form.
     */
    public static final String IS_MOUSE_CURSOR_VISIBLE = "isMouseCursorVisible";
    public static final String IS_VERTICAL_MOVEMENT_ENABLED = "isVerticalMovementEnabled";
    public static final String IS_PERCENT_MODE = "isPercentMode";

    public static final String LAST_USED_INDICATORS = "lastUsedIndicators";
    public static final String LAST_USED_DATE = "lastUsedDate";

    public static final String HISTORICAL_TESTER_CHART = "historicalTesterChart";
    public static final String USE_PERIOD_TIME_ZONE = "usePeriodTimeZone";

    public static final String TIME_SESSION_PERIOD_UNIT = "timeSessionPeriodUnit";
    public static final String TIME_SESSION_PERIOD_UNITS_COUNT = "timeSessionPeriodUnitsCount";
    public static final String TIME_SESSION_PERIOD_TIME_ZONE = "timeSessionPeriodTimeZone";

    public static final String CREATION_POINT = "creationPoint";

    public static final String INDICATORS = "indicators";
    public static final String CHART_TEMPLATE = "ChartTemplate";
    public static final String CHART_TREE_NODE_EXPANDED = "chartTreeNodeExpanded";

    public static final String INSTANT_CHART_WIDGET_VISIBLE = "instantChartWidgetVisible";
    public static final String INSTANT_CHART_WIDGET_X = "instantChartWidgetX";
    public static final String INSTANT_CHART_WIDGET_Y = "instantChartWidgetY";
    public static final String INSTANT_CHART_WIDGET_PARENT_W = "instantChartWidgetParentW";
    public static final String INSTANT_CHART_WIDGET_PARENT_H = "instantChartWidgetParentH";

    public static final String INDICATOR_NAME = "indicatorName";
    public static final String SUB_PANEL_ID = "subPanelId";
    public static final String DISPLAY_ORDER = "displayOrder";

    public static final String SUB_PANEL_HEIGHTS = "subPanelHeights";
    /**
     * The short text "height" is unique only among keys stored side by side, so it depends on
     * being kept apart from other keys that also hold short generic words.
     */
    public static final String SUB_PANEL_HEIGHT = "height";

    public static final String INDICATOR_PARAMETERS = "indicatorParameters";
    public static final String PARAM_TYPE = "paramType";
    public static final String PARAM_VALUE = "paramValue";

    /**
     * Type tags are upper case and equal their constant names, for example INTEGER holds
     * "INTEGER"; a value written with one tag must be read back with the same tag to keep its
     * type.
     */
    public static final String INTEGER = "INTEGER";
    public static final String DOUBLE = "DOUBLE";
    public static final String BOOLEAN = "BOOLEAN";
    public static final String COLOR = "COLOR";
    //use String value for further Objects(Price, Currency, SignalFilter etc.)
    public static final String STRING = "STRING";
    /**
     * PERIOD sits with the scalar tags, so a parameter of this tag is a separate kind from those
     * kept as STRING.
     */
    public static final String PERIOD = "PERIOD";

    public static final String INDICATORS_SIDES = "indicatorsSides";
    public static final String SIDE_VALUE = "sideValue";

    public static final String INDICATORS_PRICES_FOR_CANDLES = "indicatorsPricesForCandles";
    public static final String PRICE_VALUE = "priceValue";

    public static final String PARENT_INDICATORS = "parentIndicators";
    public static final String PARENT_INDICATOR_ID = "parentIndicatorId";
    public static final String PARENT_INDICATOR_OUTPUT_INDEX = "parentIndicatorOutputIndex";

    //Indicator output colors
    public static final String INDICATOR_COLORS = "indicatorColors";
    /**
     * The suffix 2 is part of the text, so "indicatorColors2" is a separate key from
     * "indicatorColors" and never shares its entry.
     */
    public static final String INDICATOR_COLORS2 = "indicatorColors2";
    public static final String INDICATOR_VALUES_ON_CHART = "indicatorValuesOnChart";
    public static final String INDICATOR_SHOW_OUTPUT_POPUP_INFO ="indicatorShowOutputPopupInfo";
    public static final String INDICATOR_SHOW_OUTPUT ="indicatorShowOutput";
    public static final String INDICATOR_OPACITY_ALPHAS = "indicatorOpacityAlphas";
    //Indicator drawing styles
    public static final String INDICATOR_DRAWING_STYLES = "indicatorDrawingStyles";
    //Indicator line widths
    public static final String INDICATOR_LINE_WIDTHS = "indicatorLineWidths";
    //Indicator output shifts
    public static final String INDICATOR_OUTPUT_SHIFTS = "indicatorOutputShifts";

    /**
     * Element keys that go with the plural list keys above, for example one colorValue per entry
     * under INDICATOR_COLORS.
     */
    public static final String COLOR_VALUE = "colorValue";
    public static final String INDICATOR_DRAWING_STYLE_VALUE = "drawingStyleValue";
    public static final String INDICATOR_LINE_WIDTH_VALUE = "lineWidthValue";
    public static final String INDICATOR_OUTPUT_SHIFT_VALUE = "outputShiftValue";

    public static final String INDICATOR_DRAWINGS = "indicatorDrawings";
    public static final String INDICATOR_LEVELS = "indicatorLevels";
    public static final String LEVEL_CONTENT = "levelContent";

    public static final String INDICATOR_INSTRUMENT = "indicatorInstrument";
    public static final String INDICATOR_PERIOD = "indicatorPeriod";
    public static final String INDICATOR_OFFERSIDE = "indicatorOfferSide";
    public static final String INDICATOR_DISPLAY_MODE = "indicatorDisplayMode";
    public static final String RECALCULATE_ON_NEW_CANDLE_ONLY = "recalculateOnNewCandleOnly";
    public static final String INDICATOR_SHOWING_PERIODS = "indicatorShowingPeriods";
    public static final String INDICATOR_HIDDEN = "indicatorHidden";
    public static final String INDICATOR_BASE_PERIOD = "indicatorBasePeriod";

    /**
     * Maps an indicator name to a parameter index, following the comment in the static block.
     * HashMap.get returns null for a name that is not present, so unboxing the result straight to
     * int would throw NullPointerException; callers need a null or containsKey check first.
     */
    public static final Map<String, Integer> REMOVED_PERIOD_PARAMS = new HashMap<>();

    static {
        //<indicator name, parameter index>
        REMOVED_PERIOD_PARAMS.put("PIVOT", 0);
        REMOVED_PERIOD_PARAMS.put("CAMPIVOT", 0);
        REMOVED_PERIOD_PARAMS.put("FIBPIVOT", 0);
        REMOVED_PERIOD_PARAMS.put("WOODPIVOT", 0);
        // Example of a non-zero entry: get("MURRCH") returns 1.
        REMOVED_PERIOD_PARAMS.put("MURRCH", 1);
        // The largest index in the table; get("ICHIMOKU_CUSTOM_PERIOD") returns 3.
        REMOVED_PERIOD_PARAMS.put("ICHIMOKU_CUSTOM_PERIOD", 3);
    }

    public static final String DRAWINGS = "drawings";
    /**
     * DRAWING_CONTENT, STRATEGY_TEST_CONTENT and FILTER_CONTENT all hold "content", so equals
     * treats them as one key, and a single map keyed by text cannot keep separate entries for
     * them.
     */
    public static final String DRAWING_CONTENT = "content";
    public static final String DRAWING_VERSION = "version";
    public static final String DRAWING_TYPE = "type";
    public static final String DRAWING_STROKE = "stroke";
    public static final String END_TIME = "endTime";
    public static final String MIN_PRICE = "minPrice";
    public static final String MAX_PRICE = "maxPrice";

    public static final String IS_AUTO_SHIFT_ACTIVE = "isAutoShiftActive";
    public static final String CHART_SHIFT_IN_PX = "chartShiftInPx";
    public static final String Y_AXIS_PADDING = "yAxisPadding";
    public static final String DATA_UNIT_WIDTH = "dataUnitWidth";
    public static final String CHART_THEME = "theme";
    public static final String THEMES_NODE = "Themes";
    public static final String THEME_COLORS_NODE = "Colors";
    public static final String THEME_FONTS_NODE = "Fonts";
    public static final String THEME_STROKES_NODE = "Strokes";
    public static final String THEME_STROKE_DASH = "StrokeDash";
    public static final String THEME_STROKE_WIDTH = "StrokeWidth";
    public static final String CHART_LAYERS = "ChartLayers";
    public static final String SUB_INDICATOR_MIN_VALUES = "subIndicatorMinValues";
    public static final String SUB_INDICATOR_MIN_VALUE = "minValue";
    public static final String SUB_INDICATOR_MAX_VALUES = "subIndicatorMaxValues";
    public static final String SUB_INDICATOR_MAX_VALUE = "maxValue";
    public static final String SUB_INDICATOR_PADDINGS = "subIndicatorPaddings";
    public static final String SUB_INDICATOR_PADDING = "padding";
    /**
     * "Selected" starts with a capital like the theme node keys around it, so it matches only with
     * that case.
     */
    public static final String THEME_SELECTED_KEY = "Selected";
    public static final String CUSTOM_COLORS_COUNT = "customColorsCount";

    public static final String HORIZONTAL_RETRACEMENT_PRESETS = "HorizontalRetracementPresets";
    public static final String HORIZONTAL_RETRACEMENT_LEVELS = "HorizontalRetracementLevels";
    public static final String HORIZONTAL_RETRACEMENT_COUNT = "HorizontalRetracementLevelsCount";
    public static final String HORIZONTAL_RETRACEMENT_LEVEL_LABEL = "HorizontalRetracementLevelLabel";
    public static final String HORIZONTAL_RETRACEMENT_LEVEL_VALUE = "HorizontalRetracementLevelValue";
    public static final String HORIZONTAL_RETRACEMENT_LEVEL_COLOR = "HorizontalRetracementLevelColor";
    /**
     * The four-letter text "null", not a null reference: "null".equals(x) is true only for that
     * text, and a missing value still needs its own x == null check.
     */
    public static final String NULL_VALUE = "null";

    public static final String WORKSPACE_SETTINGS_NODE = "WorkspaceSettings";
    public static final String WORKSPACE_AUTO_SAVE_PERIOD = "WorkspaceAutoSavePeriod";
    public static final String WORKSPACE_SAVE_ON_EXIT = "WorkspaceSaveOnExit";

    public static final String JFOREX = "jforex";

    public static final String STRATEGIES = "strategies";
    public static final String STRATEGY_SOURCE_FILE_NAME = "strategySourceFileName";
    public static final String STRATEGY_BINARY_FILE_NAME = "strategyBinaryFileName";
    /**
     * These two are private, so only code inside this class can refer to them, unlike the public
     * keys around them.
     */
    private static final String EXAMPLE_STRATEGY = "exampleStrategy";
    private static final String DELETED_EXAMPLE = "deletedExample";
    public static final String JSTORE_STRATEGY = "jstoreStrategy";
    public static final String JSTORE_STRATEGY_HAS_KEY = "jstoreStrategyHasKey";
    public static final String JSTORE_STRATEGY_KEY = "jstoreStrategyKey";
    public static final String PLUGIN_STRATEGY = "pluginStrategy";
    /**
     * The text is spelled "isVJFStartegy"; a lookup with any other spelling, such as
     * "isVJFStrategy", finds a different entry.
     */
    public static final String VJF_STRTEGY = "isVJFStartegy";
    public static final String VJF_STRTEGY_ID = "vjfStrategyId";
    public static final String VJF_STRTEGY_NAME = "vjfStrategyName";
    public static final String VJF_COMPONENT_TYPE = "vjfComponentType";
    public static final String STRATEGY_TYPE = "strategyType";
    public static final String STRATEGY_PRESET = "strategyPreset";
    public static final String STRATEGY_REMOTE_PID = "remoteProcessId";
    public static final String STRATEGY_REMOTE_REQUEST_ID = "remoteRequestId";
    public static final String STRATEGY_COMMENTS = "strategyComments";

    public static final String CUSTOM_INDICATORS = "CustomIndicators";
    public static final String CUSTOM_INDICATOR_SOURCE_FILE_NAME = "custIndSourceFileName";
    public static final String CUSTOM_INDICATOR_BINARY_FILE_NAME = "custIndBinaryFileName";
    public static final String CUSTOM_ENABLED_INDICATORS = "CustomEnabledIndicators";

    public static final String IS_CHARTS_EXPANDED = "isChartsExpanded";
    public static final String IS_INDICATORS_EXPANDED = "isIndicatorsExpanded";
    public static final String IS_STRATEGIES_EXPANDED = "isStrategiesExpanded";
    public static final String IS_PLUGINS_EXPANDED = "isPluginsExpanded";
    public static final String BODY_SPLIT_EXPANDED = "bodySplitExpanded";

    public static final String BOTTOM_FRAMES_NODE = "BottomFrames";

    public static final String BOTTOM_FRAMES_PREF = "BottomFramesPref";

    public static final String STRATEGY_TEST = "StrategyTest";
    public static final String STRATEGY_TEST_INSTRUMENTS = "instruments";
    public static final String STRATEGY_TEST_BINARY_PATH = "strategyFile";

    /**
     * Two separator characters: "," and "|". Where either is used as a regular expression, as with
     * String.split, "|" alone is an empty alternation and splits between every character, so it
     * needs Pattern.quote or an escape.
     */
    public static final String STRATEGY_TEST_INSTRUMENTS_DELIMETER = ",";
    public static final String STRATEGY_TEST_INSTRUMENTS_SPLITTER = "|";
    public static final String STRATEGY_TEST_CHART_PERIOD = "chartPeriod";
    /**
     * Same text as DRAWING_CONTENT and FILTER_CONTENT, so it names the same key wherever only the
     * text is compared.
     */
    public static final String STRATEGY_TEST_CONTENT = "content";
    public static final String STOP_STRATEGY_ON_EXCEPTION = "stopStrategyOnException";
    public static final String SKIP_TICKS_ENABLED = "SkipTicksEnabled";

    /**
     * Values keep the "Startegies" spelling, so keys built from any other spelling would not find
     * these entries.
     */
    public static final String STRATEGIES_DISC = "StartegiesDiscAccepted";
    public static final String INSTRUMENTS_DISC = "InstrumentsDiscAccepted";
    public static final String REMOTE_STRATEGIES_DISC = "RemoteStartegiesDiscAccepted";
    public static final String TESTER_DISC = "TesterDiscAccepted";
    public static final String FULL_ACCESS_DISC = "FullAccessDiscAccepted";
    public static final String PATTERN_WIDGET_DISC = "PatternWidgetDiscAccepted";

    public static final String MY_STRATEGIES_PATH = "myStrategiesPath";
    public static final String MY_VJF_STRATEGIES_PATH = "myVJFStrategiesPath";
    public static final String STRATEGY_DEFAULT_PATH = "strategyDefaultPath";
    public static final String MY_INDICATORS_PATH = "myIndicatorsPath";
    public static final String MY_PLUGINS_PATH = "myPluginsPath";
    /**
     * The constant name reads TEMPLAES while the text is "myChartTemplatesPath"; refer to it by
     * its name as declared.
     */
    public static final String MY_CHART_TEMPLAES_PATH = "myChartTemplatesPath";

    /**
     * Equal to DRAWING_CONTENT and STRATEGY_TEST_CONTENT, all being "content", so equals cannot
     * tell the three apart.
     */
    public static final String FILTER_CONTENT = "content";

    public static final String HISTORICAL_DATA_MANAGER = "historicalDataManager";
    public static final String HISTORICAL_DATA_MANAGER_CONTENT = "historicalDataManagerContent";

    /**
     * Capitalized text, so it matches "Alerts" and not "alerts".
     */
    public static final String ALERTS = "Alerts";

}
