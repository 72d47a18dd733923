package com.dalralix.dds2.greed.util;

import com.dalralix.api.ICurrency;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Converts between enums that name the same things (the API's and the transport's, the chart
 * settings' and the preferences'): a constant becomes the target constant of the same name.
 */
public final class EnumConverter {

    private EnumConverter() {
    }

    /**
     * @return the target constant of the same name; null for null or when the target has no such
     *         constant
     */
    public static <T extends Enum<T>> T convert(Enum<?> value, Class<T> targetType) {
        if (value == null) {
            return null;
        }
        try {
            return Enum.valueOf(targetType, value.name());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * @return the target constants of the same names; values without one are left out
     */
    public static <T extends Enum<T>> Set<T> convert(Collection<? extends Enum<?>> values, Class<T> targetType) {
        Set<T> result = new HashSet<>();
        if (values != null) {
            for (Enum<?> value : values) {
                T converted = convert(value, targetType);
                if (converted != null) {
                    result.add(converted);
                }
            }
        }
        return result;
    }

    /**
     * @return the currencies' codes
     */
    public static Set<String> convertByName(Collection<ICurrency> currencies) {
        Set<String> codes = new HashSet<>();
        if (currencies != null) {
            for (ICurrency currency : currencies) {
                codes.add(currency.getCurrencyCode());
            }
        }
        return codes;
    }
}
