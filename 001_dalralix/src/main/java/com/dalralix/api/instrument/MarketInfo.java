/*
 * Holds a market's trading hours and answers whether it is open at a given moment and how long
 * until it opens or closes. The market is created with only a short name. addInfo then supplies
 * the name, time zone and open/close times, and every time query depends on that having run.
 * Working days default to Monday through Friday. A weekend runs from the last day's close to the
 * first day's open. isOpenAt, isWeekendAt, untilOpen and untilClose all compare local times in the
 * market zone.
 */
package com.dalralix.api.instrument;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalTime;
import java.time.OffsetTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;

public class MarketInfo implements IMarketInfo {
    private String shortName;

    private String name;
    private ZoneId zoneId;
    private LocalTime openTime;
    private LocalTime closeTime;

    /**
     * The working week is not changed anywhere in this class, so it stays Monday to Friday.
     */
    private DayOfWeek firstDay = DayOfWeek.MONDAY;
    private DayOfWeek lastDay = DayOfWeek.FRIDAY;

    /**
     * Package-private: Instrumentarium creates one per market short name, before its hours are
     * known.
     */
    MarketInfo(String shortName) {
        this.shortName = shortName;
    }

    void addInfo(com.dalralix.dds3.transport.msg.api.MarketInfo mi) {
        // Unboxes the message's open and close values, which are given in seconds of the day, into
        // ints.
        addInfo(mi.getName(), mi.getTimeZone(), mi.getWorkHoursOpen().intValue(), mi.getWorkHoursClose().intValue());
    }

    void addInfo(String name, String timeZone, int openInSecondsOfDay, int closeInSecondsOfDay) {
        this.name = name;

        zoneId = ZoneId.of(timeZone);

        openTime = convertSecondsToMarketLocalTime(openInSecondsOfDay, zoneId);
        closeTime = convertSecondsToMarketLocalTime(closeInSecondsOfDay, zoneId);
    }

    /**
     * Seconds of the day are read as UTC and shifted to the zone's standard offset, never its
     * daylight offset. For example, 48600 (13:30 UTC) in a zone at -05:00 gives 08:30.
     */
    private static LocalTime convertSecondsToMarketLocalTime(int secondsOfDay, ZoneId marketTimeZone) {
        return OffsetTime.of(LocalTime.ofSecondOfDay(secondsOfDay), ZoneOffset.UTC)
                         .withOffsetSameInstant(marketTimeZone.getRules().getStandardOffset(Instant.now()))
                         .toLocalTime();
    }

    @Override
    public String getShortName() {
        return shortName;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public DayOfWeek getFirstWorkingDay() {
        return firstDay;
    }

    @Override
    public DayOfWeek getLastWorkingDay() {
        return lastDay;
    }

    @Override
    public LocalTime getOpenTime() {
        return openTime;
    }

    @Override
    public LocalTime getCloseTime() {
        return closeTime;
    }

    @Override
    public ZoneId getZoneId() {
        return zoneId;
    }

    @Override
    public boolean isOpenNow() {
        return isOpenAt(Instant.now());
    }

    @Override
    public boolean isOpenAt(Instant instant) {
        if (isWeekendAt(instant)) {
            return false;
        }
        LocalTime time = OffsetTime.ofInstant(instant, zoneId).toLocalTime();

        // Both bounds are strict, so exactly at openTime or closeTime the market counts as closed.
        // Open hours must start and end on the same local day.
        boolean open = time.isAfter(openTime) && time.isBefore(closeTime);
        return open;
    }

    @Override
    public boolean isWeekendNow() {
        return isWeekendAt(Instant.now());
    }

    @Override
    public boolean isWeekendAt(Instant instant) {
        ZonedDateTime zonedTime = instant.atZone(zoneId);

        DayOfWeek day = zonedTime.getDayOfWeek();

        // Days outside first–last are weekend. On the first day the weekend lasts until openTime,
        // and on the last day it resumes after closeTime. For example, Saturday is always weekend
        // and Friday 23:00 is weekend after a 22:00 close.
        if (day.compareTo(firstDay) >= 0 && day.compareTo(lastDay) <= 0) {
            if (day.compareTo(firstDay) == 0) {
                return zonedTime.toLocalTime().isBefore(openTime);
            } else if (day.compareTo(lastDay) == 0) {
                return zonedTime.toLocalTime().isAfter(closeTime);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public Duration untilOpen() {
        final Instant now = Instant.now();

        if (isOpenAt(now)) {
            return Duration.ZERO;
        }

        ZonedDateTime zonedDateTime = now.atZone(zoneId);

        LocalTime time = zonedDateTime.toLocalTime();

        // Starts from the same-day difference to openTime, which is negative once openTime has
        // passed. Whole days are then added to reach the next opening.
        Duration result = Duration.between(time, openTime);

        if (isWeekendAt(now)) {
            DayOfWeek day = zonedDateTime.getDayOfWeek();

            int days = 0;
            if (!time.isBefore(openTime)) {
                days = -1;
            }

            // Counts the days to the next first working day. For Saturday (6) with Monday (1)
            // first this gives 1-1+7-6+1 = 2, so Saturday 10:00 with an 08:00 open yields -2h + 2
            // days = 46h.
            if (day.compareTo(firstDay) <= 0) {
                days = firstDay.getValue() - day.getValue();
            } else {
                days = firstDay.getValue() - DayOfWeek.MONDAY.getValue() + DayOfWeek.SUNDAY.getValue() - day.getValue() + 1;
            }

            result = result.plusDays(days);
        } else if (result.isNegative()) {
            result = result.plusDays(1);
        }
        return result;
    }

    @Override
    public Duration untilClose() {
        final Instant now = Instant.now();

        if (!isOpenAt(now)) {
            return Duration.ZERO;
        }

        ZonedDateTime zonedDateTime = now.atZone(zoneId);

        LocalTime time = zonedDateTime.toLocalTime();
        // Only reached while open, and openTime precedes closeTime, so the duration is positive.
        return Duration.between(time, closeTime);
    }
}
