package com.dalralix.dds2.greed.util;

import com.dalralix.api.indicators.IIndicator;

public final class StringUtils {

    private StringUtils() {
    }

    /**
     * Whether the text is null, empty or only whitespace.
     */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /**
     * The message shown for a failure of an indicator: its name, the error, and where in the
     * indicator's own code it happened when that is known.
     */
    public static String representError(IIndicator indicator, Throwable t) {
        String name = indicator.getIndicatorInfo() != null ? indicator.getIndicatorInfo().getName() : indicator.getClass().getSimpleName();
        StringBuilder message = new StringBuilder("Error in indicator [").append(name).append("]: ").append(t);
        for (StackTraceElement element : t.getStackTrace()) {
            if (element.getClassName().equals(indicator.getClass().getName())) {
                message.append(" @ ").append(element);
                break;
            }
        }
        return message.toString();
    }
}
