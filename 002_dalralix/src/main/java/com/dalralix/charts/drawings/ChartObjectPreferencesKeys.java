/*
 * Declares the string names under which chart object settings are stored in
 * java.util.prefs.Preferences nodes, as an interface of constants that classes can refer to
 * directly. Each value is a persisted name. Renaming a value means entries saved under the old
 * name are no longer found by code that looks them up with the new one. The constant names
 * themselves can be renamed freely. DecoratedChartObjectHelper uses DECORATIONS as the name of a
 * child node rather than of a single entry.
 */
package com.dalralix.charts.drawings;

/**
 * Contains constants to be used as keys for {@link java.util.prefs.Preferences#put(String, String)}
 */

public interface ChartObjectPreferencesKeys {
    /**
     * Interface fields are implicitly public, static and final, so each of these is a compile-time
     * constant copied into the classes that read it. After changing a value, those classes must be
     * recompiled before they use the new string.
     */
    String KEY = "key";
    String TEXT = "text";
    String TEXT_TRUNCATION = "textTruncation";
    String FONT_NAME = "fontName";
    String FONT_STYLE = "fontStyle";
    String FONT_SIZE = "fontSize";
    String COLOR = "color";
    String ALPHA = "alpha";
    String TOOLTIP = "tooltip";
    String TIMES = "times";
    String PRICES = "prices";
    String STICKY = "sticky";    
    String HIDDEN_FROM_WORKSPACE_TREE = "hiddenFromWorkspaceTree";
    
    String LOCKED = "locked";
    String STICK_TO_CANDLE_TIME_DISABLED = "stickToCandleTimeDisabled";
    String STICK_TO_CANDLE_PRICE_DISABLED = "stickToCandlePriceDisabled";

    
    String OWNER_ID = "ownerId";
    String INDICATOR_ID = "indicatorId";
    String DISPLAY_ORDER = "displayOrder";
    
    // Stroke:
    String STROKE_WIDTH = "strokeWidth";
    String STROKE_DASH_ARRAY = "strokeDashArray";
    String STROKE_DASH_ARRAY_LENGTH = "strokeDashArrayLength";
    String STROKE_CAP = "strokeCap";
    String STROKE_JOIN = "strokeJoin";
    String STROKE_MITER_LIMIT = "strokeMiterLimit";
    String STROKE_DASH_PHASE = "strokeDashPhase";
    
    //LabelChartObject
    String LINKED_INSTRUMENT = "linkedInstrument";
    String SHOWING_PERIODS = "showingPeriods";
    String SHOW_LABEL = "showLabel";
 
    //OHLC Informer
    String INSTRUMENT_NAME = "instrumentName";
    String OFFER_SIDE = "offerSide";
    String PERIODS = "periods";
    
    //Additional chart objects
    String ANGLE = "angle";
    String FILL_ALPHA = "fillAlpha";
    String FILL_COLOR = "fillColor";
    String POS_X = "posX";
    String POS_Y = "posY";
    String WIDTH = "width";
    String HEIGHT = "height";
    
    String SIZE_LABEL_ENABLED = "sizeLabelEnabled";
    String LAST_TIME_DISTANCE = "lastTimeDistance";
    String SHOW_DISTANCE = "showDistance";
    
    String SHOW_TIME_LABEL = "showTimeLabel";
    String SHOW_PRICE_LABEL = "showPriceLabel";
    
    String OHLC_ALIGNMENT = "ohlcAlignment";
    String OHLC_FONT_SIZE = "ohlcFontSize";
    
    String SHOW_INDICATOR_INFO = "showIndicatorInfo";
    String SHOW_INDICATOR_NAMES = "showIndicatorNames";
    String PARAMS_VISIBILITY = "paramsVisibility";
    String INDICATORS_VISIBILITY = "indicatorsVisibility";
    /**
     * Unlike the other keys, the stored name here does not follow the constant name. When tracing
     * where parameter values are written, search for the string as well as the constant.
     */
    String INDICATOR_PARAM_VALUE = "value";
    
    // PatternWidgetChartObject
    String QUALITY = "quality";
    String MAGNITUDE = "magnitude";
    String SORT_CRITERIA = "sortCriteria";
    String PIVOT_POINTS_PRICE = "pivotPointsPrice";
    
    String ONLY_EMERGING = "onlyEmerging";
    String SCAN_ALL_INSTRUMENTS = "scanAllInstruments";
    String ENABLED_PATTERNS = "enabledPatterns";
    
    //Chart Cyclic Object
    String LEVELS = "levels";
    
    String LEVEL_LABEL = "levelLabel";
    String LEVEL_VALUE = "levelValue";
    String LEVEL_COLOR = "levelColor";
    
    String SHOW_LEVELS = "showLevels";
    
    //ScreenLabelChartObject
    String LEVEL_DISPLAY_OPTION = "levelDisplayOption";
    
    String FIXED_RIGHT_SIDE = "fixedRightSide";
    String SHOW_CONNECTING_LINE = "showConnectingLine";
    String FIXED_SIDES = "fixedSides";
    
    String DELTA_TIME = "deltaTime";
    String DELTA_PRICE = "deltaPrice";
    String PIPS_PER_BAR = "pipsPerBar";
    String CELL_WIDTH_IN_BARS = "cellWidthInBars";
    
    String SHOW_WIDTH_LABEL = "showWidthLabel";    
    String POINTS_COUNT = "pointsCount";
    String HORIZONTAL_ALIGNMENT = "horizontalAlignment";
    String SOURCE_ATTRS = "sourceAttrs";
    
    /**
     * DecoratedChartObjectHelper uses this as a child node under the chart object's node. In that
     * node each entry maps a placement name to a decoration name, both written with Enum.name().
     */
    String DECORATIONS = "decorations";
    String CORNER = "corner";
    String X_DISTANCE = "xDistance";
    String Y_DISTANCE = "yDistance";
    
    String TIME_STEP = "timeStep";
    String SHOW_TIME_STEP_LABEL = "showTimeStepLabel";
    String SHOW_PERIOD_LABELS = "showPeriodLabels";
    
    String TREND_UP_COLOR = "trendUpColor";
    String TREND_DOWN_COLOR = "trendDownColor";
    String TREND_UP_FILL_COLOR = "trendUpFillColor";
    String TREND_DOWN_FILL_COLOR = "trendDownFillColor";
}
