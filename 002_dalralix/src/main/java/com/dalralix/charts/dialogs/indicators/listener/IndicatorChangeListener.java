package com.dalralix.charts.dialogs.indicators.listener;

/**
 * Told when a parameter of the indicator being edited changes, so the chart can show it at once.
 */
public interface IndicatorChangeListener {

    /**
     * Kind of the changed parameter.
     */
    enum ParameterType {
        OPTIONAL_INPUT,
        OUTPUT,
        LEVEL
    }

    void indicatorChanged(ParameterType parameterType);
}
