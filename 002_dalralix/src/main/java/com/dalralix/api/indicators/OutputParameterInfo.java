package com.dalralix.api.indicators;

import com.dalralix.api.Instrument;

/**
 * An output of an indicator and how it is drawn.
 */
public class OutputParameterInfo {

    /**
     * Form of the output array: double[], int[], Object[] or IBar[].
     */
    public enum Type {
        DOUBLE,
        INT,
        OBJECT,
        CANDLE
    }

    /**
     * How an output is drawn on the chart.
     */
    public enum DrawingStyle {
        NONE,
        LINE,
        DASH_LINE,
        DOT_LINE,
        DOTS,
        HISTOGRAM,
        ARROW_SYMBOL_UP,
        ARROW_SYMBOL_DOWN,
        LEVEL_LINE
    }

    private final String name;
    private final Type type;
    private final DrawingStyle drawingStyle;
    private Instrument instrument;

    public OutputParameterInfo(String name, Type type, DrawingStyle drawingStyle) {
        this.name = name;
        this.type = type;
        this.drawingStyle = drawingStyle;
    }

    public String getName() {
        return name;
    }

    public Type getType() {
        return type;
    }

    public DrawingStyle getDrawingStyle() {
        return drawingStyle;
    }

    /**
     * @return the instrument the output values are prices of, null for the chart's instrument
     */
    public Instrument getInstrument() {
        return instrument;
    }
}
