package com.dalralix.api;

import com.dalralix.api.chart.IChartTheme;
import com.dalralix.api.feed.IFeedDescriptor;

/**
 * A chart opened in the platform, with its drawings (chart objects) by key.
 */
public interface IChart {

    /**
     * Kind of chart object.
     */
    enum Type {
        CANDLESTICK, CHANNEL, CUSTOM_CHART_WIDGED, CYCLES, ELLIPSE, EXPANSION, FIBO, FIBOARC, FIBOFAN, FIBOTIMES,
        FIBOTIMES_PERCENTS, GANNFAN, GANNGRID, HLINE, LABEL, LONG_LINE, OHLC_INFORMER, ORDER_LINE, PATTERN_WIDGET,
        PERCENT, PITCHFORK, POLY_LINE, PRICEMARKER, RAY_LINE, RECTANGLE, SCREEN_LABEL, SHORT_LINE, SIGNAL_DOWN,
        SIGNAL_UP, TEXT, TIMEMARKER, TIMERANGE, TRIANGLE, VLINE
    }

    Instrument getInstrument();

    IFeedDescriptor getFeedDescriptor();

    IChartTheme getTheme();

    /**
     * @return the chart object of this key, null when there is none
     */
    IChartObject get(String chartObjectKey);

    /**
     * @return the removed chart object, null when there was none
     */
    IChartObject remove(String chartObjectKey);

    /**
     * Draws a new chart object of the type at one point, unlocked so the user can move it.
     */
    IChartObject drawUnlocked(String key, Type type, long time, double price);
}
