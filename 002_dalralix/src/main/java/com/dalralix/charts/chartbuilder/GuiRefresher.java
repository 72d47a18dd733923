/*
 * Keeps the Swing views of one chart and schedules their redraws. Sub windows are registered by
 * sub panel id in the order they are added, under the object's lock. The main view, the x axis
 * panel and the geometry step are set separately once they exist. The refresh methods run the
 * geometry step and then the repaints on the Swing event thread, at once when already on it and
 * queued otherwise; the repaint methods call repaint directly.
 */
package com.dalralix.charts.chartbuilder;

import com.dalralix.charts.view.swing.AbstractChartPanelView;

import java.awt.Component;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.SwingUtilities;

/**
 * Holds the Swing parts of one chart (the main chart row, the sub window rows, the x axis, all in a
 * layered pane with the widgets on top) and redraws them: "repaint" only paints again, "refresh" first
 * fits the chart's geometry to the current data.
 */
public class GuiRefresher {

    private final JLayeredPane chartsLayeredPane;
    /**
     * Insertion order is kept, so getSubPanelIdByIndex(0) is the id of the sub window added first;
     * the synchronized methods guard every access.
     */
    private final Map<Integer, AbstractChartPanelView> subChartPanelViews = new LinkedHashMap<Integer, AbstractChartPanelView>();
    private AbstractChartPanelView mainChartPanelView;
    private JComponent axisXPanel;
    /**
     * Volatile because it may be set on one thread and read on the event thread during a refresh.
     */
    private volatile Runnable geometryCalculator;

    public GuiRefresher(JLayeredPane chartsLayeredPane) {
        this.chartsLayeredPane = chartsLayeredPane;
    }

    public JLayeredPane getChartsLayeredPane() {
        return chartsLayeredPane;
    }

    public void setMainChartPanelView(AbstractChartPanelView mainChartPanelView) {
        this.mainChartPanelView = mainChartPanelView;
    }

    public AbstractChartPanelView getMainChartPanelView() {
        return mainChartPanelView;
    }

    public void setAxisXPanel(JComponent axisXPanel) {
        this.axisXPanel = axisXPanel;
    }

    public JComponent getAxisXPanel() {
        return axisXPanel;
    }

    /**
     * What refreshing runs before painting: fitting the scales to the data shown.
     */
    public void setGeometryCalculator(Runnable geometryCalculator) {
        this.geometryCalculator = geometryCalculator;
    }

    public synchronized void addSubChartPanelView(int subPanelId, AbstractChartPanelView view) {
        subChartPanelViews.put(subPanelId, view);
    }

    public synchronized AbstractChartPanelView removeSubChartPanelView(int subPanelId) {
        return subChartPanelViews.remove(subPanelId);
    }

    public synchronized AbstractChartPanelView getSubChartPanelView(int subPanelId) {
        return subChartPanelViews.get(subPanelId);
    }

    /**
     * Number of sub windows shown.
     */
    public synchronized int getPanelsCount() {
        return subChartPanelViews.size();
    }

    public synchronized int getSubPanelIdByIndex(int index) {
        // Copies the keys in order; an index outside 0 to count minus 1 throws
        // IndexOutOfBoundsException.
        return new ArrayList<Integer>(subChartPanelViews.keySet()).get(index);
    }

    public synchronized List<AbstractChartPanelView> getSubChartPanelViews() {
        // Returns a copy, so callers can iterate while sub windows are added or removed.
        return new ArrayList<AbstractChartPanelView>(subChartPanelViews.values());
    }

    private void calculateGeometry() {
        // Read into a local so that the null check and the run use the same value.
        Runnable calculator = geometryCalculator;
        if (calculator != null) {
            calculator.run();
        }
    }

    private void onEventThread(Runnable runnable) {
        // On the event thread the work runs at once, before this method returns; from other
        // threads it is queued and runs later.
        if (SwingUtilities.isEventDispatchThread()) {
            runnable.run();
        } else {
            SwingUtilities.invokeLater(runnable);
        }
    }

    public void repaintMainContent() {
        repaint(mainChartPanelView);
        repaint(axisXPanel);
    }

    public void refreshMainContent() {
        onEventThread(new Runnable() {
            @Override
            public void run() {
                // Geometry comes before painting, so the repaint shows the refitted scale.
                calculateGeometry();
                repaintMainContent();
            }
        });
    }

    public void repaintAllContent() {
        repaintMainContent();
        // Iterates over a copy, so the map's lock is not held while repainting.
        for (AbstractChartPanelView view : getSubChartPanelViews()) {
            repaint(view);
        }
    }

    public void refreshAllContent() {
        onEventThread(new Runnable() {
            @Override
            public void run() {
                calculateGeometry();
                repaintAllContent();
            }
        });
    }

    private static void repaint(Component component) {
        // Skips views that have not been set yet.
        if (component != null) {
            component.repaint();
        }
    }
}
