package com.dalralix.charts.persistence;

import com.dalralix.api.chart.IChartTheme;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.util.EnumMap;
import java.util.Map;

/**
 * A named set of the colours, fonts and strokes a chart is drawn with. An element without a colour of
 * its own takes the DEFAULT colour; the axis panels without colours take the background and the default
 * colour.
 */
public class ChartTheme implements IChartTheme, Cloneable {

    private static final Font DEFAULT_FONT = new Font(Font.DIALOG, Font.PLAIN, 11);
    private static final BasicStroke DEFAULT_STROKE = new BasicStroke(1);

    private String name;
    private Map<ColoredElement, Color> colors = new EnumMap<ColoredElement, Color>(ColoredElement.class);
    private Map<TextElement, Font> fonts = new EnumMap<TextElement, Font>(TextElement.class);
    private Map<StrokeElement, BasicStroke> strokes = new EnumMap<StrokeElement, BasicStroke>(StrokeElement.class);

    public ChartTheme(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public Color getColor(ColoredElement element) {
        Color color = colors.get(element);
        if (color != null) {
            return color;
        }
        if (element == ColoredElement.AXIS_PANEL_BACKGROUND) {
            Color background = colors.get(ColoredElement.BACKGROUND);
            return background != null ? background : Color.WHITE;
        }
        Color defaultColor = colors.get(ColoredElement.DEFAULT);
        return defaultColor != null ? defaultColor : Color.BLACK;
    }

    @Override
    public void setColor(ColoredElement element, Color color) {
        colors.put(element, color);
    }

    @Override
    public Font getFont(TextElement element) {
        Font font = fonts.get(element);
        return font != null ? font : DEFAULT_FONT;
    }

    @Override
    public void setFont(TextElement element, Font font) {
        fonts.put(element, font);
    }

    @Override
    public BasicStroke getStroke(StrokeElement element) {
        BasicStroke stroke = strokes.get(element);
        return stroke != null ? stroke : DEFAULT_STROKE;
    }

    @Override
    public void setStroke(StrokeElement element, BasicStroke stroke) {
        strokes.put(element, stroke);
    }

    /**
     * A copy with its own colour, font and stroke maps, so changing it leaves this theme as it is.
     */
    @Override
    public ChartTheme clone() {
        try {
            ChartTheme clone = (ChartTheme) super.clone();
            clone.colors = new EnumMap<ColoredElement, Color>(colors);
            clone.fonts = new EnumMap<TextElement, Font>(fonts);
            clone.strokes = new EnumMap<StrokeElement, BasicStroke>(strokes);
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString() {
        return name;
    }
}
