/*
 * Adapts an IFinancialFeedListener to IFeedListener by rebuilding each call's feed description in
 * financial terms. For every incoming item the descriptor's Instrument is mapped to an
 * IFinancialInstrument through AvailableInstrumentProvider.INSTANCE, and a new FeedInfo is built
 * and handed on with the unchanged data.
 */
package com.dalralix.api.feed;

import com.dalralix.api.ITimedData;
import com.dalralix.api.instrument.AvailableInstrumentProvider;
import com.dalralix.api.instrument.IFinancialInstrument;

public class FinancialFeedListenerWrapper implements IFeedListener {

    private IFinancialFeedListener financialFeedListener;

    public FinancialFeedListenerWrapper(IFinancialFeedListener financialFeedListener) {
        this.financialFeedListener = financialFeedListener;
    }

    @Override
    public void onFeedData(IFeedDescriptor feedDescriptor, ITimedData feedData) {
        IFinancialInstrument financialInstrument = AvailableInstrumentProvider.INSTANCE.getFinancialInstrument(feedDescriptor.getInstrument());
        // The FeedInfo receives just these eight values from the descriptor, and a fresh one is
        // made on every call rather than cached.
        IFeedInfo feedInfo = new FeedInfo(feedDescriptor.getDataType(), financialInstrument, feedDescriptor.getPeriod(),
                feedDescriptor.getOfferSide(), feedDescriptor.getPriceRange(), feedDescriptor.getReversalAmount(),
                feedDescriptor.getTickBarSize(), feedDescriptor.getFilter());
        financialFeedListener.onFeedData(feedInfo, feedData);
    }

    /**
     * As with the bar and tick wrappers, equality and hashing depend only on the wrapped listener.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        FinancialFeedListenerWrapper that = (FinancialFeedListenerWrapper) o;

        return financialFeedListener != null ? financialFeedListener.equals(that.financialFeedListener) :
                that.financialFeedListener == null;
    }

    @Override
    public int hashCode() {
        return financialFeedListener != null ? financialFeedListener.hashCode() : 0;
    }
}
