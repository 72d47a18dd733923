/*
 * Converts strategy parameter values to and from text, chosen by the parameter's class, and maps
 * news filter sources onto the transport's own news sources. stringToType resolves a stored type
 * name, isRemotelySupported decides which types may be sent, and valueToString and stringToValue
 * are meant to undo each other. Enums travel by constant name, dates and calendars as epoch
 * milliseconds, and BigDecimal in plain notation. The only shared state is the primitive table,
 * which is filled once when the class loads.
 */
package com.dalralix.dds2.greed.strategy;

import com.dalralix.api.INewsFilter;
import com.dalralix.api.Instrument;
import com.dalralix.api.Period;
import com.dalralix.dds3.transport.msg.news.NewsSource;

import java.io.File;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The text form in which strategy parameters travel to the strategy server and are kept in
 * presets, and the news sources as the transport names them.
 */
public class TransportHelper {

    private static final Logger LOGGER = LoggerFactory.getLogger(TransportHelper.class);

    /**
     * Class.forName cannot load primitives by name, so the eight primitive types are looked up
     * here by their Class.getName() keys, such as "int" or "double".
     */
    private static final Map<String, Class<?>> PRIMITIVES = new HashMap<>();
    static {
        for (Class<?> type : new Class<?>[] {boolean.class, byte.class, char.class, short.class, int.class,
                long.class, float.class, double.class}) {
            PRIMITIVES.put(type.getName(), type);
        }
    }

    /**
     * @return the type of that name (a primitive or a class), null when there is none
     */
    public static Class<?> stringToType(String typeName) {
        if (typeName == null) {
            return null;
        }
        // Primitives are checked first because Class.forName("int") would throw
        // ClassNotFoundException.
        Class<?> primitive = PRIMITIVES.get(typeName);
        if (primitive != null) {
            return primitive;
        }
        try {
            // With initialize set to false, the class is loaded but its static initializers do not
            // run. The context class loader lets classes of the running code's loader be found.
            return Class.forName(typeName, false, Thread.currentThread().getContextClassLoader());
        } catch (ClassNotFoundException | LinkageError e) {
            LOGGER.warn("Unknown parameter type " + typeName);
            return null;
        }
    }

    /**
     * True for the types whose values have a text form and mean the same on the server.
     */
    public static boolean isRemotelySupported(Class<?> type) {
        // File has a text form locally, since hasTextForm accepts it, but is excluded here because
        // a local path does not mean the same thing on the server.
        return type != null && type != File.class && hasTextForm(type);
    }

    private static boolean hasTextForm(Class<?> type) {
        // Number.class covers the boxed numbers and BigDecimal. Subclasses of Date and Calendar
        // also count.
        return type.isPrimitive() || Number.class.isAssignableFrom(type) || type == Boolean.class
            || type == Character.class || type == String.class || type.isEnum() || type == Instrument.class
            || type == Period.class || type == File.class || Date.class.isAssignableFrom(type)
            || Calendar.class.isAssignableFrom(type);
    }

    /**
     * @return the value's text, null for a null value or a type without text form
     */
    public static String valueToString(Object value, Class<?> type) {
        // Whether a text form exists is decided by the declared type, not by the value's runtime
        // class.
        if (value == null || type == null || !hasTextForm(type)) {
            return null;
        }
        // Enums are written by name() rather than toString(), so a constant that overrides
        // toString still round-trips through Enum.valueOf.
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        } else if (value instanceof File) {
            return ((File) value).getPath();
        } else if (value instanceof Date) {
            // A Date becomes its epoch milliseconds, for example 1000 becomes "1000", which
            // stringToValue reads back with Long.parseLong.
            return String.valueOf(((Date) value).getTime());
        } else if (value instanceof Calendar) {
            return String.valueOf(((Calendar) value).getTimeInMillis());
        } else if (value instanceof BigDecimal) {
            // toPlainString avoids exponent notation: a value whose toString is "1E+3" is written
            // as "1000".
            return ((BigDecimal) value).toPlainString();
        }
        // Any remaining type falls back on toString, and stringToValue must be able to parse that
        // form back.
        return value.toString();
    }

    /**
     * @return the value of the text, null for null text or a type without text form
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object stringToValue(String text, Class<?> type) {
        if (text == null || type == null) {
            return null;
        }
        // Text is kept as is for String and not trimmed for booleans or enums, so " true" gives
        // false and " X" makes Enum.valueOf throw. Number branches trim first, so " 42 " gives 42.
        // Text that is not a number throws NumberFormatException instead of returning null.
        if (type == String.class) {
            return text;
        } else if (type == boolean.class || type == Boolean.class) {
            return Boolean.valueOf(text);
        } else if (type == int.class || type == Integer.class) {
            return Integer.valueOf(text.trim());
        } else if (type == long.class || type == Long.class) {
            return Long.valueOf(text.trim());
        } else if (type == double.class || type == Double.class) {
            return Double.valueOf(text.trim());
        } else if (type == float.class || type == Float.class) {
            return Float.valueOf(text.trim());
        } else if (type == short.class || type == Short.class) {
            return Short.valueOf(text.trim());
        } else if (type == byte.class || type == Byte.class) {
            return Byte.valueOf(text.trim());
        } else if (type == char.class || type == Character.class) {
            // Only the first character is kept; empty text gives null.
            return text.isEmpty() ? null : text.charAt(0);
        } else if (type == BigDecimal.class) {
            return new BigDecimal(text.trim());
        } else if (type.isEnum()) {
            // The raw cast is needed because type is Class<?>. A name that is not a constant
            // throws IllegalArgumentException.
            return Enum.valueOf((Class) type, text);
        } else if (type == Instrument.class) {
            return Instrument.fromString(text);
        } else if (type == Period.class) {
            return Period.valueOfToString(text);
        } else if (type == File.class) {
            return new File(text);
        } else if (Date.class.isAssignableFrom(type)) {
            return new Date(Long.parseLong(text.trim()));
        } else if (Calendar.class.isAssignableFrom(type)) {
            // The calendar takes the default time zone and locale; only the instant comes from the
            // text.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(Long.parseLong(text.trim()));
            return calendar;
        }
        // Any other type gives null.
        return null;
    }

    /**
     * The transport's news sources of the filter's ones, by name.
     */
    public static Set<NewsSource> toTransportSources(Set<INewsFilter.NewsSource> sources) {
        // A null input gives an empty set.
        Set<NewsSource> result = EnumSet.noneOf(NewsSource.class);
        if (sources != null) {
            for (INewsFilter.NewsSource source : sources) {
                // Matching is by constant name. One name missing from the transport enum makes
                // valueOf throw, so the whole call fails.
                result.add(NewsSource.valueOf(source.name()));
            }
        }
        return result;
    }
}
