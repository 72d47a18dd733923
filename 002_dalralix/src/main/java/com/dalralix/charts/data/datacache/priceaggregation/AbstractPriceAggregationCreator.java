package com.dalralix.charts.data.datacache.priceaggregation;

import com.dalralix.api.ITimedData;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.feed.IPriceAggregationBar;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.charts.data.datacache.DataCacheUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Common part of the creators: the feed descriptor, the listeners, the result array and the
 * trading session rule. Unless the descriptor's base period is infinity, bars never continue
 * from one trading session into the next.
 */
public abstract class AbstractPriceAggregationCreator<D extends IPriceAggregationBar, SD extends ITimedData, L extends IPriceAggregationLiveFeedListener<D>, FD extends ITailoredFeedDescriptor<D>>
        implements IPriceAggregationCreator<D, SD, L, FD> {

    protected final FD feedDescriptor;
    protected final List<L> listeners = new CopyOnWriteArrayList<L>();
    private final int desiredBarsCount;
    protected final boolean liveCreation;
    protected final boolean directOrder;

    protected D[] result;
    protected int lastElementIndex = -1;
    private int loadedElementsNumber;

    public AbstractPriceAggregationCreator(FD feedDescriptor, L listener, int desiredBarsCount, boolean liveCreation, boolean directOrder) {
        this.feedDescriptor = feedDescriptor;
        this.desiredBarsCount = desiredBarsCount;
        this.liveCreation = liveCreation;
        this.directOrder = directOrder;
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /**
     * Hands a completed bar to the listeners and counts it.
     */
    protected void fireNewBarCreated(D bar) {
        loadedElementsNumber++;
        for (L listener : listeners) {
            listener.newPriceData(bar);
        }
    }

    /**
     * @return true when data at the second time may continue a bar built at the first one
     */
    protected boolean canContinueByTime(long previousTime, long nextTime) {
        if (Period.isInfinity(feedDescriptor.getPeriod())) {
            return true;
        }
        return DataCacheUtils.isTheSameTradingSession(previousTime, nextTime, feedDescriptor.getPeriod());
    }

    /**
     * Puts a newly started bar into the result: the next slot, or the last one with the older bars
     * moved down when the result is full; a one-slot result always holds the latest bar.
     */
    protected void storeBar(D bar) {
        if (result.length == 1) {
            lastElementIndex = 0;
        } else if (lastElementIndex + 1 < result.length) {
            lastElementIndex++;
        } else {
            System.arraycopy(result, 1, result, 0, result.length - 1);
        }
        result[lastElementIndex] = bar;
    }

    /**
     * @return the price of the data for the offer side rounded to a tenth of a pip
     */
    protected double getPrice(ITimedData data) {
        return round(DataCacheUtils.getBarPrice(data, getOfferSide()));
    }

    protected double round(double price) {
        double factor = Math.pow(10, getInstrument().getPipScale() + 1);
        return Math.round(price * factor) / factor;
    }

    /**
     * @return the size of the descriptor's price range in price units
     */
    protected double getPriceRangeValue() {
        return feedDescriptor.getPriceRange().getPipCount() * getInstrument().getPipValue();
    }

    @Override
    public void addListener(L listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(L listener) {
        listeners.remove(listener);
    }

    @Override
    public FD getFeedDescriptor() {
        return feedDescriptor;
    }

    @Override
    public Instrument getInstrument() {
        return feedDescriptor.getInstrument();
    }

    @Override
    public OfferSide getOfferSide() {
        return feedDescriptor.getOfferSide();
    }

    @Override
    public D[] getResult() {
        return result;
    }

    @Override
    public int getLastElementIndex() {
        return lastElementIndex;
    }

    @Override
    public int getDesiredDatasCount() {
        return desiredBarsCount;
    }

    @Override
    public int getLoadedElementsNumber() {
        return loadedElementsNumber;
    }

    protected void resetLoadedElementsNumber() {
        loadedElementsNumber = 0;
    }

    public boolean isLiveCreation() {
        return liveCreation;
    }

    public boolean isDirectOrder() {
        return directOrder;
    }
}
