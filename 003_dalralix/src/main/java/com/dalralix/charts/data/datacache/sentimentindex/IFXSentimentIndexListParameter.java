/*
 * Adds the range end and the bar interval to the base request parameters.
 */
package com.dalralix.charts.data.datacache.sentimentindex;

public interface IFXSentimentIndexListParameter extends IFXSentimentIndexParameter {
    long getTo();
    long getInterval();
}
