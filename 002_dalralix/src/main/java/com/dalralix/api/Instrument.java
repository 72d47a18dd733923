package com.dalralix.api;

import java.util.HashMap;
import java.util.Map;

/**
 * Trading instruments, named "PRIMARY/SECONDARY" (for example "EUR/USD"). The pip value given here
 * is the predefined one; the instrument catalogue may replace it with the server's value.
 */
public enum Instrument {
    AUDCAD("AUD", "CAD", 0.0001),
    AUDCHF("AUD", "CHF", 0.0001),
    AUDJPY("AUD", "JPY", 0.01),
    AUDNZD("AUD", "NZD", 0.0001),
    AUDSGD("AUD", "SGD", 0.0001),
    AUDUSD("AUD", "USD", 0.0001),
    AUSIDXAUD("AUS.IDX", "AUD", 1),
    BRENTCMDUSD("BRENT.CMD", "USD", 0.01),
    BTCUSD("BTC", "USD", 1),
    CADCHF("CAD", "CHF", 0.0001),
    CADHKD("CAD", "HKD", 0.0001),
    CADJPY("CAD", "JPY", 0.01),
    CHEIDXCHF("CHE.IDX", "CHF", 1),
    CHFJPY("CHF", "JPY", 0.01),
    CHFSGD("CHF", "SGD", 0.0001),
    DEUIDXEUR("DEU.IDX", "EUR", 1),
    ESPIDXEUR("ESP.IDX", "EUR", 1),
    ETHUSD("ETH", "USD", 0.1),
    EURAUD("EUR", "AUD", 0.0001),
    EURBRL("EUR", "BRL", 0.0001),
    EURCAD("EUR", "CAD", 0.0001),
    EURCHF("EUR", "CHF", 0.0001),
    EURDKK("EUR", "DKK", 0.0001),
    EURGBP("EUR", "GBP", 0.0001),
    EURHKD("EUR", "HKD", 0.0001),
    EURJPY("EUR", "JPY", 0.01),
    EURNOK("EUR", "NOK", 0.0001),
    EURNZD("EUR", "NZD", 0.0001),
    EURPLN("EUR", "PLN", 0.0001),
    EURRUB("EUR", "RUB", 0.0001),
    EURSEK("EUR", "SEK", 0.0001),
    EURSGD("EUR", "SGD", 0.0001),
    EURTRY("EUR", "TRY", 0.0001),
    EURUSD("EUR", "USD", 0.0001),
    EUSIDXEUR("EUS.IDX", "EUR", 1),
    FRAIDXEUR("FRA.IDX", "EUR", 1),
    GBPAUD("GBP", "AUD", 0.0001),
    GBPCAD("GBP", "CAD", 0.0001),
    GBPCHF("GBP", "CHF", 0.0001),
    GBPJPY("GBP", "JPY", 0.01),
    GBPNZD("GBP", "NZD", 0.0001),
    GBPUSD("GBP", "USD", 0.0001),
    GBRIDXGBP("GBR.IDX", "GBP", 1),
    HKDJPY("HKD", "JPY", 0.01),
    HKGIDXHKD("HKG.IDX", "HKD", 1),
    JPNIDXJPY("JPN.IDX", "JPY", 1),
    LIGHTCMDUSD("LIGHT.CMD", "USD", 0.01),
    NZDCAD("NZD", "CAD", 0.0001),
    NZDCHF("NZD", "CHF", 0.0001),
    NZDJPY("NZD", "JPY", 0.01),
    NZDUSD("NZD", "USD", 0.0001),
    SGDJPY("SGD", "JPY", 0.01),
    USA30IDXUSD("USA30.IDX", "USD", 1),
    USA500IDXUSD("USA500.IDX", "USD", 1),
    USATECHIDXUSD("USATECH.IDX", "USD", 1),
    USDBRL("USD", "BRL", 0.0001),
    USDCAD("USD", "CAD", 0.0001),
    USDCHF("USD", "CHF", 0.0001),
    USDCNH("USD", "CNH", 0.0001),
    USDDKK("USD", "DKK", 0.0001),
    USDHKD("USD", "HKD", 0.0001),
    USDJPY("USD", "JPY", 0.01),
    USDMXN("USD", "MXN", 0.0001),
    USDNOK("USD", "NOK", 0.0001),
    USDPLN("USD", "PLN", 0.0001),
    USDRUB("USD", "RUB", 0.0001),
    USDSEK("USD", "SEK", 0.0001),
    USDSGD("USD", "SGD", 0.0001),
    USDTRY("USD", "TRY", 0.0001),
    USDZAR("USD", "ZAR", 0.0001),
    XAGUSD("XAG", "USD", 0.001),
    XAUUSD("XAU", "USD", 0.01);

    private static final Map<String, Instrument> BY_NAME = new HashMap<>();

    static {
        for (Instrument instrument : values()) {
            BY_NAME.put(instrument.toString(), instrument);
        }
    }

    private final String primaryCurrency;
    private final String secondaryCurrency;
    private double pipValue;

    private Instrument(String primaryCurrency, String secondaryCurrency, double pipValue) {
        this.primaryCurrency = primaryCurrency;
        this.secondaryCurrency = secondaryCurrency;
        this.pipValue = pipValue;
    }

    /**
     * Returns the instrument named like "EUR/USD", or null for an unknown name.
     */
    public static Instrument fromString(String instrumentAsString) {
        return BY_NAME.get(instrumentAsString);
    }

    public double getPipValue() {
        return pipValue;
    }

    @Override
    public String toString() {
        return primaryCurrency + "/" + secondaryCurrency;
    }
}
