/*
 * Checks that two TaLibIndicator objects for SMA keep their own inputs, periods and outputs. Each
 * is run 2000 times on its own thread of a two-thread pool, and every output is compared with a
 * single undisturbed run. It also checks the output count when the period parameter is set to
 * null.
 */
package com.dalralix.api.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;

/**
 * TA-Lib keeps one function object per name: indicators of one name must still calculate each with
 * its own values, also at once on two threads (as two charts' calculators do).
 */
public class TaLibIndicatorTest {

    @Test
    public void indicatorsOfOneNameCalculateTheirOwnValuesAtOnce() throws Exception {
        double[] expected3 = sma(3, 115);
        double[] expected5 = sma(5, 200);
        TaLibIndicator first = new TaLibIndicator("SMA");
        double[] out3 = new double[115];
        configure(first, 3, 115, out3);
        TaLibIndicator second = new TaLibIndicator("SMA");
        double[] out5 = new double[200];
        configure(second, 5, 200, out5);

        ExecutorService threads = Executors.newFixedThreadPool(2);
        try {
            Future<?> a = threads.submit(repeat(first, 115, out3, expected3));
            Future<?> b = threads.submit(repeat(second, 200, out5, expected5));
            // Future.get rethrows a failed assertion from either thread, wrapped in an
            // ExecutionException, so the test fails.
            a.get();
            b.get();
        } finally {
            threads.shutdown();
        }

        TaLibIndicator defaults = new TaLibIndicator("SMA");
        double[] out30 = new double[40];
        configure(defaults, 30, 40, out30);
        defaults.setOptInputParameter(0, null);
        // 40 inputs with a period of 30 give 40 − 30 + 1 = 11 output elements.
        assertEquals("a null period keeps the default of 30", 11, defaults.calculate(0, 39).getNumberOfElements());
    }

    /** The values of a single, undisturbed calculation. */
    private static double[] sma(int period, int length) {
        TaLibIndicator indicator = new TaLibIndicator("SMA");
        double[] out = new double[length];
        configure(indicator, period, length, out);
        indicator.calculate(0, length - 1);
        return out;
    }

    private static void configure(TaLibIndicator indicator, int period, int length, double[] out) {
        double[] in = new double[length];
        for (int i = 0; i < length; i++) {
            // Each input is i × period, so each indicator gets its own values. With period 3 the
            // inputs are 0, 3, 6, …, and the first average is 3.
            in[i] = i * period;
        }
        indicator.setInputParameter(0, in);
        indicator.setOptInputParameter(0, period);
        indicator.setOutputParameter(0, out);
    }

    private static Callable<Void> repeat(TaLibIndicator indicator, int length, double[] out, double[] expected) {
        return () -> {
            // Many repetitions make it likely that the two calculations overlap in time.
            for (int i = 0; i < 2000; i++) {
                // Zeroing the output before each run keeps the values of the previous run from
                // passing the check.
                Arrays.fill(out, 0);
                indicator.calculate(0, length - 1);
                assertArrayEquals(expected, out, 0);
            }
            return null;
        };
    }
}
