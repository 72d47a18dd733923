/*
 * Wraps an indicator panel so every chart, indicator and price call passes straight to the wrapped
 * panel, while mouse listeners are tracked locally before being forwarded. A listener added with
 * asynchrone false is first wrapped in StrategyThreadDelegatableMouseListener so its callbacks run
 * through the strategy task executor, and one added with true is registered as is. Lookups,
 * removal and getMouseListeners all work with the caller's original listener, unwrapping where
 * needed. shutdown detaches every tracked listener from the wrapped panel and empties the local
 * set.
 */
package com.dalralix.charts.wrapper;

import com.dalralix.api.IChartObject;
import com.dalralix.api.IChartPanel;
import com.dalralix.api.IIndicatorPanel;
import com.dalralix.api.chart.mouse.IChartPanelMouseListener;
import com.dalralix.api.impl.connect.ITaskExecutor;
import com.dalralix.api.indicators.IIndicator;
import com.dalralix.api.indicators.IIndicatorAppearanceInfo;
import com.dalralix.api.indicators.OutputParameterInfo;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class DelegatableSubChartPanelImpl implements IIndicatorPanel {

  private final IIndicatorPanel delegate;
  private final ITaskExecutor strategyThreadExecutor;
  /**
   * Holds the exact objects registered with the wrapped panel, wrappers included, so removal and
   * shutdown can pass that same instance back.
   */
  private final Set<IChartPanelMouseListener> indicatorPanelMouseListeners = new HashSet<IChartPanelMouseListener>();

  public DelegatableSubChartPanelImpl(IIndicatorPanel delegate, ITaskExecutor strategyThreadExecutor) {
    this.delegate = delegate;
    this.strategyThreadExecutor = strategyThreadExecutor;
  }

  /**
   * A listener already present is ignored, matched against unwrapped entries, so adding it again
   * with a different asynchrone flag does not register it twice.
   */
  public void addMouseListener(boolean asynchrone, IChartPanelMouseListener chartMouseListener) {
    if (checkAlreadyAdded(chartMouseListener) != null) {
      return;
    }
    IChartPanelMouseListener listenerToApply = asynchrone ? chartMouseListener 
        : new StrategyThreadDelegatableMouseListener(chartMouseListener, strategyThreadExecutor);
    // The wrapped panel is told only when the set actually grew, keeping both registrations in
    // step.
    if (indicatorPanelMouseListeners.add(listenerToApply)) {
      delegate.addMouseListener(asynchrone, listenerToApply);
    }
  }

  /**
   * Callers pass their own listener, but the matching registered instance, possibly a wrapper, is
   * what gets removed here and from the wrapped panel.
   */
  public void removeMouseListener(IChartPanelMouseListener chartMouseListener) {
    IChartPanelMouseListener listenerToRemove = checkAlreadyAdded(chartMouseListener);
    if (listenerToRemove != null && indicatorPanelMouseListeners.remove(listenerToRemove)) {
      delegate.removeMouseListener(listenerToRemove);
    }
  }

  /**
   * Linear scan returning the registered entry whose unwrapped form equals the given listener, or
   * null; a null argument throws NullPointerException once the set is non-empty.
   */
  private IChartPanelMouseListener checkAlreadyAdded(IChartPanelMouseListener listener) {
    Iterator<IChartPanelMouseListener> iterator = indicatorPanelMouseListeners.iterator();
    while (iterator.hasNext()) {
      IChartPanelMouseListener next = iterator.next();
      IChartPanelMouseListener listenerToCompare = next instanceof StrategyThreadDelegatableMouseListener ? 
          ((StrategyThreadDelegatableMouseListener)next).getDelegate() : next;
      if (listener.equals(listenerToCompare)) {
        return next;
      }
    }
    return null;
  }

  /**
   * Builds a new list of the callers' original listeners, so wrappers never leak out and changes
   * to the list leave the set untouched.
   */
  public List<IChartPanelMouseListener> getMouseListeners() {
    List<IChartPanelMouseListener> result = new ArrayList<IChartPanelMouseListener>(indicatorPanelMouseListeners.size());
    for(IChartPanelMouseListener listener : indicatorPanelMouseListeners) {
      result.add(listener instanceof StrategyThreadDelegatableMouseListener ? 
          ((StrategyThreadDelegatableMouseListener)listener).getDelegate() : listener);
    }
    return result;
  }

  public IChartPanel add(IIndicator indicator) {
    return delegate.add(indicator);
  }

  public IChartPanel add(IIndicator indicator, Object[] optParams) {
    return delegate.add(indicator, optParams);
  }

  public IChartPanel add(IIndicator indicator, Object[] optParams, Color[] outputColors, OutputParameterInfo.DrawingStyle[] outputDrawingStyles, int[] outputWidths) {
    return delegate.add(indicator, optParams, outputColors, outputDrawingStyles, outputWidths);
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
   * Only mouse listeners are detached; indicators and chart objects stay on the wrapped panel, and
   * later calls still forward to it.
   */
  public void shutdown() {
    for(IChartPanelMouseListener listener : indicatorPanelMouseListeners) {
      delegate.removeMouseListener(listener);
    }
    indicatorPanelMouseListeners.clear();
  }

}
