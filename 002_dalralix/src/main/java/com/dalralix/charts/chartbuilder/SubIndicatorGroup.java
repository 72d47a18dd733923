package com.dalralix.charts.chartbuilder;

import com.dalralix.api.indicators.IndicatorWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The indicators shown in one sub panel (sub window) of a chart. The basic ones share the panel's value
 * scale; others added on top of them (e.g. an indicator over an indicator) follow it.
 */
public class SubIndicatorGroup {

    private final int subWindowId;
    private final List<IndicatorWrapper> basicSubIndicators = new ArrayList<IndicatorWrapper>();
    private final List<IndicatorWrapper> subIndicators = new ArrayList<IndicatorWrapper>();

    public SubIndicatorGroup(int subWindowId) {
        this.subWindowId = subWindowId;
    }

    public int getSubWindowId() {
        return subWindowId;
    }

    public synchronized List<IndicatorWrapper> getBasicSubIndicators() {
        return new ArrayList<IndicatorWrapper>(basicSubIndicators);
    }

    public synchronized List<IndicatorWrapper> getSubIndicators() {
        return new ArrayList<IndicatorWrapper>(subIndicators);
    }

    public synchronized void add(IndicatorWrapper indicatorWrapper, boolean basic) {
        subIndicators.add(indicatorWrapper);
        if (basic) {
            basicSubIndicators.add(indicatorWrapper);
        }
    }

    public synchronized boolean remove(IndicatorWrapper indicatorWrapper) {
        basicSubIndicators.remove(indicatorWrapper);
        return subIndicators.remove(indicatorWrapper);
    }

    public synchronized boolean contains(IndicatorWrapper indicatorWrapper) {
        return subIndicators.contains(indicatorWrapper);
    }

    public synchronized boolean isEmpty() {
        return subIndicators.isEmpty();
    }
}
