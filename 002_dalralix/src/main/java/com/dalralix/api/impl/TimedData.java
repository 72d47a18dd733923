package com.dalralix.api.impl;

import com.dalralix.api.ITimedData;

/**
 * An element of the data the charts hold (candle, tick or price aggregated bar).
 */
public interface TimedData extends ITimedData {
}
