/*
 * Tick variant of the multi-instrument combined provider. It builds one
 * CombinedTicksSequenceProvider per instrument and an MICombinedDataSequence to hold their tick
 * sequences.
 */
package com.dalralix.charts.dataprovider.multinstr;

import com.dalralix.api.Instrument;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.change.ICacheChangeTracker;
import com.dalralix.charts.dataprovider.CombinedTicksSequenceProvider;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;
import com.dalralix.charts.dataprovider.datasequence.CombinedTicksSequence;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedTicksSequence;

public class MICombinedTicksSequenceProvider extends MIAbstractCombinedDataSequenceProvider<TickData,
                                                                                             BufferedTicksSequence,
                                                                                             CombinedTicksSequence> {

    public MICombinedTicksSequenceProvider(TimedDataDescriptor dataDescriptor, long initTime,
            int maxSequenceSize, IFeedDataProvider feedDataProvider, ICacheChangeTracker cacheChangeTracker) {
        super(dataDescriptor, initTime, maxSequenceSize, feedDataProvider, cacheChangeTracker);
    }

    @Override
    protected CombinedTicksSequenceProvider createNewSequenceProvider(Instrument instrument) {
        // The shared descriptor field is switched to this instrument just before the new provider
        // receives it.
        dataDescriptor.setInstrument(instrument);
        // The first provider uses the initial time. Later providers copy the current time of the
        // provider at index 0, so every instrument loads from the same point.
        long time = getNumOfProviders() == 0 ? this.time : getDataSequenceProvider(0).getTime();
        CombinedTicksSequenceProvider sequenceProvider = new CombinedTicksSequenceProvider(dataDescriptor, time, maxSequenceSize, feedDataProvider, cacheChangeTracker);
        return sequenceProvider;
    }

    @Override
    protected IMICombinedDataSequence<TickData, BufferedTicksSequence> createNewMiDataSequence() {
        return new MICombinedDataSequence<TickData, BufferedTicksSequence>();
    }

}
