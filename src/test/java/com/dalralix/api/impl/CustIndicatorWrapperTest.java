package com.dalralix.api.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalralix.api.Filter;
import com.dalralix.api.IIndicators.AppliedPrice;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.indicators.Indicators;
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
 * A custom indicator source is compiled into its pack as the workspace's compile does, which
 * registers it with the provider (loaded through CustIndicatorWrapper), and calculated by name over
 * the candles of the history.
 */
public class CustIndicatorWrapperTest {

    private static final long HOUR = 3600_000L;
    /** Monday 1 January 2024 00:00 UTC; candle i (1..10) starts at START + i hours and closes at i * i. */
    private static final long START = 1704067200000L;

    private static final String SOURCE = "package custom;\n"
            + "import com.dalralix.api.indicators.*;\n"
            + "public class Change implements IIndicator {\n"
            + "  private double[] in, out;\n"
            + "  public void onStart(IndicatorContext context) {}\n"
            + "  public IndicatorInfo getIndicatorInfo() { return new IndicatorInfo(\"Change\", \"Change\", \"Custom\", false, false, 1, 0, 1); }\n"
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

    @Test
    public void compiledIndicatorIsLoadedFromItsPackAndCalculatesOverCandles() throws Exception {
        Path dir = Files.createTempDirectory("custind");
        File source = dir.resolve("Change.java").toFile();
        Files.write(source.toPath(), SOURCE.getBytes(StandardCharsets.UTF_8));

        CustIndicatorWrapper wrapper = new CustIndicatorWrapper();
        wrapper.setSourceFile(source);
        assertTrue(CompilerUtils.getInstance().runCompilation(wrapper, false));
        assertEquals(new File(dir.toFile(), "Change.jfx"), wrapper.getBinaryFile());
        assertEquals("Change.java", wrapper.getName());
        assertNull("nothing is loaded before access is asked", wrapper.getIndicator());
        assertTrue(wrapper.requestFullAccess());
        assertEquals("Change", wrapper.getIndicator().getIndicatorInfo().getName());
        wrapper.reinit();
        assertNull(wrapper.getPack());

        // the compile registered it: the navigator offers it for a chart
        IndicatorsProvider provider = IndicatorsProvider.getInstance();
        assertTrue(provider.isCustomIndicatorEnabled(wrapper.getBinaryFile()));
        assertEquals("CHANGE", provider.getCustomIndicatorName(wrapper.getBinaryFile()));
        assertEquals(source, provider.getCustomIndicatorWrapperByName("CHANGE").getSourceFile());

        Indicators indicators = new Indicators(new History(null, null, feedDataProvider()), null);
        Object[] values = indicators.calculateIndicator(Instrument.EURUSD, Period.ONE_HOUR, new OfferSide[] { OfferSide.BID },
                "Change", new AppliedPrice[] { AppliedPrice.CLOSE }, new Object[0], Filter.NO_FILTER, START + 5 * HOUR,
                START + 8 * HOUR);
        assertNotNull(values);
        // candle i closes at i * i: the change from candle i - 1 is 2i - 1
        assertArrayEquals(new double[] { 9, 11, 13, 15 }, (double[]) values[0], 1e-9);
    }

    /**
     * Completed hourly candles 1..10; now is in candle 11.
     */
    private static IFeedDataProvider feedDataProvider() {
        return (IFeedDataProvider) Proxy.newProxyInstance(IFeedDataProvider.class.getClassLoader(),
                new Class<?>[] { IFeedDataProvider.class }, (proxy, method, args) -> {
                    switch (method.getName()) {
                    case "getCurrentTime":
                        return START + 11 * HOUR + HOUR / 2;
                    case "loadCandlesDataSynched":
                        for (int i = 1; i <= 10; i++) {
                            long time = START + i * HOUR;
                            if (time >= (Long) args[3] && time <= (Long) args[4]) {
                                ((LiveFeedListener) args[5]).newCandle((Instrument) args[0], (Period) args[1], (OfferSide) args[2],
                                        time, i * i, i * i, i * i, i * i, 1);
                            }
                        }
                        return null;
                    default:
                        throw new UnsupportedOperationException(method.getName());
                    }
                });
    }
}
