package com.dalralix.api;

import com.dalralix.api.chart.mouse.IChartPanelMouseListener;

import java.util.List;

/**
 * A panel of a chart: its chart objects, its price range and its mouse listeners.
 */
public interface IChartPanel {

    void add(IChartObject chartObject);

    IChartObject get(String chartObjectKey);

    List<IChartObject> getAll();

    IChartObject remove(String chartObjectKey);

    void remove(IChartObject chartObject);

    void removeAll();

    double getMinPrice();

    double getMaxPrice();

    boolean isActive();

    /**
     * @param asynchrone true to call the listener on the strategy's thread instead of the event
     *        thread
     */
    void addMouseListener(boolean asynchrone, IChartPanelMouseListener listener);

    void removeMouseListener(IChartPanelMouseListener listener);

    List<IChartPanelMouseListener> getMouseListeners();
}
