/*
 * Static helpers that turn seconds into milliseconds, resolve an Instrument from any object, and
 * format or parse "yyyy-MM-dd HH:mm:ss" strings in a named time zone.
 */
package com.dalralix.dds2.greed.util;

import com.dalralix.api.Instrument;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class CommonHelpers {

    /**
     * The long literal widens the product before multiplying, so even Integer.MAX_VALUE seconds
     * does not overflow int.
     */
    public static long getTimeJForex(int time) {
        return new Long(time * 1000L);
    }

    public static long getTimeJForex(double time) {
        // The multiplication runs before the cast, so 1.7 becomes 1700 ms.
        return (long) (time * 1000L);
    }

    /**
     * Works on the object's toString: names containing the pair separator go through fromString,
     * others through valueOf, whose IllegalArgumentException becomes null; a null object also
     * gives null.
     */
    public static Instrument toInstrument(Object object) {
        Instrument result;
        if (object == null) {
            result = null;
        } else {
            String name = object.toString();
            if (name.contains(Instrument.getPairsSeparator())) {
                result = Instrument.fromString(name);
            } else {
                try {
                    result = Instrument.valueOf(name);
                } catch (IllegalArgumentException e) {
                    result = null;
                }
            }
        }
        return result;
    }

    /**
     * A new formatter is built on each call, and TimeZone.getTimeZone falls back to GMT for an
     * unknown ID, so a misspelt zone formats in GMT without any error.
     */
    public static String toStr(final long time, final String pTimeZone) {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss") {{
            setTimeZone(TimeZone.getTimeZone(pTimeZone));
        }};
        return sdf.format(time);
    }

    public static Date parse(final String time, final String pTimeZone) {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss") {{
            setTimeZone(TimeZone.getTimeZone(pTimeZone));
        }};
        try {
            return sdf.parse(time);
        } catch (ParseException e) {
            // On a ParseException the stack trace is printed and null is returned, so callers must
            // handle null.
            e.printStackTrace();
        }
        return null;
    }
}
