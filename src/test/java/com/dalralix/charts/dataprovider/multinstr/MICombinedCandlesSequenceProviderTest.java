/*
 * Loads one-minute EURUSD bid candles through MICombinedCandlesSequenceProvider. Thirty ticks 20 s
 * apart start at TEN, with server time 590 s later. A proxy listener counts dataChanged calls.
 * After activating the providers and adding a 3-period SMA, the test polls until ten candles and
 * the SMA's second-to-last value exist. It checks the last candle and the averages, then sends a
 * live tick in minute 10. It checks the new candle and that listeners were told of the change.
 */
package com.dalralix.charts.dataprovider.multinstr;

import static org.junit.Assert.assertEquals;

import com.dalralix.api.DataType;
import com.dalralix.api.Filter;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.indicators.IndicatorWrapper;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.data.datacache.FeedDataProvider;
import com.dalralix.charts.data.datacache.TestFeedServer;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.dataprovider.AbstractCombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;
import com.dalralix.charts.dataprovider.datasequence.CombinedCandlesSequence;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedCandlesSequence;
import com.dalralix.charts.dataprovider.listener.IChartDataChangeListener;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MICombinedCandlesSequenceProviderTest {

    /**
     * Monday 10:00 UTC.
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
    public void theChartGetsTheMinutesUpToNowWithTheirMovingAverageAndFollowsLiveTicks() throws Exception {
        // three ticks a minute, a pip apart: minute k closes at 1.1000 + (3k + 2) pips
        double[] bids = new double[30];
        for (int i = 0; i < bids.length; i++) {
            // Bids rise a pip per tick, from 1.1000 to 1.1029. Minute k holds ticks 3k to 3k+2, so
            // minute 9 opens at 1.1027 and reaches 1.1029.
            bids[i] = 1.1000 + i * 0.0001;
        }
        // The last tick is at 580 s, so the clock at 590 s lies inside minute 9, which runs from
        // 540 to 599 s.
        feedDataProvider = TestFeedServer.start(folder.getRoot(), Instrument.EURUSD, TestFeedServer.ticks(TEN, 20_000, bids), TEN + 590_000);
        TimedDataDescriptor descriptor = new TimedDataDescriptor(DataType.TIME_PERIOD_AGGREGATION, Instrument.EURUSD, Period.ONE_MIN, Period.DAILY,
                OfferSide.BID, null, null, null, Filter.NO_FILTER, null, null, null, null, null, null);
        MICombinedCandlesSequenceProvider candles = new MICombinedCandlesSequenceProvider(descriptor, Long.MAX_VALUE, 20, feedDataProvider,
                feedDataProvider);
        candles.addNewDataSequenceProvider(Instrument.EURUSD);
        AtomicInteger changes = new AtomicInteger();
        candles.addDataChangeListenerToAllSequenceProviders((IChartDataChangeListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { IChartDataChangeListener.class }, (proxy, method, args) -> {
                    if (method.getName().equals("dataChanged")) {
                        changes.incrementAndGet();
                    }
                    // hashCode returns 1 and equals compares identity, so the proxy can be stored
                    // and later found in listener collections.
                    return method.getName().equals("hashCode") ? 1 : method.getName().equals("equals") ? proxy == args[0] : null;
                }));
        candles.setActiveAllSequenceProviders(true);
        IndicatorWrapper sma = new IndicatorWrapper("SMA", 0);
        // The first optional parameter is set to 3, the number of minutes averaged in the
        // assertions below.
        sma.getOptParams()[0] = 3;
        candles.addIndicatorToAllSequenceProviders(sma);
        AbstractCombinedDataSequenceProvider<CandleData, BufferedCandlesSequence, CombinedCandlesSequence> provider = candles.getDataSequenceProvider(0);

        CombinedCandlesSequence combined = provider.getDataSequence();
        double[] values = null;
        // Polls up to about 3 s until at least ten SMA values exist and the one for minute 8 is no
        // longer NaN.
        for (int i = 0; i < 300 && (values == null || values.length < 10 || Double.isNaN(values[values.length - 2])); i++) {
            Thread.sleep(10);
            combined = provider.getDataSequence();
            // While loading, the indicator sequence or its outputs can still be null, so both are
            // checked before reading.
            Object[] outputs = combined.getIndicatorDataSequence() == null ? null : combined.getIndicatorDataSequence().getFormulaOutputs(sma.getId());
            values = outputs == null ? null : (double[]) outputs[0];
        }
        BufferedCandlesSequence sequence = combined.getTimedDataSequence();
        CandleData last = sequence.getLastData();
        assertEquals(TEN + 540_000, last.getTime());
        assertEquals(1.1027, last.getOpen(), 1e-9);
        assertEquals(1.1029, last.getHigh(), 1e-9);
        // Ten candles back is minute 0 at TEN, so the sequence ends with minutes 0 to 9.
        assertEquals(TEN, sequence.getData(sequence.size() - 10).getTime());
        // the average of minutes 6, 7 and 8 is the close of minute 7; minute 1 has too few minutes before it
        assertEquals(1.1023, values[sequence.size() - 2], 1e-9);
        // Index size - 9 is minute 1; only minute 0 lies before it, so a 3-minute average has no
        // value.
        assertEquals(true, Double.isNaN(values[sequence.size() - 9]));

        int changesBefore = changes.get();
        // At 605 s the tick falls in minute 10, from 600 to 659 s. It opens an eleventh candle
        // with bid 1.1050.
        feedDataProvider.tickReceived(new TickData(TEN + 605_000, 1.1052, 1.1050, 1, 1), Instrument.EURUSD, true);
        sequence = waitFor(provider, 11);
        assertEquals(TEN + 600_000, sequence.getLastData().getTime());
        assertEquals(1.1050, sequence.getLastData().getClose(), 1e-9);
        // Minute 9 keeps its last history close, 1.1029, because the live tick belongs to the next
        // minute.
        assertEquals(1.1029, sequence.getData(sequence.size() - 2).getClose(), 1e-9);
        assertEquals(true, changes.get() > changesBefore);
    }

    private static BufferedCandlesSequence waitFor(AbstractCombinedDataSequenceProvider<CandleData, BufferedCandlesSequence, CombinedCandlesSequence> provider,
            int size) throws InterruptedException {
        BufferedCandlesSequence sequence = provider.getDataSequence().getTimedDataSequence();
        // Polls up to about 3 s and returns the sequence even if it is still short, leaving the
        // caller's assertions to fail.
        for (int i = 0; i < 300 && (sequence == null || sequence.size() < size); i++) {
            Thread.sleep(10);
            sequence = provider.getDataSequence().getTimedDataSequence();
        }
        return sequence;
    }
}
