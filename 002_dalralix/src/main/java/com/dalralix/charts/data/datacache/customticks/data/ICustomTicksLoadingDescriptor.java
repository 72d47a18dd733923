package com.dalralix.charts.data.datacache.customticks.data;

import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.system.ITesterClient.InterpolationMethod;

/**
 * How ticks are made for a feed: real ticks when the period is TICK, else ticks made from the
 * candles of the period and side by the interpolation method.
 */
public interface ICustomTicksLoadingDescriptor {

    Period getPeriod();

    OfferSide getOfferSide();

    InterpolationMethod getInterpolationMethod();
}
