package com.dalralix.charts.drawings;

/**
 * A drawing whose values come from the chart's data over its span (e.g. the candle built from the bars
 * between its points); the chart sets them before it is drawn.
 */
public interface IDynamicChartObject {

    void setParamValue(CustomCandleParams param, Object value);

    Object getParamValue(CustomCandleParams param);
}
