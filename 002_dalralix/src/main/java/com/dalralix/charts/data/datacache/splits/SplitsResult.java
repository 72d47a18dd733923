package com.dalralix.charts.data.datacache.splits;

import java.util.Set;

/**
 * The splits of an instrument and the date of its last split.
 */
public class SplitsResult {

    private final Set<SplitUnit> splits;
    private final Long lastSplitDate;

    public SplitsResult(Set<SplitUnit> splits, Long lastSplitDate) {
        this.splits = splits;
        this.lastSplitDate = lastSplitDate;
    }

    public Set<SplitUnit> getSplits() {
        return splits;
    }

    public Long getLastSplitDate() {
        return lastSplitDate;
    }
}
