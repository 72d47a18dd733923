package com.dalralix.charts.data.datacache.priceaggregation;

import com.dalralix.api.ITimedData;
import com.dalralix.api.JFTimeZone;
import com.dalralix.api.Period;
import com.dalralix.api.Unit;
import com.dalralix.api.feed.IFeedDescriptor;

import java.util.List;

/**
 * Searches in time-ordered data and the periods that price-aggregated data is built on.
 */
public class TimeDataUtils {

    private TimeDataUtils() {
    }

    /**
     * @return the period of the trading sessions that price-aggregated bars restart on
     */
    public static Period getDefaultSessionPeriod() {
        return IFeedDescriptor.DEFAULT_BASE_PERIOD;
    }

    /**
     * @return the period of the pieces a candle of the custom period is put together from at its
     *         unaligned ends
     */
    public static Period getSmallPeriod(Period period) {
        switch (period.getUnit()) {
        case Millisecond:
        case Second:
            return Period.ONE_SEC;
        case Minute:
            return Period.ONE_MIN;
        case Hour:
            return Period.ONE_HOUR;
        default:
            return period.getJFTimeZone() == null || JFTimeZone.UTC.equals(period.getJFTimeZone()) ? Period.DAILY
                    : Period.createCustomPeriod(Unit.Hour, 1);
        }
    }

    public static <T extends ITimedData> int approximateTimeIndex(List<T> data, long time) {
        return approximateTimeIndex(data.toArray(new ITimedData[data.size()]), time);
    }

    /**
     * @return the index of the element whose time is the time, or of the last element before it
     *         when the time is between two elements; -1 when the time is outside the data
     */
    public static int approximateTimeIndex(ITimedData[] data, long time) {
        if (data == null || data.length == 0 || time < data[0].getTime() || time > data[data.length - 1].getTime()) {
            return -1;
        }
        return lastIndexNotAfter(data, time);
    }

    /**
     * @return the index of the element with exactly the time, or -1
     */
    public static int strictTimeIndex(ITimedData[] data, long time) {
        if (data == null || data.length == 0) {
            return -1;
        }
        int index = lastIndexNotAfter(data, time);
        return index >= 0 && data[index].getTime() == time ? index : -1;
    }

    public static <T extends ITimedData> int strictTimeIndex(List<T> data, long time) {
        return strictTimeIndex(data.toArray(new ITimedData[data.size()]), time);
    }

    /**
     * @return the index of the last element before the time, or -1
     */
    public static int closestTimeIndexBeforeTime(ITimedData[] data, long time) {
        if (data == null || data.length == 0) {
            return -1;
        }
        return lastIndexNotAfter(data, time - 1);
    }

    /**
     * @return the index of the first element after the time, or -1
     */
    public static int closestTimeIndexAfterTime(ITimedData[] data, long time) {
        if (data == null || data.length == 0) {
            return -1;
        }
        int index = lastIndexNotAfter(data, time) + 1;
        return index < data.length ? index : -1;
    }

    private static int lastIndexNotAfter(ITimedData[] data, long time) {
        int low = 0;
        int high = data.length - 1;
        int result = -1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (data[mid].getTime() <= time) {
                result = mid;
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        return result;
    }

    /**
     * @return true when the first interval holds the whole second one
     */
    public static boolean containsTimeInterval(long start1, long end1, long start2, long end2) {
        return start1 <= start2 && end2 <= end1;
    }

    public static boolean intersectsTimeIntervals(long start1, long end1, long start2, long end2) {
        return start1 <= end2 && start2 <= end1;
    }

}
