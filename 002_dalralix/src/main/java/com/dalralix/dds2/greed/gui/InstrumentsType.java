/*
 * Maps each instrument to a category and supplies default order parameters for that category:
 * amount units, slippage, entry, stop loss, take profit, trailing step, and validity time with its
 * unit. getType classifies a string or an Instrument by testing CFD, then metal, then crypto, and
 * falls back to FX_CCY. The entry, stop-loss and take-profit getters return 5 for FX_CCY in
 * contest mode. Every other category and getter returns its constructor value unchanged.
 */
package com.dalralix.dds2.greed.gui;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.util.InstrumentUtils;
import com.dalralix.dds2.greed.util.ObjectUtils;

public enum InstrumentsType {
    /**
     * Arguments in order are units, slippage, entry, stop loss, take profit, trailing step,
     * validity time and validity time unit; for example, GOLD uses 100 for the first five numbers,
     * then 10 and 1.
     */
    FX_CCY( ForexUnits.UNITS, 10, 10, 10, 10, 10, 10, 1 ),
    GOLD( GoldUnits.OUNCES, 100, 100, 100, 100, 100, 10, 1 ),
    SILVER( SilverUnits.OUNCES, 50, 50, 50, 50, 50, 10, 1 ),
    CFD( CfdUnits.CONTRACTS, 10, 10, 10, 10, 10, 10, 1 ),
    CRYPTO( CryptoUnits.COINS, 10, 10, 10, 10, 10, 10, 1 );

    private final IAmountUnits defaultAmountUnits;
    private final float defaultSlippage;
    private final float defaultEntry;
    private final float defaultStopLoss;
    private final float defaultTakeProfit;
    private final float defaultTrailingStep;
    private final float defaultValidityTime;
    /**
     * Kept as a bare int code and passed through unchanged; every constant uses 1.
     */
    private final int defaultValidityTimeUnit;

    private InstrumentsType(IAmountUnits defaultAmountUnits,
                            float slippage,
                            float defaultEntry,
                            float defaultStopLoss,
                            float defaultTakeProfit,
                            float defaultTrailingStep,
                            float defaultValidityTime,
                            int defaultValidityTimeUnit) {
        this.defaultAmountUnits = defaultAmountUnits;
        this.defaultSlippage = slippage;
        this.defaultEntry = defaultEntry;
        this.defaultStopLoss = defaultStopLoss;
        this.defaultTakeProfit = defaultTakeProfit;
        this.defaultTrailingStep = defaultTrailingStep;
        this.defaultValidityTime = defaultValidityTime;
        this.defaultValidityTimeUnit = defaultValidityTimeUnit;
    }

    public IAmountUnits getDefaultAmountUnits() {
        return defaultAmountUnits;
    }

    public float getDefaultSlippage() {
        return defaultSlippage;
    }

    public float getDefaultEntry() {
        // Contest mode is read on every call rather than at construction, so FX_CCY returns 5
        // during a contest and 10 otherwise.
        if (isFXAndContest()){
            return 5f;
        }else{
            return this.defaultEntry;
        }
    }

    public float getDefaultStopLoss() {
        if (isFXAndContest()){
            return 5f;
        }else{
            return defaultStopLoss;
        }
    }

    public float getDefaultTakeProfit() {
        if (isFXAndContest()){
            return 5f;
        }else{
            return defaultTakeProfit;
        }
    }

    public float getDefaultTrailingStep() {
        return defaultTrailingStep;
    }

    public float getDefaultValidityTime() {
        return defaultValidityTime;
    }

    public int getDefaultValidityTimeUnit() {
        return defaultValidityTimeUnit;
    }

    public boolean isForex() {
        return this == FX_CCY;
    }

    public boolean isMetal() {
        return  this == GOLD || this == SILVER;
    }

    public boolean isCfd() {
        return this == CFD;
    }
    
    public boolean isCrypto() {
        return this == CRYPTO;
    }

    /**
     * A null or empty string and a name that does not parse both raise IllegalArgumentException,
     * so this method never returns null.
     */
    public static InstrumentsType getType(String instrumentAsString) {
        if (ObjectUtils.isNullOrEmpty(instrumentAsString)) {
            throw new IllegalArgumentException("Argument instrumentAsString cannot be null");
        }

        Instrument instrument = Instrument.fromString(instrumentAsString);
        if (instrument == null) {
            throw new IllegalArgumentException("Unable to find instrument by string : " + instrumentAsString);
        }
        return getType(instrument);
    }

    public static InstrumentsType getType(Instrument instrument) {
        if (instrument == null) {
            throw new IllegalArgumentException("Argument Instrument cannot be null");
        }

        // Order matters: an instrument that passes the CFD test is CFD even if the metal or crypto
        // test would also accept it.
        if (InstrumentUtils.isCfd(instrument)) {
            return CFD;
        } else if (InstrumentUtils.isMetal(instrument)) {
            // A metal other than XAUUSD or XAGUSD falls out of this branch and is reported as
            // FX_CCY.
            if (ObjectUtils.isEqual(Instrument.XAUUSD, instrument)) {
                return GOLD;
            } else if (ObjectUtils.isEqual(Instrument.XAGUSD, instrument)) {
                return SILVER;
            }
        } else if (InstrumentUtils.isCrypto(instrument)) {
            return CRYPTO;
        }

        return FX_CCY;
    }

    /**
     * Shared by the three contest-sensitive getters; for any constant other than FX_CCY it returns
     * false.
     */
    private boolean isFXAndContest() {
        return ObjectUtils.isEqual(this, FX_CCY) && GreedContext.isContest();
    }
}
