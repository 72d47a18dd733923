/*
 * Turns data events of a chart into refreshes and progress reports. Every data, last-known-data
 * and indicator event, and the end of each loading or calculation, runs the refresher; a buffer
 * size change does nothing. The start and end of loading and of calculation turn progress on and
 * off, each under its own target. Percent updates are passed on as whole numbers.
 */
package com.dalralix.charts.listeners.datachange;

import com.dalralix.api.ITimedData;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;
import com.dalralix.charts.dataprovider.listener.IChartDataChangeListener;
import com.dalralix.charts.main.interfaces.ProgressListener;
import com.dalralix.charts.math.dataprovider.TargetProcessEnum;

import java.math.BigDecimal;

/**
 * Follows the data of a chart's main panel: on every change (new ticks, loaded history, indicator
 * results) the chart is refreshed, and loading shows as progress.
 */
public class MainDataChangeListener implements IChartDataChangeListener {

    /**
     * Run for every change; it is not null-checked, so a null refresher fails with
     * NullPointerException on the first event.
     */
    private final Runnable refresher;
    /**
     * May be null. Progress reports are then skipped, but refreshing still happens.
     */
    private final ProgressListener progressListener;

    public MainDataChangeListener(Runnable refresher, ProgressListener progressListener) {
        this.refresher = refresher;
        this.progressListener = progressListener;
    }

    /**
     * Every event that redraws goes through this method, so a subclass can change how refreshing
     * is done in one place.
     */
    protected void refresh() {
        refresher.run();
    }

    @Override
    public void dataChanged(long from, long to, TimedDataDescriptor dataDescriptor, ITimedData data, boolean important) {
        refresh();
    }

    @Override
    public void veryFrequentDataChanged(long from, long to, TimedDataDescriptor dataDescriptor, ITimedData data, boolean important) {
        refresh();
    }

    @Override
    public void loadingStarted(Object sender, TimedDataDescriptor dataDescriptor) {
        if (progressListener != null) {
            progressListener.setProgress(true, TargetProcessEnum.DATA);
        }
    }

    @Override
    public void loadingFinished(Object sender, TimedDataDescriptor dataDescriptor) {
        // Progress is turned off first, then the chart is refreshed once to show the loaded data.
        if (progressListener != null) {
            progressListener.setProgress(false, TargetProcessEnum.DATA);
        }
        refresh();
    }

    @Override
    public void percentUpdated(Object sender, BigDecimal newPercent, TargetProcessEnum targetProcess) {
        if (progressListener != null && newPercent != null) {
            // intValue drops the fraction, so 42.9 percent is reported as 42. A null percent is
            // ignored.
            progressListener.updatePercent(newPercent.intValue());
        }
    }

    @Override
    public void lastKnownDataChanged(ITimedData data, TimedDataDescriptor descriptor, boolean isPeriodChanged) {
        refresh();
    }

    @Override
    public void maxBufferSizeChanged(int newSize) {
    }

    @Override
    public void indicatorAdded(int indicatorNumber) {
        refresh();
    }

    @Override
    public void indicatorChanged(int indicatorNumber) {
        refresh();
    }

    @Override
    public void indicatorRemoved(int indicatorNumber) {
        refresh();
    }

    @Override
    public void indicatorsRemoved(int[] indicatorNumbers) {
        refresh();
    }

    @Override
    public void calculationStarted() {
        if (progressListener != null) {
            // Calculation progress uses the INDICATOR target, so it can be told apart from data
            // loading, which uses DATA.
            progressListener.setProgress(true, TargetProcessEnum.INDICATOR);
        }
    }

    @Override
    public void calculationFinished() {
        if (progressListener != null) {
            progressListener.setProgress(false, TargetProcessEnum.INDICATOR);
        }
        refresh();
    }
}
