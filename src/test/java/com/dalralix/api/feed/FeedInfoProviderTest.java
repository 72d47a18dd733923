/*
 * Checks how feed infos turn into feed descriptors and back through AvailableInstrumentProvider,
 * how a feed info is read back from its toString text, and how FinancialFeedListenerWrapper passes
 * a descriptor to an IFinancialFeedListener as a feed info. The provider instance is the static
 * INSTANCE, so the instrument added in one test stays in it for the rest of the run.
 */
package com.dalralix.api.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dalralix.api.DataType;
import com.dalralix.api.ITimedData;
import com.dalralix.api.Instrument;
import com.dalralix.api.LineBreakLookback;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.PriceRange;
import com.dalralix.api.ReversalAmount;
import com.dalralix.api.feed.util.LineBreakFeedInfo;
import com.dalralix.api.feed.util.PointAndFigureFeedInfo;
import com.dalralix.api.feed.util.RenkoFeedInfo;
import com.dalralix.api.feed.util.RenkoFeedDescriptor;
import com.dalralix.api.feed.util.TicksFeedDescriptor;
import com.dalralix.api.instrument.AvailableInstrumentProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Feed infos from FeedInfoProvider, their conversion to feed descriptors and back, their text form,
 * and the listener wrappers.
 */
public class FeedInfoProviderTest {

    private final FeedInfoProvider provider = new FeedInfoProvider();
    private final AvailableInstrumentProvider instruments = AvailableInstrumentProvider.INSTANCE;

    @Test
    public void renkoInfoConvertsToADescriptorAndBack() {
        IFeedInfo info = provider.createRenkoFeedInfo(Instrument.EURUSD, PriceRange.valueOf(5), OfferSide.BID);

        // a plain info carries the common fields only; a tailored one converts to its own descriptor
        IFeedDescriptor descriptor = instruments.convertToFeedDescriptor(info);
        // The plain info turns into a FeedDescriptor with the renko type, the default base period,
        // the side and the range. The last three arguments are null.
        assertEquals(new FeedDescriptor(DataType.RENKO, Instrument.EURUSD, IFeedInfo.DEFAULT_BASE_PERIOD, OfferSide.BID,
                PriceRange.valueOf(5), null, null, null), descriptor);
        ITailoredFeedInfo<IRenkoBar> renko = new RenkoFeedInfo(Instrument.EURUSD, PriceRange.valueOf(5), OfferSide.BID,
                null, null, null);
        // A plain info from the provider equals a RenkoFeedInfo that has the same fields and nulls
        // in the rest.
        assertEquals(info, renko);
        ITailoredFeedDescriptor<IRenkoBar> tailored = instruments.convertToFeedDescriptor(renko);
        assertEquals(new RenkoFeedDescriptor(Instrument.EURUSD, PriceRange.valueOf(5), OfferSide.BID), tailored);
        // Converting the tailored descriptor back gives an info equal to the RenkoFeedInfo it
        // started from.
        assertEquals(renko, instruments.convertToFeedInfo(tailored));

        // a line break info keeps its lookback, and an infinity base period stays infinity
        ITailoredFeedInfo<ILineBreak> lineBreak = new LineBreakFeedInfo(Instrument.EURUSD, OfferSide.ASK, null, null,
                LineBreakLookback.valueOf(4), Period.INFINITY);
        // The round trip must keep the lookback of 4 and Period.INFINITY.
        assertEquals(lineBreak, instruments.convertToFeedInfo(instruments.convertToFeedDescriptor(lineBreak)));
    }

    @Test
    public void feedInfoTextIsReadBack() {
        // the instrument is looked up among the available ones
        instruments.addAvailableInstrument("EUR/USD");
        IFeedInfo info = new PointAndFigureFeedInfo(Instrument.EURUSD, PriceRange.valueOf(10), ReversalAmount.THREE,
                OfferSide.ASK, Period.INFINITY, DataInterpolationDescriptor.ONE_MIN_CUBIC_SPLINE);
        IFeedInfo read = AvailableInstrumentProvider.stringToFeedInfo(info.toString());
        // The info read back is compared with new FeedInfo(info), a plain FeedInfo built from the
        // point-and-figure info, not with the info itself.
        assertEquals(new FeedInfo(info), read);

        IFeedInfo candles = provider.createTimePeriodFeedInfo(Instrument.EURUSD, OfferSide.BID,
                Period.createCustomPeriod(com.dalralix.api.Unit.Hour, 4, com.dalralix.api.JFTimeZone.EET));
        // A custom four-hour period with a time zone must survive the text round trip.
        assertEquals(candles, AvailableInstrumentProvider.stringToFeedInfo(candles.toString()));
    }

    @Test
    public void financialListenerGetsAFeedInfoForEachElement() {
        final List<IFeedInfo> received = new ArrayList<>();
        IFinancialFeedListener listener = new IFinancialFeedListener() {
            @Override
            public void onFeedData(IFeedInfo feedDescriptor, ITimedData feedData) {
                received.add(feedDescriptor);
            }
        };
        FinancialFeedListenerWrapper wrapper = new FinancialFeedListenerWrapper(listener);
        // The wrapper gets a TicksFeedDescriptor with no data. The listener must receive it once,
        // as an IFeedInfo with the ticks type, the same instrument and a tick-based period.
        wrapper.onFeedData(new TicksFeedDescriptor(Instrument.USDJPY), null);
        assertEquals(1, received.size());
        assertEquals(DataType.TICKS, received.get(0).getDataType());
        assertSame(Instrument.USDJPY, received.get(0).getFinancialInstrument());
        assertTrue(received.get(0).getPeriod().isTickBasedPeriod());
    }
}
