/*
 * Combines timed value and indicator change callbacks into one chart listener type.
 */
package com.dalralix.charts.dataprovider.listener;

public interface IChartDataChangeListener extends ITimedDataChangeListener, IIndicatorDataChangeListener {

}
