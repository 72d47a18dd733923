/*
 * Supplies combined tick sequences and measures them in one-second ask candles rather than in raw
 * ticks. It builds a CombinedTicksManager, shares one empty sequence, and reports TICK as its
 * period. Both intervalsCount and getData work on the one-second candle array of a buffered tick
 * sequence and skip the padding candles at its start and end. getData reads the provider's
 * inherited current sequence, not an argument.
 */
package com.dalralix.charts.dataprovider;

import com.dalralix.api.Period;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.data.datacache.Data;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.change.ICacheChangeTracker;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;
import com.dalralix.charts.dataprovider.datasequence.CombinedTicksSequence;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedTicksSequence;

public class CombinedTicksSequenceProvider
        extends AbstractCombinedDataSequenceProvider<TickData, BufferedTicksSequence, CombinedTicksSequence> {

    /**
     * Built once at class load and returned to every caller as the shared empty result.
     */
    private static final CombinedTicksSequence NULL_DATA_SEQUENCE = new CombinedTicksSequence();

    public CombinedTicksSequenceProvider(TimedDataDescriptor dataDescriptor, long time, int maxSequenceSize,
            IFeedDataProvider feedDataProvider, ICacheChangeTracker cacheChangeTracker) {
        super(dataDescriptor, time, maxSequenceSize, feedDataProvider, cacheChangeTracker);
    }

    @Override
    protected ICombinedDataManager<TickData, BufferedTicksSequence, CombinedTicksSequence> createDataManager() {
        return new CombinedTicksManager(dataDescriptor, maxSequenceSize, time, feedDataProvider, cacheChangeTracker);
    }

    @Override
    protected CombinedTicksSequence getNullDataSequence() {
        return NULL_DATA_SEQUENCE;
    }

    @Override
    protected Period getPeriod() {
        return Period.TICK;
    }

    @Override
    public int intervalsCount(BufferedTicksSequence sequence) {
        // Counts only the candles between the two paddings. For example, 10 ask candles with 2
        // extra before and 1 extra after give 10 - 2 - 1 = 7 intervals.
        return (sequence.getOneSecCandlesAsk().length - sequence.getOneSecExtraBefore() - sequence.getOneSecExtraAfter());
    }

    @Override
    protected Data getData(int dataUnitIndex) {
        // Reads the inherited sequence field, so the result depends on the provider's current
        // combined sequence and not on any sequence passed to intervalsCount.
        BufferedTicksSequence timedDataSeq = sequence.getTimedDataSequence();
        int before = timedDataSeq.getOneSecExtraBefore();
        CandleData[] oneSecData = timedDataSeq.getOneSecCandlesAsk();
        // dataUnitIndex counts from the first candle after the leading padding. With 2 extra
        // before, index 0 reads oneSecData[2]. An index that falls outside the array throws
        // ArrayIndexOutOfBoundsException.
        return oneSecData[before + dataUnitIndex];
    }
}
