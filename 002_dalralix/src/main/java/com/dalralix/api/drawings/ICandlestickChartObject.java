/*
 * Adds getter and setter pairs to the base chart object for four candlestick colors: a plain color
 * and a fill color for each trend direction, up and down.
 */
package com.dalralix.api.drawings;

import com.dalralix.api.IChartObject;

import java.awt.Color;

/**
 * A candlestick drawn by the user.
 */
public interface ICandlestickChartObject extends IChartObject {

    void setTrendUpColor(Color color);

    Color getTrendUpColor();

    void setTrendDownColor(Color color);

    Color getTrendDownColor();

    void setTrendUpFillColor(Color color);

    Color getTrendUpFillColor();

    void setTrendDownFillColor(Color color);

    Color getTrendDownFillColor();
}
