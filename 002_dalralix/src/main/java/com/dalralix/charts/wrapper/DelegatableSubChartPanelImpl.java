/*
 * Wraps another indicator panel so that mouse listeners are tracked locally, and forwards all
 * indicator, chart-object and price-range calls straight to it. A listener registered for
 * synchronous delivery is wrapped with the strategy-thread executor before it reaches the
 * delegate. The local set, where registrations are looked up by the caller's own listener, is
 * shared by add, remove, getMouseListeners and shutdown. Calling shutdown detaches every stored
 * listener from the delegate.
 */
package com.dalralix.charts.wrapper;

import com.dalralix.api.IChartObject;
import com.dalralix.api.IChartPanel;
import com.dalralix.api.IIndicatorPanel;
import com.dalralix.api.IIndicators;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.chart.mouse.IChartPanelMouseListener;
import com.dalralix.api.impl.connect.ITaskExecutor;
import com.dalralix.api.indicators.IIndicator;
import com.dalralix.api.indicators.IIndicatorAppearanceInfo;
import com.dalralix.api.indicators.OutputParameterInfo;
import com.dalralix.api.instrument.IFinancialInstrument;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DelegatableSubChartPanelImpl implements IIndicatorPanel {

    private final IIndicatorPanel delegate;
    private final ITaskExecutor strategyThreadExecutor;

    /**
     * Holds exactly the instances handed to the delegate, which are wrapped for synchronous
     * registrations and the caller's own listener for asynchronous ones, so removal must pass the
     * delegate the same object.
     */
    private final Set<IChartPanelMouseListener> indicatorPanelMouseListeners = new HashSet<>();

    public DelegatableSubChartPanelImpl(IIndicatorPanel delegate, ITaskExecutor strategyThreadExecutor) {
        this.delegate = delegate;
        this.strategyThreadExecutor = strategyThreadExecutor;
    }

    @Override
    public void addMouseListener(boolean asynchrone, IChartPanelMouseListener chartMouseListener) {
        if (checkAlreadyAdded(chartMouseListener) != null) {
            return;
        }
        IChartPanelMouseListener listenerToApply;
        // Only the synchronous case (asynchrone false) gets wrapped; asynchronous listeners go to
        // the delegate unchanged.
        listenerToApply = asynchrone ? chartMouseListener : new StrategyThreadDelegatableMouseListener(chartMouseListener, strategyThreadExecutor);
        // The delegate is told only when the local set actually grew, keeping the two
        // registrations in step.
        if (indicatorPanelMouseListeners.add(listenerToApply)) {
            delegate.addMouseListener(asynchrone, listenerToApply);
        }
    }

    @Override
    public void removeMouseListener(IChartPanelMouseListener chartMouseListener) {
        // Looks up the stored instance, possibly a wrapper, by the caller's listener, since the
        // delegate only knows the stored one; an unknown listener is a no-op.
        IChartPanelMouseListener listenerToRemove = checkAlreadyAdded(chartMouseListener);
        if (listenerToRemove != null && indicatorPanelMouseListeners.remove(listenerToRemove)) {
            delegate.removeMouseListener(listenerToRemove);
        }
    }

    /**
     * Compares the given listener against each stored entry after unwrapping it, and returns the
     * stored entry itself, or null when nothing matches; the given listener must be non-null
     * whenever the set is non-empty, since equals is called on it.
     */
    private IChartPanelMouseListener checkAlreadyAdded(IChartPanelMouseListener listener) {
        for (IChartPanelMouseListener next : indicatorPanelMouseListeners) {
            IChartPanelMouseListener listenerToCompare = (next instanceof StrategyThreadDelegatableMouseListener)
                    ? ((StrategyThreadDelegatableMouseListener)next).getDelegate() : next;
            if (listener.equals(listenerToCompare)) {
                return next;
            }
        }
        return null;
    }

    @Override
    public List<IChartPanelMouseListener> getMouseListeners() {
        List<IChartPanelMouseListener> result = new ArrayList<>(indicatorPanelMouseListeners.size());
        for (IChartPanelMouseListener listener : indicatorPanelMouseListeners) {
            result.add((listener instanceof StrategyThreadDelegatableMouseListener)
                ? ((StrategyThreadDelegatableMouseListener)listener).getDelegate() : listener);
        }
        return result;
    }

    /**
     * This and the following indicator, chart-object and price methods pass their arguments and
     * results through to the delegate unchanged.
     */
    public IChartPanel add(IIndicator indicator) {
        return delegate.add(indicator);
    }

    public IChartPanel add(IIndicator indicator, Object[] optParams) {
        return delegate.add(indicator, optParams);
    }

    public IChartPanel add(IIndicator indicator, Object[] optParams, Instrument instrument, Period period,
            OfferSide offerSide) {
        return delegate.add(indicator, optParams, instrument, period, offerSide);
    }

    public IChartPanel add(IIndicator indicator, Object[] optParams, IFinancialInstrument financialInstrument, Period period,
            OfferSide offerSide) {
        return delegate.add(indicator, optParams, financialInstrument, period, offerSide);
    }

    public IChartPanel add(IIndicator indicator, Object[] optParams, OfferSide[] offerSides, IIndicators.AppliedPrice[] appliedPrices) {
        return delegate.add(indicator, optParams, offerSides, appliedPrices);
    }

    public IChartPanel add(IIndicator indicator, Object[] optParams, Color[] outputColors, OutputParameterInfo.DrawingStyle[] outputDrawingStyles, int[] outputWidths) {
        return delegate.add(indicator, optParams, outputColors, outputDrawingStyles, outputWidths);
    }

    public IChartPanel add(IIndicator indicator, Object[] optParams, Instrument instrument, Period period, OfferSide offerSide, OfferSide[] offerSides,
            IIndicators.AppliedPrice[] appliedPrices, Color[] outputColors, OutputParameterInfo.DrawingStyle[] outputDrawingStyles, int[] outputWidths) {
        return delegate.add(indicator, optParams, instrument, period, offerSide, offerSides, appliedPrices, outputColors, outputDrawingStyles, outputWidths);
    }

    public IChartPanel add(IIndicator indicator, Object[] optParams, IFinancialInstrument financialInstrument, Period period,
            OfferSide offerSide, OfferSide[] offerSides, IIndicators.AppliedPrice[] appliedPrices, Color[] outputColors, OutputParameterInfo.DrawingStyle[] outputDrawingStyles,
            int[] outputWidths) {
        return delegate.add(indicator, optParams, financialInstrument, period, offerSide, offerSides, appliedPrices, outputColors, outputDrawingStyles,
                outputWidths);
    }

    public List<IIndicator> getIndicators() {
        return delegate.getIndicators();
    }

    public List<IIndicatorAppearanceInfo> getIndicatorApperanceInfos() {
        return delegate.getIndicatorApperanceInfos();
    }

    public void add(IChartObject chartObject) {
        delegate.add(chartObject);
    }

    public IChartObject get(String chartObjectKey) {
        return delegate.get(chartObjectKey);
    }

    public List<IChartObject> getAll() {
        return delegate.getAll();
    }

    public double getMinPrice() {
        return delegate.getMinPrice();
    }

    public double getMaxPrice() {
        return delegate.getMaxPrice();
    }

    public void removeIndicator(IIndicator indicator) {
        delegate.removeIndicator(indicator);
    }

    public IChartObject remove(String chartObjectKey) {
        return delegate.remove(chartObjectKey);
    }

    public void remove(IChartObject chartObject) {
        delegate.remove(chartObject);
    }

    public void removeAll() {
        delegate.removeAll();
    }

    public boolean isActive() {
        return delegate.isActive();
    }


    /**
     * Removes every stored instance from the delegate and then empties the local set, so later
     * adds start with no registrations.
     */
    public void shutdown() {
        for (IChartPanelMouseListener listener : indicatorPanelMouseListeners) {
            delegate.removeMouseListener(listener);
        }
        indicatorPanelMouseListeners.clear();
    }

}
