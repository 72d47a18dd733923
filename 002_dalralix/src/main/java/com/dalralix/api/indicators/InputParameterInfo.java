package com.dalralix.api.indicators;

import com.dalralix.api.Filter;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;

/**
 * An input of an indicator. The instrument, period, side and filter are null when the input takes
 * those of the chart or of the calculation request.
 */
public class InputParameterInfo {

    /**
     * Form of the input array.
     */
    public enum Type {
        /** double[] of one applied price */
        DOUBLE,
        /** double[][] {open, close, high, low, volume} */
        PRICE,
        /** IBar[] */
        BAR
    }

    private final String name;
    private final Type type;
    private Instrument instrument;
    private Period period;
    private OfferSide offerSide;
    private Filter filter;
    private boolean autoAdjustTimeZone;

    public InputParameterInfo(String name, Type type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public Type getType() {
        return type;
    }

    public Instrument getInstrument() {
        return instrument;
    }

    public Period getPeriod() {
        return period;
    }

    public OfferSide getOfferSide() {
        return offerSide;
    }

    public Filter getFilter() {
        return filter;
    }

    /**
     * @return true when a daily or longer input period follows the chart's day start time zone
     */
    public boolean isAutoAdjustTimeZone() {
        return autoAdjustTimeZone;
    }
}
