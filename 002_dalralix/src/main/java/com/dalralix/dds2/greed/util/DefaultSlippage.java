/*
 * Holds a fixed table of default slippage values per instrument: each constant pairs an Instrument
 * with a market-order value and a stop-loss/take-profit value. A static map, built once when the
 * class is initialized, indexes the constants by instrument. getDefaultSlippage therefore answers
 * with a hash lookup instead of scanning values(). Instruments absent from the table have no
 * default here, and the lookup returns null for them.
 */
package com.dalralix.dds2.greed.util;

import com.dalralix.api.Instrument;

import java.util.HashMap;
import java.util.Map;

/**
 * Each constant is named after the instrument it wraps, so the map holds one entry per constant.
 */
public enum DefaultSlippage {

    /**
     * Set of instruments with default market slippage and StopLoss/TakeProfit slippage
     */

    AUDCAD(Instrument.AUDCAD,           10,     25),
    AUDCHF(Instrument.AUDCHF,           10,     25),
    AUDJPY(Instrument.AUDJPY,           10,     25),
    AUDNZD(Instrument.AUDNZD,           10,     25),
    AUDSGD(Instrument.AUDSGD,           10,     25),
    AUDUSD(Instrument.AUDUSD,           10,     25),
    AUSIDXAUD(Instrument.AUSIDXAUD,     1200,   3000),
    BRENTCMDUSD(Instrument.BRENTCMDUSD, 20,     40),
    CADCHF(Instrument.CADCHF,           10,     25),
    CADHKD(Instrument.CADHKD,           20,     50),
    CADJPY(Instrument.CADJPY,           10,     25),
    CHEIDXCHF(Instrument.CHEIDXCHF,     1000,   2500),
    CHFJPY(Instrument.CHFJPY,           10,     25),
    CHFSGD(Instrument.CHFSGD,           10,     25),
    DEUIDXEUR(Instrument.DEUIDXEUR,     300,    750),
    ESPIDXEUR(Instrument.ESPIDXEUR,     2300,   5700),
    EURAUD(Instrument.EURAUD,           10,     25),
    EURCAD(Instrument.EURCAD,           10,     25),
    EURCHF(Instrument.EURCHF,           10,     25),
    EURDKK(Instrument.EURDKK,           20,     50),
    EURGBP(Instrument.EURGBP,           10,     25),
    EURHKD(Instrument.EURHKD,           20,     50),
    EURJPY(Instrument.EURJPY,           10,     25),
    EURNOK(Instrument.EURNOK,           40,     100),
    EURNZD(Instrument.EURNZD,           10,     25),
    EURPLN(Instrument.EURPLN,           20,     50),
    EURSEK(Instrument.EURSEK,           40,     100),
    EURSGD(Instrument.EURSGD,           10,     25),
    EURTRY(Instrument.EURTRY,           10,     25),
    EURUSD(Instrument.EURUSD,           10,     25),
    EUSIDXEUR(Instrument.EUSIDXEUR,     300,    600),
    FRAIDXEUR(Instrument.FRAIDXEUR,     200,    500),
    GBPAUD(Instrument.GBPAUD,           10,     25),
    GBPCAD(Instrument.GBPCAD,           10,     25),
    GBPCHF(Instrument.GBPCHF,           10,     25),
    GBPJPY(Instrument.GBPJPY,           10,     25),
    GBPNZD(Instrument.GBPNZD,           20,     50),
    GBPUSD(Instrument.GBPUSD,           10,     25),
    GBRIDXGBP(Instrument.GBRIDXGBP,     200,    500),
    HKDJPY(Instrument.HKDJPY,           10,     25),
    HKGIDXHKD(Instrument.HKGIDXHKD,     1400,   3600),
    JPNIDXJPY(Instrument.JPNIDXJPY,     1500,   3800),
    LIGHTCMDUSD(Instrument.LIGHTCMDUSD, 20,     40),
    NZDCAD(Instrument.NZDCAD,           10,     25),
    NZDCHF(Instrument.NZDCHF,           10,     25),
    NZDJPY(Instrument.NZDJPY,           10,     25),
    NZDUSD(Instrument.NZDUSD,           10,     25),
    SGDJPY(Instrument.SGDJPY,           10,     25),
    USA30IDXUSD(Instrument.USA30IDXUSD, 1000,   2500),
    USA500IDXUSD(Instrument.USA500IDXUSD,120,   300),
    USATECHIDXUSD(Instrument.USATECHIDXUSD,500, 1300),
    USDCAD(Instrument.USDCAD,           10,     25),
    USDCHF(Instrument.USDCHF,           10,     25),
    USDCNH(Instrument.USDCNH,           10,     25),
    USDDKK(Instrument.USDDKK,           20,     50),
    USDHKD(Instrument.USDHKD,           20,     50),
    USDJPY(Instrument.USDJPY,           10,     25),
    USDMXN(Instrument.USDMXN,           40,     100),
    USDNOK(Instrument.USDNOK,           40,     100),
    USDPLN(Instrument.USDPLN,           20,     50),
    USDRUB(Instrument.USDRUB,           1000,   2000),
    USDSEK(Instrument.USDSEK,           40,     100),
    USDSGD(Instrument.USDSGD,           10,     25),
    USDTRY(Instrument.USDTRY,           10,     25),
    USDZAR(Instrument.USDZAR,           40,     100),
    XAGUSD(Instrument.XAGUSD,           10,     25),
    XAUUSD(Instrument.XAUUSD,           100,    250);

    private final Instrument instrument;
    /**
     * Market-order slippage; most currency pairs in the table use 10, while the index instruments
     * use values in the hundreds or thousands.
     */
    private final int defaultMarketSlippage;
    /**
     * Stop-loss and take-profit slippage; in every row it is larger than the market value, often
     * 2.5 times it (10 and 25).
     */
    private final int defaultStopLossSlippage;

    /**
     * Only the constants above call this constructor, and it stores the values as given with no
     * range check, so a zero or negative figure would pass through unchanged.
     */
    DefaultSlippage(Instrument instrument, int defaultMarketSlippage, int defaultStopLossSlippage) {
        this.instrument = instrument;
        this.defaultMarketSlippage = defaultMarketSlippage;
        this.defaultStopLossSlippage = defaultStopLossSlippage;
    }

    /**
     * Enum constants are created before this field, and their constructors may not touch a
     * non-constant static field, so the static block below fills the map once all constants exist.
     */
    private static final Map<Instrument, DefaultSlippage> SLIPPAGE_BY_INSTRUMENT = new HashMap<>();

    static {
        // values() lists the constants in declaration order, so if two rows named the same
        // instrument, the later one would replace the earlier in the map.
        for (DefaultSlippage slippage : DefaultSlippage.values()) {
            SLIPPAGE_BY_INSTRUMENT.put(slippage.instrument, slippage);
        }
    }

    public Instrument getInstrument() {
        return instrument;
    }

    public int getDefaultMarketSlippage() {
        return defaultMarketSlippage;
    }

    public int getDefaultStopLossSlippage() {
        return defaultStopLossSlippage;
    }

    /**
     * Returns the matching constant, or null when the instrument is not in the table or the
     * argument is null, because HashMap accepts a null key and finds no entry for it.
     */
    public static DefaultSlippage getDefaultSlippage(Instrument instrument) {
        return SLIPPAGE_BY_INSTRUMENT.get(instrument);
    }

}
