package com.dalralix.api.instrument;

import java.util.Set;

/**
 * A group of instruments of one type (for example forex majors, metals or CFD indices).
 */
public interface IInstrumentGroup {

    String getName();

    String getDescription();

    /**
     * @return the localization key of the group's title
     */
    String getTitleKey();

    IFinancialInstrument.Type getType();

    Set<IFinancialInstrument> getInstruments();

    boolean isForex();

    boolean isMetal();

    boolean isCfd();

    boolean isCrypto();

    boolean isCfdCommodities();

    boolean isCfdIndices();

    boolean isCfdStocks();

    boolean isCfdETF();

    boolean isCfdBonds();
}
