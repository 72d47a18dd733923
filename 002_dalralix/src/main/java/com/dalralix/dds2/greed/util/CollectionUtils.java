package com.dalralix.dds2.greed.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CollectionUtils {

    private CollectionUtils() {
    }

    /**
     * @return a new list of the items of the first collection that the second does not hold, in
     *         their order
     */
    public static <T> List<T> except(Collection<T> items, Collection<?> excluded) {
        List<T> result = new ArrayList<>();
        for (T item : items) {
            if (!excluded.contains(item)) {
                result.add(item);
            }
        }
        return result;
    }
}
