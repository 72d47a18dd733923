/*
 * Holds one mutable level. Setters change its label, value and look in place, clone makes a
 * field-by-field copy, and compareTo orders levels by value, so a sorted list runs from the lowest
 * level to the highest.
 */
package com.dalralix.api.indicators;

import java.awt.Color;

/**
 * A horizontal level drawn in the panel of an indicator: its value, label and look.
 */
public class LevelInfo implements Comparable<LevelInfo>, Cloneable {

    private String label;
    private double value;
    private OutputParameterInfo.DrawingStyle drawingStyle;
    private Color color;
    private int lineWidth;
    private float opacityAlpha;

    /**
     * Stores every argument as given; the value-only constructor below passes an empty label, a
     * line width of 1 and an opacity of 1.
     */
    public LevelInfo(String label, double value, OutputParameterInfo.DrawingStyle drawingStyle, Color color, int lineWidth,
            float opacityAlpha) {
        this.label = label;
        this.value = value;
        this.drawingStyle = drawingStyle;
        this.color = color;
        this.lineWidth = lineWidth;
        this.opacityAlpha = opacityAlpha;
    }

    /**
     * A level at the value drawn as a gray dashed line.
     */
    public LevelInfo(double value) {
        this("", value, OutputParameterInfo.DrawingStyle.DASH_LINE, Color.GRAY, 1, 1f);
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public OutputParameterInfo.DrawingStyle getDrawingStyle() {
        return drawingStyle;
    }

    public void setDrawingStyle(OutputParameterInfo.DrawingStyle drawingStyle) {
        this.drawingStyle = drawingStyle;
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public int getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    public float getOpacityAlpha() {
        return opacityAlpha;
    }

    public void setOpacityAlpha(float opacityAlpha) {
        this.opacityAlpha = opacityAlpha;
    }

    @Override
    public LevelInfo clone() {
        try {
            // The copy is field by field, so the label and Color objects are shared with the
            // original, while setters called on the copy replace only its own fields.
            return (LevelInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen because the class implements Cloneable; wrapping it means callers of
            // clone need no checked exception.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Levels are ordered by value.
     */
    @Override
    public int compareTo(LevelInfo other) {
        // Double.compare puts -0.0 before 0.0 and NaN after every other value; levels at 30 and 70
        // compare as negative.
        return Double.compare(value, other.value);
    }
}
