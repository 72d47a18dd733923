/*
 * Fetches sentiment index bars for a key object over a time range, stepped by a period.
 */
package com.dalralix.charts.data.datacache.sentimentindex;

import com.dalralix.api.IFXSentimentIndexBar;
import com.dalralix.api.Period;

import java.util.List;

public interface IFXSentimentIndexManager {
    <T> List<IFXSentimentIndexBar> getFXSentimentIndex(T indexInstrument, Period period, long from, long to);
}
