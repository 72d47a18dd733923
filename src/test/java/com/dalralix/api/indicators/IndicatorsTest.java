/*
 * Calculates indicators through Indicators over a proxy IFeedDataProvider that serves ten finished
 * hourly candles and one still forming. Candle i opens and closes at i and spans i - 0.5 to i +
 * 0.5. Tests ask for a value at a shift, where 0 is the forming candle, or for values over a time
 * range. They check that a repeated finished range comes back from cache as the same array,
 * compile the Change source with CompilerUtils and calculate it by name, and check that a bad
 * name, shift, period or offer side throws JFException.
 */
package com.dalralix.api.indicators;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dalralix.api.Filter;
import com.dalralix.api.IIndicators.AppliedPrice;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFException;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.impl.CustIndicatorWrapper;
import com.dalralix.api.impl.History;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.LiveFeedListener;
import com.dalralix.charts.math.indicators.IndicatorsProvider;
import com.dalralix.dds2.greed.util.CompilerUtils;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

/**
 * Indicators calculated by name through Indicators, IndicatorCalcShift / IndicatorCalcFromToFiltered,
 * the indicator cache and TA-Lib or a compiled custom indicator, over hourly candles given by the feed
 * data provider.
 */
public class IndicatorsTest {

    private static final long HOUR = 3600_000L;
    /** Monday 1 January 2024 00:00 UTC; candle i (1..10) starts at START + i hours and closes at i. */
    private static final long START = 1704067200000L;
    /**
     * One offer side and one applied price, matching the single input of SMA and Change.
     */
    private static final OfferSide[] BID = { OfferSide.BID };
    private static final AppliedPrice[] CLOSE = { AppliedPrice.CLOSE };

    /**
     * Source of a one-output indicator: each output is the input minus the one before it, so its
     * lookback is 1 and calculate starts at index 1 at the earliest.
     */
    private static final String SOURCE = "package custom;\n"
            + "import com.dalralix.api.indicators.*;\n"
            + "public class Change implements IIndicator {\n"
            + "  private IndicatorInfo info;\n"
            + "  private double[] in, out;\n"
            + "  public void onStart(IndicatorContext context) { info = new IndicatorInfo(\"Change\", \"Change of close\", \"Custom\", false, false, 1, 0, 1); }\n"
            + "  public IndicatorInfo getIndicatorInfo() { return info; }\n"
            + "  public InputParameterInfo getInputParameterInfo(int i) { return new InputParameterInfo(\"Price\", InputParameterInfo.Type.DOUBLE); }\n"
            + "  public OutputParameterInfo getOutputParameterInfo(int i) {\n"
            + "    return new OutputParameterInfo(\"Change\", OutputParameterInfo.Type.DOUBLE, OutputParameterInfo.DrawingStyle.LINE); }\n"
            + "  public void setInputParameter(int i, Object array) { in = (double[]) array; }\n"
            + "  public void setOptInputParameter(int i, Object value) {}\n"
            + "  public void setOutputParameter(int i, Object array) { out = (double[]) array; }\n"
            + "  public int getLookback() { return 1; }\n"
            + "  public int getLookforward() { return 0; }\n"
            + "  public IndicatorResult calculate(int from, int to) {\n"
            + "    from = Math.max(from, 1);\n"
            + "    for (int i = from; i <= to; i++) out[i - from] = in[i] - in[i - 1];\n"
            + "    return new IndicatorResult(from, to - from + 1); }\n"
            + "}\n";

    /**
     * Built once per test instance over the proxy feed below.
     */
    private final Indicators indicators = new Indicators(new History(null, null, feedDataProvider()), null);

    /**
     * Completed candles 1..10 and the candle 11 still forming; now is half way through it.
     */
    private static IFeedDataProvider feedDataProvider() {
        // Only three methods are answered; any other call throws UnsupportedOperationException
        // naming the method, so an unexpected call fails the test.
        return (IFeedDataProvider) Proxy.newProxyInstance(IFeedDataProvider.class.getClassLoader(),
                new Class<?>[] { IFeedDataProvider.class }, (proxy, method, args) -> {
                    switch (method.getName()) {
                    case "getCurrentTime":
                        // Now is half way through candle 11, so candle 11 is the forming one and
                        // candles 1 to 10 are complete.
                        return START + 11 * HOUR + HOUR / 2;
                    case "getInProgressCandle":
                        return candle(11);
                    case "loadCandlesDataSynched":
                        // args[3] and args[4] bound the window inclusively; each candle in it is
                        // pushed, earliest first, to the LiveFeedListener in args[5].
                        for (int i = 1; i <= 10; i++) {
                            long time = START + i * HOUR;
                            if (time >= (Long) args[3] && time <= (Long) args[4]) {
                                ((LiveFeedListener) args[5]).newCandle((Instrument) args[0], (Period) args[1], (OfferSide) args[2],
                                        time, i, i, i - 0.5, i + 0.5, 1);
                            }
                        }
                        // Candles reach the caller through the listener, not through the return
                        // value.
                        return null;
                    default:
                        throw new UnsupportedOperationException(method.getName());
                    }
                });
    }

    private static CandleData candle(int i) {
        return new CandleData(START + i * HOUR, i, i, i - 0.5, i + 0.5, 1);
    }

    @Test
    public void movingAverageAtAShiftAndOverAnInterval() throws JFException {
        // shift 0 is the candle still forming: (9 + 10 + 11) / 3
        Object[] current = indicators.calculateIndicator(Instrument.EURUSD, Period.ONE_HOUR, BID, "SMA", CLOSE, new Object[] { 3 }, 0);
        assertEquals(10.0, (Double) current[0], 1e-9);
        // Lower-case sma also finds the indicator; shift 1 is candle 10, giving (8 + 9 + 10) / 3 =
        // 9.
        Object[] previous = indicators.calculateIndicator(Instrument.EURUSD, Period.ONE_HOUR, BID, "sma", CLOSE, new Object[] { 3 }, 1);
        assertEquals(9.0, (Double) previous[0], 1e-9);

        // one value per candle 5..10, the lookback candles before 5 are loaded too
        Object[] interval = indicators.calculateIndicator(Instrument.EURUSD, Period.ONE_HOUR, BID, "SMA", CLOSE,
                new Object[] { 3 }, Filter.NO_FILTER, START + 5 * HOUR, START + 10 * HOUR);
        // Candle 5's value is (3 + 4 + 5) / 3 = 4, so the six values run from 4 to 9.
        assertArrayEquals(new double[] { 4, 5, 6, 7, 8, 9 }, (double[]) interval[0], 1e-9);
        // a completed interval does not change, so the same result comes from the cache
        assertSame(interval, indicators.calculateIndicator(Instrument.EURUSD, Period.ONE_HOUR, BID, "SMA", CLOSE,
                new Object[] { 3 }, Filter.NO_FILTER, START + 5 * HOUR, START + 10 * HOUR));
    }

    @Test
    public void priceInputsAndTooShortHistory() throws JFException {
        // ATR over candles of range 1 whose closes move by 1: the true range is 1.5 each time
        Object[] atr = indicators.calculateIndicator(Instrument.EURUSD, Period.ONE_HOUR, BID, "ATR", null, new Object[] { 3 }, 1);
        // Each true range is 1.5 because the high i + 0.5 sits 1.5 above the previous close i - 1,
        // so an average of them is 1.5 too.
        assertEquals(1.5, (Double) atr[0], 1e-9);
        // more lookback than history: no value
        Object[] none = indicators.calculateIndicator(Instrument.EURUSD, Period.ONE_HOUR, BID, "SMA", CLOSE, new Object[] { 30 }, 0);
        // SMA 30 needs more candles than the 11 the feed holds, so the result is NaN rather than
        // an exception.
        assertEquals(Double.NaN, (Double) none[0], 0);
    }

    /**
     * A custom indicator that describes itself in onStart, compiled as the workspace's compile does,
     * is registered with the charts under its name, with its source, and calculated by that name.
     */
    @Test
    public void aCompiledCustomIndicatorIsRegisteredAndCalculatedByName() throws Exception {
        // A fresh temporary directory holds the source file.
        Path dir = Files.createTempDirectory("custind");
        File source = dir.resolve("Change.java").toFile();
        Files.write(source.toPath(), SOURCE.getBytes(StandardCharsets.UTF_8));
        CustIndicatorWrapper wrapper = new CustIndicatorWrapper();
        wrapper.setSourceFile(source);
        // runCompilation returns true on success, after which the wrapper has the binary file used
        // below.
        assertTrue(CompilerUtils.getInstance().runCompilation(wrapper, false));

        IndicatorsProvider provider = IndicatorsProvider.getInstance();
        // The registered name is the upper-case form of the name given in onStart.
        assertEquals("CHANGE", provider.getCustomIndicatorName(wrapper.getBinaryFile()));
        assertEquals(source, provider.getCustomIndicatorWrapperByName("CHANGE").getSourceFile());
        // candle i closes at i: each change is 1
        Object[] values = indicators.calculateIndicator(Instrument.EURUSD, Period.ONE_HOUR, BID, "Change", CLOSE, new Object[0],
                Filter.NO_FILTER, START + 5 * HOUR, START + 8 * HOUR);
        // Four values, one per candle from 5 to 8; candle 5's change uses candle 4's close.
        assertArrayEquals(new double[] { 1, 1, 1, 1 }, (double[]) values[0], 1e-9);
        // the instance made for the calculation keeps the description it built
        assertEquals("Change of close", provider.getRegisteredIndicatorInfo("CHANGE").getTitle());
    }

    @Test
    public void invalidRequestsAreRefused() {
        // Four refusals: an unknown name, a negative shift, the tick period and a null offer side;
        // each must throw JFException.
        assertRefused(() -> indicators.calculateIndicator(Instrument.EURUSD, Period.ONE_HOUR, BID, "NO_SUCH", CLOSE, null, 0));
        assertRefused(() -> indicators.calculateIndicator(Instrument.EURUSD, Period.ONE_HOUR, BID, "SMA", CLOSE, new Object[] { 3 }, -1));
        assertRefused(() -> indicators.calculateIndicator(Instrument.EURUSD, Period.TICK, BID, "SMA", CLOSE, new Object[] { 3 }, 0));
        assertRefused(() -> indicators.calculateIndicator(Instrument.EURUSD, Period.ONE_HOUR, new OfferSide[] { null }, "SMA", CLOSE,
                new Object[] { 3 }, 0));
    }

    /**
     * A call that returns a result and may throw JFException, so the lambdas above can be passed
     * to assertRefused.
     */
    private interface Calculation {
        Object[] run() throws JFException;
    }

    /**
     * Fails unless the calculation throws JFException; any other exception propagates out of the
     * test.
     */
    private static void assertRefused(Calculation calculation) {
        try {
            calculation.run();
            fail("JFException expected");
        } catch (JFException expected) {
            // refused
        }
    }
}
