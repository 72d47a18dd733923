package com.dalralix.charts.data.datacache.priceaggregation;

import com.dalralix.api.ITimedData;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.feed.IPriceAggregationBar;
import com.dalralix.api.feed.ITailoredFeedDescriptor;

/**
 * Builds price-aggregated bars of one feed from source data (ticks) given in time order. Each
 * completed bar is handed to the listeners and stored in the result array; the bar being built
 * is at the last element index.
 *
 * @param <D> bar
 * @param <SD> source data
 * @param <L> listener of the completed bars
 * @param <FD> feed descriptor
 */
public interface IPriceAggregationCreator<D extends IPriceAggregationBar, SD extends ITimedData, L extends IPriceAggregationLiveFeedListener<D>, FD extends ITailoredFeedDescriptor<D>> {

    /**
     * @return true when all the desired bars are built
     */
    boolean analyse(SD data);

    void addListener(L listener);

    void removeListener(L listener);

    FD getFeedDescriptor();

    Instrument getInstrument();

    OfferSide getOfferSide();

    D[] getResult();

    int getLastElementIndex();

    int getDesiredDatasCount();

    int getLoadedElementsNumber();

    boolean isAllDesiredDataLoaded();

    /**
     * @return the bar being built, or the last bar when none is being built
     */
    D getLastData();

    D getLastCompletedData();

    /**
     * Continues building from the given bar, as if the data that formed it had been analysed.
     */
    void setupLastData(D data);

    boolean canContinueCurrentDataConstruction(D currentData, SD sourceData);

    /**
     * Forgets everything analysed.
     */
    void reset();

    /**
     * @return true when there is a bar to continue from
     */
    boolean isReady();

    ITimedData getLastReceivedSourceData();

    double getAccumulatedVolume();

    long getAccumulatedFEC();

    double getCurrentMinimum();

    double getCurrentMaximum();
}
