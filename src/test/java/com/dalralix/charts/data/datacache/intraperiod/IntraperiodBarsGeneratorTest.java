/*
 * Feeds three-tick bid bars through the provider on TestFeedServer. Five history ticks 10 s apart
 * from FROM form one completed bar and a bar of two ticks that is still in progress. The test
 * waits for the generator to report that loaded bar, then sends two live ticks. They complete it
 * and open the next bar. Finally it flushes the cache and reads the completed bar back from its
 * day file.
 */
package com.dalralix.charts.data.datacache.intraperiod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.TickBarSize;
import com.dalralix.api.feed.ITickBar;
import com.dalralix.api.feed.util.TickBarFeedDescriptor;
import com.dalralix.charts.data.datacache.FeedDataProvider;
import com.dalralix.charts.data.datacache.TestFeedServer;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.pamanager.IPACacheManager;
import com.dalralix.charts.data.datacache.pamanager.dataload.beforetimeafter.PercentLoadingProgressListenerImpl;
import com.dalralix.charts.data.datacache.tickbar.ITickBarLiveFeedListener;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IntraperiodBarsGeneratorTest {

    /**
     * Monday 10:00 UTC, ten hours after MONDAY.
     */
    private static final long FROM = TestFeedServer.MONDAY + 10 * 3600_000L;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private FeedDataProvider feedDataProvider;

    @After
    public void close() {
        // The provider is created inside the test and closed after it, which also ends its worker
        // threads.
        feedDataProvider.close();
    }

    @Test
    public void theBarInProgressIsLoadedThenGrownAndCompletedByLiveTicks() throws Exception {
        feedDataProvider = TestFeedServer.start(folder.getRoot(), Instrument.EURUSD,
                TestFeedServer.ticks(FROM, 10_000, 1.1000, 1.1004, 1.1011, 1.1016, 1.1009), FROM + 45_000);
        TickBarFeedDescriptor descriptor = new TickBarFeedDescriptor(Instrument.EURUSD, TickBarSize.THREE, OfferSide.BID);
        List<ITickBar> loaded = new CopyOnWriteArrayList<>();
        List<ITickBar> inProgress = new CopyOnWriteArrayList<>();
        List<ITickBar> completed = new CopyOnWriteArrayList<>();
        feedDataProvider.getOrLoadLastTick(Instrument.EURUSD);
        IntraperiodBarsGenerator generator = feedDataProvider.getIntraperiodBarsGenerator();
        // Going by the assertions below, loaded receives the bar rebuilt from history and
        // inProgress receives its later updates.
        generator.addInProgressListener(descriptor, (ITickBarLiveFeedListener) inProgress::add, (ITickBarLiveFeedListener) loaded::add,
                new PercentLoadingProgressListenerImpl());
        generator.addNotificationListener(descriptor, (ITickBarLiveFeedListener) completed::add);
        // Loading runs asynchronously, so the test polls up to 300 times every 10 ms, about 3 s,
        // before asserting.
        for (int i = 0; i < 300 && loaded.isEmpty(); i++) {
            Thread.sleep(10);
        }
        assertEquals(1, loaded.size());
        // Bids 1.1000, 1.1004 and 1.1011 fill the first three-tick bar. 1.1016 and 1.1009 leave
        // two formed ticks, with close 1.1009.
        assertEquals(2, loaded.get(0).getFormedElementsCount());
        assertEquals(1.1009, loaded.get(0).getClose(), 1e-9);

        // The argument order is ask, then bid: bid 1.1020 at 50 s is the third tick of the open
        // bar. The bid 1.1005 at 60 s starts the next bar.
        feedDataProvider.tickReceived(new TickData(FROM + 50_000, 1.1022, 1.1020, 1, 1), Instrument.EURUSD, true);
        feedDataProvider.tickReceived(new TickData(FROM + 60_000, 1.1007, 1.1005, 1, 1), Instrument.EURUSD, true);
        for (int i = 0; i < 300 && completed.isEmpty(); i++) {
            Thread.sleep(10);
        }
        assertEquals(1, completed.size());
        assertEquals(1.1016, completed.get(0).getOpen(), 1e-9);
        assertEquals(1.1020, completed.get(0).getClose(), 1e-9);
        ITickBar current = generator.getInProgress(descriptor);
        assertNotNull(current);
        assertEquals(1, current.getFormedElementsCount());
        assertEquals(1.1005, current.getClose(), 1e-9);

        // the bar completed live is written to the day file and read back
        IPACacheManager cacheManager = feedDataProvider.getPACacheManager();
        // Completed bars are written with a delay, so they are flushed before the file is checked.
        cacheManager.flushDelayedWriteTasks();
        File file = cacheManager.getChunkFile(descriptor, FROM, 0);
        assertTrue(file.isFile());
        List<ITickBar> read = cacheManager.getAllBarsInDirectOrder(file, null, descriptor, FROM, null);
        assertEquals(1, read.size());
        ITickBar bar = read.get(0);
        // The bar spans its first tick, 1.1016 at 30 s, to its third, 1.1020 at 50 s. Each tick
        // has volume 1, which gives a volume of 3.
        assertEquals(FROM + 30_000, bar.getTime());
        assertEquals(FROM + 50_000, bar.getEndTime());
        assertEquals(1.1016, bar.getOpen(), 1e-9);
        assertEquals(1.1020, bar.getClose(), 1e-9);
        assertEquals(3, bar.getVolume(), 1e-6);
        assertEquals(3, bar.getFormedElementsCount());
    }
}
