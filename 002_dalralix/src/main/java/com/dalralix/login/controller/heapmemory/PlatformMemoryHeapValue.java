/*
 * Turns a JVM maximum-heap option such as "-Xmx512m" or "-Xmx3G" into a display label and an
 * integer sort key in megabytes. Both constructors store the raw option and compute the key once
 * through createSortingIndex. The one-argument constructor also builds the label from the option's
 * digits and final unit letter. Parsing assumes a four-character prefix, then digits, then one
 * unit letter. Input that fails to parse is logged and leaves the key at its default 0.
 */
package com.dalralix.login.controller.heapmemory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PlatformMemoryHeapValue {

    private static final Logger LOGGER = LoggerFactory.getLogger(PlatformMemoryHeapValue.class);

    private final String M = "m";
    private final String G = "g";

    private String value;
    private String formattedValue;
    private int sortingIndex;

    public PlatformMemoryHeapValue(String value, String formattedValue) {
        this.value = value;
        this.formattedValue = formattedValue;
        createSortingIndex(this.value);
    }

    public PlatformMemoryHeapValue(String value) {
        this.value = value;
        this.formattedValue = getFormattedValue(value);
        createSortingIndex(this.value);
    }

    public String getValue() {
        return value;
    }

    /**
     * Changing the value later does not recompute formattedValue or sortingIndex, which were
     * derived in the constructor.
     */
    public void setValue(String value) {
        this.value = value;
    }

    public String getFormattedValue() {
        return formattedValue;
    }

    public void setFormattedValue(String formattedValue) {
        this.formattedValue = formattedValue;
    }

    public int getSortingIndex() {
        return sortingIndex;
    }

    /**
     * The key is the size times 1 for m or times 1024 for g, in either case: "-Xmx3G" gives 3 *
     * 1024 = 3072 and "-Xmx512m" gives 512. Any other unit leaves the multiplier at 0, so the key
     * is 0. Too-short or non-numeric input throws inside the try, is only logged, and leaves
     * sortingIndex unchanged.
     */
    private void createSortingIndex(String jvmHeapSize) {
        int multiplier = 0;
        try {
            String unitOfMeasure = getUnitOfMeasure(jvmHeapSize);
            String memorySize = getMemorySize(jvmHeapSize);
            if (M.equalsIgnoreCase(unitOfMeasure)) {
                multiplier = 1;
            }
            else if (G.equalsIgnoreCase(unitOfMeasure)) {
                multiplier = 1024;
            }
            sortingIndex = multiplier * Integer.valueOf(memorySize);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }
    }

    private String getFormattedValue(String jvmHeapSize) {
        String formattedValue = null;
        try {
            String unitOfMeasure = getUnitOfMeasure(jvmHeapSize);
            String memorySize = getMemorySize(jvmHeapSize);
            formattedValue = memorySize + " ";
            if (M.equalsIgnoreCase(unitOfMeasure)) {
                formattedValue += "MB";
            } else if (G.equalsIgnoreCase(unitOfMeasure)) {
                formattedValue += "GB";
            }
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }
        // A null label means parsing threw before one was built, so the raw option is shown
        // instead. An unknown unit letter instead yields the digits plus a trailing space, for
        // example "512 " from "-Xmx512k".
        if (formattedValue == null)
            formattedValue = jvmHeapSize;
        return formattedValue;
    }

    private String getUnitOfMeasure(String jvmHeapSize) {
        int length = jvmHeapSize.length();
        String unitOfMeasure = jvmHeapSize.substring(length - 1, length);
        return unitOfMeasure;
    }

    private String getMemorySize(String jvmHeapSize) {
        int length = jvmHeapSize.length();
        // Skips exactly four leading characters, whatever they are, and drops the last one:
        // "-Xmx1500m" yields "1500".
        String memorySize = jvmHeapSize.substring("-Xmx".length(), length - 1);
        return memorySize;
    }

    @Override
    public String toString() {
        return formattedValue;
    }
}
