/*
 * Builds candle-based providers for the multi-instrument group, giving each one the group's
 * period, offer side, size limit and feed, and collects their sequences into a plain
 * MIDataSequence.
 */
package com.dalralix.charts.data.multinstr;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.charts.data.CandlesDataSequenceProvider;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.math.dataprovider.CandleDataSequence;

public class MICandlesDataSequenceProvider extends MIAbstractDataSequenceProvider<CandleData, CandleDataSequence, IMIDataSequence<CandleData>, CandlesDataSequenceProvider> {

    public MICandlesDataSequenceProvider(Period period, OfferSide offerSide, int maxCandlesCount, IFeedDataProvider feedDataProvider) {
        // maxCandlesCount comes third here but fourth in the superclass constructor, where it
        // becomes maxSequenceSize.
        super(period, offerSide, feedDataProvider, maxCandlesCount);
    }

    @Override
    protected CandlesDataSequenceProvider createNewSequenceProvider(Instrument instrument, long simulationStartTime) {
        // Instrument and start time come from the caller; everything else comes from the shared
        // fields.
        CandlesDataSequenceProvider candlesDataSequenceProvider = new CandlesDataSequenceProvider(instrument, period, offerSide, simulationStartTime, maxSequenceSize, feedDataProvider);
        return candlesDataSequenceProvider;
    }

    @Override
    protected IMIDataSequence<CandleData> createNewMiDataSequence() {
        MIDataSequence<CandleData> dataSequence = new MIDataSequence<CandleData>();
        return dataSequence;
    }
}
