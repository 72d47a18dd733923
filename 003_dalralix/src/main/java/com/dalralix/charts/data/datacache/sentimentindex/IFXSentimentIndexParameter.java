/*
 * Base request parameters: the target instrument or currency, and the start of the range.
 */
package com.dalralix.charts.data.datacache.sentimentindex;

import com.dalralix.api.ICurrency;
import com.dalralix.api.Instrument;

public interface IFXSentimentIndexParameter {
    Instrument getInstrument();
    ICurrency getCurrency();
    long getFrom();
}
