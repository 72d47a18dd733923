/*
 * Adapts an IFinancialTickFeedListener to ITickFeedListener, mapping each tick's Instrument to an
 * IFinancialInstrument through AvailableInstrumentProvider.INSTANCE before forwarding the tick
 * unchanged.
 */
package com.dalralix.api.feed;

import com.dalralix.api.ITick;
import com.dalralix.api.Instrument;
import com.dalralix.api.instrument.AvailableInstrumentProvider;
import com.dalralix.api.instrument.IFinancialInstrument;

public class FinancialTickFeedListenerWrapper implements ITickFeedListener {

    private IFinancialTickFeedListener financialTickFeedListener;

    public FinancialTickFeedListenerWrapper(IFinancialTickFeedListener financialTickFeedListener) {
        this.financialTickFeedListener = financialTickFeedListener;
    }

    @Override
    public void onTick(Instrument instrument, ITick tick) {
        IFinancialInstrument financialInstrument = AvailableInstrumentProvider.INSTANCE.getFinancialInstrument(instrument);
        financialTickFeedListener.onTick(financialInstrument, tick);
    }

    /**
     * Two wrappers are equal when they hold equal listeners or both hold null, and hashCode uses
     * the listener's hash or 0 for null, so a new wrapper of the same listener matches one made
     * earlier in any equality-based lookup.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        FinancialTickFeedListenerWrapper that = (FinancialTickFeedListenerWrapper) o;

        return financialTickFeedListener != null ? financialTickFeedListener.equals(that.financialTickFeedListener) :
                that.financialTickFeedListener == null;
    }

    @Override
    public int hashCode() {
        return financialTickFeedListener != null ? financialTickFeedListener.hashCode() : 0;
    }
}
