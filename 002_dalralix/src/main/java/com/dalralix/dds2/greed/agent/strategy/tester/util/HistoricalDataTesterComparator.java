/*
 * Orders historical tester items chronologically by the end time of their data; a pair is
 * represented by its ask side. When end times tie, tick-like items come before price aggregations.
 * Two aggregations are ordered by their own time. Two items that are not aggregations are ordered
 * by period interval, smallest first. An item that is neither a single item nor a pair makes
 * compare throw IllegalArgumentException.
 */
package com.dalralix.dds2.greed.agent.strategy.tester.util;

import com.dalralix.api.ITimedData;
import com.dalralix.api.Period;
import com.dalralix.charts.data.datacache.priceaggregation.AbstractPriceAggregationData;
import com.dalralix.dds2.greed.agent.strategy.tester.data.AbstractHistoricalTesterDataItem;
import com.dalralix.dds2.greed.agent.strategy.tester.data.HistoricalTesterDataItemPair;
import com.dalralix.dds2.greed.agent.strategy.tester.data.HistoricalTesterSingleDataItem;

import java.util.Comparator;

public class HistoricalDataTesterComparator implements Comparator<AbstractHistoricalTesterDataItem> {

    /**
     * A pair is reduced to its ask data, so its bid side never affects the order.
     */
    private ITimedData getData(AbstractHistoricalTesterDataItem o) {
        if (o instanceof HistoricalTesterSingleDataItem) {
            return ((HistoricalTesterSingleDataItem) o).getData();
        } else if (o instanceof HistoricalTesterDataItemPair) {
            return ((HistoricalTesterDataItemPair) o).getAskData();
        } else {
            throw new IllegalArgumentException("Unsupported data type " + o);
        }
    }

    @Override
    public int compare(AbstractHistoricalTesterDataItem o1, AbstractHistoricalTesterDataItem o2) {
        ITimedData firstData = getData(o1);
        ITimedData secondData = getData(o2);


        boolean firstDataIsPriceAggregation = firstData instanceof AbstractPriceAggregationData;
        boolean secondDataIsPriceAggregation = secondData instanceof AbstractPriceAggregationData;

        // End times are computed from each item's data and feed descriptor, so items from
        // different periods can be compared on one time line.
        long firstVal = HistoricalTesterUtils.getEndTime(firstData, o1.getFeedDescriptor());
        long secondVal = HistoricalTesterUtils.getEndTime(secondData, o2.getFeedDescriptor());

        Period firstPeriod = o1.getFeedDescriptor().getPeriod();
        Period secondPeriod = o2.getFeedDescriptor().getPeriod();

        if (firstVal < secondVal) {
            return -1;
        } else if (firstVal > secondVal) {
            return 1;
        } else {
            //between aggregations and ticks aggregation is last when time is equal
            if (firstDataIsPriceAggregation && !secondDataIsPriceAggregation) {
                return 1;
            } else if (!firstDataIsPriceAggregation && secondDataIsPriceAggregation) {
                return -1;
            } else if (firstDataIsPriceAggregation && secondDataIsPriceAggregation) {
                // compare by original aggregation time
                if (firstData.getTime() < secondData.getTime()) {
                    return -1;
                } else if (firstData.getTime() > secondData.getTime()) {
                    return 1;
                } else {
                    return 0;
                }
            } else {
                // With equal end times and neither item an aggregation, the smaller interval comes
                // first. For example, intervals 1000 and 60000 give -1 for the 1000 item. Equal
                // intervals give 0.
                if (firstPeriod.getInterval() > secondPeriod.getInterval()) {
                    return 1;
                } else if (firstPeriod.getInterval() < secondPeriod.getInterval()) {
                    return -1;
                } else {
                    return 0;
                }
            }
        }
    }

}
