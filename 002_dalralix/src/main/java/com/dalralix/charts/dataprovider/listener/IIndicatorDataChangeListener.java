package com.dalralix.charts.dataprovider.listener;

/**
 * Listener for all changes in indicators data
 */
public interface IIndicatorDataChangeListener {

    /**
     * Indicator added
     * @param indicatorNumber index of indicator among all
     */
    void indicatorAdded(int indicatorNumber);

    /**
     * Indicator properties changed
     * @param indicatorNumber index of indicator among all
     */
    void indicatorChanged(int indicatorNumber);

    /**
     * Indicator removed
     * @param indicatorNumber index of indicator among all
     */
    void indicatorRemoved(int indicatorNumber);

    /**
     * Few indicators removed
     * @param indicatorNumbers indexes of removed indicators
     */
    void indicatorsRemoved(int[] indicatorNumbers);

    /**
     * Background calculation for current indicator started
     */
    void calculationStarted();

    /**
     * Background calculation for current indicator finished, result can be obtained
     */
    void calculationFinished();

}
