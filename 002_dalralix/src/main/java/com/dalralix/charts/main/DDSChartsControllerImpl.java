/*
 * Keeps every open chart by its bean id: its ChartController, the panel that holds the chart's
 * component, and, once needed, a registry of enable/disable listeners. createNewChartOrGetById
 * builds a chart only the first time an id is seen and otherwise returns the stored panel;
 * removeChart drops all three entries and disposes the controller. Most per-chart methods look the
 * controller up through controller(), which throws for an unknown id, and forward the call. A few
 * lookups return null, -1 or nothing instead. Indicator adds and edits also notify the chart's
 * DDSChartsActionAdapter listeners.
 */
package com.dalralix.charts.main;

import com.dalralix.api.DataType;
import com.dalralix.api.Filter;
import com.dalralix.api.IChart;
import com.dalralix.api.IChartObject;
import com.dalralix.api.Instrument;
import com.dalralix.api.chart.IChartTheme;
import com.dalralix.api.indicators.IndicatorWrapper;
import com.dalralix.api.system.IPreferences;
import com.dalralix.charts.chartbuilder.ChartBuilder;
import com.dalralix.charts.chartbuilder.ChartController;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.chartbuilder.SubIndicatorGroup;
import com.dalralix.charts.data.datacache.FeedDataProvider;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.change.ICacheChangeTracker;
import com.dalralix.charts.dialogs.indicators.AddEditIndicatorDialog;
import com.dalralix.charts.listener.ChartModeChangeListener;
import com.dalralix.charts.listener.DisableEnableListener;
import com.dalralix.charts.listeners.lock.DisableEnableListenersRegistry;
import com.dalralix.charts.main.interfaces.ChartLayer;
import com.dalralix.charts.main.interfaces.DDSChartsController;
import com.dalralix.charts.main.interfaces.IChartWorkspaceHelper;
import com.dalralix.charts.main.interfaces.IClientChartTabsAndFramesController;
import com.dalralix.charts.main.interfaces.ProgressListener;
import com.dalralix.charts.persistence.ChartBean;
import com.dalralix.charts.persistence.IChartSettingsStorage;
import com.dalralix.charts.view.swing.AbstractChartPanelView;
import com.dalralix.dds2.greed.gui.settings.ChartSettings;
import com.dalralix.ui.components.panel.ApiReferencedJPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Point;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The charts of the platform, each built by the {@link ChartBuilder} from its bean on first request and
 * kept by its id until removed.
 */
public class DDSChartsControllerImpl implements DDSChartsController {

    private static final Logger LOGGER = LoggerFactory.getLogger(DDSChartsControllerImpl.class);

    /**
     * Created on the first getInstance call and kept for the life of the class.
     */
    private static DDSChartsControllerImpl instance;

    /**
     * Synchronized LinkedHashMaps keep creation order. Iterating them requires holding the map's
     * own lock, as Collections.synchronizedMap requires, which getChartControllerIdies and
     * getICharts do.
     */
    private final Map<Integer, ChartController> controllers = Collections.synchronizedMap(new LinkedHashMap<Integer, ChartController>());
    /**
     * Uses the same keys as controllers; both maps are filled and emptied together.
     */
    private final Map<Integer, ApiReferencedJPanel> chartPanels = Collections.synchronizedMap(new LinkedHashMap<Integer, ApiReferencedJPanel>());
    /**
     * A plain map, so every access to it is wrapped in a synchronized block on the map itself.
     */
    private final Map<Integer, DisableEnableListenersRegistry> disableEnableRegistries = new LinkedHashMap<Integer, DisableEnableListenersRegistry>();
    /**
     * These three fields are volatile, so a value set through a setter is seen by other threads
     * that read the getter.
     */
    private volatile IChartSettingsStorage chartSettingsStorage;
    private volatile IClientChartTabsAndFramesController tabsAndFramesController;
    private volatile IPreferences preferences;

    /**
     * Synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized DDSChartsControllerImpl getInstance() {
        if (instance == null) {
            instance = new DDSChartsControllerImpl();
        }
        return instance;
    }

    public void setChartSettingsStorage(IChartSettingsStorage chartSettingsStorage) {
        this.chartSettingsStorage = chartSettingsStorage;
    }

    public void setTabsAndFramesController(IClientChartTabsAndFramesController tabsAndFramesController) {
        this.tabsAndFramesController = tabsAndFramesController;
    }

    /**
     * The controller of the chart, null for an unknown id.
     */
    public ChartController getChartController(int chartId) {
        // Returns null for an unknown id, unlike controller(), which most methods here use and
        // which throws.
        return controllers.get(chartId);
    }

    private ChartController controller(int chartId) {
        ChartController controller = controllers.get(chartId);
        if (controller == null) {
            // Thrown for any id never built or already removed with removeChart.
            throw new IllegalArgumentException("No chart with id " + chartId);
        }
        return controller;
    }

    @Override
    public ApiReferencedJPanel createNewChartOrGetById(ChartBean chartBean, IChartWorkspaceHelper workspaceHelper) {
        // Repeated calls with the same id return the same panel without building a second chart.
        ApiReferencedJPanel panel = chartPanels.get(chartBean.getId());
        if (panel != null) {
            return panel;
        }
        // The bean's own feed data provider is used when it has one, otherwise the default
        // instance.
        IFeedDataProvider feedDataProvider = chartBean.getFeedDataProvider() != null ? chartBean.getFeedDataProvider()
                : FeedDataProvider.getDefaultInstance();
        // the feed data provider tracks the changes of its own cache
        ICacheChangeTracker cacheChangeTracker = feedDataProvider instanceof ICacheChangeTracker ? (ICacheChangeTracker) feedDataProvider
                : FeedDataProvider.getDefaultInstance();
        ChartController controller = new ChartBuilder(feedDataProvider, cacheChangeTracker).build(chartBean);
        // The chart's component goes in the centre of a BorderLayout, so it fills the panel.
        panel = new ApiReferencedJPanel(new BorderLayout());
        panel.add(controller.getComponent(), BorderLayout.CENTER);
        // Both maps are updated only after build returns, so a failing build stores nothing for
        // the id.
        controllers.put(chartBean.getId(), controller);
        chartPanels.put(chartBean.getId(), panel);
        return panel;
    }

    @Override
    public void removeChart(int chartId) {
        // The chart is removed from all three maps before its controller is disposed. An unknown
        // id only results in no-op removals.
        ChartController controller = controllers.remove(chartId);
        chartPanels.remove(chartId);
        synchronized (disableEnableRegistries) {
            disableEnableRegistries.remove(chartId);
        }
        if (controller != null) {
            controller.dispose();
        }
    }

    @Override
    public Set<Integer> getChartControllerIdies() {
        synchronized (controllers) {
            // The copy is taken under the map's lock, so callers can iterate it freely, and later
            // adds or removals do not change it.
            return new LinkedHashSet<Integer>(controllers.keySet());
        }
    }

    @Override
    public void startLoadingData(int chartId, boolean autoShiftActive, int chartShiftInPx) {
        // An unknown id is ignored here, unlike the methods that go through controller().
        ChartController controller = controllers.get(chartId);
        if (controller != null) {
            controller.startLoadingData(autoShiftActive, chartShiftInPx);
        }
    }

    /**
     * The chart's bean with what the chart shows now.
     */
    @Override
    public ChartBean synchronizeAndGetChartBean(int chartId) {
        ChartController controller = controllers.get(chartId);
        if (controller == null) {
            return null;
        }
        // Writes the chart's current state onto the bean the controller returns and gives back
        // that bean. An unknown id yields null.
        ChartBean chartBean = controller.getChartBean();
        ChartState chartState = controller.getChartState();
        Instrument[] instruments = chartState.getInstruments();
        // The arrays are parallel by instrument index: entry i of hidden and types describes
        // instruments[i].
        boolean[] hidden = new boolean[instruments.length];
        DataType.DataPresentationType[] types = new DataType.DataPresentationType[instruments.length];
        for (int i = 0; i < instruments.length; i++) {
            hidden[i] = chartState.isInstrumentHidden(i);
            types[i] = chartState.getInstrumentPresentationType(i);
        }
        chartBean.setInstrumentsCount(instruments.length);
        chartBean.setInstruments(instruments);
        chartBean.setInstrumentsHidden(hidden);
        chartBean.setInstrumentPresentationTypes(types);
        chartBean.setJForexPeriod(chartState.getJForexPeriod());
        chartBean.setOfferSide(chartState.getOfferSide());
        chartBean.setTheme(chartState.getTheme());
        chartBean.setTimePeriodPresentationType(chartState.getCandlePresentationType());
        chartBean.setTicksPresentationType(chartState.getTickPresentationType());
        chartBean.setPriceRangePresentationType(chartState.getPriceRangePresentationType());
        chartBean.setPointAndFigurePresentationType(chartState.getPointAndFigurePresentationType());
        chartBean.setTickBarPresentationType(chartState.getTickBarPresentationType());
        chartBean.setRenkoPresentationType(chartState.getRenkoPresentationType());
        chartBean.setNLineBreakPresentationType(chartState.getNLineBreakPresentationType());
        chartBean.setKagiPresentationType(chartState.getKagiPresentationType());
        // Every ChartLayer value gets an entry, visible or not, so the bean holds the full set.
        Map<ChartLayer, Boolean> layers = new EnumMap<ChartLayer, Boolean>(ChartLayer.class);
        for (ChartLayer layer : ChartLayer.values()) {
            layers.put(layer, chartState.isLayerVisible(layer));
        }
        chartBean.setChartLayersVisibility(layers);
        // These flags are stored as 1 for true and 0 for false.
        chartBean.setMouseCursorVisible(chartState.isMouseCrossCursorVisible() ? 1 : 0);
        chartBean.setVerticalMovementEnabled(chartState.isVerticalChartMovementEnabled() ? 1 : 0);
        chartBean.setAutoShiftActive(chartState.isChartShiftActive() ? 1 : 0);
        chartBean.setDataUnitWidth(controller.getGeometryCalculator().getDataUnitWidth());
        // A new list, so the bean does not hold the list object the controller returned.
        chartBean.setIndicatorWrappers(new ArrayList<IndicatorWrapper>(controller.getIndicators()));
        chartBean.setChartObjects(controller.getDrawingsManager().getAllDrawings());
        return chartBean;
    }

    @Override
    public ChartState getChartState(int chartId) {
        ChartController controller = controllers.get(chartId);
        return controller == null ? null : controller.getChartState();
    }

    @Override
    public IChart getIChartBy(int chartId) {
        ChartController controller = controllers.get(chartId);
        return controller == null ? null : controller.getChartWrapper();
    }

    @Override
    public Collection<IChart> getICharts() {
        List<IChart> charts = new ArrayList<IChart>();
        // The lock is held while iterating, as the synchronized map requires.
        synchronized (controllers) {
            for (ChartController controller : controllers.values()) {
                charts.add(controller.getChartWrapper());
            }
        }
        return charts;
    }

    @Override
    public void refreshContent(int chartId) {
        ChartController controller = controllers.get(chartId);
        if (controller != null) {
            controller.getGuiRefresher().refreshAllContent();
        }
    }

    @Override
    public void addChartsActionListener(int chartId, DDSChartsActionAdapter listener) {
        controller(chartId).addChartsActionListener(listener);
    }

    @Override
    public void addEnableDisableListener(int chartId, DisableEnableListener listener) {
        DisableEnableListenersRegistry registry;
        // Creating the registry under the lock lets two first listeners of a chart share one
        // registry.
        synchronized (disableEnableRegistries) {
            registry = disableEnableRegistries.get(chartId);
            if (registry == null) {
                // The registry is created for the first listener of a chart and registered with
                // its controller as a progress listener that once. Later listeners are only added
                // to it.
                registry = new DisableEnableListenersRegistry();
                disableEnableRegistries.put(chartId, registry);
                controller(chartId).addProgressListener(registry);
            }
        }
        // Registration happens after the lock is released.
        registry.registerListener(listener);
    }

    @Override
    public void addChartModeChangeListener(int chartId, ChartModeChangeListener listener) {
        controller(chartId).getDrawingsManager().addChartModeChangeListener(listener);
    }

    @Override
    public void addProgressListener(int chartId, ProgressListener progressListener) {
        controller(chartId).addProgressListener(progressListener);
    }

    @Override
    public Instrument[] getInstruments(int chartId) {
        return controller(chartId).getChartState().getInstruments();
    }

    @Override
    public int getInstrumentsCount(int chartId) {
        return controller(chartId).getChartState().getInstrumentsCount();
    }

    @Override
    public void addInstrument(int chartId, Instrument instrument, DataType.DataPresentationType presentationType) {
        controller(chartId).addInstrument(instrument, presentationType);
    }

    @Override
    public void removeInstrument(int chartId, int idx) {
        controller(chartId).removeInstrument(idx);
    }

    @Override
    public void setInstrument(int chartId, int idx, Instrument instrument) {
        controller(chartId).setInstrument(idx, instrument);
    }

    @Override
    public boolean isInstrumentHidden(int chartId, int idx) {
        return controller(chartId).isInstrumentHidden(idx);
    }

    @Override
    public void setInstrumentHidden(int chartId, int idx, boolean hidden) {
        controller(chartId).setInstrumentHidden(idx, hidden, true);
    }

    @Override
    public void setInstrumentPresentationType(int chartId, int idx, DataType.DataPresentationType presentationType) {
        controller(chartId).setInstrumentPresentationType(idx, presentationType);
    }

    @Override
    public JPopupMenu createPopupMenuForInstrument(int chartId, int idx) {
        return controller(chartId).createPopupMenuForInstrument(idx);
    }

    @Override
    public boolean isLayerVisible(int chartId, ChartLayer layer) {
        return controller(chartId).getChartState().isLayerVisible(layer);
    }

    @Override
    public void switchLayerVisibility(int chartId, ChartLayer layer, boolean visible) {
        controller(chartId).switchLayerVisibility(layer, visible);
    }

    @Override
    public IChartTheme getTheme(int chartId) {
        ChartController controller = controllers.get(chartId);
        return controller == null ? null : controller.getChartState().getTheme();
    }

    @Override
    public void setVerticalChartMovementEnabled(int chartId, boolean enabled) {
        ChartController controller = controller(chartId);
        controller.getChartState().setVerticalChartMovementEnabled(enabled);
        // The new setting shows once the whole content is refreshed.
        controller.getGuiRefresher().refreshAllContent();
    }

    @Override
    public Filter getFilter() {
        // Read from the global chart settings, so the result is the same for every chart.
        return (Filter) ChartSettings.get(ChartSettings.Option.FILTER);
    }

    @Override
    public IChartSettingsStorage getChartSettingsStorage() {
        return chartSettingsStorage;
    }

    @Override
    public IClientChartTabsAndFramesController getTabsAndFramesController() {
        return tabsAndFramesController;
    }

    @Override
    public IPreferences getPreferences() {
        return preferences;
    }

    @Override
    public void setPreferences(IPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * The id of the sub window under the point on screen, -1 for the main panel or outside the chart.
     */
    @Override
    public int getSubPanelAt(int chartId, Point screenPoint) {
        ChartController controller = controllers.get(chartId);
        if (controller == null) {
            return -1;
        }
        // Sub panels are checked in index order, and the first showing view that contains the
        // point wins.
        for (int i = 0; i < controller.getGuiRefresher().getPanelsCount(); i++) {
            int subPanelId = controller.getGuiRefresher().getSubPanelIdByIndex(i);
            AbstractChartPanelView view = controller.getGuiRefresher().getSubChartPanelView(subPanelId);
            if (view != null && view.isShowing()) {
                // SwingUtilities.convertPointFromScreen changes its argument in place, so each
                // view gets a fresh copy of the screen point.
                Point point = new Point(screenPoint);
                SwingUtilities.convertPointFromScreen(point, view);
                if (view.contains(point)) {
                    return subPanelId;
                }
            }
        }
        return -1;
    }

    @Override
    public void addIndicator(int chartId, IndicatorWrapper indicatorWrapper, boolean manually) {
        // Passing a null sub panel keeps the wrapper's own sub panel id.
        addIndicator(chartId, null, indicatorWrapper, manually);
    }

    @Override
    public void addIndicator(int chartId, Integer subPanelId, IndicatorWrapper indicatorWrapper, boolean manually) {
        ChartController controller = controller(chartId);
        // Only a non-negative id overrides; null or a negative value leaves the wrapper's sub
        // panel id as it is.
        if (subPanelId != null && subPanelId >= 0) {
            indicatorWrapper.setSubPanelId(subPanelId);
        }
        // Failures while adding are logged, not rethrown. The controller lookup sits outside the
        // try, so an unknown chart id still throws IllegalArgumentException.
        try {
            controller.addIndicator(indicatorWrapper);
            // Listeners get indicatorCreated only for manual adds, and only after
            // controller.addIndicator returned normally.
            if (manually) {
                for (DDSChartsActionAdapter listener : controller.getChartsActionListeners()) {
                    listener.indicatorCreated(indicatorWrapper, chartId);
                }
            }
        } catch (IllegalAccessException | InvocationTargetException | RuntimeException e) {
            LOGGER.error("Unable to add indicator " + indicatorWrapper.getName() + " to chart " + chartId + ": " + e.getMessage(), e);
        }
    }

    @Override
    public void addIndicators(int chartId, List<IndicatorWrapper> indicatorWrappers, boolean manually) {
        // A null list adds nothing.
        if (indicatorWrappers == null) {
            return;
        }
        for (IndicatorWrapper indicatorWrapper : indicatorWrappers) {
            // Each wrapper keeps its own sub panel id. A failure for one wrapper is logged and the
            // others are still added.
            addIndicator(chartId, indicatorWrapper.getSubPanelId(), indicatorWrapper, manually);
        }
    }

    @Override
    public List<IndicatorWrapper> getIndicators(int chartId) {
        return controller(chartId).getIndicators();
    }

    @Override
    public void deleteIndicators(int chartId, List<IndicatorWrapper> indicatorWrappers) {
        ChartController controller = controller(chartId);
        for (IndicatorWrapper indicatorWrapper : indicatorWrappers) {
            controller.removeIndicator(indicatorWrapper);
        }
    }

    @Override
    public void refreshIndicator(int chartId, Integer subPanelId, IndicatorWrapper indicatorWrapper) {
        ChartController controller = controller(chartId);
        controller.refreshIndicator(indicatorWrapper);
        for (DDSChartsActionAdapter listener : controller.getChartsActionListeners()) {
            // A null sub panel id is reported to listeners as -1.
            listener.indicatorChanged(indicatorWrapper, subPanelId == null ? -1 : subPanelId);
        }
    }

    @Override
    public void selectIndicator(int chartId, IndicatorWrapper indicatorWrapper) {
        refreshContent(chartId);
    }

    @Override
    public void sortIndicatorsByDisplayOrder(int chartId) {
        refreshContent(chartId);
    }

    @Override
    public void moveSubPanel(int chartId, int sourcePanelId, int targetPanelId, boolean before) {
        ChartController controller = controller(chartId);
        SubIndicatorGroup source = null;
        // If several groups match, the last one is used; if none matches, nothing is moved.
        for (SubIndicatorGroup group : controller.getSubIndicatorGroups()) {
            if (group.getSubWindowId() == sourcePanelId) {
                source = group;
            }
        }
        if (source != null) {
            // Each indicator is removed and added back with the new id, passing false so no
            // indicatorCreated is sent. For a negative target, addIndicator leaves the id alone,
            // so the set just before it is what moves the indicator.
            for (IndicatorWrapper indicatorWrapper : source.getSubIndicators()) {
                controller.removeIndicator(indicatorWrapper);
                indicatorWrapper.setSubPanelId(targetPanelId);
                addIndicator(chartId, targetPanelId, indicatorWrapper, false);
            }
        }
    }

    @Override
    public void addDrawings(int chartId, List<IChartObject> chartObjects, boolean manually) {
        // A null list adds nothing.
        if (chartObjects != null) {
            controller(chartId).getDrawingsManager().addDrawings(chartObjects, manually);
        }
    }

    @Override
    public List<IChartObject> getAllDrawings(int chartId) {
        return controller(chartId).getDrawingsManager().getAllDrawings();
    }

    @Override
    public void removeAllDrawings(int chartId, boolean manually) {
        controller(chartId).getDrawingsManager().removeAllDrawings(manually);
    }

    @Override
    public void deleteDrawings(int chartId, List<IChartObject> chartObjects) {
        for (IChartObject chartObject : chartObjects) {
            // The controller is looked up again for each drawing. An unknown chart throws on the
            // first drawing.
            controller(chartId).getDrawingsManager().removeDrawing(chartObject);
        }
    }

    @Override
    public void showAddIndicatorDialog(int chartId) {
        ChartController controller = controller(chartId);
        String name = AddEditIndicatorDialog.chooseIndicatorName(controller.getComponent());
        // A null name adds nothing. Otherwise the new wrapper is added as manual, so listeners get
        // indicatorCreated.
        if (name != null) {
            addIndicator(chartId, new IndicatorWrapper(name, chartId), true);
        }
    }

    @Override
    public void editIndicator(int chartId, int subPanelId, IndicatorWrapper indicatorWrapper) {
        ChartController controller = controller(chartId);
        // The indicator is refreshed, and listeners told, only when editLevels returns true.
        if (AddEditIndicatorDialog.editLevels(controller.getComponent(), controller, indicatorWrapper)) {
            refreshIndicator(chartId, subPanelId, indicatorWrapper);
        }
    }

    @Override
    public void navigateToDrawing(int chartId, IChartObject chartObject) {
        // The chart is moved to the time of the drawing's first point.
        controller(chartId).navigateTo(chartObject.getTime(0));
    }

    @Override
    public JPopupMenu createPopupMenuForDrawing(int chartId, IChartObject chartObject, Component component, boolean onChart) {
        return controller(chartId).getDrawingsManager().createPopupMenu(chartObject);
    }

    @Override
    public void setNewDrawingDisplayOrder(int chartId, IChartObject chartObject) {
        controller(chartId).getDrawingsManager().setNewDrawingDisplayOrder(chartObject);
    }

    @Override
    public void sortDrawingsByDisplayOrder(int chartId) {
        controller(chartId).getDrawingsManager().sortDrawingsByDisplayOrder();
    }
}
