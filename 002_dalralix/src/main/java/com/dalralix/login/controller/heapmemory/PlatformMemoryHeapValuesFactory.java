/*
 * Builds the standard list of five maximum-heap choices, 512 MB to 4096 MB, each with an explicit
 * label, through PlatformMemoryHeapValues.add, which keeps them sorted.
 */
package com.dalralix.login.controller.heapmemory;

import java.util.List;

public class PlatformMemoryHeapValuesFactory {

    public static PlatformMemoryHeapValues createMaxMemoryHeapValues() {
        String[][] values = { { "-Xmx512m", "512 MB" }, { "-Xmx1024m", "1024 MB" }, { "-Xmx2048m", "2048 MB" },
                { "-Xmx3072m", "3072 MB" }, { "-Xmx4096m", "4096 MB" } };
        PlatformMemoryHeapValues platformMemoryHeapValues = new PlatformMemoryHeapValues();
        for (String[] value : values) {
            platformMemoryHeapValues.add(value[0], value[1]);
        }
        return platformMemoryHeapValues;
    }

    /**
     * Demo run, printed to stderr. "-Xmx3G" sorts after "-Xmx3072m" because both keys are 3072.
     * "-Xmx1500m" and "-Xmx2000m" land between the presets, and the second "-Xmx2000m" is dropped
     * as a duplicate.
     */
    public static void main(String[] args) {
        PlatformMemoryHeapValues platformMemoryHeapValues = PlatformMemoryHeapValuesFactory.createMaxMemoryHeapValues();
        platformMemoryHeapValues.add(new PlatformMemoryHeapValue("-Xmx3G"));
        platformMemoryHeapValues.add("-Xmx1500m");
        platformMemoryHeapValues.add("-Xmx2000m");
        platformMemoryHeapValues.add("-Xmx2000m");
        List<PlatformMemoryHeapValue> v = platformMemoryHeapValues.getValues();
        for (PlatformMemoryHeapValue platformMemoryHeapValue : v) {
            System.err.println(platformMemoryHeapValue.getValue() + "  " + platformMemoryHeapValue.getFormattedValue());
        }
    }
}
