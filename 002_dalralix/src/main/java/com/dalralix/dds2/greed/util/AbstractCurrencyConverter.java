package com.dalralix.dds2.greed.util;

import com.dalralix.api.ICurrency;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFCurrency;
import com.dalralix.api.OfferSide;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Currency conversion at market prices: the major currencies, the instruments whose prices a
 * conversion between two currencies needs (the shortest chain of instruments linking them), and
 * amounts converted along that chain.
 */
public abstract class AbstractCurrencyConverter {

    private static final Set<ICurrency> MAJORS = Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList(
        JFCurrency.getInstance("USD"), JFCurrency.getInstance("EUR"), JFCurrency.getInstance("GBP"),
        JFCurrency.getInstance("JPY"), JFCurrency.getInstance("CHF"), JFCurrency.getInstance("AUD"),
        JFCurrency.getInstance("CAD"), JFCurrency.getInstance("NZD"))));

    /**
     * @param blocking wait for a missing price to load
     * @return the last price of the instrument on that side, NaN when none is known
     */
    protected abstract double getLastMarketPrice(Instrument instrument, OfferSide side, boolean blocking);

    public static Set<ICurrency> getMajors() {
        return MAJORS;
    }

    /**
     * @return the instruments of the shortest chain from one currency to the other (none for the
     *         same currency or when no chain exists)
     */
    public static Set<Instrument> getConversionDeps(ICurrency from, ICurrency to) {
        return from == null || to == null ? new HashSet<>() : new HashSet<>(getConversionPath(from, to));
    }

    /**
     * The shortest chain of instruments from one currency to the other, in order; empty for the
     * same currency or when none exists.
     */
    private static List<Instrument> getConversionPath(ICurrency from, ICurrency to) {
        LinkedList<Instrument> path = new LinkedList<>();
        if (from.equals(to)) {
            return path;
        }
        Map<ICurrency, Instrument> reachedBy = new HashMap<>();
        Deque<ICurrency> queue = new ArrayDeque<>();
        reachedBy.put(from, null);
        queue.add(from);
        while (!queue.isEmpty() && !reachedBy.containsKey(to)) {
            ICurrency currency = queue.poll();
            for (Instrument instrument : Instrument.values()) {
                ICurrency other = otherSide(instrument, currency);
                if (other != null && !reachedBy.containsKey(other)) {
                    reachedBy.put(other, instrument);
                    queue.add(other);
                }
            }
        }
        for (ICurrency currency = to; reachedBy.get(currency) != null; ) {
            Instrument instrument = reachedBy.get(currency);
            path.addFirst(instrument);
            currency = otherSide(instrument, currency);
        }
        return path;
    }

    private static ICurrency otherSide(Instrument instrument, ICurrency currency) {
        return currency.equals(instrument.getPrimaryJFCurrency()) ? instrument.getSecondaryJFCurrency()
            : currency.equals(instrument.getSecondaryJFCurrency()) ? instrument.getPrimaryJFCurrency() : null;
    }

    /**
     * Converts an amount at the quotes the server sent with the account (instrument name to price),
     * else at the last market prices.
     *
     * @return the amount in the target currency at the precision, null when a price is missing or
     *         no chain of instruments links the currencies
     */
    public BigDecimal convertToAccountCurrency(BigDecimal amount, ICurrency from, ICurrency to, Map<String, BigDecimal> quotes, int precision) {
        BigDecimal result = amount;
        ICurrency current = from;
        List<Instrument> path = getConversionPath(from, to);
        if (path.isEmpty() && !from.equals(to)) {
            return null;
        }
        for (Instrument instrument : path) {
            BigDecimal price = quotes == null ? null : quotes.get(instrument.toString());
            if (price == null) {
                double lastPrice = getLastMarketPrice(instrument, OfferSide.BID, false);
                price = Double.isNaN(lastPrice) ? null : BigDecimal.valueOf(lastPrice);
            }
            if (price == null || price.signum() == 0) {
                return null;
            }
            if (current.equals(instrument.getPrimaryJFCurrency())) {
                result = result.multiply(price);
            } else {
                result = result.divide(price, MathContext.DECIMAL64);
            }
            current = otherSide(instrument, current);
        }
        return result.setScale(precision, RoundingMode.HALF_EVEN);
    }
}
