package com.dalralix.charts.chartbuilder;

/**
 * Owner of a chart's data providers.
 */
public interface IDataManager {

    /**
     * Makes the providers keep at least the given number of bars.
     */
    void ensureMaxSequenceSize(int sequenceSize);
}
