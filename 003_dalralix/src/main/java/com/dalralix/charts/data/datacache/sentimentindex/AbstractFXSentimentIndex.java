/*
 * Derives a tendency and a text form from the index value and time that subclasses supply.
 */
package com.dalralix.charts.data.datacache.sentimentindex;

import com.dalralix.api.IFXSentimentIndex;
import com.dalralix.api.util.DateUtils;
import com.dalralix.dds2.greed.agent.strategy.StratUtils;

public abstract class AbstractFXSentimentIndex implements IFXSentimentIndex {

    @Override
    public final double getIndexTendency() {
        final double firstPart = getIndexValue();
        // The tendency is the value minus its complement to 100, that is 2 × value − 100: a value
        // of 62.5 gives 62.5 − 37.5 = 25.0, rounded half-even to two decimals.
        final double secondPart = 100 - firstPart;
        return StratUtils.roundHalfEven((firstPart - secondPart), 2);
    }

    @Override
    public String toString() {
        return String.format("SWFX Sentiment Index at %s is %.2f with tendency %.2f",
                DateUtils.format(getIndexTime()), getIndexValue(), getIndexTendency());
    }

}
