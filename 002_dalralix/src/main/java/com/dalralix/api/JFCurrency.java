package com.dalralix.api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Currencies by code: one instance per code, so instances can be compared with ==. Unlike
 * java.util.Currency any code is accepted, since CFD prices are quoted in units such as "GBX".
 */
public final class JFCurrency implements ICurrency {

    private static final Map<String, JFCurrency> CURRENCIES = new ConcurrentHashMap<>();

    private final String currencyCode;

    private JFCurrency(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * @return the currency of the code, or null for a null code
     */
    public static ICurrency getInstance(String currencyCode) {
        if (currencyCode == null) {
            return null;
        }
        return CURRENCIES.computeIfAbsent(currencyCode, JFCurrency::new);
    }

    @Override
    public String getCurrencyCode() {
        return currencyCode;
    }

    @Override
    public String getSymbol() {
        try {
            return java.util.Currency.getInstance(currencyCode).getSymbol();
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return currencyCode;
    }
}
