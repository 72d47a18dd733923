/*
 * Holds the bars queued for writing for one aggregation period; WritePACacheDelayedTasks keeps one
 * such task per target file in the map it drains.
 */
package com.dalralix.charts.data.datacache.pamanager;

import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.data.datacache.priceaggregation.AbstractPriceAggregationData;
import com.dalralix.charts.data.datacache.task.DelayedWriteTask;

import java.util.ArrayList;
import java.util.List;

public class BarWriteTask extends DelayedWriteTask{
    
    private JForexPeriod jfPeriod;
    private List<AbstractPriceAggregationData> barData;

    public BarWriteTask(JForexPeriod jfPeriod) {
        
        this.jfPeriod = jfPeriod;
        barData = new ArrayList<>();
    }

    public JForexPeriod getJfPeriod() {
        return jfPeriod;
    }

    /**
     * Returns the live list, not a copy, so bars added through it are stored in this task.
     */
    public List<AbstractPriceAggregationData> getBarData() {
        return barData;
    }
}
