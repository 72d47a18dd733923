/*
 * Computes an indicator over a fixed from–to time range, loading its input bars through a Filter
 * instead of taking every bar. Both setupInputData variants record the first offer side they see,
 * and identifyNumOfElements uses that side, so it must run after input setup. Inputs from another
 * instrument have their end time clamped to formed candles, with a count of flat candles passed on
 * for the missing tail. The final element count is capped by the number of filtered bars that
 * history returns for the same range.
 */
package com.dalralix.api.indicators;

import com.dalralix.api.Filter;
import com.dalralix.api.IBar;
import com.dalralix.api.IIndicators;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFException;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.impl.History;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.DataCacheUtils;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class IndicatorCalcFromToFiltered extends IndicatorCalcFromTo {
    private static final Logger LOGGER = LoggerFactory.getLogger(IndicatorCalcFromToFiltered.class);
    
    /**
     * Null until the first setupInputData call sets it, and never replaced after that.
     */
    private OfferSide offerSide;
    
    /**
     * Leaves the range, instrument and filter to the superclass defaults; no filter is assigned
     * here.
     */
    IndicatorCalcFromToFiltered(History history, IndicatorCache indicatorCache, Indicators indicators) {
        super(history, indicatorCache, indicators);
    }    
    
    public IndicatorCalcFromToFiltered(History history,
                               IndicatorCache indicatorCache, 
                               Indicators indicators,
                               String indicatorName, 
                               Instrument instrument, 
                               Period period, 
                               OfferSide[] offerSides,
                               Period basePeriod, 
                               IIndicators.AppliedPrice[] appliedPrices, 
                               Object[] optParams, 
                               long from, 
                               long to,
                               Filter filter) {
        super(
            history, 
            indicatorCache, 
            indicators, 
            indicatorName, 
            instrument, 
            period, 
            offerSides, 
            basePeriod, 
            appliedPrices, 
            optParams, 
            from, 
            to
        );
        // The inherited filter is passed to every bar request and to the final bar count, so the
        // input and the element count see the same bars.
        this.filter = filter;
    }
    

    @Override
    protected long getRequestedTimeFrom() throws JFException {
        return from;
    }

    @Override
    protected Object setupInputData(int lookback, int lookforward) throws JFException, DataCacheException {
        // Default input is bars of the first requested offer side with no applied price and no flat candles.
        if (offerSide == null) {
            offerSide = offerSides[0]; // is necessary for identifyNumOfElements method, which executed as last in the execution chain
        }
        // Asks for no flat candles (the last argument) because the end time belongs to the
        // calculation's own instrument.
        Object inputData = getInputData(instrument, period, offerSides[0], InputParameterInfo.Type.BAR, null, filter, from, to, lookback, lookforward, 0);
        return inputData;
    }

    @Override
    protected Object setupInputData(Instrument inputInstrument, Period inputPeriod, OfferSide inputOfferSide, IIndicators.AppliedPrice appliedPrice, InputParameterInfo.Type inputType, Filter inputFilter, int lookback, int lookforward) throws JFException, DataCacheException {
        // Checked before anything else, so an incompatible input period throws before any data is
        // loaded.
        checkPeriodCompatibility(inputPeriod);
        if (offerSide == null) {
            offerSide = inputOfferSide; // is necessary for identifyNumOfElements method, which executed as last in the execution chain
        }
        
        long currentTo = to;
        int flats = 0;
        // Only inputs from another instrument need the end time moved; for the same instrument
        // 'to' is used as given.
        if (instrument != inputInstrument) {
            // Here we have a task to convert current 'to' timestamp to another instrument
            // check, if we're trying to get data from unformed bar. 
            long lastCandleTime = DataCacheUtils.getPreviousCandleStartFast(period, history.getStartTimeOfCurrentBar(instrument, period));
            if (currentTo > lastCandleTime) {
                currentTo = lastCandleTime;
            }
            // After the clamp, the time is moved to a candle start of the input period, e.g.
            // 10:04:30 becomes 10:00 for a five-minute input.
            currentTo = DataCacheUtils.getCandleStartFast(inputPeriod, currentTo);
            long lastFormedCandleTime = DataCacheUtils.getPreviousCandleStartFast(inputPeriod, history.getStartTimeOfCurrentBar(inputInstrument, inputPeriod));
            
            lastCandleTime = history.getStartTimeOfCurrentBar(inputInstrument, inputPeriod);
            if (currentTo > lastCandleTime) {
                // When the target is past the input instrument's current bar, the candles between
                // them, less one, are passed as flats so the input can still reach the
                // calculation's end time.
                flats = DataCacheUtils.getCandlesCountBetweenFast(inputPeriod, lastCandleTime, currentTo) - 1;
            }
            if (currentTo > lastFormedCandleTime) {
                // Loading stops at the input's last formed candle; the flats computed above cover
                // the rest.
                currentTo = lastFormedCandleTime;
            }
        }
        Object inputData = getInputData(inputInstrument, inputPeriod, inputOfferSide, inputType, appliedPrice, inputFilter, from, currentTo, lookback, lookforward, flats);
        return inputData;
    }
    
    @Override
    protected int identifyNumOfElements(IndicatorResult result, Object[] outputs, int inputLength, int actualLookback, int lookforward) {
        int numElements = result.getNumberOfElements();
        int res = numElements;
        try {
            Period candlePeriod;
            long candleFrom;
            long candleTo;
            
            if (!period.isTickBasedPeriod()) {
                candlePeriod = period;
                candleFrom = from;
                candleTo = to;
            } else {
                // Tick-based periods have no candles of their own, so one-second candles are
                // counted, with both ends moved to whole seconds.
                candlePeriod = Period.ONE_SEC;
                candleFrom = DataCacheUtils.getCandleStartFast(candlePeriod, from);
                candleTo = DataCacheUtils.getCandleStartFast(candlePeriod, to);
            }
            
            List<IBar> bars = history.getBars(instrument, candlePeriod, offerSide, filter, candleFrom, candleTo);
            if (bars != null && bars.size() < numElements) {
                res = bars.size();
            }
        } catch (JFException e) {
            LOGGER.error(e.getMessage());
        }
        return res;
    }
}
