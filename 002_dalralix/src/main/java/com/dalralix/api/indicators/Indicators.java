package com.dalralix.api.indicators;

import com.dalralix.api.DataType;
import com.dalralix.api.Filter;
import com.dalralix.api.IIndicators;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFException;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.api.impl.History;
import com.dalralix.dds2.greed.util.INotificationUtils;

/**
 * Calculates indicators by name over the history: at a shift, over a time interval, or around a
 * time, for time period candles and for price aggregated feeds. Each calculation returns one
 * entry per output of the indicator (a value, or an array of values).
 */
public class Indicators implements IIndicators {

    private final History history;
    private final IndicatorCache indicatorCache;

    public Indicators(History history, INotificationUtils notificationUtils) {
        this.history = history;
        this.indicatorCache = new IndicatorCache(history, notificationUtils);
    }

    /**
     * @return the values of the outputs at the completed candle shift candles back (0 = the last
     *         completed one)
     */
    public Object[] calculateIndicator(Instrument instrument, Period period, OfferSide[] offerSides, String functionName,
            AppliedPrice[] inputTypes, Object[] optParams, int shift) throws JFException {
        return new IndicatorCalcShift(history, indicatorCache, this, functionName, instrument, period, offerSides, null,
                inputTypes, optParams, shift).calculate();
    }

    /**
     * @return the output values of the candles from..to, filtered by the filter
     */
    public Object[] calculateIndicator(Instrument instrument, Period period, OfferSide[] offerSides, String functionName,
            AppliedPrice[] inputTypes, Object[] optParams, Filter filter, long from, long to) throws JFException {
        return new IndicatorCalcFromToFiltered(history, indicatorCache, this, functionName, instrument, period, offerSides,
                null, inputTypes, optParams, from, to, filter).calculate();
    }

    /**
     * Time period feeds are calculated by instrument and period; other feeds by their bars.
     */
    public Object[] calculateIndicator(IFeedDescriptor feedDescriptor, OfferSide[] offerSides, String functionName,
            AppliedPrice[] inputTypes, Object[] optParams, int shift) throws JFException {
        if (feedDescriptor.getDataType() == DataType.TIME_PERIOD_AGGREGATION) {
            return calculateIndicator(feedDescriptor.getInstrument(), feedDescriptor.getPeriod(), offerSides, functionName,
                    inputTypes, optParams, shift);
        }
        return new IndicatorCalcShiftPA(history, indicatorCache, this, functionName, feedDescriptor, offerSides, null,
                inputTypes, optParams, shift).calculate();
    }

    public Object[] calculateIndicator(IFeedDescriptor feedDescriptor, OfferSide[] offerSides, String functionName,
            AppliedPrice[] inputTypes, Object[] optParams, long from, long to) throws JFException {
        if (feedDescriptor.getDataType() == DataType.TIME_PERIOD_AGGREGATION) {
            return calculateIndicator(feedDescriptor.getInstrument(), feedDescriptor.getPeriod(), offerSides, functionName,
                    inputTypes, optParams, feedDescriptor.getFilter(), from, to);
        }
        return new IndicatorCalcFromToPA(history, indicatorCache, this, functionName, feedDescriptor, offerSides, null,
                inputTypes, optParams, from, to).calculate();
    }

    /**
     * @return the output values of the bars of a price aggregated feed around time
     */
    public Object[] calculateIndicator(IFeedDescriptor feedDescriptor, OfferSide[] offerSides, String functionName,
            AppliedPrice[] inputTypes, Object[] optParams, int numberOfBarsBefore, long time, int numberOfBarsAfter)
            throws JFException {
        return new IndicatorCalcBeforeAfterPA(history, indicatorCache, this, functionName, feedDescriptor, offerSides,
                null, inputTypes, optParams, numberOfBarsBefore, time, numberOfBarsAfter).calculate();
    }
}
