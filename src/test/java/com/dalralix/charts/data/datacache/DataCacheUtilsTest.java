/*
 * Checks the fast candle boundary arithmetic against UTC instants parsed from ISO text. It covers
 * periods in another time zone, weekly and monthly periods, and the two filtered daily periods.
 */
package com.dalralix.charts.data.datacache;

import static org.junit.Assert.assertEquals;

import com.dalralix.api.JFTimeZone;
import com.dalralix.api.Period;
import com.dalralix.api.Unit;

import java.time.Instant;

import org.junit.Test;

public class DataCacheUtilsTest {

    private static long utc(String time) {
        return Instant.parse(time).toEpochMilli();
    }

    @Test
    public void candlesLongerThanAnHourStartInThePeriodTimeZone() {
        Period fourHoursEet = Period.createCustomPeriod(Unit.Hour, 4, JFTimeZone.EET);
        // EET is UTC+2 in January, so 01:00 UTC is 03:00 EET. Its four-hour candle starts at 00:00
        // EET, which is 22:00 UTC on the day before.
        assertEquals(utc("2019-01-06T22:00:00Z"), DataCacheUtils.getCandleStartFast(fourHoursEet, utc("2019-01-07T01:00:00Z")));
        Period dailyEet = Period.createCustomPeriod(Unit.Day, 1, JFTimeZone.EET);
        // summer time: the EET day starts at 21:00 UTC
        assertEquals(utc("2019-07-07T21:00:00Z"), DataCacheUtils.getCandleStartFast(dailyEet, utc("2019-07-08T10:00:00Z")));
        assertEquals(utc("2019-07-08T21:00:00Z"), DataCacheUtils.getNextCandleStartFast(dailyEet, utc("2019-07-08T10:00:00Z")));
    }

    @Test
    public void weeksStartOnMondayAndMonthsOnTheFirst() {
        // 2019-01-09 is a Wednesday, so its week starts on Monday the 7th at 00:00 UTC.
        assertEquals(utc("2019-01-07T00:00:00Z"), DataCacheUtils.getCandleStartFast(Period.WEEKLY, utc("2019-01-09T12:00:00Z")));
        assertEquals(utc("2019-01-01T00:00:00Z"), DataCacheUtils.getCandleStartFast(Period.MONTHLY, utc("2019-01-31T23:00:00Z")));
        assertEquals(utc("2019-02-01T00:00:00Z"), DataCacheUtils.getNextCandleStartFast(Period.MONTHLY, utc("2019-01-31T23:00:00Z")));
    }

    @Test
    public void filteredDailyPeriodsSkipSundayOrJoinItToMonday() {
        // 2019-01-05 is a Saturday; with Sunday skipped, the candle after it starts on Monday the
        // 7th.
        assertEquals(utc("2019-01-07T00:00:00Z"), DataCacheUtils.getNextCandleStartFast(Period.DAILY_SKIP_SUNDAY, utc("2019-01-05T12:00:00Z")));
        // Going back from Monday the 7th skips Sunday and lands on Saturday the 5th.
        assertEquals(utc("2019-01-05T00:00:00Z"), DataCacheUtils.getPreviousCandleStartFast(Period.DAILY_SKIP_SUNDAY, utc("2019-01-07T12:00:00Z")));
        // Monday's candle starts on Sunday the 6th because Sunday is joined to it; from that
        // Sunday, the next candle is Tuesday the 8th.
        assertEquals(utc("2019-01-06T00:00:00Z"), DataCacheUtils.getCandleStartFast(Period.DAILY_SUNDAY_IN_MONDAY, utc("2019-01-07T12:00:00Z")));
        assertEquals(utc("2019-01-08T00:00:00Z"), DataCacheUtils.getNextCandleStartFast(Period.DAILY_SUNDAY_IN_MONDAY, utc("2019-01-06T12:00:00Z")));
    }
}
