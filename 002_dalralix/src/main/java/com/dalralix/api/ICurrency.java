package com.dalralix.api;

/**
 * A currency, or the price unit of a CFD (for example "GBX" or "DEU.IDX").
 */
public interface ICurrency {

    /**
     * @return the currency code, for example "EUR"
     */
    String getCurrencyCode();

    /**
     * @return the currency's symbol, for example "$", or null when it has none
     */
    String getSymbol();
}
