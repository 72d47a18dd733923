/*
 * Wraps widgets in dockables with their headers and popup menus, places them in one dockable tree,
 * and wires each widget to the rest of the client through the GreedContext lookups. It also saves
 * and restores the tree layout and each widget's properties under a Preferences path built from
 * the frame id, the container type and a section. Restoring runs in three passes: filter the saved
 * entries, give new ids to duplicates, then build the widgets. The IdManager singleton of reserved
 * panel ids is shared by creation, restore and clearing. Most tree changes end by clearing the
 * history manager's layout snapshot.
 */
package com.dalralix.dds2.greed.gui.docking.client;

import com.dalralix.api.impl.util.ComponentDownloaderUtils;
import com.dalralix.charts.main.interfaces.DDSChartsController;
import com.dalralix.charts.persistence.IdManager;
import com.dalralix.dds2.greed.CommonContext;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.agent.strategy.ide.api.FileChangeListenerAdapter;
import com.dalralix.dds2.greed.agent.strategy.ide.api.FileChangeSettingsBean;
import com.dalralix.dds2.greed.gui.ClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.JForexClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.SettingsNode;
import com.dalralix.dds2.greed.gui.component.moverview.MarketOverviewWidget;
import com.dalralix.dds2.greed.gui.component.tree.WorkspaceJTree;
import com.dalralix.dds2.greed.gui.component.tree.actions.RunPluginTaskAction;
import com.dalralix.dds2.greed.gui.component.tree.actions.visualforex.StrategyRetriever;
import com.dalralix.dds2.greed.gui.component.tree.nodes.PluginTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.WorkspaceRootNode;
import com.dalralix.dds2.greed.gui.component.widget.IWidget;
import com.dalralix.dds2.greed.gui.component.widget.chart.ChartWidget;
import com.dalralix.dds2.greed.gui.component.widget.editor.EditorWidget;
import com.dalralix.dds2.greed.gui.component.widget.messages.MessagesWidget;
import com.dalralix.dds2.greed.gui.component.widget.navigator.NavigatorWidget;
import com.dalralix.dds2.greed.gui.component.widget.orders.OrdersWidget;
import com.dalralix.dds2.greed.gui.component.widget.plugin.PluginWidget;
import com.dalralix.dds2.greed.gui.component.widget.positions.PositionsWidget;
import com.dalralix.dds2.greed.gui.component.widget.summary.SummaryWidget;
import com.dalralix.dds2.greed.gui.component.widget.tester.HistoricalTesterWidget;
import com.dalralix.dds2.greed.gui.component.widget.viewer.ViewerWidget;
import com.dalralix.dds2.greed.gui.docking.components.ClientDockable;
import com.dalralix.dds2.greed.gui.docking.components.ClientDockableHeader;
import com.dalralix.dds2.greed.gui.docking.popup.AbstractDockablePopupMenuBuilder;
import com.dalralix.dds2.greed.gui.docking.popup.BottomDockablePopupMenuBuilder;
import com.dalralix.dds2.greed.gui.docking.popup.ChartDockablePopupMenuBuilder;
import com.dalralix.dds2.greed.gui.docking.popup.DockablePopupMenuBuilder;
import com.dalralix.dds2.greed.gui.docking.popup.MarketOverviewDockablePopupMenuBuilder;
import com.dalralix.dds2.greed.gui.docking.popup.NavigatorDockablePopupMenuBuilder;
import com.dalralix.dds2.greed.gui.docking.popup.PluginDockablePopupMenuBuilder;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.dds2.greed.gui.settings.PreferenceUtils;
import com.dalralix.dds2.greed.gui.settings.PreferencesStorage;
import com.dalralix.docking.framework.DockingFramework;
import com.dalralix.docking.framework.dockable.IDockable;
import com.dalralix.docking.framework.dockable.Position;
import com.dalralix.docking.framework.facade.IComponentFacade;
import com.dalralix.docking.framework.facade.IFrameworkFacade;
import com.dalralix.docking.framework.header.IDockableHeader;
import com.dalralix.docking.framework.manager.DefaultDockingManager;
import com.dalralix.docking.framework.storage.IStorageManager;
import com.dalralix.docking.framework.tree.IDockableTree;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.UUID;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Docking manager for the client's widgets; every dockable's content is expected to be an IWidget,
 * and several methods cast it without checking.
 */
public class ClientDockingManager extends DefaultDockingManager {

    private static final Logger LOGGER = LoggerFactory.getLogger(ClientDockingManager.class);

    /**
     * Provides the history manager whose layout snapshot is cleared after tree changes, and the
     * popup menu builders receive it too.
     */
    private IFrameworkFacade frameworkFacade;

    /**
     * Creates bare dockables in createDockable and is passed to the popup menu builders.
     */
    private IComponentFacade componentFacade;

    /**
     * The framework facade's storage manager is handed to the superclass together with the tree.
     */
    public ClientDockingManager(IDockableTree dockableTree, IFrameworkFacade frameworkFacade, IComponentFacade componentFacade) {
        super(dockableTree, frameworkFacade.getStorageManager());
        this.frameworkFacade = frameworkFacade;
        this.componentFacade = componentFacade;
    }

    /**
     * With no target dockable, the new dockable is placed beside the last selected one, in the
     * center.
     */
    public void createAndAddDockable(Object content) {
        createAndAddDockable(content, null, Position.CENTER);
    }

    /**
     * Rejects anything that is not an IWidget before any dockable is built. The dockable is then
     * placed, given its widget-specific wiring, rendered, and the layout snapshot is cleared.
     */
    public void createAndAddDockable(Object content, IDockable dockableWhereToAdd, Position position) {
        if (!(content instanceof IWidget)) {
            throw new IllegalArgumentException("Content should be the instance of IWidget");
        }

        IDockable dockable = createDockable((IWidget) content);

        dockable.setPosition(position);
        if (dockableWhereToAdd == null) {
            // Both branches pass a 0.5 share, so the new dockable and its neighbour split the
            // space evenly.
            getDockableTree().placeDockableToLastSelected(dockable, position, 0.5d);
        } else {
            getDockableTree().placeDockable(dockableWhereToAdd, dockable, 0.5d);
        }

        extraDecorations(dockable, (IWidget) content);

        getDockableTree().render();

        // The tree has just changed, so the stored layout snapshot no longer matches it.
        frameworkFacade.getHistoryManager().clearLayoutSnapshot(getDockableTree());
    }

    @Override
    public void close(IDockable dockable) {
        // The superclass performs the close; the snapshot is then cleared because the layout
        // changed.
        super.close(dockable);

        frameworkFacade.getHistoryManager().clearLayoutSnapshot(getDockableTree());
    }

    @Override
    public void closeAll(List<IDockable> dockables) {
        // Same as close, but the snapshot is cleared once for the whole batch.
        super.closeAll(dockables);

        frameworkFacade.getHistoryManager().clearLayoutSnapshot(getDockableTree());
    }

    /**
     * The dockable takes the widget's UUID as its id, so getDockableByUUID can find it later. The
     * header comes from the DockingFramework singleton's component facade, not from this manager's
     * field.
     */
    private IDockable createDockable(IWidget widget) {
        IDockable dockable = componentFacade.createDockable();
        dockable.setID(widget.getUUID());

        // The header and the dockable are linked both ways, so each can reach the other.
        ClientDockableHeader header = (ClientDockableHeader) DockingFramework.getInstance().getComponentFacade().createDockableHeader();
        header.init(widget);
        dockable.setHeader(header);
        header.setDockable(dockable);

        fillDockableFromWidget(dockable, widget);

        // Reserving the panel id lets restoreState see this id as taken and give a clashing saved
        // widget a new id.
        IdManager.getInstance().reserveChartId(widget.getPanelId());

        return dockable;
    }

    /**
     * Copies the widget's title, popup menu and component into the dockable. Both createDockable
     * and restoreState call it after the header has been attached.
     */
    private void fillDockableFromWidget(IDockable dockable, IWidget widget) {
        IDockableHeader header = dockable.getHeader();

        widget.localizeTitle();
        // A null title leaves the header's current title unchanged.
        if (widget.getTitle() != null) {
            header.setTitle(widget.getTitle());
        }

        // The builder is chosen by the widget's exact class, and the menu it builds is bound to
        // this dockable and widget.
        AbstractDockablePopupMenuBuilder builder = getPopupMenuBuilder(widget.getClass());
        header.setTabbedPopupMenu(builder.build(frameworkFacade, componentFacade, dockable, widget));

        header.render();

        dockable.setContent(widget.getComponent());

        // Dockables restored from storage may have no position; they default to CENTER.
        if (dockable.getPosition() == null) {
            dockable.setPosition(Position.CENTER);
        }

        // The widget's UUID wins: on a mismatch the dockable takes it over and an error is logged.
        if (!Objects.equals(dockable.getID(), widget.getUUID())) {
            LOGGER.error("Different UUID for container and content!");
            dockable.setID(widget.getUUID());
        }
    }

    /**
     * Matching uses equals, not instanceof, so a subclass of ChartWidget would get the
     * BottomDockablePopupMenuBuilder. Any class not listed, for example the orders or positions
     * widgets, also falls through to the bottom builder.
     */
    private AbstractDockablePopupMenuBuilder getPopupMenuBuilder(Class clazz) {
        if (clazz.equals(ChartWidget.class)) {
            return new ChartDockablePopupMenuBuilder();
        } else if (clazz.equals(EditorWidget.class) || clazz.equals(ViewerWidget.class)) {
            return new DockablePopupMenuBuilder();
        } else if (clazz.equals(PluginWidget.class)) {
            return new PluginDockablePopupMenuBuilder();
        } else if (clazz.equals(NavigatorWidget.class)) {
            return new NavigatorDockablePopupMenuBuilder();
        } else if (clazz.equals(MarketOverviewWidget.class)) {
            return new MarketOverviewDockablePopupMenuBuilder();
        } else {
            return new BottomDockablePopupMenuBuilder();
        }
    }

    /**
     * Applies the per-type wiring to every dockable now in the tree; restoreState calls it after
     * removing dockables without content.
     */
    private void extraDecorations() {
        for (IDockable dockable : getAllDockables()) {
            extraDecorations(dockable, (IWidget) dockable.getContent());
        }
    }

    /**
     * Only the first matching instanceof branch runs. Unlike the popup builder choice, subclasses
     * match here. A null widget matches no branch and gets no wiring.
     */
    private void extraDecorations(IDockable dockable, final IWidget widget) {
        if (widget instanceof EditorWidget) {
            EditorWidget panel = (EditorWidget) widget;
            panel.setDockableHeader((ClientDockableHeader) dockable.getHeader());

            // When the editor's file changes, the service for this panel is renamed, unless the
            // settings bean marks a new strategy. A null bean is treated as not new. The dockable
            // and undocked frame titles are then updated.
            panel.addFileChangeListener(new FileChangeListenerAdapter() {
                @Override
                public void fileChanged(File file, FileChangeSettingsBean fileChangeSettingsBean) {
                    int panelId = widget.getPanelId();
                    ClientFormLayoutManager layoutManager = (ClientFormLayoutManager) GreedContext.get("layoutManager");

                    if (fileChangeSettingsBean == null || !fileChangeSettingsBean.isNewStrategy()) {
                        layoutManager.getChartTabsController().getWorkspaceController().renameServiceByName(panelId, file);
                    }

                    // Frames are looked up by panel id, which the widget kept when the listener
                    // was registered.
                    GreedContext.getFramesController().getDockableById(panelId).setTitle(file.getName());
                    layoutManager.getUndockedFramesController().updateUndockedFramesTitles();
                }
            });
        } else if (widget instanceof ChartWidget) {
            // Chart progress events are keyed by panel id. The toolbar is synced to the chart bean
            // before the header is refreshed.
            ChartWidget chartWidget = (ChartWidget) widget;
            chartWidget.setDockableHeader((ClientDockableHeader)dockable.getHeader());
            DDSChartsController ddsChartsController = (DDSChartsController) GreedContext.get("chartsController");
            ddsChartsController.addProgressListener(chartWidget.getPanelId(), chartWidget);
            chartWidget.getChartToolBar().applyChartBean(chartWidget.getChartBean());

            ClientFormLayoutManager layoutManager = (ClientFormLayoutManager) GreedContext.get("layoutManager");
            layoutManager.getChartTabsController().updateChartHeader(dockable);

        } else if(widget instanceof MessagesWidget) {
            configureMessagesPanel(dockable, (MessagesWidget)widget);

        } else if (widget instanceof ViewerWidget) {
            ViewerWidget panel = (ViewerWidget) widget;
            panel.setDockableHeader((ClientDockableHeader) dockable.getHeader());

            // Viewers start a StrategyRetriever for the SOURCE file type of the viewed bean.
            new StrategyRetriever(panel.getBean(), ComponentDownloaderUtils.FileType.SOURCE, false).execute();
        } else if (widget instanceof HistoricalTesterWidget) {
            HistoricalTesterWidget testerWidget = (HistoricalTesterWidget) widget;
            JForexClientFormLayoutManager layoutManager = (JForexClientFormLayoutManager) GreedContext.get("layoutManager");
            // The tester panel is registered in the bottom container under the widget's panel id.
            layoutManager.getBottomContainerController().putTesterPanel(widget.getPanelId(), testerWidget.getStrategyTestPanel());
        } else if (widget instanceof PluginWidget) {
            PluginWidget pluginWidget = (PluginWidget) widget;
            // Plugins not flagged to run on platform start get no wiring here.
            if (!pluginWidget.isRunOnPlatformStart()) {
                return;
            }

            int serviceId = pluginWidget.getServiceId();
            JForexClientFormLayoutManager clientFormLayoutManager =
                    (JForexClientFormLayoutManager) GreedContext.get("layoutManager");
            try {
                // If reserving the title/panel-id pair throws IllegalStateException, the plugin is
                // not started and no error is logged.
                clientFormLayoutManager.getIGUIManager().reserveIdPair(pluginWidget.getTitle(), pluginWidget.getPanelId());
            } catch (IllegalStateException e) {
                return;
            }

            WorkspaceJTree workspaceJTree = clientFormLayoutManager.getWorkspaceJTree();
            WorkspaceRootNode workspaceRootNode =
                    (WorkspaceRootNode) workspaceJTree.getModel().getRoot();
            PluginTreeNode pluginTreeNode =
                    (PluginTreeNode) workspaceRootNode.getPluginsNode().getServiceByPanelId(serviceId);
            // The plugin is run only when its tree node exists and is not already running, so it
            // is never started twice.
            if (pluginTreeNode != null && !pluginTreeNode.isRunning()) {
                new RunPluginTaskAction(false).execute(pluginTreeNode);
            }
        }
    }

    /**
     * The close button follows the widget's isCloseAllowed; a dockable without a header is left
     * unchanged.
     */
    protected void configureMessagesPanel(IDockable dockable, MessagesWidget pnlMessages) {
        ClientDockableHeader tabComponent = (ClientDockableHeader) dockable.getHeader();
        if (tabComponent != null) {
            tabComponent.setCloseButtonEnabled(pnlMessages.isCloseAllowed());
            pnlMessages.getMessagePanel().setDockableHeader(tabComponent);
        }
    }
    
    /**
     * Narrows the return type; a dockable that is not a ClientDockable would cause a
     * ClassCastException here.
     */
    @Override
    public ClientDockable getDockableByUUID(UUID id) {
        return (ClientDockable) super.getDockableByUUID(id);
    }

    /**
     * Empties the current tree, then reads the layout from frames/<frameId>/<container
     * title>/<docking section> and the widget properties from the widgets section next to it.
     */
    public void restoreState() {
        clearDocking();
        Preferences frames = PreferenceUtils.getNode(SettingsNode.FRAME_SETTINGS);
        ClientSettingsStorage clientSettingsStorage = (ClientSettingsStorage) GreedContext.get("settingsStorage");

        Preferences frameNode = frames.
                node(getFrameId()).
                node(getDockableTree().getContainerType().getTitle());

        Preferences treeNode = frameNode.node(SettingsNode.DOCKING_SECTION.getTagTitle());
        // The tree is loaded through the DockingFramework singleton's storage manager, not through
        // the field inherited from the superclass.
        DockingFramework.getInstance().getFrameworkFacade().getStorageManager().load(dockableTree, treeNode, false);

        Preferences widgetsNode = frameNode.node(SettingsNode.WIDGET_SECTION.getTagTitle());

        List<IDockable> dockables = getDockableTree().getAllTreeDockables();

        // With nothing restored, the tree is only rendered, and no widget is built or decorated.
        if (dockables.size() == 0) {
            getDockableTree().render();
            return;
        }

        Map<UUID, Properties> widgetsProperties = new HashMap<UUID, Properties>();
        List<IDockable> dockablesWithExistingIds = new ArrayList<IDockable>();
        // First pass: dockables that canLoad rejects are removed; the others have their properties
        // kept and their saved panel id reserved, or are queued when that id is already taken.
        for (IDockable dockable : dockables) {
            Properties widgetProperties = clientSettingsStorage.load(dockable.getID(), widgetsNode);

            if (!canLoad(dockable.getID(), widgetProperties)) {
                getDockableTree().removeDockable(dockable, false);
                frameworkFacade.getHistoryManager().clearLayoutSnapshot(getDockableTree());
            } else {
                widgetsProperties.put(dockable.getID(), widgetProperties);
                // The "id" property is parsed directly; a missing or non-numeric value throws
                // NumberFormatException, which this loop does not catch.
                int id = Integer.parseInt(widgetProperties.getProperty("id"));

                // The first claimant of an id reserves it, and later ones are queued. Example: two
                // saved charts with id 7: the first reserves 7 and the second goes to
                // dockablesWithExistingIds.
                if (IdManager.getInstance().isIdReserved(id)) {
                    dockablesWithExistingIds.add(dockable);
                } else {
                    IdManager.getInstance().reserveChartId(id);
                }
            }
        }

        // The list is read again because the first pass may have removed dockables from the tree.
        dockables = getDockableTree().getAllTreeDockables();

        // give dockables whose id is already reserved a new id and uuid
        for (IDockable dockable : dockablesWithExistingIds) {
            Properties newProperties = new Properties();
            Properties widgetProperties = widgetsProperties.get(dockable.getID());

            for (Map.Entry<Object, Object> entry : widgetProperties.entrySet()) {
                newProperties.put(entry.getKey(), entry.getValue());
            }

            int oldId = Integer.parseInt(widgetProperties.getProperty("id"));
            UUID oldUUID = dockable.getID();

            // The class name is stored under the key "<uuid>.class"; chart widgets are recognised
            // by the stored value "ChartWidget.ID".
            Object oldClassId = widgetProperties.getProperty(oldUUID + ".class");
            boolean isChartWidget = oldClassId.equals("ChartWidget.ID");

            // For charts, ids that already have a node under CHARTS are skipped, so copying the
            // settings cannot overwrite another chart's node. Example: if 12 is next and node "12"
            // exists, 13 is tried. Errors while checking are logged, and the last id drawn is
            // kept.
            int newId = IdManager.getInstance().getNextChartId();

            if (isChartWidget) {
                Preferences chartsNode = PreferenceUtils.getNode(SettingsNode.CHARTS);

                try {
                    while (chartsNode.nodeExists(String.valueOf(newId))) {
                        newId = IdManager.getInstance().getNextChartId();
                    }
                } catch (Throwable t) {
                    LOGGER.error(t.getLocalizedMessage(), t);
                }
            }

            // The UUID is name-based on the decimal string of the new id, so the same id always
            // yields the same UUID.
            UUID newUUID =  UUID.nameUUIDFromBytes(String.valueOf(newId).getBytes());
            IdManager.getInstance().reserveChartId(newId);
            dockable.setID(newUUID);

            // The new entry carries the new uuid and id, and its class key is moved from the old
            // UUID to the new one, because the later lookups use the dockable's new id.
            newProperties.setProperty("uuid", newUUID.toString());

            newProperties.setProperty("id", String.valueOf(newId));
            newProperties.setProperty(newUUID + ".class", String.valueOf(oldClassId));
            newProperties.remove(oldUUID + ".class");

            LOGGER.error("Found ID duplicate: " + oldUUID + " for " + oldClassId + ". New ID: " + newUUID.toString());

            // The third pass looks properties up by dockable.getID(), which now returns newUUID,
            // so it finds this entry.
            widgetsProperties.put(newUUID, newProperties);
            
            if (isChartWidget) {
                Preferences chartsNode = PreferenceUtils.getNode(SettingsNode.CHARTS);

                // The chart's stored settings are copied from the old id's node to the new one;
                // the old node is left in place.
                Preferences oldNode = chartsNode.node(String.valueOf(oldId));
                Preferences newNode = chartsNode.node(String.valueOf(newId));

                try {
                    PreferencesStorage.deepCopy(oldNode, newNode);
                } catch (BackingStoreException e) {
                    LOGGER.error(e.getLocalizedMessage(), e);
                }
            }
        }

        // Third pass: each dockable is checked with canLoad, its widget is built from the saved
        // properties, and it gets a header and its content. Exceptions are caught per dockable, so
        // one failure leaves only that dockable without content.
        for (int i = 0; i < dockables.size(); i++) {
            IDockable dockable = dockables.get(i);
            try {
                Properties widgetProperties = widgetsProperties.get(dockable.getID());

                // canLoad runs again because the renumbered entries in the map are new Properties
                // objects.
                if (!canLoad(dockable.getID(), widgetProperties)) {
                    getDockableTree().removeDockable(dockable, false);
                    frameworkFacade.getHistoryManager().clearLayoutSnapshot(getDockableTree());
                } else {
                    IWidget widget = loadWidget(dockable.getID(), widgetProperties);
                    // A widget that could not be built is logged with its stored class name, and
                    // its dockable is removed.
                    if (widget == null) {
                        String classname = widgetProperties.getProperty(dockable.getID() + ".class");
                        LOGGER.error("Widget isn't loaded. ID: " + dockable.getID() + ", type: " + classname);
                        getDockableTree().removeDockable(dockable, false);
                        frameworkFacade.getHistoryManager().clearLayoutSnapshot(getDockableTree());
                    } else {
                        ClientDockableHeader header = (ClientDockableHeader) DockingFramework.getInstance()
                                .getComponentFacade().createDockableHeader();
                        header.init(widget);
                        dockable.setHeader(header);
                        header.setDockable(dockable);

                        fillDockableFromWidget(dockable, widget);

                        // Reserving again is harmless, since the id was already reserved in the
                        // first or second pass.
                        IdManager.getInstance().reserveChartId(widget.getPanelId());
                    }
                }
            } catch (Throwable e) {
                LOGGER.error(e.getLocalizedMessage(), e);
            }
        }

        // Removes dockables left without content, for example when building a widget threw, before
        // the wiring runs and the tree is rendered.
        checkDockablesForNullContent();

        extraDecorations();
        getDockableTree().render();
    }

    /**
     * will clean the docking tree from dockables with null content
     */
    private void checkDockablesForNullContent() {
        List<IDockable> dockables = getDockableTree().getAllTreeDockables();
        for (Iterator<IDockable> iterator = dockables.iterator(); iterator.hasNext(); ) {
            IDockable dockable = iterator.next();
            if (dockable.getContent() == null) {
                LOGGER.error("Cannot load widget with UUID: " + dockable.getID());
                // remove from collection
                iterator.remove();
                // remove from tree
                getDockableTree().removeDockable(dockable, false);
                // Each removal changes the layout, so the snapshot is cleared every time.
                frameworkFacade.getHistoryManager().clearLayoutSnapshot(getDockableTree());
            }
        }
    }

    /**
     * A "restorable" value other than "true" (ignoring case) rejects the entry, while a missing
     * value allows it. A missing class key, or a name that GreedContext cannot resolve, also
     * rejects it.
     */
    private boolean canLoad(UUID uuid, Properties properties) {
        //if *isStrategyAllowed* = true all dockables can be loaded
        //if *isStrategyAllowed* = false only ChartWidget, PositionsWidget, SummaryWidget, OrdersWidget and system MessagesWidget can be loaded
        String restorable = (String) properties.get("restorable");

        if (restorable != null && !Boolean.valueOf(restorable)) {
            return false;
        }

        String widgetClassName = properties.getProperty(uuid + ".class");
        if (widgetClassName == null) {
            return false;
        }
        // The stored class name is a key in GreedContext that maps to the widget class.
        Class<IWidget> widgetClass = (Class<IWidget>) GreedContext.get(widgetClassName);
        if(widgetClass == null) {
            LOGGER.error("Can not load widget of class: " + widgetClassName + ", with UUID: " + uuid + ". Class not found.");
            return false;
        }

        // Editor widgets for files ending in .mq4 or .mq5 are rejected, whether or not strategies
        // are allowed.
        if (widgetClass.equals(EditorWidget.class)) {
            String filePath = properties.getProperty("path");
            if (filePath.endsWith(".mq4") || filePath.endsWith(".mq5")) {
                return false;
            }
        }

        if (CommonContext.isStrategyAllowed()) {
            return true;//all dockables can be loaded
        } else {
            if (widgetClass.equals(ChartWidget.class)) {
                return true;
            } else if (widgetClass.equals(PositionsWidget.class)) {
                return true;
            } else if (widgetClass.equals(SummaryWidget.class)) {
                return true;
            } else if (widgetClass.equals(OrdersWidget.class)) {
                return true;
            } else {
                if (widgetClass.equals(MessagesWidget.class)) {
                    // Messages widgets pass only when messagesCustomerId is exactly "-1".
                    return "-1".equals(properties.getProperty("messagesCustomerId"));
                }
                return false;
            }
        }
    }

    /**
     * Builds the widget through its constructor that takes an Integer, using the saved id, then
     * lets it read the rest of its properties. Any failure is logged and gives null, and
     * restoreState then removes the dockable.
     */
    private IWidget loadWidget(UUID uuid, Properties properties) {
        try {
            String widgetClassName = properties.getProperty(uuid + ".class");
            if (widgetClassName != null) {
                Class<IWidget> widgetClass = (Class<IWidget>)GreedContext.get(widgetClassName);
                if (widgetClass == null) {
                    LOGGER.error("Unable to load widget with name: " + widgetClassName);
                } else {
                    int oldWidgetId = Integer.valueOf(properties.getProperty("id"));
                    //id property isn't changed
                    IWidget widget = widgetClass.
                            getConstructor(Integer.class).
                            newInstance(oldWidgetId);
                    widget.load(properties);

                    // A container type mismatch is only logged; the widget is still returned and
                    // used.
                    if (!getDockableTree().getContainerType().equals(widget.getContainerType())) {
                        LOGGER.error(widget.getContainerType() + " container type at the tree with " + getDockableTree().getContainerType() + "type. Widget class: " + widget.getClass());
                    }
                    return widget;
                }
            } else {
                LOGGER.error("Unable to load widget # " + uuid + " no class property found");
            }
        } catch (Throwable ex) {
            LOGGER.error(ex.getLocalizedMessage(), ex);
        }
        return null;
    }

    /**
     * The tree is emptied first, and then each former widget is disposed and its panel id
     * released. A failure, including null content, is logged and does not stop the remaining
     * widgets.
     */
    public void clearDocking() {
        List<IDockable> dockables = getAllDockables();

        if (dockables.size() > 0) {
            getDockableTree().clear();
            for (IDockable dockable : dockables) {
                IWidget widget = (IWidget) dockable.getContent();
                try {
                    widget.dispose();
                    IdManager.getInstance().releaseChartId(widget.getPanelId());
                } catch (Throwable ex) {
                    LOGGER.error(ex.getMessage(), ex);
                }
            }
            getDockableTree().render();
        }

        // The snapshot is cleared even when the tree was already empty.
        frameworkFacade.getHistoryManager().clearLayoutSnapshot(dockableTree);
    }

    public ClientDockableTree getDockableTree() {
        // The tree passed to the constructor is assumed to be a ClientDockableTree; any other type
        // causes a ClassCastException.
        return (ClientDockableTree) dockableTree;
    }

    private String getFrameId() {
        // The tree's group is the first path segment under FRAME_SETTINGS, so each frame is stored
        // separately.
        return getDockableTree().getGroup();
    }

    /**
     * Locks on the tree while saving, so the widgets are walked and the layout written as one step
     * with respect to other code that locks on the tree. Dockables without content are logged and
     * skipped.
     */
    public void saveState() {
        ClientSettingsStorage clientSettingsStorage = (ClientSettingsStorage) GreedContext.get("settingsStorage");

        Preferences frames = PreferenceUtils.getNode(SettingsNode.FRAME_SETTINGS);

        synchronized (dockableTree) {
            Preferences treeNode = frames.
                    node(getFrameId()).
                    node(getDockableTree().getContainerType().getTitle()).
                    node(SettingsNode.DOCKING_SECTION.getTagTitle());

            // frames now points at the widgets section that sits beside the docking section.
            frames = frames.
                    node(getFrameId()).
                    node(getDockableTree().getContainerType().getTitle()).
                    node(SettingsNode.WIDGET_SECTION.getTagTitle());

            for (IDockable dockable : getAllDockables()) {
                IWidget widget = (IWidget) dockable.getContent();
                if (widget == null) {
                    ClientDockableHeader header = (ClientDockableHeader)dockable.getHeader();
                    if (header != null) {
                        LOGGER.error("Dockable has NULL content, id = " + header.getPanelId());
                    } else {
                        LOGGER.error("Dockable has NULL content, uuid = " + dockable.getID());
                    }
                    continue;
                }
                Properties properties = new Properties();
                try {
                    // If save throws, the properties it filled before the failure are still stored
                    // by the next step.
                    widget.save(properties);
                } catch (Throwable t) {
                    LOGGER.error(t.getLocalizedMessage(), t);
                }
                try {
                    // Properties are stored under the dockable's id, which restoreState later uses
                    // as the lookup key.
                    clientSettingsStorage.save(dockable.getID(), properties, frames);
                } catch (Throwable t) {
                    LOGGER.error(t.getLocalizedMessage(), t);
                }
            }
            // The docking node is cleared before writing, so entries from an earlier layout do not
            // remain in it.
            PreferenceUtils.clearNode(treeNode);
            getStorageManager().save(dockableTree, treeNode);
        }
    }

    /**
     * Exposes the storage manager field inherited from the superclass, which saveState uses to
     * write the layout.
     */
    public IStorageManager getStorageManager() {
        return storageManager;
    }
}
