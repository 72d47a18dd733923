package com.dalralix.api.indicators;

/**
 * Pairs an indicator instance with the context it runs in. Both are fixed at construction.
 */
public class IndicatorHolder {

    private IIndicator indicator;
    private IndicatorContext indicatorContext;

    /**
     * @param indicator the indicator instance
     * @param indicatorContext the indicator context for the indicator
     */
    public IndicatorHolder(IIndicator indicator, IndicatorContext indicatorContext) {
        this.indicator = indicator;
        this.indicatorContext = indicatorContext;
    }

    public IIndicator getIndicator() {
        return indicator;
    }

    public IndicatorContext getIndicatorContext() {
        return indicatorContext;
    }
}
