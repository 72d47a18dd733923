/*
 * Checks that a multi-instrument tick provider serves the ticks already stored on a test feed and
 * then appends a tick that arrives live. A feed server is started in a temporary folder with five
 * EURUSD bids, and the provider is built over it with one EURUSD sequence provider that is then
 * set active. The waitFor helper polls the combined sequence until it holds enough ticks, and the
 * feed provider is closed after each test.
 */
package com.dalralix.charts.dataprovider.multinstr;

import static org.junit.Assert.assertEquals;

import com.dalralix.api.DataType;
import com.dalralix.api.Filter;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.charts.data.datacache.FeedDataProvider;
import com.dalralix.charts.data.datacache.TestFeedServer;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.dataprovider.AbstractCombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;
import com.dalralix.charts.dataprovider.datasequence.CombinedTicksSequence;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedTicksSequence;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MICombinedTicksSequenceProviderTest {

    /**
     * Ten o'clock on the test server's Monday: MONDAY plus 10 * 3,600,000 ms, which is 36,000,000
     * ms.
     */
    private static final long TEN = TestFeedServer.MONDAY + 10 * 3600_000L;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private FeedDataProvider feedDataProvider;

    @After
    public void close() {
        feedDataProvider.close();
    }

    @Test
    public void theChartGetsTheLastTicksAndTheLiveOnes() throws Exception {
        // The feed's current time is TEN + 7,000, so the live tick sent below at TEN + 8,000 comes
        // after every stored tick.
        feedDataProvider = TestFeedServer.start(folder.getRoot(), Instrument.EURUSD,
                TestFeedServer.ticks(TEN, 1_500, 1.1000, 1.1001, 1.1003, 1.1002, 1.1004), TEN + 7_000);
        feedDataProvider.getOrLoadLastTick(Instrument.EURUSD);
        TimedDataDescriptor descriptor = new TimedDataDescriptor(DataType.TICKS, Instrument.EURUSD, Period.TICK, Period.DAILY, OfferSide.BID, null,
                null, null, Filter.NO_FILTER, null, null, null, null, null, null);
        MICombinedTicksSequenceProvider ticks = new MICombinedTicksSequenceProvider(descriptor, Long.MAX_VALUE, 20, feedDataProvider,
                feedDataProvider);
        ticks.addNewDataSequenceProvider(Instrument.EURUSD);
        ticks.setActiveAllSequenceProviders(true);
        AbstractCombinedDataSequenceProvider<TickData, BufferedTicksSequence, CombinedTicksSequence> provider = ticks.getDataSequenceProvider(0);

        // The fifth tick from the end is the first stored one, at TEN, and the last has the last
        // bid, 1.1004, so all five stored ticks arrived in order.
        BufferedTicksSequence sequence = waitFor(provider, 5);
        assertEquals(TEN, sequence.getData(sequence.size() - 5).getTime());
        assertEquals(1.1004, sequence.getLastData().getBid(), 1e-9);

        // The assertion below reads 1.1010 from this tick as its bid.
        feedDataProvider.tickReceived(new TickData(TEN + 8_000, 1.1012, 1.1010, 1, 1), Instrument.EURUSD, true);
        // Six is one more than the stored ticks, so the wait ends only once the live tick has been
        // appended.
        sequence = waitFor(provider, 6);
        assertEquals(TEN + 8_000, sequence.getLastData().getTime());
        assertEquals(1.1010, sequence.getLastData().getBid(), 1e-9);
    }

    /**
     * Polls every 10 ms, at most 300 times (about 3 s), until a sequence exists and holds at least
     * size ticks. The sequence is read again on each pass because the provider may hand out a new
     * object. If the size is never reached, the last one read is still returned, so the test fails
     * in its assertions rather than hanging.
     */
    private static BufferedTicksSequence waitFor(AbstractCombinedDataSequenceProvider<TickData, BufferedTicksSequence, CombinedTicksSequence> provider,
            int size) throws InterruptedException {
        BufferedTicksSequence sequence = provider.getDataSequence().getTimedDataSequence();
        for (int i = 0; i < 300 && (sequence == null || sequence.size() < size); i++) {
            Thread.sleep(10);
            sequence = provider.getDataSequence().getTimedDataSequence();
        }
        return sequence;
    }
}
