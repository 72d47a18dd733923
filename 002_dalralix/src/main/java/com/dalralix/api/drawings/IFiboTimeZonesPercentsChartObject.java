package com.dalralix.api.drawings;

import com.dalralix.api.IChartObject;

/**
 * Fibonacci time zones in percents.
 */
public interface IFiboTimeZonesPercentsChartObject extends IChartObject {}
