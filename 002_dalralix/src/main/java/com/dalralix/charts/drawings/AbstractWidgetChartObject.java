/*
 * Base for drawings that live as Swing panels over the chart rather than as shapes tied to times
 * and prices. The chart's own drawing, hit testing and point handling are switched off:
 * drawChartObject paints nothing, intersects is always false and there are no points, time or
 * price. What it keeps is the look and layout of the panel: fill colour and opacity, position as
 * fractions of the chart size, and an optional pixel size. All of these are copied by the copy
 * constructor and written to preferences, with position and size left out when only common
 * settings are saved.
 */
package com.dalralix.charts.drawings;

import com.dalralix.api.IChart;
import com.dalralix.charts.mappers.IMapper;
import com.dalralix.charts.utils.formatter.FormattersManager;
import com.dalralix.charts.view.swing.AbstractChartWidgetPanel;
import com.dalralix.ui.components.panel.ApiReferencedJPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.prefs.Preferences;

/**
 * A drawing shown as a small panel (widget) over the chart at a position relative to the chart's size,
 * not anchored at times and prices. Its panel paints it.
 */
public abstract class AbstractWidgetChartObject extends ChartObject {

    /**
     * Set by subclasses when they make the panel; setSize only reaches the panel once it exists.
     */
    protected transient AbstractChartWidgetPanel chartWidgetPanel;

    /**
     * Null means no fill colour was set, and getFillColor returns that null as it is, with no
     * fallback.
     */
    private Color fillColor;
    /**
     * Null until set (or loaded): 0.5.
     */
    private Float fillOpacity;
    /**
     * Position of the widget's top left corner as fractions of the chart's width and height; null until
     * set (or loaded): 0.01.
     */
    private Float posX;
    private Float posY;
    /**
     * Size in pixels; null until set, or until loaded with both sides positive.
     */
    private Dimension size;

    public AbstractWidgetChartObject(String key, IChart.Type type) {
        super(key, type);
    }

    protected AbstractWidgetChartObject(AbstractWidgetChartObject source) {
        super(source);
        this.fillColor = source.fillColor;
        this.fillOpacity = source.fillOpacity;
        this.posX = source.posX;
        this.posY = source.posY;
        // The Dimension is copied because it is mutable, so resizing one widget leaves the other's
        // size as it was.
        this.size = source.size == null ? null : new Dimension(source.size);
    }

    public AbstractWidgetChartObject(IChart.Type type, Preferences chartObjectNode) {
        super(type, chartObjectNode);
    }

    /**
     * The panel that shows the widget, made on the first call.
     */
    public abstract AbstractChartWidgetPanel getChartWidgetPanel();

    /**
     * The part of the panel with the widget's own content.
     */
    public abstract ApiReferencedJPanel getContentPanel();

    @Override
    protected void drawChartObject(Graphics g, IMapper mapper, Rectangle labelDimension, Rectangle textDimension,
            FormattersManager formattersManager, ChartObjectDrawingMode drawingMode) {
        // the widget's panel paints it
    }

    /**
     * Always drawable, whatever the mapper shows, since nothing here depends on times or prices.
     */
    @Override
    protected boolean isDrawable(IMapper mapper) {
        return true;
    }

    @Override
    public boolean intersects(Point point, IMapper mapper, int range) {
        return false;
    }

    @Override
    public int getPointsCount() {
        return 0;
    }

    @Override
    public boolean hasPriceValue() {
        return false;
    }

    @Override
    public boolean hasTimeValue() {
        return false;
    }

    public Color getFillColor() {
        return fillColor;
    }

    public void setFillColor(Color fillColor) {
        this.fillColor = fillColor;
    }

    public float getFillOpacity() {
        return fillOpacity == null ? 0.5f : fillOpacity;
    }

    public void setFillOpacity(float fillOpacity) {
        this.fillOpacity = Math.max(0f, Math.min(1f, fillOpacity));
    }

    public float getPosX() {
        return posX == null ? 0.01f : posX;
    }

    public float getPosY() {
        return posY == null ? 0.01f : posY;
    }

    /**
     * Fractions are stored as given, without clamping.
     */
    public void setPosition(float posX, float posY) {
        this.posX = posX;
        this.posY = posY;
    }

    public Dimension getSize() {
        return size;
    }

    /**
     * The widget's panel takes the size too.
     */
    public void setSize(Dimension size) {
        this.size = size;
        // Null only clears the stored size; the panel keeps its current one. validate lays the
        // panel out again at the new size.
        if (size != null && chartWidgetPanel != null) {
            chartWidgetPanel.setSize(size);
            chartWidgetPanel.validate();
        }
    }

    @Override
    public void savePreferences(Preferences chartObjectNode, boolean onlyCommon) {
        super.savePreferences(chartObjectNode, onlyCommon);
        if (fillColor != null) {
            chartObjectNode.putInt(ChartObjectPreferencesKeys.FILL_COLOR, fillColor.getRGB());
        }
        chartObjectNode.putFloat(ChartObjectPreferencesKeys.FILL_ALPHA, getFillOpacity());
        // With onlyCommon the fill is saved, but not where the widget sits or how big it is.
        if (onlyCommon) {
            return;
        }
        chartObjectNode.putFloat(ChartObjectPreferencesKeys.POS_X, getPosX());
        chartObjectNode.putFloat(ChartObjectPreferencesKeys.POS_Y, getPosY());
        if (size != null) {
            chartObjectNode.putInt(ChartObjectPreferencesKeys.WIDTH, size.width);
            chartObjectNode.putInt(ChartObjectPreferencesKeys.HEIGHT, size.height);
        }
    }

    @Override
    public void loadPreferences(Preferences chartObjectNode, boolean onlyCommon) {
        super.loadPreferences(chartObjectNode, onlyCommon);
        int rgb = chartObjectNode.getInt(ChartObjectPreferencesKeys.FILL_COLOR, Integer.MIN_VALUE);
        if (rgb != Integer.MIN_VALUE) {
            fillColor = new Color(rgb);
        }
        // The current opacity, 0.5 when unset, is the default, so a node without the key leaves
        // the value unchanged but no longer null.
        fillOpacity = chartObjectNode.getFloat(ChartObjectPreferencesKeys.FILL_ALPHA, getFillOpacity());
        if (onlyCommon) {
            return;
        }
        posX = chartObjectNode.getFloat(ChartObjectPreferencesKeys.POS_X, getPosX());
        posY = chartObjectNode.getFloat(ChartObjectPreferencesKeys.POS_Y, getPosY());
        int width = chartObjectNode.getInt(ChartObjectPreferencesKeys.WIDTH, -1);
        int height = chartObjectNode.getInt(ChartObjectPreferencesKeys.HEIGHT, -1);
        // A missing or non-positive side keeps the previous size.
        if (width > 0 && height > 0) {
            size = new Dimension(width, height);
        }
    }
}
