package com.dalralix.api.impl.connect;

import com.dalralix.api.Instrument;
import com.dalralix.api.instrument.IFinancialInstrument;
import com.dalralix.api.instrument.Instrumentarium;

import java.math.BigDecimal;

/**
 * The smallest amount that can be traded of an instrument: the one the server's instrument list set,
 * else the default of 1000 units.
 */
public final class DefaultLotAmountProvider {

    private DefaultLotAmountProvider() {
    }

    public static BigDecimal getMinTradableAmount(IFinancialInstrument financialInstrument) {
        if (financialInstrument instanceof Instrument) {
            return BigDecimal.valueOf(((Instrument) financialInstrument).getMinTradeAmount());
        }
        return Instrumentarium.DEFAULT_MIN_TRADE_AMOUNT;
    }
}
