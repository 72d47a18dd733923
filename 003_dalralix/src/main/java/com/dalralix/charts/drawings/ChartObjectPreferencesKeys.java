/*
 * String constants used as preference keys for chart objects, with comments grouping them by the
 * object type each group belongs to.
 */
package com.dalralix.charts.drawings;

/**
 * Fields of an interface are implicitly public static final, so implementing classes can refer to
 * these keys without qualifying them.
 */
public interface ChartObjectPreferencesKeys {
    /**
     * All keys belong to one String declaration with comma-separated declarators that ends at the
     * semicolon after TIME_STEP, so a new key must be added with a comma inside that list. Each
     * value is the constant name written in camelCase, except INDICATOR_PARAM_VALUE, whose value
     * is just "value".
     */
    String
    KEY = "key",
    TEXT = "text",
    TEXT_TRUNCATION = "textTruncation",
    FONT_NAME = "fontName",
    FONT_STYLE = "fontStyle",
    FONT_SIZE = "fontSize",
    COLOR = "color",
    ALPHA = "alpha",
    TOOLTIP = "tooltip",
    TIMES = "times",
    PRICES = "prices",
    STICKY = "sticky",
    HIDDEN_FROM_WORKSPACE_TREE = "hiddenFromWorkspaceTree",
    LOCKED = "locked",
    STICK_TO_CANDLE_TIME_DISABLED = "stickToCandleTimeDisabled",

    // AbstractIndicatorChartObject
    OWNER_ID = "ownerId",
    INDICATOR_ID = "indicatorId",

    // BasicChartObject
    STROKE_WIDTH = "strokeWidth",
    STROKE_DASH_ARRAY = "strokeDashArray",
    STROKE_DASH_ARRAY_LENGTH = "strokeDashArrayLength",
    STROKE_CAP = "strokeCap",
    STROKE_JOIN = "strokeJoin",
    STROKE_MITER_LIMIT = "strokeMiterLimit",
    STROKE_DASH_PHASE = "strokeDashPhase",

    INSTRUMENT_NAME = "instrumentName",
    OFFER_SIDE = "offerSide",

    //BasicChartObjectExternalIndicator
    PERIODS = "periods",

    // FillableChartObject
    FILL_ALPHA = "fillAlpha",
    FILL_COLOR = "fillColor",

    // ChartWidget
    HEADER_VISIBLE = "headerVisible",

    POS_X = "posX",
    POS_Y = "posY",
    WIDTH = "width",
    HEIGHT = "height",

    OHLC_ALIGNMENT = "ohlcAlignment",
    SHOW_INDICATOR_INFO = "showIndicatorInfo",
    PARAMS_VISIBILITY = "paramsVisibility",
    INDICATORS_VISIBILITY = "indicatorsVisibility",

    INDICATOR_PARAM_VALUE = "value",

    // PSARChartObject
    QUALITY = "quality",
    MAGNITUDE = "magnitude",

    // ScannerChartObject
    SORT_CRITERIA = "sortCriteria",
    PIVOT_POINTS_PRICE = "pivotPointsPrice",
    ONLY_EMERGING = "onlyEmerging",
    SCAN_ALL_INSTRUMENTS = "scanAllInstruments",
    ENABLED_PATTERNS = "enabledPatterns",

    // AbstractFiboObject
    LEVELS = "levels",

    // FiboObject
    LEVEL_LABEL = "levelLabel",
    LEVEL_VALUE = "levelValue",
    LEVEL_COLOR = "levelColor",
    FIXED_RIGHT_SIDE = "fixedRightSide",
    FIXED_SIDES = "fixedSides",

    DELTA_TIME = "deltaTime",
    DELTA_PRICE = "deltaPrice",
    PIPS_PER_BAR = "pipsPerBar",

    // GridObject
    CELL_WIDTH_IN_BARS = "cellWidthInBars",

    // gann box
    POINTS_COUNT = "pointsCount",

    //PricesString
    HORIZONTAL_ALIGNMENT = "horizontalAlignment",

    //Andrews Pitchfork
    DECORATIONS = "decorations",

    //Labels on Pane
    CORNER = "corner",
    X_DISTANCE = "xDistance",
    Y_DISTANCE = "yDistance",

    //PriceTimeChartObject
    TIME_STEP = "timeStep";
}
