package com.dalralix.charts.drawings;

import com.dalralix.api.IChart;

import java.awt.Color;
import java.util.prefs.Preferences;

/**
 * A drawing with an area filled in a translucent colour (rectangles, ellipses, triangles...). Without a
 * fill colour of its own the area takes the drawing's colour.
 */
public abstract class AbstractFillableChartObject extends AbstractStickablePointsChartObject {

    private Color fillColor;
    /**
     * Null until set (or loaded), which means the default opacity.
     */
    private Float fillOpacity;

    public AbstractFillableChartObject(String key, IChart.Type type) {
        super(key, type);
    }

    protected AbstractFillableChartObject(AbstractFillableChartObject source) {
        super(source);
        this.fillColor = source.fillColor;
        this.fillOpacity = source.fillOpacity;
    }

    public AbstractFillableChartObject(IChart.Type type, Preferences chartObjectNode) {
        super(type, chartObjectNode);
    }

    /**
     * Opacity of the fill of a new drawing.
     */
    protected float getDefaultAlpha() {
        return 0.2f;
    }

    public Color getFillColor() {
        return fillColor != null ? fillColor : getColor();
    }

    public void setFillColor(Color fillColor) {
        this.fillColor = fillColor;
    }

    public float getFillOpacity() {
        return fillOpacity == null ? getDefaultAlpha() : fillOpacity;
    }

    public void setFillOpacity(float fillOpacity) {
        this.fillOpacity = Math.max(0f, Math.min(1f, fillOpacity));
    }

    @Override
    public void savePreferences(Preferences chartObjectNode, boolean onlyCommon) {
        super.savePreferences(chartObjectNode, onlyCommon);
        if (fillColor != null) {
            chartObjectNode.putInt(ChartObjectPreferencesKeys.FILL_COLOR, fillColor.getRGB());
        }
        chartObjectNode.putFloat(ChartObjectPreferencesKeys.FILL_ALPHA, getFillOpacity());
    }

    @Override
    public void loadPreferences(Preferences chartObjectNode, boolean onlyCommon) {
        super.loadPreferences(chartObjectNode, onlyCommon);
        int rgb = chartObjectNode.getInt(ChartObjectPreferencesKeys.FILL_COLOR, Integer.MIN_VALUE);
        if (rgb != Integer.MIN_VALUE) {
            fillColor = new Color(rgb, true);
        }
        float alpha = chartObjectNode.getFloat(ChartObjectPreferencesKeys.FILL_ALPHA, -1);
        fillOpacity = alpha < 0 ? null : alpha;
    }
}
