/*
 * Base for chart wrappers that get and set a chart object's owner id through subclass-supplied
 * accessors.
 */
package com.dalralix.charts.wrapper;

import com.dalralix.api.IChart;
import com.dalralix.api.IChartObject;

public abstract class AbstractChartWrapper implements IChart {

	protected abstract void setOwnerId(IChartObject chartObject, String value);

	protected abstract String getOwnerId(IChartObject chartObject);

}
