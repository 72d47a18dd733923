package com.dalralix.api.feed.util;

import com.dalralix.api.DataType;
import com.dalralix.api.ITick;
import com.dalralix.api.Period;
import com.dalralix.api.feed.FeedInfo;
import com.dalralix.api.feed.ITailoredFeedInfo;
import com.dalralix.api.instrument.IFinancialInstrument;

/**
 * Tick's feed descriptor holds information about its time period and financial instrument.
 */
@Deprecated
public class TicksFeedInfo extends FeedInfo implements ITailoredFeedInfo<ITick> {

    /**
     * Constructor.
     *
     * @param financialInstrument target financial instrument
     */
    public TicksFeedInfo(IFinancialInstrument financialInstrument) {
        // A ticks feed always has the TICKS data type and the TICK period.
        super();
        setDataType(DataType.TICKS);
        setPeriod(Period.TICK);
        // Only the instrument differs between instances.
        setFinancialInstrument(financialInstrument);
    }

}
