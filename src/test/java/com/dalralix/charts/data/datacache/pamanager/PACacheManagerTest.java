/*
 * Checks the day rollover in the tick-bar cache. One completed bar is written for FROM's day and a
 * second is queued. The clock then moves a day ahead before the queue is flushed. Reading the
 * day's chunk file must give both bars in time order, not only the later one.
 */
package com.dalralix.charts.data.datacache.pamanager;

import static org.junit.Assert.assertEquals;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.TickBarSize;
import com.dalralix.api.feed.ITickBar;
import com.dalralix.api.feed.util.TickBarFeedDescriptor;
import com.dalralix.charts.data.datacache.FeedDataProvider;
import com.dalralix.charts.data.datacache.TestFeedServer;
import com.dalralix.charts.data.datacache.tickbar.TickBarData;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PACacheManagerTest {

    /**
     * Monday 10:00 UTC.
     */
    private static final long FROM = TestFeedServer.MONDAY + 10 * 3600_000L;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private FeedDataProvider feedDataProvider;

    @After
    public void close() {
        feedDataProvider.close();
    }

    @Test
    public void barsStillQueuedWhenTheirDayEndsJoinTheDaysFileInsteadOfReplacingIt() throws Exception {
        // One tick with server time a minute later is enough, since the bars are added by hand.
        feedDataProvider = TestFeedServer.start(folder.getRoot(), Instrument.EURUSD, TestFeedServer.ticks(FROM, 1_000, 1.1000), FROM + 60_000);
        IPACacheManager cacheManager = feedDataProvider.getPACacheManager();
        TickBarFeedDescriptor descriptor = new TickBarFeedDescriptor(Instrument.EURUSD, TickBarSize.THREE, OfferSide.BID);
        cacheManager.subscribeTickBarCacheDayLoading(descriptor, false);
        cacheManager.addCompletedIntradayBar(descriptor, new TickBarData(FROM, FROM + 10_000, 1.1000, 1.1003, 1.1000, 1.1003, 3, 3));
        // This flush writes the first bar, so the day's file already exists when the second bar
        // arrives.
        cacheManager.flushDelayedWriteTasks();
        cacheManager.addCompletedIntradayBar(descriptor, new TickBarData(FROM + 20_000, FROM + 30_000, 1.1003, 1.1001, 1.1001, 1.1004, 3, 3));
        // the day is over before the second bar is written; the next flush moves the day's file
        feedDataProvider.setCurrentTime(FROM + 24 * 3600_000L);
        cacheManager.flushDelayedWriteTasks();
        cacheManager.flushDelayedWriteTasks();

        // Chunk 0 of the day that holds FROM.
        File file = cacheManager.getChunkFile(descriptor, FROM, 0);
        List<ITickBar> bars = cacheManager.getAllBarsInDirectOrder(file, null, descriptor, FROM, null);
        // Two bars in time order show the queued bar was added to the file written earlier.
        assertEquals(2, bars.size());
        assertEquals(FROM, bars.get(0).getTime());
        assertEquals(FROM + 20_000, bars.get(1).getTime());
    }
}
