/*
 * Declares a chart theme as lookups by element: colors keyed by ColoredElement, fonts by
 * TextElement and strokes by StrokeElement, each with a getter and a setter. clone produces a copy
 * and getName gives the theme's name. StrokeElement carries a default BasicStroke for each kind of
 * line and exposes its parts. Predefined lists the named themes, with RED_GREEN_ON_WHITE as the
 * default.
 */
package com.dalralix.api.chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;

/**
 * Colors, fonts and strokes of a chart, by element.
 */
public interface IChartTheme extends Cloneable {

    /**
     * Parts of a chart that have a color of their own.
     */
    enum ColoredElement {
        DEFAULT, AREA, BID, ASK, NEUTRAL_BAR, AXIS_LABEL_BACKGROUND, AXIS_LABEL_BACKGROUND_BID, AXIS_LABEL_BACKGROUND_ASK,
        AXIS_LABEL_FOREGROUND, AXIS_PANEL_BACKGROUND, AXIS_PANEL_FOREGROUND, PERIOD_SEPARATORS, CANDLE_BEAR, CANDLE_BULL,
        CANDLE_BEAR_BORDER, CANDLE_BULL_BORDER, CANDLE_BEAR_ROW, CANDLE_BULL_ROW, DOJI_CANDLE, ORDER_TRACKING_LINE,
        LAST_CANDLE_TRACKING_LINE, LAST_OPPOSITE_CANDLE_TRACKING_LINE, INDICATOR_LAST_VALUE_TRACKING_COLOR, OUTLINE, GRID,
        BAR_UP, BAR_DOWN, LINE_UP, LINE_DOWN, BACKGROUND, META, DRAWING, ALERT, HT_EQUITY, HT_BALANCE, HT_PROFIT_LOSS,
        ORDER_OPEN_BUY, ORDER_OPEN_SELL, ORDER_CLOSE_BUY, ORDER_CLOSE_SELL, ORDER_LONG_POSITION_TRACKING_LINE,
        ORDER_SHORT_POSITION_TRACKING_LINE, ORDER_MERGING_LINE, OHLC, OHLC_BACKGROUND, YIN, YANG, SECOND_INSTRUMENT,
        THIRD_INSTRUMENT, FOURTH_INSTRUMENT, FIFTH_INSTRUMENT
    }

    /**
     * Texts of a chart that have a font of their own.
     */
    enum TextElement {
        AXIS, META, ORDER
    }

    /**
     * Lines of a chart that have a stroke of their own, each with its default stroke.
     */
    enum StrokeElement {
        /**
         * All five defaults are 1-unit, butt-capped, miter-joined lines with miter limit 10 and
         * dash phase 0, and they differ only in the dash array. A null array draws a solid line;
         * {1, 2} draws 1 unit on and 2 off, {2, 2} draws equal dashes and gaps, and {4, 2} draws
         * longer dashes.
         */
        BASIC_STROKE(new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f, null, 0f)),
        GRID_STROKE(new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f, new float[] { 1f, 2f }, 0f)),
        LAST_CANDLE_TRACKING_LINE_STROKE(new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f, new float[] { 2f, 2f }, 0f)),
        INDICATOR_LAST_VALUE_TRACKING_STROKE(new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f, new float[] { 2f, 2f }, 0f)),
        ORDER_LINES_STROKE(new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f, new float[] { 4f, 2f }, 0f));

        /**
         * Read only through the getters below, which return its parts. A caller can pass those
         * parts to the BasicStroke constructor to build an equal stroke.
         */
        private final BasicStroke stroke;

        private StrokeElement(BasicStroke stroke) {
            this.stroke = stroke;
        }

        public float getLineWidth() {
            return stroke.getLineWidth();
        }

        /**
         * Returns null for BASIC_STROKE, the only solid default; the other elements return their
         * dash pattern.
         */
        public float[] getDashArray() {
            return stroke.getDashArray();
        }

        public int getEndCap() {
            return stroke.getEndCap();
        }

        public int getLineJoin() {
            return stroke.getLineJoin();
        }

        public float getMiterLimit() {
            return stroke.getMiterLimit();
        }

        public float getDashPhase() {
            return stroke.getDashPhase();
        }
    }

    /**
     * The themes the platform ships.
     */
    enum Predefined {
        RED_GREEN_ON_WHITE("Red Green on White"),
        BLUE_BLACK_ON_GRAY("Blue Black on Gray"),
        BLUE_BLACK_ON_WHITE("Blue Black on White"),
        BLUE_WHITE_ON_BLACK("Blue White on Black"),
        GREEN_RED_ON_GRAY("Green Red on Gray"),
        BLUE_RED_ON_WHITE("Blue Red on White"),
        BLUE_RED_ON_BLACK("Blue Red on Black");

        /**
         * Human-readable name kept apart from the constant name, for example "Blue Black on Gray"
         * for BLUE_BLACK_ON_GRAY.
         */
        private final String name;

        private Predefined(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public static Predefined getDefault() {
            return RED_GREEN_ON_WHITE;
        }
    }

    String getName();

    Color getColor(ColoredElement element);

    void setColor(ColoredElement element, Color color);

    Font getFont(TextElement element);

    void setFont(TextElement element, Font font);

    BasicStroke getStroke(StrokeElement element);

    void setStroke(StrokeElement element, BasicStroke stroke);

    /**
     * Overrides Object.clone as a public method with the interface type as its result, so callers
     * need no cast.
     */
    IChartTheme clone();
}
