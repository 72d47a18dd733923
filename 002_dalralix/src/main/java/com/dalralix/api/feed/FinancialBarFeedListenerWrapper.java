/*
 * Adapts an IFinancialBarFeedListener to the IBarFeedListener interface: each bar's Instrument is
 * looked up in AvailableInstrumentProvider.INSTANCE and the resulting IFinancialInstrument is
 * passed on with the period, side and bar unchanged.
 */
package com.dalralix.api.feed;

import com.dalralix.api.IBar;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.instrument.AvailableInstrumentProvider;
import com.dalralix.api.instrument.IFinancialInstrument;

public class FinancialBarFeedListenerWrapper implements IBarFeedListener {

    IFinancialBarFeedListener financialBarFeedListener;

    public FinancialBarFeedListenerWrapper(IFinancialBarFeedListener financialBarFeedListener) {
        this.financialBarFeedListener = financialBarFeedListener;
    }

    @Override
    public void onBar(Instrument instrument, Period period, OfferSide side, IBar bar) {
        IFinancialInstrument financialInstrument = AvailableInstrumentProvider.INSTANCE.getFinancialInstrument(instrument);
        financialBarFeedListener.onBar(financialInstrument, period, side, bar);
    }

    /**
     * Equality and hash code come from the wrapped listener alone, so two wrappers around the same
     * listener compare equal and hash alike, and a wrapper holding null equals only another of
     * this exact class holding null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        FinancialBarFeedListenerWrapper that = (FinancialBarFeedListenerWrapper) o;

        return financialBarFeedListener != null ? financialBarFeedListener.equals(that.financialBarFeedListener) :
                that.financialBarFeedListener == null;
    }

    @Override
    public int hashCode() {
        return financialBarFeedListener != null ? financialBarFeedListener.hashCode() : 0;
    }
}
