package com.dalralix.api.system;

import java.util.SortedMap;
import java.util.TreeMap;

/**
 * The commission ladders of the tester, in USD: for each threshold of deposit, equity or monthly
 * turnover reached, the commission per million traded. The turnover ladder starts at 0.
 */
public class Commissions {

    private static final double MILLION = 1000000d;
    private static final double[] COMMISSIONS = {40, 36, 32, 28, 24, 20, 16, 12, 8};

    /**
     * @param guaranteeDeposit whether the deposit is a guarantee; the ladders are the same either way
     */
    public Commissions(boolean guaranteeDeposit) {
    }

    public SortedMap<Double, Double> getDepositLimits() {
        return ladder(0.005, 0.01, 0.025, 0.05, 0.25, 0.5, 1, 5, 10);
    }

    public SortedMap<Double, Double> getEquityLimits() {
        return ladder(0.005, 0.01, 0.025, 0.05, 0.25, 0.5, 1, 5, 10);
    }

    public SortedMap<Double, Double> getTurnoverLimits() {
        return ladder(0, 10, 50, 100, 250, 500, 1000, 2000, 4000);
    }

    private static SortedMap<Double, Double> ladder(double... millions) {
        SortedMap<Double, Double> limits = new TreeMap<Double, Double>();
        for (int i = 0; i < millions.length; i++) {
            limits.put(millions[i] * MILLION, COMMISSIONS[i]);
        }
        return limits;
    }
}
