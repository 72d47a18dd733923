/*
 * Lays out one chart row in a BorderLayout: the main panel in the centre, the optional axis panels
 * east and west. A single adapter, registered as both mouse and mouse-motion listener on the main
 * panel only, turns each Swing event into a ChartPanelMouseEvent through the subclass's
 * createMouseEvent and hands that one object to every registered listener in turn. Listeners live
 * in a copy-on-write list, so they can be added or removed while an event is being dispatched.
 */
package com.dalralix.charts.view.swing;

import com.dalralix.api.chart.mouse.IChartPanelMouseListener;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;

/**
 * One row of a chart: the chart canvas with its y axis on the right and the second y axis on the left.
 * Mouse events of the canvas are handed to the chart panel mouse listeners (strategies' listeners) with
 * the chart coordinates under the mouse.
 */
public abstract class AbstractChartPanelView extends JPanel {

    private static final long serialVersionUID = 1L;

    private final AbstractPanel mainPanel;
    private final AbstractPanel axisYPanel;
    private final AbstractPanel secondAxisYPanel;
    /**
     * Iteration in the dispatcher runs over a snapshot, so a listener that adds or removes
     * listeners during a call causes no ConcurrentModificationException. Duplicates are allowed,
     * so a listener added twice is called twice.
     */
    private final List<IChartPanelMouseListener> chartPanelMouseListeners = new CopyOnWriteArrayList<IChartPanelMouseListener>();

    public AbstractChartPanelView(AbstractPanel mainPanel, AbstractPanel axisYPanel, AbstractPanel secondAxisYPanel) {
        super(new BorderLayout());
        this.mainPanel = mainPanel;
        this.axisYPanel = axisYPanel;
        this.secondAxisYPanel = secondAxisYPanel;
        add(mainPanel, BorderLayout.CENTER);
        // A null axis panel is simply not added, and the centre panel takes the freed width.
        if (axisYPanel != null) {
            add(axisYPanel, BorderLayout.EAST);
        }
        if (secondAxisYPanel != null) {
            add(secondAxisYPanel, BorderLayout.WEST);
        }
        // One adapter serves both interfaces, so clicks, presses and motion all go through the
        // same conversion and dispatch.
        MouseAdapter dispatcher = new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // The emptiness check avoids converting coordinates when no one listens; otherwise
                // the event is converted once and shared by all listeners.
                if (!chartPanelMouseListeners.isEmpty()) {
                    ChartPanelMouseEvent event = createMouseEvent(e);
                    for (IChartPanelMouseListener listener : chartPanelMouseListeners) {
                        listener.mouseClicked(event);
                    }
                }
            }

            @Override
            public void mousePressed(MouseEvent e) {
                if (!chartPanelMouseListeners.isEmpty()) {
                    ChartPanelMouseEvent event = createMouseEvent(e);
                    for (IChartPanelMouseListener listener : chartPanelMouseListeners) {
                        listener.mousePressed(event);
                    }
                }
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                if (!chartPanelMouseListeners.isEmpty()) {
                    ChartPanelMouseEvent event = createMouseEvent(e);
                    for (IChartPanelMouseListener listener : chartPanelMouseListeners) {
                        listener.mouseReleased(event);
                    }
                }
            }

            @Override
            public void mouseEntered(MouseEvent e) {
                if (!chartPanelMouseListeners.isEmpty()) {
                    ChartPanelMouseEvent event = createMouseEvent(e);
                    for (IChartPanelMouseListener listener : chartPanelMouseListeners) {
                        listener.mouseEntered(event);
                    }
                }
            }

            @Override
            public void mouseExited(MouseEvent e) {
                if (!chartPanelMouseListeners.isEmpty()) {
                    ChartPanelMouseEvent event = createMouseEvent(e);
                    for (IChartPanelMouseListener listener : chartPanelMouseListeners) {
                        listener.mouseExited(event);
                    }
                }
            }

            @Override
            public void mouseDragged(MouseEvent e) {
                if (!chartPanelMouseListeners.isEmpty()) {
                    ChartPanelMouseEvent event = createMouseEvent(e);
                    for (IChartPanelMouseListener listener : chartPanelMouseListeners) {
                        listener.mouseDragged(event);
                    }
                }
            }

            @Override
            public void mouseMoved(MouseEvent e) {
                if (!chartPanelMouseListeners.isEmpty()) {
                    ChartPanelMouseEvent event = createMouseEvent(e);
                    for (IChartPanelMouseListener listener : chartPanelMouseListeners) {
                        listener.mouseMoved(event);
                    }
                }
            }
        };
        // Only the main panel is watched, so mouse events over the axis panels are not dispatched.
        mainPanel.addMouseListener(dispatcher);
        mainPanel.addMouseMotionListener(dispatcher);
    }

    /**
     * Package-private, so only subclasses in this package can supply the conversion from pixel
     * position to time, bar time and value.
     */
    abstract ChartPanelMouseEvent createMouseEvent(MouseEvent e);

    public void addChartPanelMouseListener(IChartPanelMouseListener listener) {
        chartPanelMouseListeners.add(listener);
    }

    public void removeChartPanelMouseListener(IChartPanelMouseListener listener) {
        chartPanelMouseListeners.remove(listener);
    }

    /**
     * Returns the live list, not a copy; adding or removing through it changes who receives
     * events.
     */
    public List<IChartPanelMouseListener> getChartPanelMouseListeners() {
        return chartPanelMouseListeners;
    }

    public AbstractPanel getMainPanel() {
        return mainPanel;
    }

    /**
     * Null when the row was built without this axis.
     */
    public AbstractPanel getAxisYPanel() {
        return axisYPanel;
    }

    public AbstractPanel getSecondAxisYPanel() {
        return secondAxisYPanel;
    }
}
