package com.dalralix.api.util;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * Formats times (milliseconds since the epoch) in GMT for logs, messages and tables.
 */
public final class DateUtils {

    public static final TimeZone GMT_TIME_ZONE = TimeZone.getTimeZone("GMT");

    private static final ThreadLocal<SimpleDateFormat> FORMAT = ThreadLocal.withInitial(() -> create("yyyy-MM-dd HH:mm:ss.SSS"));
    private static final ThreadLocal<SimpleDateFormat> FORMAT_TO_SECONDS = ThreadLocal.withInitial(() -> create("yyyy-MM-dd HH:mm:ss"));

    private DateUtils() {
    }

    private static SimpleDateFormat create(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(GMT_TIME_ZONE);
        return format;
    }

    /**
     * @return the time as "yyyy-MM-dd HH:mm:ss.SSS" in GMT
     */
    public static String format(long time) {
        return FORMAT.get().format(time);
    }

    /**
     * @return the time as "yyyy-MM-dd HH:mm:ss" in GMT
     */
    public static String formatToSeconds(long time) {
        return FORMAT_TO_SECONDS.get().format(time);
    }
}
