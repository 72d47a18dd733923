package com.dalralix.charts.math.dataprovider;

/**
 * What holds the indicators shown on a chart.
 */
public interface IIndicatorsContainer {
}
