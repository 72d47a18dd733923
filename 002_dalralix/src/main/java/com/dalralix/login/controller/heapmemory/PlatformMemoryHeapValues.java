/*
 * Holds heap options in ascending order of their megabyte sort key, with no two entries whose raw
 * option strings match ignoring case. Each add overload checks for a duplicate first, then appends
 * and re-sorts the whole list. The list constructor sorts the supplied list itself in place.
 * setValues and the default constructor neither sort nor remove duplicates.
 */
package com.dalralix.login.controller.heapmemory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PlatformMemoryHeapValues {
    private List<PlatformMemoryHeapValue> values = new ArrayList<PlatformMemoryHeapValue>();

    public PlatformMemoryHeapValues() {
    }

    public PlatformMemoryHeapValues(List<PlatformMemoryHeapValue> values) {
        this.values = values;
        sort();
    }

    public void add(PlatformMemoryHeapValue platformMemoryHeapValue) {
        if (isValueExist(platformMemoryHeapValue.getValue()))
            return;
        values.add(platformMemoryHeapValue);
        sort();
    }

    public void add(String jvmHeapValue, String formattedValue) {
        if (isValueExist(jvmHeapValue))
            return;
        PlatformMemoryHeapValue platformMemoryHeapValue = new PlatformMemoryHeapValue(jvmHeapValue, formattedValue);
        values.add(platformMemoryHeapValue);
        sort();
    }

    public void add(String jvmHeapValue) {
        if (isValueExist(jvmHeapValue))
            return;
        PlatformMemoryHeapValue platformMemoryHeapValue = new PlatformMemoryHeapValue(jvmHeapValue);
        values.add(platformMemoryHeapValue);
        sort();
    }

    public void sort() {
        // Comparing with > and < instead of subtracting gives the right sign for any pair of ints.
        // Collections.sort is stable, so equal keys such as "-Xmx3072m" and "-Xmx3G" (both 3072)
        // stay in insertion order.
        Comparator<PlatformMemoryHeapValue> comparator = new Comparator<PlatformMemoryHeapValue>() {
            @Override
            public int compare(PlatformMemoryHeapValue o1, PlatformMemoryHeapValue o2) {
                if (o1.getSortingIndex() > o2.getSortingIndex())
                    return 1;
                if (o1.getSortingIndex() < o2.getSortingIndex())
                    return -1;
                return 0;
            }
        };
        Collections.sort(values, comparator);
    }

    /**
     * Returns the internal list itself, so changes made by a caller affect this collection and can
     * break its ordering.
     */
    public List<PlatformMemoryHeapValue> getValues() {
        return values;
    }

    public void setValues(List<PlatformMemoryHeapValue> values) {
        this.values = values;
    }

    /**
     * Linear scan that ignores case, so "-Xmx1G" and "-xmx1g" count as the same entry.
     */
    public boolean isValueExist(String jvmHeapValue) {
        boolean exist = false;
        for (PlatformMemoryHeapValue phv : values) {
            if (phv.getValue().equalsIgnoreCase(jvmHeapValue)) {
                exist = true;
                break;
            }
        }
        return exist;
    }

    public PlatformMemoryHeapValue getValue(String jvmHeapValue) {
        PlatformMemoryHeapValue platformMemoryHeapValue = null;
        for (PlatformMemoryHeapValue phv : values) {
            if (phv.getValue().equalsIgnoreCase(jvmHeapValue)) {
                platformMemoryHeapValue = phv;
                break;
            }
        }
        // A missing option is an exception here rather than a null result, so call isValueExist
        // first when absence is possible.
        if (platformMemoryHeapValue == null)
            throw new IllegalArgumentException("Cannot find the " + jvmHeapValue);
        return platformMemoryHeapValue;
    }

    public PlatformMemoryHeapValue[] getValuesAsArray() {
        PlatformMemoryHeapValue[] valuesAsArray = values.toArray(new PlatformMemoryHeapValue[values.size()]);
        return valuesAsArray;
    }
}
