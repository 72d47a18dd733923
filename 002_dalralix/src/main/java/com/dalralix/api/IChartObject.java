package com.dalralix.api;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;

/**
 * A drawing on a chart: its points (time and price), look and behaviour.
 */
public interface IChartObject {

    String getKey();

    IChart.Type getType();

    long getTime(int pointIndex);

    void setTime(int pointIndex, long time);

    double getPrice(int pointIndex);

    void setPrice(int pointIndex, double price);

    /**
     * Moves the first point to the time and price; the others keep their distance to it.
     */
    void move(long time, double price);

    Color getColor();

    void setColor(Color color);

    BasicStroke getStroke();

    void setStroke(BasicStroke stroke);

    float getLineWidth();

    void setLineWidth(float width);

    String getText();

    void setText(String text);

    Font getFont();

    void setFont(Font font);

    boolean isLocked();

    void setLocked(boolean locked);

    boolean isHidden();

    void setHidden(boolean hidden);

    boolean isSticky();

    void setSticky(boolean sticky);

    boolean isMenuEnabled();

    void setMenuEnabled(boolean menuEnabled);

    boolean isVisibleInWorkspaceTree();

    void setVisibleInWorkspaceTree(boolean visibleInWorkspaceTree);

    boolean isLabelShown();

    void setShowLabel(boolean showLabel);

    ChartObjectListener getChartObjectListener();

    void setChartObjectListener(ChartObjectListener chartObjectListener);
}
