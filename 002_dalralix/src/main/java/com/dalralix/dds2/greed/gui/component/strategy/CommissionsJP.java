package com.dalralix.dds2.greed.gui.component.strategy;

import com.dalralix.api.system.Commissions;

import java.util.SortedMap;
import java.util.TreeMap;

/**
 * The commission thresholds of the Japanese white label, in JPY: deposit and equity from 500,000,
 * turnover from 500 million; the thresholds the tester's spinners offer. The tester charges no
 * volume commission on them (0 per million).
 */
public class CommissionsJP extends Commissions {

    private static final double MILLION = 1000000d;

    public CommissionsJP() {
        super(false);
    }

    public SortedMap<Double, Double> getDepositLimits() {
        return limits(0.5, 1, 2.5, 5, 25, 50, 100, 500, 1000);
    }

    public SortedMap<Double, Double> getEquityLimits() {
        return limits(0.5, 1, 2.5, 5, 25, 50, 100, 500, 1000);
    }

    public SortedMap<Double, Double> getTurnoverLimits() {
        return limits(500, 1000, 2500, 5000, 25000, 50000, 100000, 200000, 400000);
    }

    private static SortedMap<Double, Double> limits(double... millions) {
        SortedMap<Double, Double> limits = new TreeMap<Double, Double>();
        for (double amount : millions) {
            limits.put(amount * MILLION, 0d);
        }
        return limits;
    }
}
