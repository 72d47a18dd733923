package com.dalralix.charts.dataprovider.indicator;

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
import com.dalralix.charts.dataprovider.AbstractCombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;
import com.dalralix.charts.dataprovider.datasequence.CombinedCandlesSequence;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedCandlesSequence;
import com.dalralix.charts.dataprovider.multinstr.MICombinedCandlesSequenceProvider;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ChartIndicatorTest {

    private static final long TEN = TestFeedServer.MONDAY + 10 * 3600_000L;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private FeedDataProvider feedDataProvider;

    @After
    public void close() {
        feedDataProvider.close();
    }

    @Test
    public void aMovingAverageIsComputedOverTheChartCandles() throws Exception {
        // three ticks a minute, a pip apart: minute k closes at 1.1000 + (3k + 2) pips
        double[] bids = new double[30];
        for (int i = 0; i < bids.length; i++) {
            bids[i] = 1.1000 + i * 0.0001;
        }
        feedDataProvider = TestFeedServer.start(folder.getRoot(), Instrument.EURUSD, TestFeedServer.ticks(TEN, 20_000, bids), TEN + 590_000);
        TimedDataDescriptor descriptor = new TimedDataDescriptor(DataType.TIME_PERIOD_AGGREGATION, Instrument.EURUSD, Period.ONE_MIN, Period.DAILY,
                OfferSide.BID, null, null, null, Filter.NO_FILTER, null, null, null, null, null, null);
        MICombinedCandlesSequenceProvider candles = new MICombinedCandlesSequenceProvider(descriptor, Long.MAX_VALUE, 20, feedDataProvider,
                feedDataProvider);
        candles.addNewDataSequenceProvider(Instrument.EURUSD);
        candles.setActiveAllSequenceProviders(true);
        IndicatorWrapper sma = new IndicatorWrapper("SMA", 0);
        sma.getOptParams()[0] = 3;
        candles.addIndicatorToAllSequenceProviders(sma);
        AbstractCombinedDataSequenceProvider<CandleData, BufferedCandlesSequence, CombinedCandlesSequence> provider = candles.getDataSequenceProvider(0);

        CombinedCandlesSequence sequence = provider.getDataSequence();
        double[] values = null;
        for (int i = 0; i < 300 && (values == null || values.length < 10 || Double.isNaN(values[values.length - 2])); i++) {
            Thread.sleep(10);
            sequence = provider.getDataSequence();
            Object[] outputs = sequence.getIndicatorDataSequence() == null ? null : sequence.getIndicatorDataSequence().getFormulaOutputs(sma.getId());
            values = outputs == null ? null : (double[]) outputs[0];
        }
        BufferedCandlesSequence timed = sequence.getTimedDataSequence();
        int lastCompleted = timed.size() - 2;
        assertEquals(TEN + 480_000, timed.getData(lastCompleted).getTime());
        // the average of minutes 6, 7 and 8 is the close of minute 7
        assertEquals(1.1023, values[lastCompleted], 1e-9);
        assertEquals(true, Double.isNaN(values[timed.size() - 10 + 1]));
    }
}
