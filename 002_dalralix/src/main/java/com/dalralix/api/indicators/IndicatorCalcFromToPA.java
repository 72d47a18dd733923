/*
 * Computes an indicator over a from–to time range for a feed descriptor, whose filter becomes the
 * calculation's filter. Parameter checks cover the offer sides, the base period and the time
 * interval. Each input loads bars for the range, padded by lookback and lookforward, converts them
 * to arrays, and the first loaded bar list becomes the time data. The result keeps only the
 * trailing part of each output that is not taken up by the lookback and lookforward. The range
 * also enters equality, the hash and the text form.
 */
package com.dalralix.api.indicators;

import com.dalralix.api.Filter;
import com.dalralix.api.IBar;
import com.dalralix.api.IIndicators;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFException;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.feed.FeedDescriptor;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.api.impl.History;
import com.dalralix.api.util.DateUtils;
import com.dalralix.charts.data.datacache.DataCacheException;

import java.util.List;

class IndicatorCalcFromToPA extends IndicatorCalcPA {
    /**
     * Range ends held here and passed on for validation, loading and identity; they are never
     * changed after construction.
     */
    private long from;
    private long to;

    public IndicatorCalcFromToPA(History history,
                                IndicatorCache indicatorCache, 
                                Indicators indicators,
                                String indicatorName, 
                                IFeedDescriptor feedDescriptor, 
                                OfferSide[] offerSides,
                                Period basePeriod, 
                                IIndicators.AppliedPrice[] appliedPrices, 
                                Object[] optParams, 
                                long from, 
                                long to) {
        super(
            history, 
            indicatorCache, 
            indicators, 
            indicatorName, 
            feedDescriptor, 
            offerSides, 
            basePeriod, 
            appliedPrices, 
            optParams
        );
        this.from = from;
        this.to = to;
        this.filter = feedDescriptor.getFilter();
    }
    
    @Override
    protected void validateParameters() throws JFException {
        checkSide(offerSides);
        // The base period is checked against the feed's data type, so the check depends on what
        // the descriptor describes.
        checkBasePeriod(feedDescriptor.getDataType(), period, basePeriod);
        history.validateTimeInterval(instrument, from, to);
    }
    
    @Override
    protected long getRequestedTimeFrom() throws JFException {
        return from;
    }
    
    @Override
    protected Object setupInputData(int lookback, int lookforward) throws JFException, DataCacheException {
        // The default input is bars of the first offer side with no applied price, built through
        // the same path as any other input.
        return setupInputData(instrument, period, offerSides[0], null, InputParameterInfo.Type.BAR, filter, lookback, lookforward);
    }

    @Override
    protected Object setupInputData(Instrument inputInstrument, Period inputPeriod, OfferSide inputOfferSide, IIndicators.AppliedPrice appliedPrice, InputParameterInfo.Type inputType, Filter inputFilter, int lookback, int lookforward) throws JFException, DataCacheException {
        // Works on a copy so changing the offer side does not alter the shared descriptor used by
        // other inputs.
        IFeedDescriptor fd = new FeedDescriptor(feedDescriptor);
        fd.setOfferSide(inputOfferSide);
        List<IBar> sourceBars = loadBarsFromTo(fd, from, to, lookback, lookforward);
        // Null means no input; the empty list and the null case are treated the same.
        if (sourceBars == null || sourceBars.isEmpty()) return null;
        
        Object inputData = barsToReal(sourceBars, inputType, appliedPrice);
        // Only the first non-empty input fills the time data; later inputs, even on other offer
        // sides, leave it as it is.
        if (timeData.isEmpty()) {
            timeData.addAll(sourceBars);
        }
        return inputData;        
    }    
    
    @Override
    protected String validateInputLength(int inputLength, int indicatorLookback, int lookforward) {
        // At least one bar beyond the lookback and lookforward is required: 10 bars with lookback
        // 9 and lookforward 0 pass and give one value, while 9 bars are rejected.
        if (inputLength <= indicatorLookback + lookforward) {
            return String.format("Input length [%d] <= Lookback [%d] + Lookforward [%d]", inputLength, indicatorLookback, lookforward);
        }
        return null;
    }
    
    @Override
    protected Object[] setupResult(IndicatorResult result, Object[] outputs, int inputLength, int actualLookback, int lookforward) throws JFException {
        // E.g. 100 input bars, lookback 14, lookforward 0 give 86 values; if the result holds 90
        // elements, copying starts at index 4, so only the newest values are kept.
        int outCount = inputLength - actualLookback - lookforward;
        Object[] ret = new Object[indicator.getIndicatorInfo().getNumberOfOutputs()];
        for (int i = 0, j = indicator.getIndicatorInfo().getNumberOfOutputs(); i < j; i++) {
            OutputParameterInfo info = indicator.getOutputParameterInfo(i);
            // Only these four output types are copied; a slot of any other type stays null in the
            // returned array.
            switch (info.getType()) {
                case DOUBLE: {
                    double[] retDoubles = new double[outCount];
                    double[] doubles = (double[])outputs[i];
                    System.arraycopy(doubles, (result.getNumberOfElements() - outCount), retDoubles, 0, outCount);
                    ret[i] = retDoubles;
                    break;
                }
                case INT: {
                    int[] retInts = new int[outCount];
                    int[] ints = (int[])outputs[i];
                    System.arraycopy(ints, (result.getNumberOfElements() - outCount), retInts, 0, outCount);
                    ret[i] = retInts;
                    break;
                }    
                case OBJECT: {
                    Object[] retObjs = new Object[outCount];
                    Object[] objects = (Object[])outputs[i];
                    System.arraycopy(objects, (result.getNumberOfElements() - outCount), retObjs, 0, outCount);
                    ret[i] = retObjs;
                    break;
                }    
                case CANDLE: {
                    IBar[] retCandles = new IBar[outCount];
                    IBar[] candles = (IBar[])outputs[i];
                    System.arraycopy(candles, (result.getNumberOfElements() - outCount), retCandles, 0, outCount);
                    ret[i] = retCandles;
                    break;
                }    
            }
        }
        return ret;
    }
    
    @Override
    protected Object[] createEmptyResult() {
        return getEmptyIndicatorCalcResultArray();
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        // Each long is folded into an int by XOR of its high and low halves, then mixed in with
        // the multiplier 67.
        hash = 67 * hash + (int) (this.from ^ (this.from >>> 32));
        hash = 67 * hash + (int) (this.to ^ (this.to >>> 32));
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;
        // The cast relies on super.equals having returned true; only then are the two range ends
        // compared.
        final IndicatorCalcFromToPA other = (IndicatorCalcFromToPA) obj;
        
        if (this.from != other.from) {
            return false;
        }
        if (this.to != other.to) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        StringBuilder str = new StringBuilder(super.toString());
        // Removes the last character of the superclass text so the range can be added before the
        // closing bracket is put back.
        str.delete(str.length() - 1, str.length());
        
        str.append(", from=").append(DateUtils.format(from));
        str.append(", to=").append(DateUtils.format(to));
        str.append("]");
        return str.toString();
    }
    
    
}
