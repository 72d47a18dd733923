package com.dalralix.charts.data.datacache.pamanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.TickBarSize;
import com.dalralix.api.feed.ITickBar;
import com.dalralix.api.feed.util.TickBarFeedDescriptor;
import com.dalralix.charts.data.datacache.FeedDataProvider;
import com.dalralix.charts.data.datacache.TestFeedServer;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.pamanager.dataload.beforetimeafter.PercentLoadingProgressListenerImpl;
import com.dalralix.charts.data.datacache.tickbar.ITickBarLiveFeedListener;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PACacheManagerTest {

    private static final long FROM = TestFeedServer.MONDAY + 10 * 3600_000L;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private FeedDataProvider feedDataProvider;

    @After
    public void close() {
        feedDataProvider.close();
    }

    @Test
    public void barsCompletedLiveAreWrittenToTheDayFileAndReadBack() throws Exception {
        feedDataProvider = TestFeedServer.start(folder.getRoot(), Instrument.EURUSD, TestFeedServer.ticks(FROM, 10_000, 1.1000, 1.1004, 1.1011),
                FROM + 25_000);
        feedDataProvider.getOrLoadLastTick(Instrument.EURUSD);
        TickBarFeedDescriptor descriptor = new TickBarFeedDescriptor(Instrument.EURUSD, TickBarSize.TWO, OfferSide.BID);
        List<ITickBar> loaded = new CopyOnWriteArrayList<>();
        feedDataProvider.getIntraperiodBarsGenerator().addInProgressListener(descriptor, (ITickBarLiveFeedListener) bar -> { },
                (ITickBarLiveFeedListener) loaded::add, new PercentLoadingProgressListenerImpl());
        for (int i = 0; i < 300 && loaded.isEmpty(); i++) {
            Thread.sleep(10);
        }
        feedDataProvider.tickReceived(new TickData(FROM + 30_000, 1.1022, 1.1020, 3, 3), Instrument.EURUSD, true);

        IPACacheManager cacheManager = feedDataProvider.getPACacheManager();
        cacheManager.flushDelayedWriteTasks();
        File file = cacheManager.getChunkFile(descriptor, FROM, 0);
        assertTrue(file.isFile());
        List<ITickBar> read = cacheManager.getAllBarsInDirectOrder(file, null, descriptor, FROM, null);
        assertEquals(1, read.size());
        ITickBar bar = read.get(0);
        assertEquals(FROM + 20_000, bar.getTime());
        assertEquals(FROM + 30_000, bar.getEndTime());
        assertEquals(1.1011, bar.getOpen(), 1e-9);
        assertEquals(1.1020, bar.getClose(), 1e-9);
        assertEquals(4, bar.getVolume(), 1e-6);
        assertEquals(2, bar.getFormedElementsCount());
    }
}
