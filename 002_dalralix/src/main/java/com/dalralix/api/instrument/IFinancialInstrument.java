package com.dalralix.api.instrument;

import com.dalralix.api.ICurrency;

/**
 * A tradable instrument as the server describes it.
 */
public interface IFinancialInstrument {

    /**
     * Kind of instrument.
     */
    enum Type {
        FOREX,
        METAL,
        CFD,
        CRYPTO
    }

    String getName();

    Type getType();

    IInstrumentGroup getGroup();

    ICurrency getPrimaryJFCurrency();

    /**
     * The same currency as getPrimaryJFCurrency.
     */
    ICurrency getPrimaryCurrency();

    ICurrency getSecondaryJFCurrency();

    double getPipValue();

    int getPipScale();

    String getDescription();

    String getCountry();

    double getAmountPerContract();

    /**
     * @return the leverage of the instrument, 0 when none is set
     */
    double getLeverageUse();

    /**
     * @return the default slippage of market orders in pips, -1 when the server sets none
     */
    int getDefaultMarketSlippage();

    /**
     * @return the default slippage of stop loss orders in pips, -1 when the server sets none
     */
    int getDefaultStopLossSlippage();
}
