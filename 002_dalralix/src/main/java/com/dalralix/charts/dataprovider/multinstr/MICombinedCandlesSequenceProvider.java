/*
 * Candle variant of the multi-instrument combined provider. It builds one
 * CombinedCandlesSequenceProvider per instrument and an MICombinedDataSequence to hold their
 * candle sequences.
 */
package com.dalralix.charts.dataprovider.multinstr;

import com.dalralix.api.Instrument;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.change.ICacheChangeTracker;
import com.dalralix.charts.dataprovider.CombinedCandlesSequenceProvider;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;
import com.dalralix.charts.dataprovider.datasequence.CombinedCandlesSequence;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedCandlesSequence;

public class MICombinedCandlesSequenceProvider extends MIAbstractCombinedDataSequenceProvider<CandleData,
                                                                                               BufferedCandlesSequence,
                                                                                               CombinedCandlesSequence> {

    public MICombinedCandlesSequenceProvider(TimedDataDescriptor dataDescriptor, long initTime,
            int maxSequenceSize, IFeedDataProvider feedDataProvider, ICacheChangeTracker cacheChangeTracker) {
        super(dataDescriptor, initTime, maxSequenceSize, feedDataProvider, cacheChangeTracker);
    }

    @Override
    protected CombinedCandlesSequenceProvider createNewSequenceProvider(Instrument instrument) {
        // The shared descriptor field is switched to this instrument just before the new provider
        // receives it.
        dataDescriptor.setInstrument(instrument);
        // The first provider starts at the initial time. Each later one starts at the current time
        // of the provider at index 0, so an added instrument lines up with the first.
        long time = getNumOfProviders() == 0 ? this.time : getDataSequenceProvider(0).getTime();
        CombinedCandlesSequenceProvider sequenceProvider = new CombinedCandlesSequenceProvider(dataDescriptor, time, maxSequenceSize, feedDataProvider, cacheChangeTracker);
        return sequenceProvider;
    }

    @Override
    protected IMICombinedDataSequence<CandleData, BufferedCandlesSequence> createNewMiDataSequence() {
        return new MICombinedDataSequence<CandleData, BufferedCandlesSequence>();
    }

}
