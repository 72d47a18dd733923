package com.dalralix.api.drawings;

import com.dalralix.api.IChartObject;

/**
 * A horizontal line of an order.
 */
public interface IOrderLineChartObject extends IChartObject {}
