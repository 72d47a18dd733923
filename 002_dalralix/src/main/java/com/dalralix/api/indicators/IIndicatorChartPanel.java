package com.dalralix.api.indicators;

import com.dalralix.api.IChartObject;
import com.dalralix.api.drawings.IChartObjectFactory;

import java.util.List;

/**
 * The panel of a chart an indicator draws its chart objects in.
 */
public interface IIndicatorChartPanel {

    void add(IChartObject chartObject);

    void remove(IChartObject chartObject);

    List<IChartObject> removeAll();

    IChartObjectFactory getChartObjectFactory();

    IChartObject get(String chartObjectKey);

    List<IChartObject> getAll();

    long getMinTime();

    long getMaxTime();

    double getMinPrice();

    double getMaxPrice();
}
