package com.dalralix.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Number of boxes the price must move against a point and figure column to start a new one.
 */
public final class ReversalAmount implements Comparable<ReversalAmount> {

    public static final ReversalAmount ONE = new ReversalAmount(1);
    public static final ReversalAmount TWO = new ReversalAmount(2);
    public static final ReversalAmount THREE = new ReversalAmount(3);

    private final int amount;

    private ReversalAmount(int amount) {
        this.amount = amount;
    }

    public static ReversalAmount valueOf(int amount) {
        if (amount < 1) {
            throw new IllegalArgumentException("Reversal amount must be positive: " + amount);
        }
        return new ReversalAmount(amount);
    }

    /**
     * Parses the text written by toString, or a plain number.
     */
    public static ReversalAmount valueOf(String amount) {
        return valueOf(Integer.parseInt(amount.trim()));
    }

    /**
     * @return the reversal amounts offered in the period lists: 1 to 5
     */
    public static List<ReversalAmount> createJForexPriceRanges() {
        List<ReversalAmount> result = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            result.add(valueOf(i));
        }
        return result;
    }

    public int getAmount() {
        return amount;
    }

    @Override
    public int compareTo(ReversalAmount other) {
        return Integer.compare(amount, other.amount);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ReversalAmount && ((ReversalAmount) obj).amount == amount;
    }

    @Override
    public int hashCode() {
        return amount;
    }

    @Override
    public String toString() {
        return String.valueOf(amount);
    }
}
