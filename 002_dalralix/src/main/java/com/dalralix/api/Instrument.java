/*
 * Fixed set of tradable instruments, each built from a primary code, a secondary code and a pip
 * value. The constructor derives the pip scale, tick scale and instrument type from those three
 * values. A static name map, keyed by the "PRIMARY/SECONDARY" text of toString, serves fromString.
 * Currencies are not stored as objects: each getter turns the stored code into an ICurrency
 * through JFCurrency. The remaining mutable fields start with defaults and may later be
 * overwritten by the catalogue.
 */
package com.dalralix.api;

import com.dalralix.api.instrument.IFinancialInstrument;
import com.dalralix.api.instrument.IInstrumentGroup;
import com.dalralix.api.instrument.IMarketInfo;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Trading instruments, named "PRIMARY/SECONDARY" (for example "EUR/USD"). The pip value given here
 * is the predefined one; the instrument catalogue (Instrumentarium) may replace it and fills the
 * other server values (group, description, trade amounts, leverage, market) by field name.
 */
public enum Instrument implements IFinancialInstrument {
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

    /**
     * Must be declared above the static block, because Java runs static initializers in source
     * order. Enum constants are created before both, so values() is ready when the block fills the
     * map.
     */
    private static final Map<String, Instrument> BY_NAME = new HashMap<>();

    static {
        for (Instrument instrument : values()) {
            // Keys are the toString names, so "EUR/USD" maps to EURUSD, while the constant name
            // "EURUSD" is not a key.
            BY_NAME.put(instrument.toString(), instrument);
        }
    }

    private static final String PAIRS_SEPARATOR = "/";

    private final String primaryCurrency;
    private final String secondaryCurrency;
    // The fields below pipValue are written by Instrumentarium through their names.
    private double pipValue;
    private int pipScale;
    private int tickScale;
    private IFinancialInstrument.Type type;
    private IInstrumentGroup group;
    private String description;
    private String country;
    private boolean exotic;
    private Double marginUse;
    private IMarketInfo marketInfo;
    /**
     * These defaults hold until the catalogue writes real values. Because those writes go by field
     * name, renaming these fields would stop them from landing.
     */
    private double minTradeAmount = 1000;
    private double maxTradeAmount = 500_000_000;
    private double amountPerContract = 1;
    private double tradeAmountIncrement = 1;
    private boolean tradable = true;

    private Instrument(String primaryCurrency, String secondaryCurrency, double pipValue) {
        this.primaryCurrency = primaryCurrency;
        this.secondaryCurrency = secondaryCurrency;
        this.pipValue = pipValue;
        // The pip scale is the number of decimals of one pip. For example, 0.0001 gives 4, 0.01
        // gives 2, 0.001 gives 3, 0.1 gives 1 and 1 gives 0. Math.round is used instead of a bare
        // int cast, so a logarithm falling a hair under the whole number is not truncated down.
        this.pipScale = (int) Math.round(-Math.log10(pipValue));
        // A price carries one decimal more than a pip. For example, EURUSD has pip scale 4 and
        // tick scale 5, and index CFDs have pip scale 0 and tick scale 1.
        this.tickScale = pipScale + 1;
        // Metals are matched first. Any other code containing a dot, such as "DEU.IDX" or
        // "BRENT.CMD", is a CFD, and everything else, BTC and ETH included, falls to FOREX.
        if (primaryCurrency.equals("XAU") || primaryCurrency.equals("XAG")) {
            type = IFinancialInstrument.Type.METAL;
        } else if (primaryCurrency.contains(".")) {
            type = IFinancialInstrument.Type.CFD;
        } else {
            type = IFinancialInstrument.Type.FOREX;
        }
    }

    public static String getPairsSeparator() {
        return PAIRS_SEPARATOR;
    }

    /**
     * @return the number of instruments
     */
    public static int size() {
        return values().length;
    }

    /**
     * @return the names ("EUR/USD") of the instruments, in their order
     */
    public static Set<String> toStringSet(Set<Instrument> instruments) {
        Set<String> names = new LinkedHashSet<>();
        for (Instrument instrument : instruments) {
            names.add(instrument.toString());
        }
        return names;
    }

    /**
     * Returns the instrument named like "EUR/USD", or null for an unknown name.
     */
    public static Instrument fromString(String instrumentAsString) {
        // HashMap.get returns null for both an unknown name and a null argument, so callers must
        // check the result.
        return BY_NAME.get(instrumentAsString);
    }

    @Override
    public double getPipValue() {
        return pipValue;
    }

    @Override
    public int getPipScale() {
        return pipScale;
    }

    /**
     * @return decimal places of a price, one more than the pip scale
     */
    public int getTickScale() {
        return tickScale;
    }

    @Override
    public String getName() {
        return toString();
    }

    @Override
    public IFinancialInstrument.Type getType() {
        return type;
    }

    @Override
    public IInstrumentGroup getGroup() {
        return group;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getCountry() {
        return country;
    }

    @Override
    public ICurrency getPrimaryJFCurrency() {
        // JFCurrency interns one instance per code, so repeated calls for the same code return the
        // same object.
        return JFCurrency.getInstance(primaryCurrency);
    }

    @Override
    public ICurrency getPrimaryCurrency() {
        return getPrimaryJFCurrency();
    }

    @Override
    public double getLeverageUse() {
        // A null marginUse means no value was written, and it reads as 0.
        return marginUse == null ? 0 : marginUse;
    }

    /**
     * The catalogue gives no slippages, so none is set.
     */
    @Override
    public int getDefaultMarketSlippage() {
        return -1;
    }

    @Override
    public int getDefaultStopLossSlippage() {
        return -1;
    }

    @Override
    public ICurrency getSecondaryJFCurrency() {
        return JFCurrency.getInstance(secondaryCurrency);
    }

    public double getMinTradeAmount() {
        return minTradeAmount;
    }

    @Override
    public double getAmountPerContract() {
        return amountPerContract;
    }

    public double getTradeAmountIncrement() {
        return tradeAmountIncrement;
    }

    @Override
    public String toString() {
        // Also supplies the BY_NAME keys and getName, so changing this format changes which
        // strings fromString accepts.
        return primaryCurrency + "/" + secondaryCurrency;
    }
}
