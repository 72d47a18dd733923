/*
 * Hosts one chart as a dockable widget. `load` fetches the stored `ChartBean`, and `setChartBean`
 * replaces disallowed instruments. `buildChart` then creates the chart component, toolbar and
 * listeners through the charts controller. The `chartBean`, `chartToolBar` and `dockableHeader`
 * fields are shared by most methods, so `setChartBean` must run before `getInstrument`, `toString`
 * or `setActive`, and `setDockableHeader` before `setProgress` or `applyZoomMode`. Grouping events
 * from other panels in the same `WidgetGroup` are mirrored into this widget's toolbar combos, and
 * `dispose` unregisters what the constructor registered.
 */
package com.dalralix.dds2.greed.gui.component.widget.chart;

import com.dalralix.api.IChartObject;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.chart.IChartTheme;
import com.dalralix.api.indicators.IndicatorWrapper;
import com.dalralix.api.instrument.subscribe.IInstrumentManager;
import com.dalralix.api.instrument.subscribe.InstrumentListener;
import com.dalralix.api.instrument.subscribe.InstrumentSubscriptionResult;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.drawings.ChartObject;
import com.dalralix.charts.drawings.OhlcChartObject;
import com.dalralix.charts.main.interfaces.DDSChartsController;
import com.dalralix.charts.main.interfaces.ProgressListener;
import com.dalralix.charts.math.dataprovider.TargetProcessEnum;
import com.dalralix.charts.persistence.ChartBean;
import com.dalralix.charts.persistence.ChartThemeManager;
import com.dalralix.charts.utils.ChartsLocalizator;
import com.dalralix.dds2.greed.CommonContext;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.subscribe.InstrumentSubscriptionUtils;
import com.dalralix.dds2.greed.gui.ClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.InstrumentAvailabilityManager;
import com.dalralix.dds2.greed.gui.component.chart.buttons.ButtonPanelActionListener;
import com.dalralix.dds2.greed.gui.component.chart.holders.IChartTabsAndFramesController;
import com.dalralix.dds2.greed.gui.component.chart.listeners.ChartToolBarDDSChartsActionListener;
import com.dalralix.dds2.greed.gui.component.chart.listeners.TabsAndTreeDDSChartsActionListener;
import com.dalralix.dds2.greed.gui.component.chart.toolbar.ChartToolBar;
import com.dalralix.dds2.greed.gui.component.chart.toolbar.ChartToolBar.ButtonType;
import com.dalralix.dds2.greed.gui.component.chart.toolbar.ChartToolBar.ComboBoxType;
import com.dalralix.dds2.greed.gui.component.menu.OrderEntryPanelAction;
import com.dalralix.dds2.greed.gui.component.tree.WorkspaceTreeController;
import com.dalralix.dds2.greed.gui.component.widget.AbstractWidget;
import com.dalralix.dds2.greed.gui.docking.ContainerType;
import com.dalralix.dds2.greed.gui.docking.components.ClientDockableHeader;
import com.dalralix.dds2.greed.gui.docking.group.IWidgetGroupingEventListener;
import com.dalralix.dds2.greed.gui.docking.group.WidgetGroup;
import com.dalralix.dds2.greed.gui.helpers.ddimport.ChartsPanelTransferHandler;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.dds2.greed.service.handler.instrument.IInstrumentEventManager;
import com.dalralix.dds2.greed.util.InstrumentUtils;
import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.toolbar.WidgetResizableToolbarButton;
import com.dalralix.util.AWTThreadExecutor;
import com.dalralix.util.ImageFactory;

import java.awt.Dimension;
import java.awt.Point;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.Set;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChartWidget extends AbstractWidget implements ProgressListener, IWidgetGroupingEventListener {

    private static final Logger LOGGER = LoggerFactory.getLogger(ChartWidget.class);

    /**
     * Public and reassigned in `applyNewTheme`, so a theme switch picks up the new loading icon.
     */
    public Icon iconLoading = UIManager.getIcon("CustomIcons.loading");

    private ImageIcon titleImageIcon;

    /**
     * False for historical tester charts. When false, stored drawings and indicators are not
     * loaded and the title gets a "* " prefix.
     */
    private boolean shouldSaveSettings;
    private ChartBean chartBean;
    private ChartToolBar chartToolBar;

    private ClientDockableHeader dockableHeader;
    /**
     * Remembers the last `setProgress` state so `applyNewTheme` can reapply the loading icon while
     * data is still loading.
     */
    private boolean isLoading;
    /**
     * Kept in a field so `dispose` can remove the same listener instance that the constructor
     * added.
     */
    private InstrumentListener subscriptionListener;
    private WidgetGroup widgetGroup;

    /**
     * Registers a global instrument-subscription listener and a grouping-event listener; both stay
     * registered until `dispose` removes them.
     */
    public ChartWidget(Integer panelId) {
        super(panelId, "tab.header.chart");
        setTransferHandler(new ChartsPanelTransferHandler());
        containerType = ContainerType.TOP;
        subscriptionListener = new InstrumentListener() {
            @Override
            public void init(Set<Instrument> instruments) {
            }

            @Override
            public void subscriptionChanged(Map<Instrument, InstrumentSubscriptionResult> results, IInstrumentManager source, boolean automaticlySubscribedSet) {
                // Subscription changes can arrive before `buildChart` has created the toolbar, so
                // the combo refresh is skipped until it exists.
                if (ChartWidget.this.chartToolBar != null && ChartWidget.this.chartToolBar.getInstrumentsComboBox() != null) {
                    // Pushes the combo refresh through `AWTThreadExecutor` instead of running it
                    // on the thread that delivered the subscription event.
                    new AWTThreadExecutor() {
                        @Override
                        protected void invoke() {
                            ChartWidget.this.chartToolBar.getInstrumentsComboBox().updateInstruments();
                        }
                    }.executeAndWait();
                }
            }
        };
        InstrumentSubscriptionUtils.addInstrumentListener(subscriptionListener);
        GreedContext.getWidgetGroupingEventManager().addListener(this);

        // The same keystroke is bound under `WHEN_ANCESTOR_OF_FOCUSED_COMPONENT` and
        // `WHEN_FOCUSED`, so the order-entry action fires whether focus is on the widget itself or
        // on any child.
        OrderEntryPanelAction action = new OrderEntryPanelAction();
        getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(action.getKeyStroke(), "orderEntryPanelAction");
        getInputMap(WHEN_FOCUSED).put(action.getKeyStroke(), "orderEntryPanelAction");
        getActionMap().put("orderEntryPanelAction", action);
    }

    /**
     * Only the first instrument counts. This requires `setChartBean` to have run and the
     * instrument array to have at least one entry.
     */
    public Instrument getInstrument() {
        return chartBean.getInstruments()[0];
    }

    public ChartToolBar getChartToolBar() {
        return chartToolBar;
    }

    public boolean isShouldSaveSettings() {
        return shouldSaveSettings;
    }

    /**
     * Only sets the combo selection; any period change follows from whatever listeners the toolbar
     * attached to that combo.
     */
    public void changePeriod(JForexPeriod jfPeriod) {
        JComboBox periodComboBox = getChartToolBar().getComboBox(ComboBoxType.PERIODS);
        periodComboBox.setSelectedItem(jfPeriod);
    }

    @Override
    public String toString() {
        return "ChartPanel(" + getPanelId() + ", " + chartBean.getInstruments()[0] + ")";
    }

    public void changeInstrument(Instrument instrument) {
        getChartToolBar().changeInstrument(instrument);
    }

    @Override
    public void load(Properties props) {
        // The bean is looked up by panel id, so `super.load` runs first, presumably to restore
        // that id from the properties.
        super.load(props);
        ClientSettingsStorage settingsStorage = (ClientSettingsStorage) GreedContext.get("settingsStorage");
        ChartBean bean = settingsStorage.getChartBean(getPanelId());
        // A missing bean is fatal, so the widget is never built without chart settings.
        if(bean == null) {
            throw new IllegalStateException("Cannot load ChartBean for id: " + getPanelId());
        }
        // When strategies are allowed, a disallowed first instrument is swapped for the default
        // before `setChartBean` runs its full per-instrument check.
        if(CommonContext.isStrategyAllowed() &&  !InstrumentAvailabilityManager.getInstance().isAllowed(bean.getInstruments()[0])) {
            bean.getInstruments()[0] = GreedContext.getDefaultInstrument();
        }
        setChartBean(bean);
    }

    /**
     * Order matters here: instruments are sanitized first, and `shouldSaveSettings` is set before
     * `buildChart`, which reads it to decide whether to load stored drawings and indicators.
     */
    public void setChartBean(ChartBean chartBean) {
        checkInstrument(chartBean);
        this.chartBean = chartBean;
        chartBean.setTransferHandler(getTransferHandler());

        String imageName = isHistoricalTesterChart() ? "titlebar_historical_tester.png" : "titlebar_chart.png";
        titleImageIcon = (ImageIcon) ImageFactory.getResizedIcon(imageName, ImageFactory.ImageType.PLATFORM_THEME_APPLICABLE, null);

        shouldSaveSettings = !chartBean.isHistoricalTesterChart();
        // The widget-created event fires before `buildChart`, so listeners see the widget before
        // its toolbar and content panel exist.
        GreedContext.getWidgetEventManager().fireWidgetCreatedEvent(this);

        buildChart();
    }

    /**
     * Each disallowed instrument becomes the default instrument if that one is allowed. Otherwise
     * it becomes the whitelist entry at position `counter`, the number of disallowed instruments
     * seen so far, or null when there is none. Example: with [A ok, B bad, C bad], the default
     * disallowed and whitelist [X, Y], B becomes X and C becomes Y; a third bad instrument would
     * become null.
     */
    private void checkInstrument(ChartBean chartBean) {
        Instrument[] instruments = chartBean.getInstruments();
        boolean allowedDefault = InstrumentAvailabilityManager.getInstance().isAllowed(GreedContext.getDefaultInstrument());
        int counter = 0;
        // The bean's own array is changed in place, so replacements are visible through the bean
        // even before the filtered array is set.
        for (int i = 0; i < instruments.length; i++) {
            Instrument instrument = instruments[i];
            if(!InstrumentAvailabilityManager.getInstance().isAllowed(instrument)) {
                if(allowedDefault) {
                    instruments[i] = GreedContext.getDefaultInstrument();
                } else if (InstrumentAvailabilityManager.getInstance().getWhiteList().size() > 0) {
                    String next = null;
                    Iterator<String> iterator = InstrumentAvailabilityManager.getInstance().getWhiteList().iterator();
                    // Advances the iterator `counter + 1` times so that the whitelist entry at
                    // index `counter` is the one parsed; a shorter whitelist leaves null.
                    for (int j = 0; j <= counter; j++) {
                        if(!iterator.hasNext()) {
                            instruments[i] = null;
                            break;
                        }
                        next = iterator.next();
                        if(j == counter) {
                            // A whitelist string that `Instrument.fromString` cannot parse is
                            // logged and leaves a null slot, which the filtering below drops.
                            try {
                                instruments[i] = Instrument.fromString(next);
                            } catch (Throwable e) {
                                LOGGER.error(e.getLocalizedMessage(), e);
                                instruments[i] = null;
                            }
                        }
                    }
                } else {
                    instruments[i] = null;
                }
                counter++;
            }
        }
        // Only rebuilds when something was replaced. Nulls are dropped and duplicates merged, so
        // several bad instruments mapped to the same default collapse into one entry and the count
        // shrinks to match.
        if(counter > 0) {
            Instrument[] finalInstruments = Arrays.stream(instruments).filter(Objects::nonNull).distinct().toArray(Instrument[]::new);
            chartBean.setInstrumentsCount(finalInstruments.length);
            chartBean.setInstruments(finalInstruments);
        }
    }

    public boolean isHistoricalTesterChart() {
        return chartBean.isHistoricalTesterChart();
    }

    /**
     * Builds the chart in a fixed order. The loading runnable and theme are set before the
     * component is created, stored chart objects are loaded before indicators so global indicator
     * objects can move into them, and the toolbar is built after the bean is complete.
     */
    private void buildChart() {
        ClientSettingsStorage clientSettingsStorage = ((ClientSettingsStorage) GreedContext.get("settingsStorage"));
        final DDSChartsController ddsChartsController = ((DDSChartsController) GreedContext.get("chartsController"));
        ClientFormLayoutManager layoutManager = (ClientFormLayoutManager) GreedContext.get("layoutManager");
        IChartTabsAndFramesController chartTabsController = layoutManager.getChartTabsController();
        WorkspaceTreeController workspaceController = chartTabsController.getWorkspaceController();

        // Data loading is deferred: the runnable is handed to the bean, and the bean or controller
        // decides when to start it with the bean's auto-shift flag and pixel shift.
        Runnable r = new Runnable() {
            public void run() {
                if (ddsChartsController != null) {
                    ddsChartsController.startLoadingData(getPanelId(), chartBean.getAutoShiftActiveAsBoolean(), chartBean.getChartShiftInPx());
                }
            }
        };

        chartBean.setStartLoadingDataRunnable(r);
        // A bean without a theme gets a clone of the global theme, not the shared instance itself.
        if (chartBean.getTheme() == null) {
            chartBean.setTheme(ChartThemeManager.getInstance().getTheme().clone());
        }

        // Stored drawings are read only for a bean that has none yet and for charts that save
        // settings, so historical tester charts start without stored drawings.
        if (chartBean.getChartObjects() == null && shouldSaveSettings) {
            List<IChartObject> chartObjects = clientSettingsStorage.getDrawingsFor(getPanelId());
            IChartTheme themeManager = chartBean.getTheme();
            List<IChartObject> ohlcDrawings = new ArrayList<>();
            boolean ohlcContains = false;
            // Only the first `OhlcChartObject` is kept and recoloured from the bean's theme; later
            // ones are collected for removal. Example: [ohlc1, line, ohlc2] becomes [ohlc1, line].
            for (IChartObject obj : chartObjects) {
                if (obj instanceof OhlcChartObject) {
                    if (ohlcContains) {
                        ohlcDrawings.add(obj);
                    } else {
                        ohlcContains = true;
                        ((OhlcChartObject) obj).setDefaultColor(themeManager.getColor(IChartTheme.ColoredElement.OHLC));
                        ((OhlcChartObject) obj).setDefaultFillColor(themeManager.getColor(IChartTheme.ColoredElement.OHLC_BACKGROUND));
                        // When outline and fill colours match, the fill is made fully transparent.
                        if (Objects.equals(obj.getColor(), ((OhlcChartObject)obj).getFillColor())) {
                            ((OhlcChartObject) obj).setFillOpacity(0f);
                        }
                    }
                }
            }
            if (!ohlcDrawings.isEmpty()) {
                chartObjects.removeAll(ohlcDrawings);
            }
            chartBean.setChartObjects(chartObjects);
        }

        JComponent chartComponent = ddsChartsController.createNewChartOrGetById(chartBean, ((ClientFormLayoutManager) GreedContext.get("layoutManager")).getWorkspaceHelper());
        // Indicators follow the same rule as drawings: they are loaded from storage only when the
        // bean has none and settings are saved.
        if (chartBean.getIndicatorWrappers() == null && shouldSaveSettings) {
            List<IndicatorWrapper> indicatorWrappers = clientSettingsStorage.getIndicatorWrappers(chartBean.getId(), false);
            for (IndicatorWrapper wrapper : indicatorWrappers) {
                List<IChartObject> chartObjects = wrapper.getChartObjects();
                if (chartObjects != null) {
                    // Walks backwards so that removing by index does not shift elements that have
                    // not been visited yet.
                    for (int i = chartObjects.size() - 1; i >= 0; i--) {
                        IChartObject object = chartObjects.get(i);
                        // Global chart objects are moved out of the indicator into the chart's own
                        // objects. If the bean has no object list, they are only removed from the
                        // indicator.
                        if (object instanceof ChartObject && ((ChartObject) object).isGlobal()) {
                            chartObjects.remove(i);
                            if (chartBean.getChartObjects() != null) {
                                chartBean.getChartObjects().add(object);
                            }
                        }
                    }
                }
            }
            chartBean.setIndicatorWrappers(indicatorWrappers);
        }

        chartToolBar = new ChartToolBar(chartBean, new ButtonPanelActionListener(chartBean.getId(), ((DDSChartsController) GreedContext.get("chartsController"))));

        // Every listener is keyed by this panel id, so `removeChart` in `dispose` is the single
        // point that detaches the chart from the controller.
        ddsChartsController.addEnableDisableListener(getPanelId(), getChartToolBar());
        ddsChartsController.addChartModeChangeListener(getPanelId(), getChartToolBar());
        ddsChartsController.addChartsActionListener(getPanelId(), new TabsAndTreeDDSChartsActionListener(getPanelId(), workspaceController, chartTabsController, ddsChartsController, clientSettingsStorage));
        ddsChartsController.addChartsActionListener(getPanelId(), new ChartToolBarDDSChartsActionListener(getPanelId(), getChartToolBar()));
        // Indicators and drawings are added only after the toolbar listeners are registered.
        ddsChartsController.addIndicators(getPanelId(), chartBean.getIndicatorWrappers(), false);
        ddsChartsController.addDrawings(getPanelId(), chartBean.getChartObjects(), false);
        ddsChartsController.addChartsActionListener(getPanelId(), new SettingsStorageDDSChartsActionAdapter(chartBean, ((ClientSettingsStorage) GreedContext.get("settingsStorage"))));

        // Syncs toolbar toggle buttons with the bean. `addDefaultChartObjects` may then add an
        // OHLC object, and the title reflects the sanitized first instrument.
        applyChartBeanForToolBar(chartBean, getChartToolBar());
        addDefaultChartObjects(ddsChartsController, chartBean, getPanelId());
        updateTitle();

        setContentPanel(chartComponent);
        setButtonsPanel(getChartToolBar());

        // Hands the tabs controller to the bean.
        chartBean.setChartSelectFromAPI(chartTabsController);
        // `doClick` runs the button's action, and the following `setSelected(true)` forces the
        // selected state whatever the click toggled it to.
        if (chartBean.getInstantChartWidgetWrapper().isVisible()) {
            ((WidgetResizableToolbarButton) getChartToolBar().getButton(ButtonType.INSTANT_ORDER)).getButton().doClick();
            ((WidgetResizableToolbarButton) getChartToolBar().getButton(ButtonType.INSTANT_ORDER)).getButton().setSelected(true);
        }
    }

    /**
     * The title is an optional "* " prefix for non-saving (tester) charts, then the first
     * instrument's name, a comma and the short localized period.
     * `Boolean.TRUE.equals(!shouldSaveSettings)` is just `!shouldSaveSettings`.
     */
    private void updateTitle() {
        String title = (Boolean.TRUE.equals(!shouldSaveSettings) ? "* " : "") +
                InstrumentUtils.getName(chartBean.getInstruments()[0]) + ", " +
                ChartsLocalizator.localizeShort(chartBean.getJForexPeriod());
        setTitle(title);
    }

    @Override
    public void localizeTitle() {
        updateTitle();
    }

    /**
     * The cursor button is selected when the visibility flag equals exactly 1. The vertical-shift
     * button is selected when vertical movement is disabled, the inverse of the bean flag.
     * Auto-shift mirrors its flag directly.
     */
    private void applyChartBeanForToolBar(ChartBean chartBean, ChartToolBar chartToolBar) {
        ((WidgetResizableToolbarButton) chartToolBar.getButton(ButtonType.CURSOR)).getButton().setSelected(chartBean.getMouseCursorVisible() == 1);
        ((WidgetResizableToolbarButton) chartToolBar.getButton(ButtonType.VERTICAL_SHIFT)).getButton().setSelected(!chartBean.getVerticalMovementEnabledAsBoolean());
        ((WidgetResizableToolbarButton) chartToolBar.getButton(ButtonType.AUTOSHIFT)).getButton().setSelected(chartBean.getAutoShiftActiveAsBoolean());
    }

    /**
     * The default OHLC object takes its colours from the global theme manager, not from the bean's
     * cloned theme.
     */
    private void addDefaultChartObjects(DDSChartsController ddsChartsController, ChartBean chartBean, int panelId) {
        if (chartBean.isNeedCreateDefaultChartObjects()) {
            OhlcChartObject co = new OhlcChartObject(); //create default OhlcChartObject
            co.setDefaultColor(ChartThemeManager.getInstance().getTheme().getColor(IChartTheme.ColoredElement.OHLC));
            co.setDefaultFillColor(ChartThemeManager.getInstance().getTheme().getColor(IChartTheme.ColoredElement.OHLC_BACKGROUND));
            List<IChartObject> od = new ArrayList<>();
            od.add(co);
            ddsChartsController.addDrawings(panelId, od, false);
        }
    }

    public ChartBean getChartBean() {
        return chartBean;
    }

    /**
     * Tester charts, and widgets whose bean is not set yet, are not restorable.
     */
    @Override
    public boolean isRestorable() {
        return getChartBean() != null && !getChartBean().isHistoricalTesterChart();
    }

    @Override
    public void applyNewTheme() {
        super.applyNewTheme();
        // The icon is reread because the theme may have changed. The header is updated only while
        // loading; otherwise it keeps the title icon.
        iconLoading = UIManager.getIcon("CustomIcons.loading");
        if (isLoading) {
            dockableHeader.setIconLabelIcon(iconLoading);
        }
    }

    @Override
    public void applyZoomMode() {
        super.applyZoomMode();
        // Reloads the title icon at the new zoom size. This needs `dockableHeader` to be set
        // whenever the bean is.
        if (chartBean != null) {
            String imageName = getTitleImageName();
            titleImageIcon = (ImageIcon) ImageFactory.getResizedIcon(imageName, ImageFactory.ImageType.PLATFORM_THEME_APPLICABLE, null);
            dockableHeader.setIconLabelIcon(titleImageIcon);
        }
    }

    @Override
    public ImageIcon getTitleImageIcon() {
        return titleImageIcon;
    }

    @Override
    public String getTitleImageName() {
        return isHistoricalTesterChart() ? "titlebar_historical_tester.png" : "titlebar_chart.png";
    }

    public void setDockableHeader(ClientDockableHeader dockableHeader) {
        this.dockableHeader = dockableHeader;
    }

    @Override
    public void setProgress(boolean isProgressEnabled, TargetProcessEnum targetProcess) {
        // Swaps the header icon between the loading icon and the title icon, and records the state
        // for `applyNewTheme`.
        isLoading = isProgressEnabled;
        if (isProgressEnabled) {
            dockableHeader.setIconLabelIcon(iconLoading);
        } else {
            dockableHeader.setIconLabelIcon(getTitleImageIcon());
        }
    }

    /**
     * Percent progress is not shown; only the on/off state from `setProgress` is.
     */
    @Override
    public void updatePercent(int percent) {
    }

    @Override
    public void setActive(boolean active) {
        super.setActive(active);
        // Activating the widget broadcasts its first instrument as the selected one; deactivating
        // broadcasts nothing.
        if (active) {
            IInstrumentEventManager instrumentEventManager = GreedContext.getInstrumentEventManager();
            instrumentEventManager.fireInstrumentSelected(getInstrument());
        }
    }

    @Override
    public void dispose() {
        // Disposes the toolbar, removes the chart and its per-panel listeners from the controller,
        // then unregisters the two listeners added in the constructor.
        super.dispose();
        chartToolBar.dispose();
        DDSChartsController chartsController = (DDSChartsController) GreedContext.get("chartsController");
        chartsController.removeChart(getPanelId());
        InstrumentSubscriptionUtils.removeInstrumentListener(subscriptionListener);
        GreedContext.getWidgetGroupingEventManager().removeListener(this);
    }

    public int getSubPanelAt(Point point) {
        // Copies the point before converting it, so the caller's point stays in widget coordinates
        // while the controller receives screen coordinates.
        Point p = new Point(point);
        SwingUtilities.convertPointToScreen(p, this);
        DDSChartsController chartsController = (DDSChartsController) GreedContext.get("chartsController");
        return chartsController.getSubPanelAt(getPanelId(), p);
    }

    @Override
    public boolean beforeDispose() {
        DDSChartsController ddsChartController = ((DDSChartsController) GreedContext.get("chartsController"));
        // Prefers the bean synchronized by the controller, which may hold the chart's latest
        // state, and falls back to the widget's own bean when the controller returns null.
        ChartBean bean = ddsChartController.synchronizeAndGetChartBean(getPanelId());
        if(bean == null) {
            bean = chartBean;
        }
        ClientFormLayoutManager clientFormLayoutManager = (ClientFormLayoutManager) GreedContext.get("layoutManager");
        // Records the bean together with the current group as the last-closed chart before the
        // base class decides whether disposal proceeds.
        clientFormLayoutManager.getChartTabsController().setLastClosed(new Object[] {bean, getGroup()});
        return super.beforeDispose();
    }

    @Override
    public boolean isGroupable() {
        // Returns true while no bean is set; once set, only non-tester charts can be grouped.
        return chartBean == null || !isHistoricalTesterChart();
    }

    @Override
    public WidgetGroup getGroup() {
        // Non-groupable widgets always report no group, even if a group was stored before the bean
        // marked them as tester charts.
        if (!isGroupable()) {
            return null;
        }
        return widgetGroup;
    }

    @Override
    public void setGroup(WidgetGroup group) {
        // Ignores changes for non-groupable widgets and for the same group, so the group-changed
        // event fires only on a real change.
        if (!isGroupable()) {
            return;
        }
        WidgetGroup old = widgetGroup;
        if (ObjectUtils.isEqual(old, group)) {
            return;
        }
        widgetGroup = group;
        GreedContext.getWidgetEventManager().fireWidgetGroupChangedEvent(this);
    }

    @Override
    public void instrumentChanged(WidgetGroup source, int panelId, Instrument instrument) {
        // Events raised by this panel are ignored to avoid echoing its own change back. Only
        // widgets in the source group follow the new instrument.
        if (panelId == getPanelId()) {
            return;
        }
        if (widgetGroup != null && widgetGroup.equals(source)) {
            getChartToolBar().getInstrumentsComboBox().setSelectedInstrument(instrument);
        }
    }

    @Override
    public void periodChanged(WidgetGroup source, int panelId, JForexPeriod period) {
        // Same filtering as `instrumentChanged`: skip own events, and follow only the source
        // group.
        if (panelId == getPanelId()) {
            return;
        }
        if (widgetGroup != null && widgetGroup.equals(source)) {
            getChartToolBar().getComboBox(ComboBoxType.PERIODS).setSelectedItem(period);
        }
    }

    @Override
    public void sideChanged(WidgetGroup source, int panelId, OfferSide side) {
        if (panelId == getPanelId()) {
            return;
        }
        if (widgetGroup != null && widgetGroup.equals(source)) {
            // Only the first visible offer-side combo, checked in this fixed order, receives the
            // side. If none is visible, the side is ignored.
            if (getChartToolBar().getComboBox(ComboBoxType.KAGI_OFFER_SIDE).isVisible()) {
                getChartToolBar().getComboBox(ComboBoxType.KAGI_OFFER_SIDE).setSelectedItem(side);
            }
            else if (getChartToolBar().getComboBox(ComboBoxType.NLINE_BREAK_OFFER_SIDE).isVisible()) {
                getChartToolBar().getComboBox(ComboBoxType.NLINE_BREAK_OFFER_SIDE).setSelectedItem(side);
            }
            else if (getChartToolBar().getComboBox(ComboBoxType.POINT_AND_FIGURE_OFFER_SIDE).isVisible()) {
                getChartToolBar().getComboBox(ComboBoxType.POINT_AND_FIGURE_OFFER_SIDE).setSelectedItem(side);
            }
            else if (getChartToolBar().getComboBox(ComboBoxType.PRICE_RANGE_OFFER_SIDE).isVisible()) {
                getChartToolBar().getComboBox(ComboBoxType.PRICE_RANGE_OFFER_SIDE).setSelectedItem(side);
            }
            else if (getChartToolBar().getComboBox(ComboBoxType.RENKO_OFFER_SIDE).isVisible()) {
                getChartToolBar().getComboBox(ComboBoxType.RENKO_OFFER_SIDE).setSelectedItem(side);
            }
            else if (getChartToolBar().getComboBox(ComboBoxType.TICK_BAR_OFFER_SIDE).isVisible()) {
                getChartToolBar().getComboBox(ComboBoxType.TICK_BAR_OFFER_SIDE).setSelectedItem(side);
            }
            else if (getChartToolBar().getComboBox(ComboBoxType.TIME_AGGREAGTION_OFFER_SIDE).isVisible()) {
                getChartToolBar().getComboBox(ComboBoxType.TIME_AGGREAGTION_OFFER_SIDE).setSelectedItem(side);
            }
        }
    }

    /**
     * Minimum width is fixed at 100. Height is 183 by default and grows with zoom mode: 189, 202
     * and 222 for 110%, 125% and 150%.
     */
    @Override public Dimension getMinimumSize() {
        int width=100;
        int height=183;
        switch(UICoreServiceProvider.getAppearanceThemeManager().getCurrentZoomMode()) {
            case LARGE_110:
                height=189;
                break;
            case LARGE_125:
                height=202;
                break;
            case LARGE_150:
                height=222;
                break;
            default:
                break;
        }
        return new Dimension(width, height);
    }
}
