/*
 * Places charts, source editors and source viewers as dockable widgets and finds them again by
 * panel id, using the inherited getInfoAboutPanel, whose entry [0] it uses as a
 * ClientDockingManager and entry [1] as the IDockable. A widget-event listener records the last
 * selected widget of this container type, and addWidget docks new widgets beside it when no target
 * id is given. Chart changes reported by the charts controller all go through chartChanged, which
 * syncs the bean and refreshes the tab header. Closed charts are pushed onto a stack and restored
 * newest first under fresh ids.
 */
package com.dalralix.dds2.greed.gui.component.chart;

import com.dalralix.api.DataType;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.PriceRange;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.api.impl.ServiceWrapper;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.main.DDSChartsControllerImpl;
import com.dalralix.charts.main.interfaces.DDSChartsController;
import com.dalralix.charts.main.interfaces.IChartTemplateSettingsStorage;
import com.dalralix.charts.persistence.ChartBean;
import com.dalralix.charts.persistence.IChartSettingsStorage;
import com.dalralix.charts.persistence.IdManager;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.subscribe.InstrumentSubscriptionUtils;
import com.dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean;
import com.dalralix.dds2.greed.agent.strategy.bean.VJFStrategyBean;
import com.dalralix.dds2.greed.agent.strategy.ide.api.ServiceSourceType;
import com.dalralix.dds2.greed.gui.JForexClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.component.chart.holders.IChartTabsAndFramesController;
import com.dalralix.dds2.greed.gui.component.tree.WorkspaceTreeController;
import com.dalralix.dds2.greed.gui.component.widget.IWidget;
import com.dalralix.dds2.greed.gui.component.widget.chart.ChartWidget;
import com.dalralix.dds2.greed.gui.component.widget.editor.EditorWidget;
import com.dalralix.dds2.greed.gui.component.widget.viewer.ViewerWidget;
import com.dalralix.dds2.greed.gui.docking.client.ClientDockingManager;
import com.dalralix.dds2.greed.gui.docking.components.ClientDockable;
import com.dalralix.dds2.greed.gui.docking.controller.AbstractContainerController;
import com.dalralix.dds2.greed.gui.docking.group.WidgetGroup;
import com.dalralix.dds2.greed.gui.storage.utils.ICallBackableWithError;
import com.dalralix.dds2.greed.file.FileHolder;
import com.dalralix.dds2.greed.service.handler.widget.WidgetEventAdapter;
import com.dalralix.dds2.greed.util.NotificationUtils;
import com.dalralix.docking.framework.DockingFramework;
import com.dalralix.docking.framework.dockable.IDockable;
import com.dalralix.docking.framework.dockable.Position;

import java.awt.Container;
import java.awt.Frame;
import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The top container of the main window: charts, source editors and source viewers, docked or in
 * undocked frames. New ones go beside the last selected one; closed charts can be opened again.
 */
public class ChartTabsAndFramesController extends AbstractContainerController implements IChartTabsAndFramesController {

    private static final Logger LOGGER = LoggerFactory.getLogger(ChartTabsAndFramesController.class);

    /**
     * Used as a stack: push adds at the front and poll takes from the front, so the chart closed
     * last comes back first. Each entry holds a ChartBean at [0] and optionally a WidgetGroup at
     * [1]; access is guarded by this object's monitor.
     */
    private final Deque<Object[]> lastClosed = new ArrayDeque<Object[]>();

    /**
     * -1 means no widget of this container is remembered. It is cleared when that widget is
     * disposed or when clearLastSelectedID is called.
     */
    private int lastSelectedID = -1;

    public ChartTabsAndFramesController(ClientDockingManager dockingManager, UndockedFramesController undockedFramesController) {
        super(dockingManager, undockedFramesController);
        GreedContext.getWidgetEventManager().addWidgetEventListener(new WidgetEventAdapter() {
            @Override
            public void onWidgetSelected(IWidget widget) {
                // Selections of widgets that belong to other container types are ignored.
                if (widget != null && dockableTree.getContainerType().equals(widget.getContainerType())) {
                    lastSelectedID = widget.getPanelId();
                }
            }

            @Override
            public void onWidgetDisposed(IWidget widget) {
                if (widget != null && widget.getPanelId() == lastSelectedID) {
                    lastSelectedID = -1;
                }
            }
        });
        // The charts controller is linked back to this controller only when the context holds a
        // DDSChartsControllerImpl; otherwise nothing is wired.
        Object chartsController = GreedContext.get("chartsController");
        if (chartsController instanceof DDSChartsControllerImpl) {
            ((DDSChartsControllerImpl) chartsController).setTabsAndFramesController(this);
            // the charts read the platform's chart settings (last active chart, templates) through it
            Object settingsStorage = GreedContext.get("settingsStorage");
            if (settingsStorage instanceof IChartSettingsStorage) {
                ((DDSChartsControllerImpl) chartsController).setChartSettingsStorage((IChartSettingsStorage) settingsStorage);
            }
        }
    }

    // ------------------------------------------------------------------ placing widgets

    /**
     * Docks the widget beside the panel of that id, else beside the last selected one, else in the
     * top container, and makes it the active widget.
     */
    void addWidget(IWidget widget, Integer idWhereToAdd) {
        // Defaults to this controller's own manager with no target dockable.
        ClientDockingManager manager = dockingManager;
        IDockable dockableWhereToAdd = null;
        Object[] info = null;
        if (idWhereToAdd != null) {
            info = getInfoAboutPanel(idWhereToAdd);
        }
        // Falls back to the last selected panel when no id is given or the given id is not found.
        if (info == null && lastSelectedID != -1) {
            info = getInfoAboutPanel(lastSelectedID);
        }
        // The found entry is used only when both its manager and its dockable are present.
        if (info != null && info[0] != null && info[1] != null) {
            manager = (ClientDockingManager) info[0];
            dockableWhereToAdd = (IDockable) info[1];
        }
        manager.createAndAddDockable(widget, dockableWhereToAdd, Position.CENTER);
        GreedContext.getWidgetSelectionListener().updateActiveWidget(widget);
    }

    private IWidget getWidget(int id) {
        Object[] info = getInfoAboutPanel(id);
        if (info == null || info[1] == null) {
            return null;
        }
        // The dockable's content is taken as the widget itself.
        return (IWidget) ((IDockable) info[1]).getContent();
    }

    /**
     * Brings the panel's tab (and its window) to the front.
     */
    public boolean selectPanel(int panelId) {
        Object[] info = getInfoAboutPanel(panelId);
        if (info == null || info[1] == null) {
            return false;
        }
        ClientDockable dockable = (ClientDockable) info[1];
        // When the content sits in a tabbed pane, its tab is brought forward.
        JTabbedPane tabbedPane = (JTabbedPane) SwingUtilities.getAncestorOfClass(JTabbedPane.class, dockable.getContent());
        if (tabbedPane != null) {
            tabbedPane.setSelectedComponent(dockable.getContent());
        }
        Container window = SwingUtilities.getWindowAncestor(dockable.getContent());
        if (window instanceof DockingUndockedJFrame) {
            DockingUndockedJFrame frame = (DockingUndockedJFrame) window;
            frame.getDockableTree().setSelectedDockable(dockable);
            frame.updateTitleAndImage();
            if ((frame.getExtendedState() & JFrame.ICONIFIED) == JFrame.ICONIFIED) {
                // Clears only the iconified bit, so ICONIFIED | MAXIMIZED_BOTH becomes
                // MAXIMIZED_BOTH.
                frame.setExtendedState(frame.getExtendedState() & ~JFrame.ICONIFIED);
            }
        } else {
            // A panel in the main window is selected in this controller's own dockable tree.
            dockableTree.setSelectedDockable(dockable);
        }
        if (window != null) {
            window.setVisible(true);
        }
        GreedContext.getWidgetSelectionListener().updateActiveWidget(dockable.getContent());
        // Returns false only when the panel id is unknown; once the panel is found, the result is
        // true.
        return true;
    }

    @Override
    protected boolean isMainContainerVisible() {
        return true;
    }

    @Override
    protected void closeWidget(int panelId) {
        Object[] info = getInfoAboutPanel(panelId);
        if (info == null || info[1] == null) {
            LOGGER.warn("No widget with id = " + panelId);
            return;
        }
        // Closing is delegated to the frames controller by the dockable's id, not by the panel id.
        GreedContext.getFramesController().closeWidget(((IDockable) info[1]).getID());
    }

    @Override
    public void clearLastSelectedID() {
        lastSelectedID = -1;
    }

    @Override
    public WorkspaceTreeController getWorkspaceController() {
        Object layoutManager = GreedContext.get("layoutManager");
        return layoutManager instanceof JForexClientFormLayoutManager
                ? ((JForexClientFormLayoutManager) layoutManager).getWorkspaceTreeController() : null;
    }

    // ------------------------------------------------------------------ charts

    @Override
    public void addChart(ChartBean chartBean, boolean select) {
        // The cast selects the placing overload; null lets addWidget fall back to the last
        // selected panel.
        addChart(chartBean, (Integer) null);
        if (select) {
            selectChartPanel(chartBean.getId());
        }
    }

    @Override
    public void addChart(ChartBean chartBean, Integer chartIdWhereToAdd) {
        // The widget's panel id is the chart id, which lets later lookups by chart id go through
        // getInfoAboutPanel.
        ChartWidget chartWidget = new ChartWidget(chartBean.getId());
        chartWidget.setChartBean(chartBean);
        addWidget(chartWidget, chartIdWhereToAdd);
    }

    @Override
    public void addChart(int chartId, Instrument instrument, JForexPeriod jForexPeriod, OfferSide side, boolean activateTab,
            boolean subscribeInstrument) {
        if (subscribeInstrument) {
            InstrumentSubscriptionUtils.subscribe(instrument);
        }
        addChart(new ChartBean(chartId, instrument, jForexPeriod, side), activateTab);
    }

    @Override
    public int addChart(IFeedDescriptor feedDescriptor) {
        return addChart(feedDescriptor, true);
    }

    @Override
    public int addChart(IFeedDescriptor feedDescriptor, boolean selectChartTab) {
        // The id comes from IdManager and is returned so the caller can address the new chart
        // later.
        int chartId = IdManager.getInstance().getNextChartId();
        addChart(chartId, feedDescriptor.getInstrument(), JForexPeriod.createJForexPeriod(feedDescriptor),
                feedDescriptor.getOfferSide(), selectChartTab, true);
        return chartId;
    }

    @Override
    public void closeChart(int chartId) {
        // Goes through the frames controller's closeWidget, while closeChartInternal removes the
        // chart directly.
        closeWidget(chartId);
    }

    /**
     * Closes the chart without asking it first (the program, not the user, closes it).
     */
    @Override
    public void closeChartInternal(int chartId) {
        IWidget widget = getWidget(chartId);
        Object[] info = getInfoAboutPanel(chartId);
        // An unknown id returns before info is used.
        if (widget == null) {
            return;
        }
        widget.dispose();
        DockingFramework.getInstance().getFrameworkFacade().removeDockable((IDockable) info[1]);
        widget.close();
    }

    /**
     * Closes, without asking, every chart of the instrument (its name as Instrument.toString()).
     */
    public void closeAllChartsByInstrument(String instrument) {
        // Ids are collected first and closed in a second loop, so closing does not change the
        // dockables while they are being iterated.
        List<Integer> chartIds = new ArrayList<Integer>();
        for (IDockable dockable : GreedContext.getFramesController().getAllDockables()) {
            if (dockable.getContent() instanceof ChartWidget) {
                ChartWidget chartWidget = (ChartWidget) dockable.getContent();
                // Compares by Instrument.toString; charts with no instrument are skipped.
                if (chartWidget.getInstrument() != null && chartWidget.getInstrument().toString().equals(instrument)) {
                    chartIds.add(chartWidget.getPanelId());
                }
            }
        }
        for (Integer chartId : chartIds) {
            closeChartInternal(chartId);
        }
    }

    @Override
    public void selectChartPanel(int chartPanelId) {
        selectPanel(chartPanelId);
    }

    @Override
    public ChartWidget getChartPanelByPanelId(int chartId) {
        IWidget widget = getWidget(chartId);
        return widget instanceof ChartWidget ? (ChartWidget) widget : null;
    }

    /**
     * A copy of the chart (with its indicators and drawings) beside it.
     */
    @Override
    public void cloneChart(int chartId) {
        IChartTemplateSettingsStorage templateStorage = GreedContext.getChartTemplateSettingsStorage();
        ChartBean clone = templateStorage.cloneChart(chartId);
        // When the storage returns no clone, nothing is added.
        if (clone != null) {
            // The copy gets a new id so it does not share the original's id, and it is placed
            // beside the original.
            clone.setId(IdManager.getInstance().getNextChartId());
            addChart(clone, Integer.valueOf(chartId));
        }
    }

    @Override
    public void changeInstrumentForChartPanel(int chartId, Instrument instrument) {
        ChartWidget chartWidget = getChartPanelByPanelId(chartId);
        if (chartWidget != null) {
            chartWidget.changeInstrument(instrument);
        }
    }

    @Override
    public void changeInsturmentForChartPanel(int chartId, Instrument instrument) {
        changeInstrumentForChartPanel(chartId, instrument);
    }

    @Override
    public void changePeriodForChartPanel(int chartId, JForexPeriod period) {
        ChartWidget chartWidget = getChartPanelByPanelId(chartId);
        if (chartWidget != null) {
            chartWidget.changePeriod(period);
        }
    }

    /**
     * The tab shows the chart's instrument and period, and its icon.
     */
    @Override
    public void updateChartHeader(IDockable dockable) {
        if (dockable == null || !(dockable.getContent() instanceof IWidget)) {
            return;
        }
        IWidget widget = (IWidget) dockable.getContent();
        // The title is localized before it is read. A null title leaves the old header text, but
        // the header is rendered and undocked frame titles are refreshed either way.
        widget.localizeTitle();
        if (widget.getTitle() != null) {
            dockable.getHeader().setTitle(widget.getTitle());
        }
        dockable.getHeader().render();
        undockedFramesController.updateUndockedFramesTitles();
    }

    /**
     * The chart changed: its bean takes the chart's state and its tab shows it.
     */
    private void chartChanged(int chartId) {
        DDSChartsController chartsController = (DDSChartsController) GreedContext.get("chartsController");
        if (chartsController != null) {
            // The chart's current state is copied into its bean when a charts controller is
            // present; the header is refreshed in any case.
            chartsController.synchronizeAndGetChartBean(chartId);
        }
        Object[] info = getInfoAboutPanel(chartId);
        if (info != null && info[1] != null) {
            updateChartHeader((IDockable) info[1]);
        }
    }

    @Override
    public void updatePeriod(int chartId, Period period) {
        // This and the other update methods ignore their value argument and rely on chartChanged
        // reading the chart's own state.
        chartChanged(chartId);
    }

    @Override
    public void updateInstrument(int chartId, Instrument instrument) {
        chartChanged(chartId);
    }

    @Override
    public void updateDataType(int chartId, DataType dataType) {
        chartChanged(chartId);
    }

    @Override
    public void updatePriceRange(int chartId, PriceRange priceRange) {
        chartChanged(chartId);
    }

    @Override
    public void updateJForexPeriod(int chartId, JForexPeriod jForexPeriod) {
        chartChanged(chartId);
    }

    // ------------------------------------------------------------------ templates

    @Override
    public void saveTemplate(int chartId) {
        GreedContext.getChartTemplateSettingsStorage().saveChartTemplate(chartId);
    }

    @Override
    public void openTemplate(final int chartIdWhereToAdd, File file) {
        IChartTemplateSettingsStorage templateStorage = GreedContext.getChartTemplateSettingsStorage();
        // A given file is loaded directly. Otherwise the user picks a template and the chart is
        // added from the callback.
        if (file != null) {
            addTemplateChart(templateStorage.loadChartTemplate(file), chartIdWhereToAdd);
            return;
        }
        Frame parent = (Frame) GreedContext.get("clientGui");
        FileHolder fileHolder = templateStorage.openChartTemplate(parent);
        // When no file holder comes back, nothing is loaded.
        if (fileHolder != null) {
            templateStorage.loadChartTemplate(fileHolder, new ICallBackableWithError<ChartBean>() {
                @Override
                public void callBack(ChartBean chartBean) {
                    addTemplateChart(chartBean, chartIdWhereToAdd);
                }

                @Override
                public void handleException(Throwable exception) {
                    // A failed load is logged and also shown to the user as an error notification.
                    LOGGER.error(exception.getMessage(), exception);
                    NotificationUtils.getInstance().postErrorMessage("Cannot open the chart template: " + exception.getMessage());
                }
            }, parent);
        }
    }

    private void addTemplateChart(ChartBean chartBean, int chartIdWhereToAdd) {
        if (chartBean == null) {
            return;
        }
        // The template chart gets a new id, and all of its instruments are subscribed before the
        // chart is added and selected.
        chartBean.setId(IdManager.getInstance().getNextChartId());
        for (int i = 0; i < chartBean.getInstrumentsCount(); i++) {
            InstrumentSubscriptionUtils.subscribe(chartBean.getInstruments()[i]);
        }
        addChart(chartBean, Integer.valueOf(chartIdWhereToAdd));
        selectChartPanel(chartBean.getId());
    }

    // ------------------------------------------------------------------ last closed

    @Override
    public synchronized void setLastClosed(Object[] chartAndGroup) {
        // Only entries whose first element is a ChartBean that is not a historical tester chart
        // are kept; all others are dropped without notice.
        if (chartAndGroup != null && chartAndGroup.length > 0 && chartAndGroup[0] instanceof ChartBean
                && !((ChartBean) chartAndGroup[0]).isHistoricalTesterChart()) {
            lastClosed.push(chartAndGroup);
        }
    }

    @Override
    public synchronized boolean canRestoreLastClosed() {
        return !lastClosed.isEmpty();
    }

    @Override
    public void restoreLastClosed() {
        // Integer.MIN_VALUE stands for "no target chart" and is turned into null below.
        restoreLastClosed(Integer.MIN_VALUE);
    }

    /**
     * Opens the chart closed last (in its group) beside the chart of that id.
     */
    @Override
    public void restoreLastClosed(int chartIdWhereToAdd) {
        Object[] closed;
        synchronized (this) {
            // Only taking the entry happens under the lock; the Swing work that follows runs
            // outside it.
            closed = lastClosed.poll();
        }
        if (closed == null) {
            return;
        }
        ChartBean chartBean = (ChartBean) closed[0];
        // The restored chart gets a new id rather than reusing the closed chart's id.
        chartBean.setId(IdManager.getInstance().getNextChartId());
        addChart(chartBean, chartIdWhereToAdd == Integer.MIN_VALUE ? null : Integer.valueOf(chartIdWhereToAdd));
        ChartWidget chartWidget = getChartPanelByPanelId(chartBean.getId());
        // The group is reattached only when the widget was found and the entry carries a
        // WidgetGroup.
        if (chartWidget != null && closed.length > 1 && closed[1] instanceof WidgetGroup) {
            chartWidget.setGroup((WidgetGroup) closed[1]);
        }
        selectChartPanel(chartBean.getId());
    }

    // ------------------------------------------------------------------ source editors and viewers

    @Override
    public boolean selectServiceSourceEditor(int id) {
        // Because && short-circuits, selectPanel runs only when the id belongs to an editor.
        return getEditorPanelByPanelId(id) != null && selectPanel(id);
    }

    @Override
    public void addServiceSourceEditor(int id, ServiceWrapper serviceWrapper, ServiceSourceType sourceType, boolean readOnly,
            boolean newUnsaved) {
        EditorWidget editorWidget = new EditorWidget(Integer.valueOf(id), serviceWrapper, sourceType, readOnly, newUnsaved);
        // A null target places the editor beside the last selected panel.
        addWidget(editorWidget, null);
        selectPanel(id);
    }

    @Override
    public EditorWidget getEditorPanelByPanelId(int id) {
        IWidget widget = getWidget(id);
        return widget instanceof EditorWidget ? (EditorWidget) widget : null;
    }

    /**
     * Shows the downloaded source of a visual strategy: in its open viewer, else in a new one
     * (which downloads it).
     */
    @Override
    public void addServiceSourceViewer(StrategyNewBean strategyBean) {
        if (!(strategyBean instanceof VJFStrategyBean)) {
            LOGGER.warn("No source viewer for " + strategyBean);
            return;
        }
        VJFStrategyBean bean = (VJFStrategyBean) strategyBean;
        // The first open viewer that already shows this bean is reused and brought to the front.
        for (IDockable dockable : GreedContext.getFramesController().getAllDockables()) {
            if (dockable.getContent() instanceof ViewerWidget && ((ViewerWidget) dockable.getContent()).showsBean(bean)) {
                ViewerWidget viewerWidget = (ViewerWidget) dockable.getContent();
                viewerWidget.showSource(bean);
                selectPanel(viewerWidget.getPanelId());
                return;
            }
        }
        // The viewer's id comes from the same IdManager counter that issues chart ids.
        ViewerWidget viewerWidget = new ViewerWidget(Integer.valueOf(IdManager.getInstance().getNextChartId()), bean);
        addWidget(viewerWidget, null);
    }
}
