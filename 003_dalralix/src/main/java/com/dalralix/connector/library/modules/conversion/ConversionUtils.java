/*
 * Converts between the script API's int time and text, using a table of SimpleDateFormat patterns
 * keyed by mode numbers. timeToString formats with the pattern for the given mode. stringToTime
 * and stringToTimeStatic go through stringToDate, which picks a group of patterns by the shape of
 * the text and tries them from most to least detailed. stringToTime also places a bare time of day
 * on the date of a supplied current time. The formatters are static and shared, so each one has
 * its time zone set just before use and no zone from an earlier call carries over.
 */
package com.dalralix.connector.library.modules.conversion;

import com.dalralix.converter.lib.TimeWrapperMql;
import com.dalralix.converter.lib.helpers.CommonHelpers;
import com.dalralix.converter.lib.helpers.mql5.IMql5Const;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Utility class for time conversion to from different representation
 * system time miliseconds to string and back
 */
public class ConversionUtils implements IMql5Const {
    /**
     * Mode used when timeToString gets a number with no pattern: the date plus hours and minutes.
     */
    public static final int TIME_DEFAULT = 3;
    /**
     * Matches a three- or four-digit year, then month and day of one or two digits, separated by
     * dots, e.g. "2013.5.6 12:30".
     */
    public static final String BEGIN_WITH_YEAR = "^\\d\\d\\d\\d?\\.\\d\\d?\\.\\d\\d?.*";
    /**
     * Matches day and month, then a one- or two-digit year in group 2; group 3 holds an optional
     * rest starting with a space.
     */
    public static final String TWO_DIGIT_YEAR = "^(\\d\\d?\\.\\d\\d?\\.)(\\d\\d?)( .*)?$";
    /**
     * Matches text starting with hours, minutes and seconds, e.g. "22:51:06"; a bare "22:51" does
     * not match.
     */
    public static final String HOURS_MINUTES_SECONDS = "^\\d\\d:\\d\\d:\\d\\d?.*";
    /**
     * Keys combine as sums: 1 is the date, 2 adds hours and minutes, and 4 adds seconds, so 3 is
     * the date with minutes and 5 is the date with seconds. Keys 8, 10, 12, 17 and 24 are used
     * only for parsing, with day-first or hour-only layouts.
     */
    private static Map<Integer, SimpleDateFormat> dfMap = new HashMap<Integer, SimpleDateFormat>() {
        {
            put(1, new SimpleDateFormat("yyyy.MM.dd"));
            put(2, new SimpleDateFormat("HH:mm"));
            put(4, new SimpleDateFormat("HH:mm:ss"));
            put(6, new SimpleDateFormat("HH:mm:ss"));
            put(3, new SimpleDateFormat("yyyy.MM.dd HH:mm"));
            put(5, new SimpleDateFormat("yyyy.MM.dd HH:mm:ss"));
            put(17, new SimpleDateFormat("yyyy.MM.dd HH"));
            put(8, new SimpleDateFormat("dd.MM.yyyy"));
            put(24, new SimpleDateFormat("dd.MM.yyyy HH"));
            put(10, new SimpleDateFormat("dd.MM.yyyy HH:mm"));
            put(12, new SimpleDateFormat("dd.MM.yyyy HH:mm:ss"));
        }
    };

    public static String timeToString(final TimeWrapperMql value, final int mode, final TimeZone timeZone) {
        final int time = value.getTime();
        // Unknown modes fall back to mode 3, so mode 7 prints as "yyyy.MM.dd HH:mm".
        final SimpleDateFormat df = (dfMap.get(mode) == null) ?
                dfMap.get(TIME_DEFAULT) : dfMap.get(mode);
        // The zone is set on the shared instance every time, because an earlier call may have left
        // a different zone on it.
        df.setTimeZone(timeZone);
        // CommonHelpers.getTimeJForex turns the int time into Java milliseconds before formatting.
        final String result = df.format(CommonHelpers.getTimeJForex(time));
        return result;
    }

    public static TimeWrapperMql stringToTime(final String value, final TimeZone timeZone, final int timeCurrent) {
        int time = 0;
        // Text starting with a time that has seconds skips the date patterns and goes straight to
        // the current-day path below.
        final boolean withSeconds = value.matches(HOURS_MINUTES_SECONDS);
        Date date = withSeconds ? null : stringToDate(value, timeZone);
        if (date == null) {
            try {
                // This is reached when stringToDate finds no pattern or the value is a time with
                // seconds. A time such as "14:30" or "14:30:15" is placed on the day of timeCurrent.
                final long timeJava = CommonHelpers.getTimeJForex(timeCurrent);
                // Keeps only the current day as text in the requested zone, e.g. "2013.05.06".
                final String yyyyMMdd = getDF(1, timeZone).format(timeJava);
                final SimpleDateFormat df = dfMap.get(withSeconds ? 5 : 3);
                df.setTimeZone(timeZone);
                // The day and the value are combined as "yyyy.MM.dd HH:mm" (or with seconds). If
                // that fails, date stays null and the result is time 0.
                date = df.parse(yyyyMMdd + " " + value);
            } catch (final Exception e) {
            }
        }
        if (date != null) {
            // Converted back to the int time with CommonHelpers.getTimeMql. If nothing parsed, the
            // result wraps time 0.
            time = CommonHelpers.getTimeMql(date.getTime());
        }
        return new TimeWrapperMql(time);
    }

    /**
     * Like stringToTime, but it takes a zone ID and no current time. A time with seconds is
     * therefore read by pattern 4 onto SimpleDateFormat's default date of 1 January 1970, and
     * unmatched text gives 0. TimeZone.getTimeZone yields GMT for an unknown ID.
     */
    public static int stringToTimeStatic(final String value, final String timeZone) {
        int result = 0;
        final TimeZone tz = TimeZone.getTimeZone(timeZone);
        final Date date = stringToDate(value, tz);
        if (date != null) {
            result = CommonHelpers.getTimeMql(date.getTime());
        }
        return result;
    }

    private static Date stringToDate(String value, final TimeZone timeZone) {
        Date date = null;
        // if string starts with number like 2013, then try to parse it like it
        // contains date
        if (value.matches(BEGIN_WITH_YEAR)) {
            try {
                date = getDF(5, timeZone).parse(value);
            } catch (final Exception e) {
            }
            if (date == null) {
                try {
                    date = getDF(3, timeZone).parse(value);
                } catch (final Exception e) {
                }
            }
            if (date == null) {
                try {
                    date = getDF(17, timeZone).parse(value);
                } catch (final Exception e) {
                }
            }
            if (date == null) {
                try {
                    date = getDF(1, timeZone).parse(value);
                } catch (final ParseException e) {
                }
            }
        } else if (value.matches(TWO_DIGIT_YEAR)) {
            final Pattern pattern = Pattern.compile(TWO_DIGIT_YEAR);
            final Matcher matcher = pattern.matcher(value);
            if (matcher.find()) {
                final String start = matcher.group(1);
                final String year = matcher.group(2);
                final String end = matcher.group(3);
                // Years below 70 map to the 2000s and others to the 1900s, so "13" becomes 2013
                // and "99" becomes 1999. "06.05.13 12:30" is rebuilt as "06.05.2013 12:30", which
                // fails pattern 12 and matches pattern 10.
                int yearInt = Integer.valueOf(year);
                if (yearInt < 70) {
                    yearInt = 2000 + yearInt;
                } else {
                    yearInt = 1900 + yearInt;
                }
                value = start + yearInt + end;
            }
            try {
                date = getDF(12, timeZone).parse(value);
            } catch (final Exception e) {
            }
            if (date == null) {
                try {
                    date = getDF(10, timeZone).parse(value);
                } catch (final Exception e) {
                }
            }
            if (date == null) {
                try {
                    date = getDF(24, timeZone).parse(value);
                } catch (final Exception e) {
                }
            }
            if (date == null) {
                try {
                    date = getDF(8, timeZone).parse(value);
                } catch (final Exception e) {
                }
            }
            // if string starts with number like 22:51:06, then try to parse it
            // like it contains time
        } else if (value.matches(HOURS_MINUTES_SECONDS)) {
            SimpleDateFormat df;
            try {
                df = getDF(4, timeZone);
                date = df.parse(value);
            } catch (final Exception e) {
            }
        }
        return date;
    }

    /**
     * A key missing from dfMap would cause a NullPointerException here; every caller passes a key
     * the map holds.
     */
    private static SimpleDateFormat getDF(final Integer key, final TimeZone timeZone) {
        final SimpleDateFormat df = dfMap.get(key);
        df.setTimeZone(timeZone);
        return df;
    }
}
