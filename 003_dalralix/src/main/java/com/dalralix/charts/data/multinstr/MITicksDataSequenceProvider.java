/*
 * Builds tick-based providers for the multi-instrument group and collects their sequences into a
 * plain MIDataSequence.
 */
package com.dalralix.charts.data.multinstr;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.charts.data.TicksDataSequenceProvider;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.math.dataprovider.TickDataSequence;

public class MITicksDataSequenceProvider extends MIAbstractDataSequenceProvider<TickData, TickDataSequence, IMIDataSequence<TickData>, TicksDataSequenceProvider> {

    public MITicksDataSequenceProvider(Period period, OfferSide offerSide, int maxSeribesSequenceCount,
            IFeedDataProvider feedDataProvider) {
        // The size limit is third here and fourth in the superclass constructor, where it becomes
        // maxSequenceSize.
        super(period, offerSide, feedDataProvider, maxSeribesSequenceCount);
    }

    @Override
    protected TicksDataSequenceProvider createNewSequenceProvider(Instrument instrument, long simulationStartTime) {
        // Unlike the candle variant, period and offer side are not passed on; only instrument,
        // start time, size limit and feed reach the tick provider.
        TicksDataSequenceProvider ticksDataSequenceProvider = new TicksDataSequenceProvider(instrument, simulationStartTime, maxSequenceSize, feedDataProvider);
        return ticksDataSequenceProvider;
    }

    @Override
    protected IMIDataSequence<TickData> createNewMiDataSequence() {
        MIDataSequence<TickData> dataSequence = new MIDataSequence<TickData>();
        return dataSequence;
    }

}
