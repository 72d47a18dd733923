package com.dalralix.api.indicators;

/**
 * Refers to an output of a parent indicator calculator by its index.
 */
class IndicatorInput {

    /**
     * Index into the parent calculator's outputs that this input reads.
     */
    int parentOutputIndex;
    IIndicatorCalculator parentIndicatorCalculator;

    public IndicatorInput(int parentOutputIndex, IIndicatorCalculator parentIndicatorCalculator) {
        super();
        this.parentOutputIndex = parentOutputIndex;
        this.parentIndicatorCalculator = parentIndicatorCalculator;
    }
}
