package com.dalralix.charts.wrapper;

import com.dalralix.api.IChart;
import com.dalralix.api.IChartObject;
import com.dalralix.api.IChartPanel;
import com.dalralix.api.Instrument;
import com.dalralix.api.chart.IChartTheme;
import com.dalralix.api.chart.mouse.IChartPanelMouseListener;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.api.impl.connect.ITaskExecutor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A chart as one strategy sees it: every call goes to the chart; the drawings the strategy draws are
 * recorded as owned by it, and its mouse listeners are called on the strategy's thread unless asked
 * otherwise, and detached from the chart on shutdown.
 */
public class DelegatableChartWrapper extends AbstractChartWrapper {

    private final IChart delegate;
    private final String ownerId;
    private final ITaskExecutor strategyThreadExecutor;
    private final Map<String, String> ownerIds = new HashMap<>();
    /**
     * The instances handed to the chart: the strategy's listener, or its wrapper for the strategy thread.
     */
    private final Set<IChartPanelMouseListener> mouseListeners = new HashSet<>();

    public DelegatableChartWrapper(IChart delegate, String ownerId, ITaskExecutor strategyThreadExecutor) {
        this.delegate = delegate;
        this.ownerId = ownerId;
        this.strategyThreadExecutor = strategyThreadExecutor;
    }

    public IChart getDelegate() {
        return delegate;
    }

    @Override
    protected void setOwnerId(IChartObject chartObject, String value) {
        ownerIds.put(chartObject.getKey(), value);
    }

    @Override
    protected String getOwnerId(IChartObject chartObject) {
        return ownerIds.get(chartObject.getKey());
    }

    @Override
    public Instrument getInstrument() {
        return delegate.getInstrument();
    }

    @Override
    public IFeedDescriptor getFeedDescriptor() {
        return delegate.getFeedDescriptor();
    }

    @Override
    public IChartTheme getTheme() {
        return delegate.getTheme();
    }

    @Override
    public IChartObject get(String chartObjectKey) {
        return delegate.get(chartObjectKey);
    }

    @Override
    public IChartObject remove(String chartObjectKey) {
        ownerIds.remove(chartObjectKey);
        return delegate.remove(chartObjectKey);
    }

    @Override
    public IChartObject drawUnlocked(String key, Type type, long time, double price) {
        IChartObject chartObject = delegate.drawUnlocked(key, type, time, price);
        if (chartObject != null) {
            setOwnerId(chartObject, ownerId);
        }
        return chartObject;
    }

    /**
     * Adds the listener to the chart (when the chart takes mouse listeners), called on the strategy's
     * thread unless asynchrone; a listener already added is ignored.
     */
    public void addMouseListener(boolean asynchrone, IChartPanelMouseListener listener) {
        if (!(delegate instanceof IChartPanel) || find(listener) != null) {
            return;
        }
        IChartPanelMouseListener listenerToApply = asynchrone ? listener
                : new StrategyThreadDelegatableMouseListener(listener, strategyThreadExecutor);
        mouseListeners.add(listenerToApply);
        ((IChartPanel) delegate).addMouseListener(asynchrone, listenerToApply);
    }

    public void removeMouseListener(IChartPanelMouseListener listener) {
        IChartPanelMouseListener listenerToRemove = find(listener);
        if (listenerToRemove != null && mouseListeners.remove(listenerToRemove)) {
            ((IChartPanel) delegate).removeMouseListener(listenerToRemove);
        }
    }

    private IChartPanelMouseListener find(IChartPanelMouseListener listener) {
        for (IChartPanelMouseListener next : mouseListeners) {
            IChartPanelMouseListener original = next instanceof StrategyThreadDelegatableMouseListener
                    ? ((StrategyThreadDelegatableMouseListener) next).getDelegate() : next;
            if (listener.equals(original)) {
                return next;
            }
        }
        return null;
    }

    /**
     * Detaches the strategy's mouse listeners from the chart; its drawings stay.
     */
    public void shutdown() {
        for (IChartPanelMouseListener listener : mouseListeners) {
            ((IChartPanel) delegate).removeMouseListener(listener);
        }
        mouseListeners.clear();
    }
}
