/*
 * Keeps the drawings of a chart's main panel in a copy-on-write list in display order, paints them
 * and reports every add, change and removal to the shared listener list, followed by a repaint.
 * Adding gives each drawing without a display order the next one from a counter; widget drawings
 * also get a panel on the layered pane. Removal asks a drawing's fireDeleted first, which can veto
 * it. setWidgetsPane must be called before widgets can be shown or anything repainted, and
 * setBarsSupplier before dynamic drawings get bar values; until then both steps are skipped.
 */
package com.dalralix.charts.drawings;

import com.dalralix.api.IBar;
import com.dalralix.api.IChartObject;
import com.dalralix.api.chart.IChartTheme;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.listener.ChartModeChangeListener;
import com.dalralix.charts.dataprovider.datasequence.timed.IBufferedTimedDataSequence;
import com.dalralix.charts.main.DDSChartsActionAdapter;
import com.dalralix.charts.main.interfaces.ChartLayer;
import com.dalralix.charts.main.interfaces.IChartController;
import com.dalralix.charts.mappers.IMapper;
import com.dalralix.charts.utils.formatter.FormattersManager;
import com.dalralix.charts.view.displayabledatapart.IDrawingStrategy;
import com.dalralix.charts.view.displayabledatapart.IDrawingsManagerContainer;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.Graphics;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * The drawings of a chart's main panel: keeps them in display order, draws them over the chart (the
 * widgets get their own panels over it), and tells the chart's listeners what was added, changed and
 * removed.
 */
public class DrawingsManager implements IDrawingsManager, IDrawingStrategy, IDrawingsManagerContainer {

    private final ChartState chartState;
    private final IMapper mapper;
    private final DrawingsLabelHelper drawingsLabelHelper;
    private final FormattersManager formattersManager;
    /**
     * The caller's list, kept as passed; listeners added to it later are notified too.
     */
    private final List<DDSChartsActionAdapter> listeners;
    /**
     * Copy-on-write so draw and removeAllDrawings iterate a snapshot while drawings are removed or
     * re-sorted, without a ConcurrentModificationException.
     */
    private final List<IChartObject> drawings = new CopyOnWriteArrayList<IChartObject>();
    private final List<ChartModeChangeListener> chartModeChangeListeners = new CopyOnWriteArrayList<ChartModeChangeListener>();
    private volatile JLayeredPane widgetsPane;
    private volatile Runnable repainter;
    private volatile IChartController chartController;
    /**
     * Highest display order handed out or seen in an added drawing; new drawings get the next
     * value.
     */
    private int nextDisplayOrder;
    private volatile Supplier<IBufferedTimedDataSequence<?>> barsSupplier;

    public DrawingsManager(ChartState chartState, IMapper mapper, DrawingsLabelHelper drawingsLabelHelper,
            FormattersManager formattersManager, List<DDSChartsActionAdapter> listeners) {
        this.chartState = chartState;
        this.mapper = mapper;
        this.drawingsLabelHelper = drawingsLabelHelper;
        this.formattersManager = formattersManager;
        this.listeners = listeners;
    }

    /**
     * Where the panels of widget drawings go, what repaints the chart, and the chart the widgets act on.
     */
    public void setWidgetsPane(JLayeredPane widgetsPane, Runnable repainter, IChartController chartController) {
        this.widgetsPane = widgetsPane;
        this.repainter = repainter;
        this.chartController = chartController;
    }

    /**
     * The bars of the chart, which drawings showing values of bars (custom candles) are made of.
     */
    public void setBarsSupplier(Supplier<IBufferedTimedDataSequence<?>> barsSupplier) {
        this.barsSupplier = barsSupplier;
    }

    /**
     * Adds all of them first and repaints once at the end.
     */
    public void addDrawings(List<IChartObject> chartObjects, boolean manually) {
        for (IChartObject chartObject : chartObjects) {
            add(chartObject, manually);
        }
        repaint();
    }

    /**
     * Drawings added through the interface count as manual.
     */
    @Override
    public void addDrawing(IChartObject chartObject) {
        add(chartObject, true);
        repaint();
    }

    /**
     * A drawing already in the list (by equals) is skipped, so listeners never hear of it twice.
     * An order of 0 or less is assigned: counter 5 gives 6. A positive order is kept and lifts the
     * counter: adding order 9 at counter 5 makes the next new drawing 10. The drawing is appended
     * at the end, not at its sorted place; sortDrawingsByDisplayOrder restores the order.
     */
    private void add(IChartObject chartObject, boolean manually) {
        if (drawings.contains(chartObject)) {
            return;
        }
        if (chartObject instanceof ChartObject && ((ChartObject) chartObject).getDisplayOrder() <= 0) {
            ((ChartObject) chartObject).setDisplayOrder(++nextDisplayOrder);
        } else if (chartObject instanceof ChartObject) {
            nextDisplayOrder = Math.max(nextDisplayOrder, ((ChartObject) chartObject).getDisplayOrder());
        }
        drawings.add(chartObject);
        showWidget(chartObject);
        for (DDSChartsActionAdapter listener : listeners) {
            listener.drawingAdded(chartObject, manually);
        }
    }

    /**
     * The pane is read once into a local; before setWidgetsPane nothing is shown and the widget
     * stays without a panel.
     */
    private void showWidget(IChartObject chartObject) {
        JLayeredPane pane = widgetsPane;
        if (!(chartObject instanceof AbstractWidgetChartObject) || pane == null) {
            return;
        }
        AbstractWidgetChartObject widget = (AbstractWidgetChartObject) chartObject;
        JComponent panel = widget.getChartWidgetPanel();
        // Only OHLC widgets create their panel here; other widgets without a panel are not shown.
        if (panel == null && widget instanceof OhlcChartObject) {
            panel = ((OhlcChartObject) widget).createChartWidgetPanel(this, chartController);
        }
        if (panel != null) {
            // PALETTE_LAYER lies above the default layer, so the panel sits over the chart.
            pane.add(panel, JLayeredPane.PALETTE_LAYER);
            // Read again through getChartWidgetPanel because the local is typed JComponent; after
            // the OHLC branch this expects createChartWidgetPanel to have left the panel for that
            // getter.
            widget.getChartWidgetPanel().updateLocation(null);
        }
    }

    /**
     * fireDeleted returning false keeps the drawing; other IChartObject kinds are removed without
     * asking. Listeners and repaint follow only when the drawing was actually in the list.
     */
    @Override
    public void removeDrawing(IChartObject chartObject) {
        if (chartObject instanceof ChartObject && !((ChartObject) chartObject).fireDeleted()) {
            return;
        }
        if (drawings.remove(chartObject)) {
            hideWidget(chartObject);
            for (DDSChartsActionAdapter listener : listeners) {
                listener.drawingRemoved(chartObject);
            }
            repaint();
        }
    }

    /**
     * The panel is held in a local before dispose so it can still be detached from its parent
     * afterwards.
     */
    private void hideWidget(IChartObject chartObject) {
        if (chartObject instanceof AbstractWidgetChartObject && ((AbstractWidgetChartObject) chartObject).getChartWidgetPanel() != null) {
            JComponent panel = ((AbstractWidgetChartObject) chartObject).getChartWidgetPanel();
            ((AbstractWidgetChartObject) chartObject).getChartWidgetPanel().dispose();
            if (panel.getParent() != null) {
                panel.getParent().remove(panel);
            }
        }
    }

    /**
     * Removes every drawing whose listener lets it go.
     */
    public void removeAllDrawings(boolean manually) {
        // Vetoed drawings stay. Listeners get a single drawingsRemoved call with the removed list,
        // even when it is empty, and the chart always repaints.
        List<IChartObject> removed = new ArrayList<IChartObject>();
        for (IChartObject chartObject : drawings) {
            if (!(chartObject instanceof ChartObject) || ((ChartObject) chartObject).fireDeleted()) {
                drawings.remove(chartObject);
                hideWidget(chartObject);
                removed.add(chartObject);
            }
        }
        for (DDSChartsActionAdapter listener : listeners) {
            listener.drawingsRemoved(removed);
        }
        repaint();
    }

    @Override
    public void drawingChanged(IChartObject chartObject) {
        // Every change reported here is passed on as manual.
        for (DDSChartsActionAdapter listener : listeners) {
            listener.drawingChanged(chartObject, true);
        }
        repaint();
    }

    @Override
    public List<IChartObject> getAllDrawings() {
        // A copy, so callers can't change the manager's list.
        return new ArrayList<IChartObject>(drawings);
    }

    /**
     * Puts the drawing on top of the others.
     */
    public void setNewDrawingDisplayOrder(IChartObject chartObject) {
        // Takes the next order, e.g. counter 10 gives 11, so after the sort it is drawn last, over
        // the others.
        if (chartObject instanceof ChartObject) {
            ((ChartObject) chartObject).setDisplayOrder(++nextDisplayOrder);
        }
        sortDrawingsByDisplayOrder();
    }

    public void sortDrawingsByDisplayOrder() {
        List<IChartObject> sorted = new ArrayList<IChartObject>(drawings);
        // Collections.sort is stable, so equal orders keep their relative order; non-ChartObject
        // entries read as 0 and move to the front.
        Collections.sort(sorted, new Comparator<IChartObject>() {
            @Override
            public int compare(IChartObject o1, IChartObject o2) {
                return Integer.compare(order(o1), order(o2));
            }
        });
        // The list is rebuilt from the sorted copy and repainted.
        drawings.clear();
        drawings.addAll(sorted);
        repaint();
    }

    private static int order(IChartObject chartObject) {
        return chartObject instanceof ChartObject ? ((ChartObject) chartObject).getDisplayOrder() : 0;
    }

    public void addChartModeChangeListener(ChartModeChangeListener listener) {
        chartModeChangeListeners.add(listener);
    }

    /**
     * Starts (or ends) placing a new drawing with the mouse.
     */
    public void setDrawingMode(boolean drawing) {
        // Only forwards the flag; the listeners do the mode change.
        for (ChartModeChangeListener listener : chartModeChangeListeners) {
            listener.drawingModeChanged(drawing);
        }
    }

    @Override
    public void unselectDrawingToBeEdited() {
        // Clears the edit state of every ChartObject, non-ChartObject entries are left alone.
        for (IChartObject chartObject : drawings) {
            if (chartObject instanceof ChartObject) {
                ((ChartObject) chartObject).setUnderEdit(false);
            }
        }
        repaint();
    }

    /**
     * Menu of a drawing: lock, hide and delete it.
     */
    public JPopupMenu createPopupMenu(final IChartObject chartObject) {
        JPopupMenu menu = new JPopupMenu();
        // Lock and hide checkboxes start from the drawing's current state; each toggle writes the
        // new state and goes through drawingChanged so listeners and repaint follow.
        final JCheckBoxMenuItem lock = new JCheckBoxMenuItem(LocalizationManager.getText("menu.item.lock"), chartObject.isLocked());
        lock.addActionListener(e -> {
            chartObject.setLocked(lock.isSelected());
            drawingChanged(chartObject);
        });
        menu.add(lock);
        final JCheckBoxMenuItem hide = new JCheckBoxMenuItem(LocalizationManager.getText("menu.item.hide"), chartObject.isHidden());
        hide.addActionListener(e -> {
            chartObject.setHidden(hide.isSelected());
            drawingChanged(chartObject);
        });
        menu.add(hide);
        JMenuItem delete = new JMenuItem(LocalizationManager.getText("menu.item.delete"));
        // Deleting goes through removeDrawing, so fireDeleted can still veto it.
        delete.addActionListener(e -> removeDrawing(chartObject));
        menu.add(delete);
        return menu;
    }

    private void repaint() {
        // The volatile field is read once so the null check and the run use the same repainter.
        Runnable current = repainter;
        if (current != null) {
            current.run();
        }
    }

    /**
     * Draws the drawings in display order, in the theme's drawing colour unless they have their own.
     */
    @Override
    public void draw(Graphics g, JComponent jComponent) {
        // A hidden drawings layer draws nothing, including the dynamic updates below.
        if (!chartState.isLayerVisible(ChartLayer.DRAWINGS)) {
            return;
        }
        for (IChartObject chartObject : drawings) {
            if (chartObject instanceof ChartObject) {
                // Colour and font are reset before every drawing, so one drawing's changes to g
                // don't carry into the next.
                g.setColor(chartState.getTheme().getColor(IChartTheme.ColoredElement.DRAWING));
                g.setFont(chartState.getTheme().getFont(IChartTheme.TextElement.META));
                // Dynamic drawings are refilled from the bars right before each paint, so their
                // values follow the latest bars.
                if (chartObject instanceof IDynamicChartObject) {
                    updateDynamicChartObject((ChartObject) chartObject);
                }
                ((ChartObject) chartObject).draw(g, mapper, drawingsLabelHelper, formattersManager, ChartObjectDrawingMode.DEFAULT);
            }
        }
    }

    /**
     * Gives a drawing made of the bars between its two points their start and end times, count, open,
     * high, low, close, volume and high-low range; none when no bar lies there.
     */
    private void updateDynamicChartObject(ChartObject chartObject) {
        IBufferedTimedDataSequence<?> bars = barsSupplier == null ? null : barsSupplier.get();
        // Without bars or with fewer than two points the method returns early, and the values set
        // on an earlier paint remain.
        if (bars == null || chartObject.getPointsCount() < 2) {
            return;
        }
        // The range is taken in either point order and both ends are inclusive. Example: bars at
        // 1000, 2000 and 3000 with points at 3000 and 1500 take the 2000 and 3000 bars, count 2.
        long from = Math.min(chartObject.getTime(0), chartObject.getTime(1));
        long to = Math.max(chartObject.getTime(0), chartObject.getTime(1));
        Long start = null;
        Long end = null;
        Double open = null;
        Double high = null;
        Double low = null;
        Double close = null;
        double volume = 0;
        int count = 0;
        // Open, start, close and end come from the first and last matching bars in index order;
        // entries that are not IBar are skipped.
        for (int i = 0; !bars.isEmpty() && i < bars.size(); i++) {
            Object data = bars.getData(i);
            if (!(data instanceof IBar) || ((IBar) data).getTime() < from || ((IBar) data).getTime() > to) {
                continue;
            }
            IBar bar = (IBar) data;
            if (start == null) {
                start = bar.getTime();
                open = bar.getOpen();
                high = bar.getHigh();
                low = bar.getLow();
            }
            end = bar.getTime();
            // high and low are already set by the first match above, so the boxed values unbox
            // without null.
            high = Math.max(high, bar.getHigh());
            low = Math.min(low, bar.getLow());
            close = bar.getClose();
            volume += bar.getVolume();
            count++;
        }
        IDynamicChartObject dynamic = (IDynamicChartObject) chartObject;
        dynamic.setParamValue(CustomCandleParams.START_TIME, start);
        dynamic.setParamValue(CustomCandleParams.END_TIME, end);
        // With no matching bar every value is set to null, replacing any earlier ones.
        dynamic.setParamValue(CustomCandleParams.NUM_OF_PERIODS, count == 0 ? null : count);
        dynamic.setParamValue(CustomCandleParams.OPEN_PRICE, open);
        dynamic.setParamValue(CustomCandleParams.HIGH_PRICE, high);
        dynamic.setParamValue(CustomCandleParams.LOW_PRICE, low);
        dynamic.setParamValue(CustomCandleParams.CLOSE_PRICE, close);
        dynamic.setParamValue(CustomCandleParams.VOLUME, count == 0 ? null : volume);
        // high - low is only evaluated when count > 0, when both are set.
        dynamic.setParamValue(CustomCandleParams.HIGH_LOW_RANGE, count == 0 ? null : high - low);
    }
}
