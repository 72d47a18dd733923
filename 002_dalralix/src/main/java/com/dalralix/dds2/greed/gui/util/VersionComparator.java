package com.dalralix.dds2.greed.gui.util;

import java.util.Comparator;

/**
 * Orders versions such as "2.45.10" by their numbers, part by part; a missing part counts as 0 and
 * a part that is no number as its text.
 */
public enum VersionComparator implements Comparator<String> {

    INSTANCE;

    @Override
    public int compare(String version1, String version2) {
        String[] parts1 = version1.trim().split("\\.");
        String[] parts2 = version2.trim().split("\\.");
        for (int i = 0; i < Math.max(parts1.length, parts2.length); i++) {
            String part1 = i < parts1.length ? parts1[i] : "0";
            String part2 = i < parts2.length ? parts2[i] : "0";
            int result;
            try {
                result = Long.compare(Long.parseLong(part1), Long.parseLong(part2));
            } catch (NumberFormatException e) {
                result = part1.compareTo(part2);
            }
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }
}
