package com.dalralix.charts.listeners.datachange;

import com.dalralix.charts.main.interfaces.ProgressListener;

/**
 * Follows the data of one sub window of a chart and refreshes that window on every change.
 */
public class SubDataChangeListener extends MainDataChangeListener {

    private final int subPanelId;

    public SubDataChangeListener(int subPanelId, Runnable refresher, ProgressListener progressListener) {
        super(refresher, progressListener);
        this.subPanelId = subPanelId;
    }

    public int getSubPanelId() {
        return subPanelId;
    }
}
