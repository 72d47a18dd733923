package com.dalralix.api.feed;

import com.dalralix.api.ITick;
import com.dalralix.api.instrument.IFinancialInstrument;

/**
 * Receives the ticks of a financial instrument.
 */
@Deprecated
public interface IFinancialTickFeedListener {

    void onTick(IFinancialInstrument financialInstrument, ITick tick);
}
