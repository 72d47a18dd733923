/*
 * Holds the serializable display state of a chart widget: whether it is shown, its X and Y
 * position, a cached parent size and whether the sentiment index is shown. Setters and getters
 * just store and return these fields.
 */
package com.dalralix.charts.wrapper;

import java.awt.Dimension;
import java.io.Serializable;

public class InstantChartWidgetWrapper implements Serializable {

    public static final float DEFAULT_X = 0.5f;
    public static final float DEFAULT_Y = 0.01f;
    public static final int DEFAULT_OFFSET = 10;

    private boolean visible = false;
    private float posX = 0;
    private float posY = 0;
    private Dimension cachedParentSize;
    private boolean sentimentIndexVisible = true;

    /**
     * Starts hidden with the sentiment index shown, at DEFAULT_X and DEFAULT_Y (0.5 and 0.01), and
     * with no cached parent size, so getCachedParentSize returns null until one is set.
     */
    public InstantChartWidgetWrapper() {
        posX = DEFAULT_X;
        posY = DEFAULT_Y;
    }

    /**
     * Stores the given Dimension reference as is, so later changes to that object show through
     * getCachedParentSize.
     */
    public InstantChartWidgetWrapper(boolean visible, float posX, float posY, Dimension cachedParentSize, boolean sentimentIndexVisible) {
        this.visible = visible;
        this.posX = posX;
        this.posY = posY;
        this.cachedParentSize = cachedParentSize;
        this.sentimentIndexVisible = sentimentIndexVisible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public void setPosX(float posX) {
        this.posX = posX;
    }

    public float getPosX() {
        return this.posX;
    }

    public void setPosY(float posY) {
        this.posY = posY;
    }

    public float getPosY() {
        return this.posY;
    }

    /**
     * Keeps the passed reference rather than a copy, and null is accepted.
     */
    public void setCachedParentSize(Dimension cachedParentSize) {
        this.cachedParentSize = cachedParentSize;
    }

    public Dimension getCachedParentSize() {
        return this.cachedParentSize;
    }

    public void setSentimentIndexVisible(boolean sentimentIndexVisible) {
        this.sentimentIndexVisible = sentimentIndexVisible;
    }

    public boolean isSentimentIndexVisible() {
        return sentimentIndexVisible;
    }
}
