/*
 * Gives one indicator a view of the chart's drawing objects. It tags each added object with the
 * indicator id, locks it and sends it to either the main chart or a sub chart. Lookups and bulk
 * removal filter the delegate's objects by that same id. After dispose, add silently does nothing,
 * but removal and lookups still reach the delegate.
 */
package com.dalralix.charts.indicators;

import com.dalralix.api.IChartObject;
import com.dalralix.api.drawings.IChartObjectFactory;
import com.dalralix.api.indicators.IIndicatorChartPanel;
import com.dalralix.charts.chartbuilder.ChartWrapper;
import com.dalralix.charts.drawings.ChartObject;

import java.util.ArrayList;
import java.util.List;

public class IndicatorChartPanel implements IIndicatorChartPanel{
    
    private ChartWrapper chartDelegate;
    private int indicatorId;
    private int subChartId;
    
    /**
     * Volatile so that a dispose from another thread is seen by later add calls, and only add
     * checks it.
     */
    private volatile boolean active = true;

    public IndicatorChartPanel(ChartWrapper chart, int subChartId, int indicatorId) {
        this.chartDelegate = chart;
        this.subChartId = subChartId;
        this.indicatorId = indicatorId;
    }

    public void dispose() {
        this.active = false;
    }

    @Override
    public void add(IChartObject chartObject) {
        if (!active) return;
        ((ChartObject)chartObject).setIndicatorId(this.indicatorId);
        chartObject.setLocked(true);
        if (this.isSubIndicator()) {
            this.chartDelegate.addToSubChart(subChartId, indicatorId, chartObject);
        } else {
            this.chartDelegate.add(chartObject);
        }       
    }

    @Override
    public void remove(IChartObject chartObject) {
        this.chartDelegate.remove(chartObject);
    }

    @Override
    public List<IChartObject> removeAll() {
       List<IChartObject> indicatorChartObjects = this.getAll();
       return this.chartDelegate.remove(indicatorChartObjects);
    }

    @Override
    public IChartObjectFactory getChartObjectFactory() {
        return this.chartDelegate.getChartObjectFactory();
    }

    @Override
    public IChartObject get(String chartObjectKey) {
        // Objects stored under the key by other indicators are hidden, since a mismatched id
        // yields null just like a missing key.
        ChartObject chartObject = (ChartObject) this.chartDelegate.get(chartObjectKey);
        if (chartObject != null && chartObject.getIndicatorId() == this.indicatorId) {
            return chartObject;
        }
        return null;
    }

    @Override
    public List<IChartObject> getAll() {
        List<IChartObject> indicatorChartObjects = new ArrayList<IChartObject>();
        List<IChartObject> panelObjects;
        if (isSubIndicator()) {
            panelObjects = this.chartDelegate.getAll(subChartId);
        } else {
            panelObjects = this.chartDelegate.getAll();
        }
            
        // A null list from the delegate yields an empty result rather than an exception.
        if (panelObjects != null) {
            for (IChartObject chartObject : panelObjects) {
                if ( ((ChartObject) chartObject).getIndicatorId() == this.indicatorId) {
                    indicatorChartObjects.add(chartObject);
                }
            }
        }
        return indicatorChartObjects;
    }

    @Override
    public long getMinTime() {
        return 0;
    }

    @Override
    public long getMaxTime() {
        return 0;
    }

    @Override
    public double getMinPrice() {
        return 0;
    }

    @Override
    public double getMaxPrice() {
        return 0;
    }
    
    private boolean isSubIndicator() {
		// A sub chart id of -1 means the indicator draws on the main chart.
		return (subChartId != -1);
    }

}
