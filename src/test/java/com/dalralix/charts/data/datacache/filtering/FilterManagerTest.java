/*
 * Checks FilterManager's weekend bounds to the second around 22:00 UTC on a January Friday and
 * Sunday, and checks that the weekend filter rejects a flat hourly Saturday candle and keeps a
 * Monday one.
 */
package com.dalralix.charts.data.datacache.filtering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalralix.api.Filter;
import com.dalralix.api.Period;
import com.dalralix.charts.data.datacache.CandleData;

import java.time.Instant;

import org.junit.Test;

public class FilterManagerTest {

    private final FilterManager filterManager = new FilterManager();

    private static long utc(String time) {
        // Parses an ISO-8601 instant such as 2019-01-11T22:00:00Z into epoch milliseconds.
        return Instant.parse(time).toEpochMilli();
    }

    @Test
    public void theWeekendRunsFromFridayToSundayFivePmInNewYork() {
        // winter: 17:00 in New York is 22:00 UTC
        assertFalse(filterManager.isWeekendTime(utc("2019-01-11T21:59:59Z")));
        assertTrue(filterManager.isWeekendTime(utc("2019-01-11T22:00:00Z")));
        assertTrue(filterManager.isWeekendTime(utc("2019-01-13T21:59:59Z")));
        assertFalse(filterManager.isWeekendTime(utc("2019-01-13T22:00:00Z")));
        // From Wednesday midnight, the next weekend begins that Friday at 22:00 UTC.
        assertEquals(utc("2019-01-11T22:00:00Z"), filterManager.getNextWeekendStart(utc("2019-01-09T00:00:00Z")));
    }

    @Test
    public void theWeekendFilterLeavesOutTheCandlesOfTheWeekend() {
        CandleData saturdayFlat = new CandleData(utc("2019-01-12T10:00:00Z"), 1.1, 1.1, 1.1, 1.1, 0);
        CandleData mondayFlat = new CandleData(utc("2019-01-14T10:00:00Z"), 1.1, 1.1, 1.1, 1.1, 0);
        // matchedFilter returning false is what removes the candle from a filtered series.
        assertFalse(filterManager.matchedFilter(Period.ONE_HOUR, Filter.WEEKENDS, saturdayFlat));
        assertTrue(filterManager.matchedFilter(Period.ONE_HOUR, Filter.WEEKENDS, mondayFlat));
    }
}
