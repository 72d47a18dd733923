/*
 * Each test loads one bar type synchronously over FROM..TO, collects every bar handed to the
 * listener in bars, and checks closes or one extreme. Setup puts the server clock an hour past
 * FROM, so all eight ticks are history. A price range of 5 is traced below as 5 pips, matching the
 * expected values.
 */
package com.dalralix.charts.data.datacache.priceaggregation.dataprovider;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.PriceRange;
import com.dalralix.api.ReversalAmount;
import com.dalralix.api.TickBarSize;
import com.dalralix.api.feed.IPriceAggregationBar;
import com.dalralix.api.feed.util.KagiFeedDescriptor;
import com.dalralix.api.feed.util.LineBreakFeedDescriptor;
import com.dalralix.api.feed.util.PointAndFigureFeedDescriptor;
import com.dalralix.api.feed.util.RangeBarFeedDescriptor;
import com.dalralix.api.feed.util.RenkoFeedDescriptor;
import com.dalralix.api.feed.util.TickBarFeedDescriptor;
import com.dalralix.charts.data.datacache.FeedDataProvider;
import com.dalralix.charts.data.datacache.TestFeedServer;
import com.dalralix.charts.data.datacache.kagi.IKagiLiveFeedListener;
import com.dalralix.charts.data.datacache.nisonrenko.IRenkoLiveFeedListener;
import com.dalralix.charts.data.datacache.nlinebreak.ILineBreakLiveFeedListener;
import com.dalralix.charts.data.datacache.pnf.IPointAndFigureLiveFeedListener;
import com.dalralix.charts.data.datacache.rangebar.IPriceRangeLiveFeedListener;
import com.dalralix.charts.data.datacache.tickbar.ITickBarLiveFeedListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Each bar type built from the same ticks, bid prices 1.1000 1.1004 1.1011 1.1016 1.1009 1.0998
 * 1.0994 1.1003, ten seconds apart; only the bars completed by them are handed on.
 */
public class PriceAggregationDataProviderTest {

    /**
     * Monday 10:00 UTC.
     */
    private static final long FROM = TestFeedServer.MONDAY + 10 * 3600_000L;
    /**
     * The ticks fall at 0 to 70 s, so TO covers the last one.
     */
    private static final long TO = FROM + 70_000;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private FeedDataProvider feedDataProvider;
    private IPriceAggregationDataProvider provider;
    private final List<IPriceAggregationBar> bars = new ArrayList<>();

    @Before
    public void start() throws Exception {
        feedDataProvider = TestFeedServer.start(folder.getRoot(), Instrument.EURUSD,
                TestFeedServer.ticks(FROM, 10_000, 1.1000, 1.1004, 1.1011, 1.1016, 1.1009, 1.0998, 1.0994, 1.1003), FROM + 3600_000L);
        provider = feedDataProvider.getPriceAggregationDataProvider();
    }

    @After
    public void close() {
        feedDataProvider.close();
    }

    /**
     * Closes are taken in the order the listener received the bars.
     */
    private double[] closes() {
        double[] closes = new double[bars.size()];
        for (int i = 0; i < closes.length; i++) {
            closes[i] = bars.get(i).getClose();
        }
        return closes;
    }

    @Test
    public void renkoBricksFollowAndTurnByTheBrickSize() throws Exception {
        provider.loadRenkoTimeIntervalSynched(new RenkoFeedDescriptor(Instrument.EURUSD, PriceRange.valueOf(5), OfferSide.BID), false, FROM, TO,
                (IRenkoLiveFeedListener) bars::add, null, false);
        // 1.1011 passes 1.1005 and 1.1010, and 1.1016 passes 1.1015. The fall to 1.0998 turns down
        // through the brick from 1.1010 to 1.1005 and then 1.1000. 1.0994 adds 1.0995, and the
        // final 1.1003 completes nothing.
        assertArrayEquals(new double[] {1.1005, 1.1010, 1.1015, 1.1005, 1.1000, 1.0995}, closes(), 1e-9);
        assertEquals(1.1010, bars.get(3).getOpen(), 1e-9);
    }

    @Test
    public void rangeBarsCloseBeforeTheTickThatWidensThemPastTheRange() throws Exception {
        provider.loadPriceRangeTimeIntervalSynched(new RangeBarFeedDescriptor(Instrument.EURUSD, PriceRange.valueOf(5), OfferSide.BID), false, FROM,
                TO, (IPriceRangeLiveFeedListener) bars::add, null, false);
        // From 1.1000, 1.1004 is still within 5 pips, but 1.1011 would widen the bar to 11. Then
        // 1.1011 to 1.1016 is 5, but 1.1009 makes it 7. 1.1009 to 1.0998 is 11. 1.0998 to 1.0994
        // is 4, but 1.1003 makes it 9. The bar opened by 1.1003 is never completed.
        assertArrayEquals(new double[] {1.1004, 1.1016, 1.1009, 1.0994}, closes(), 1e-9);
    }

    @Test
    public void tickBarsTakeTheirNumberOfTicks() throws Exception {
        provider.loadTickBarTimeIntervalSynched(new TickBarFeedDescriptor(Instrument.EURUSD, TickBarSize.THREE, OfferSide.BID), false, FROM, TO,
                (ITickBarLiveFeedListener) bars::add, null, false);
        // Ticks 1 to 3 and 4 to 6 form two bars, 1.1000 to 1.1011 and 1.1016 to 1.0998. The last
        // two ticks are too few for a third bar.
        assertArrayEquals(new double[] {1.1011, 1.0998}, closes(), 1e-9);
        assertEquals(1.1016, bars.get(1).getHigh(), 1e-9);
    }

    @Test
    public void kagiLinesTurnByTheTurnaroundAmount() throws Exception {
        provider.loadKagiTimeIntervalSynched(new KagiFeedDescriptor(Instrument.EURUSD, OfferSide.BID, PriceRange.valueOf(5), null, null, null), false,
                FROM, TO, (IKagiLiveFeedListener) bars::add, null);
        // The drop from 1.1016 to 1.1009 exceeds 5 pips and ends the up line at 1.1016. The down
        // line from there reaches 1.0994, and the 9-pip rise to 1.1003 turns it.
        assertArrayEquals(new double[] {1.1016, 1.0994}, closes(), 1e-9);
        assertEquals(1.1016, bars.get(1).getOpen(), 1e-9);
    }

    @Test
    public void lineBreaksFollowNewExtremesAndTurnPastTheLookback() throws Exception {
        provider.loadNLineBreakTimeIntervalSynched(new LineBreakFeedDescriptor(Instrument.EURUSD, OfferSide.BID), false, FROM, TO,
                (ILineBreakLiveFeedListener) bars::add, null);
        // Each new high, 1.1004, 1.1011 and 1.1016, adds an up line. 1.1009 is neither a new high
        // nor past the lookback, so it adds nothing. 1.0998 turns down and 1.0994 extends the
        // fall.
        assertArrayEquals(new double[] {1.1004, 1.1011, 1.1016, 1.0998, 1.0994}, closes(), 1e-9);
        assertEquals(1.1011, bars.get(3).getOpen(), 1e-9);
    }

    @Test
    public void pointAndFigureColumnsGrowByBoxesAndReverse() throws Exception {
        provider.loadPointAndFigureTimeIntervalSynched(
                new PointAndFigureFeedDescriptor(Instrument.EURUSD, PriceRange.valueOf(5), ReversalAmount.ONE, OfferSide.BID), false, FROM, TO,
                (IPointAndFigureLiveFeedListener) bars::add, null, false);
        assertEquals(2, bars.size());
        // The rise fills 5-pip boxes up to 1.1015. With a reversal of one box, the fall makes a
        // second column down to the 1.0995 box.
        assertEquals(1.1015, bars.get(0).getHigh(), 1e-9);
        assertEquals(1.0995, bars.get(1).getLow(), 1e-9);
    }
}
