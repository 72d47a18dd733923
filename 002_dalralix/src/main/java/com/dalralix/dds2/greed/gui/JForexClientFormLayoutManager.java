/*
 * Adds a workspace tree, a strategies pane, strategy testers and plugin widgets to the base client
 * layout, and opens or closes five fixed bottom-container widgets by panel id. Each add method
 * first asks the bottom controller to select a docked widget of that id and builds a new one only
 * when none is found, so repeated menu clicks bring one widget forward instead of stacking copies.
 * A widget event listener keeps the matching menu tick in step with each widget's life, and
 * getMenuItem maps panel ids to those items. Plugin widgets go through an inner manager that keeps
 * a title-to-panel-id reservation in a concurrent map. It returns a handle with the title, id,
 * content panel and close listeners, which removal then uses.
 */
package com.dalralix.dds2.greed.gui;

import com.dalralix.api.plugins.widget.IPluginWidget;
import com.dalralix.api.plugins.widget.PluginWidgetListener;
import com.dalralix.api.plugins.widget.WidgetProperties;
import com.dalralix.charts.persistence.IdManager;
import com.dalralix.charts.persistence.StrategyTestBean;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.component.menu.BaseMainMenu;
import com.dalralix.dds2.greed.gui.component.strategy.StrategyTestPanel;
import com.dalralix.dds2.greed.gui.component.strategy.tab.StrategiesContentPane;
import com.dalralix.dds2.greed.gui.component.tree.WorkspaceJTree;
import com.dalralix.dds2.greed.gui.component.tree.WorkspaceTreeController;
import com.dalralix.dds2.greed.gui.component.tree.actions.TreeActionFactory;
import com.dalralix.dds2.greed.gui.component.tree.nodes.WorkspaceNodeFactory;
import com.dalralix.dds2.greed.gui.component.tree.nodes.WorkspaceRootNode;
import com.dalralix.dds2.greed.gui.component.widget.IWidget;
import com.dalralix.dds2.greed.gui.component.widget.alerter.AlerterWidget;
import com.dalralix.dds2.greed.gui.component.widget.calendar.CalendarWidget;
import com.dalralix.dds2.greed.gui.component.widget.news.NewsWidget;
import com.dalralix.dds2.greed.gui.component.widget.plugin.PluginWidget;
import com.dalralix.dds2.greed.gui.component.widget.remotestorage.RemoteStorageWidget;
import com.dalralix.dds2.greed.gui.component.widget.strategies.StrategiesWidget;
import com.dalralix.dds2.greed.gui.docking.ContainerType;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.dds2.greed.service.handler.widget.WidgetEventAdapter;
import com.dalralix.docking.framework.dockable.IDockable;
import com.dalralix.docking.framework.dockable.Position;
import com.dalralix.ui.components.panel.ApiReferencedJPanel;

import java.awt.BorderLayout;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

/**
 * The layout of the platform with strategies: besides the docking layout it owns the workspace tree
 * (charts, templates, indicators, strategies, plugins) with its node factory, controller and
 * actions, the strategies panel, the strategy testers and the widgets of running plugins, and it
 * opens and closes the news, calendar, alerter, strategies and remote storage widgets of the bottom
 * container.
 */
public class JForexClientFormLayoutManager extends ClientFormLayoutManager {

    /**
     * Fixed panel ids of the bottom widgets: the add and close methods find the docked widget by
     * them and getMenuItem maps each one to its menu item, so the five values must stay distinct
     * because both lookups go by id alone.
     */
    static final int NEWS_PANEL_ID = 6;
    static final int STRATEGIES_PANEL_ID = 5;
    static final int CALENDAR_PANEL_ID = 7;
    static final int ALERTER_PANEL_ID = 8;
    static final int REMOTE_STORAGE_PANEL_ID = 9;

    /**
     * Field initialisers run in declaration order after super(clientForm), so the root exists
     * before the tree and node factory that share it, and the controller receives both already
     * built; moving these lines would hand null to a constructor.
     */
    private final WorkspaceRootNode workspaceRoot = new WorkspaceRootNode();
    private final WorkspaceJTree workspaceJTree = new WorkspaceJTree(workspaceRoot);
    private final WorkspaceNodeFactory workspaceNodeFactory = new WorkspaceNodeFactory(workspaceRoot);
    private final WorkspaceTreeController workspaceTreeController = new WorkspaceTreeController(workspaceJTree, workspaceNodeFactory);
    /**
     * getWorkspaceHelper() is called here, after the superclass constructor has run.
     */
    private final TreeActionFactory treeActionFactory = new TreeActionFactory(getWorkspaceHelper());
    private final StrategiesContentPane strategiesPanel = new StrategiesContentPane();
    /**
     * One plugin manager per layout manager; as an inner class it reaches this instance's left,
     * bottom and top docking controllers.
     */
    private final IGUIManager guiManager = new PluginGuiManager();

    public JForexClientFormLayoutManager(ClientForm clientForm) {
        super(clientForm);
        // The tick of a bottom widget's View or News item follows its tab: set when the widget is
        // made (by the item or by a restored layout), cleared when it is disposed (closed or cleared).
        GreedContext.getWidgetEventManager().addWidgetEventListener(new WidgetEventAdapter() {
            @Override
            public void onWidgetCreated(IWidget widget) {
                // Widgets whose id is none of the five bottom ids, such as strategy testers or
                // plugin widgets, fall to getMenuItem's default and change no item.
                setMenuItemSelected(widget, true);
            }

            @Override
            public void onWidgetDisposed(IWidget widget) {
                setMenuItemSelected(widget, false);
            }
        });
    }

    /**
     * The menu is fetched from clientForm on every call and not cached, so the tick goes to
     * whatever main menu the form holds at that moment.
     */
    private void setMenuItemSelected(IWidget widget, boolean selected) {
        JMenuItem item = getMenuItem(clientForm.getMainMenu(), widget.getPanelId());
        // the items that this account's menu leaves out
        if (item != null) {
            item.setSelected(selected);
        }
    }

    /**
     * The View or News item that opens and closes the bottom widget of the id, else null.
     */
    private static JMenuItem getMenuItem(BaseMainMenu menu, int panelId) {
        // Case labels need compile-time constants, which the static final ints are; for example id
        // 7 returns the calendar item, and an id outside the five returns null.
        switch (panelId) {
            case STRATEGIES_PANEL_ID:
                return menu.getStrategiesMenuItem();
            case NEWS_PANEL_ID:
                return menu.getNewsMenuItem();
            case CALENDAR_PANEL_ID:
                return menu.getCalendarMenuItem();
            case ALERTER_PANEL_ID:
                return menu.getAlerterMenuItem();
            case REMOTE_STORAGE_PANEL_ID:
                return menu.getRemoteStorageMenuItem();
            default:
                return null;
        }
    }

    public WorkspaceJTree getWorkspaceJTree() {
        return workspaceJTree;
    }

    public WorkspaceNodeFactory getWorkspaceNodeFactory() {
        return workspaceNodeFactory;
    }

    public WorkspaceTreeController getWorkspaceTreeController() {
        return workspaceTreeController;
    }

    public TreeActionFactory getTreeActionFactory() {
        return treeActionFactory;
    }

    public StrategiesContentPane getStrategiesPanel() {
        return strategiesPanel;
    }

    public IGUIManager getIGUIManager() {
        return guiManager;
    }

    // ------------------------------------------------------------------ bottom widgets

    public void addNewsPanel() {
        // A true result means a news widget with this id was already docked and has been brought
        // forward; only on false is a new one built and added, so a second call on an open widget
        // never adds a copy.
        if (!bottomContainerController.selectPanel(NEWS_PANEL_ID)) {
            bottomContainerController.addWidget(new NewsWidget(Integer.valueOf(NEWS_PANEL_ID)));
        }
    }

    public void closeNewsPanel() {
        // Closes by id alone, so it also closes a news widget that a restored layout opened rather
        // than addNewsPanel.
        bottomContainerController.closeWidget(NEWS_PANEL_ID);
    }

    public void addCalendarPanel() {
        // Same select-or-create step as addNewsPanel, keyed on the calendar id.
        if (!bottomContainerController.selectPanel(CALENDAR_PANEL_ID)) {
            bottomContainerController.addWidget(new CalendarWidget(Integer.valueOf(CALENDAR_PANEL_ID)));
        }
    }

    public void closeCalendarPanel() {
        bottomContainerController.closeWidget(CALENDAR_PANEL_ID);
    }

    public void addAlerterPanel() {
        // Same select-or-create step, keyed on the alerter id.
        if (!bottomContainerController.selectPanel(ALERTER_PANEL_ID)) {
            bottomContainerController.addWidget(new AlerterWidget(Integer.valueOf(ALERTER_PANEL_ID)));
        }
    }

    public void closeAlerterPanel() {
        bottomContainerController.closeWidget(ALERTER_PANEL_ID);
    }

    public void addStrategiesPanel() {
        // Same select-or-create step, keyed on the strategies id.
        if (!bottomContainerController.selectPanel(STRATEGIES_PANEL_ID)) {
            bottomContainerController.addWidget(new StrategiesWidget(Integer.valueOf(STRATEGIES_PANEL_ID)));
        }
    }

    public void closeStrategiesPanel() {
        bottomContainerController.closeWidget(STRATEGIES_PANEL_ID);
    }

    public void addRemoteStoragePanel() {
        // Same select-or-create step, keyed on the remote storage id.
        if (!bottomContainerController.selectPanel(REMOTE_STORAGE_PANEL_ID)) {
            bottomContainerController.addWidget(new RemoteStorageWidget(Integer.valueOf(REMOTE_STORAGE_PANEL_ID)));
        }
    }

    public void closeRemoteStoragePanel() {
        bottomContainerController.closeWidget(REMOTE_STORAGE_PANEL_ID);
    }

    // ------------------------------------------------------------------ strategy testers

    /**
     * The tester of the strategy, busy ones only when includingBusy is set; null when none.
     */
    public StrategyTestPanel getStrategyTestPanel(int strategyId, boolean includingBusy) {
        // The search and the null-when-none result come from the bottom container controller,
        // where testers are docked.
        return bottomContainerController.getStrategyTestPanel(strategyId, includingBusy);
    }

    /**
     * A new tester beside the dockable (or in the bottom container when null).
     *
     * @param id the panel id, negative for a new one
     */
    public StrategyTestPanel addStrategyTesterPanel(int id, IDockable dockableWhereToAdd) {
        // Every call builds a fresh tester wired to the chart tabs controller and the workspace
        // tree controller; build() runs before docking, so the container receives a finished
        // component.
        StrategyTestPanel panel = new StrategyTestPanel(getChartTabsController(), workspaceTreeController);
        panel.build();
        // addTesterPanel also returns the id it assigns, which this overload does not need.
        bottomContainerController.addTesterPanel(panel, id, dockableWhereToAdd);
        return panel;
    }

    /**
     * A new tester in the bottom container.
     *
     * @param id the panel id, negative for a new one
     * @param restoreSettings give it the settings kept for that id
     * @param select bring it to the front
     */
    public StrategyTestPanel addStrategyTesterPanel(int id, boolean restoreSettings, boolean select) {
        StrategyTestPanel panel = new StrategyTestPanel(getChartTabsController(), workspaceTreeController);
        panel.build();
        // The id the controller settles on, a new one when a negative id was passed, is the key
        // for the stored settings, so a tester docked under id 3 gets the bean saved for 3.
        int panelId = bottomContainerController.addTesterPanel(panel, id, null);
        if (restoreSettings) {
            // A missing storage or a missing bean for the id leaves the panel with the values
            // build() gave it.
            ClientSettingsStorage storage = (ClientSettingsStorage) GreedContext.get("settingsStorage");
            StrategyTestBean bean = storage == null ? null : storage.getStrategyTestBean(panelId);
            if (bean != null) {
                panel.set(bean);
            }
        }
        // Selection happens after the settings are applied, so the tester comes forward already
        // showing the restored values.
        if (select) {
            bottomContainerController.selectStrategyTestPanel(panel);
        }
        return panel;
    }

    public void selectStrategyTestPanel(StrategyTestPanel strategyTestPanel) {
        bottomContainerController.selectStrategyTestPanel(strategyTestPanel);
    }

    // ------------------------------------------------------------------ plugin widgets

    /**
     * Keeps the widgets of running plugins by title; they are docked in the left or bottom container
     * or in the charts' area, as their properties say.
     */
    private class PluginGuiManager implements IGUIManager {

        /**
         * putIfAbsent on a ConcurrentHashMap is atomic, so two calls racing for one title cannot
         * both get the reservation; a null title makes it throw NullPointerException.
         */
        private final Map<String, Integer> panelIdsByTitle = new ConcurrentHashMap<>();

        @Override
        public void reserveIdPair(String title, int panelId) {
            // putIfAbsent returns the id already held, or null when the title was free and is now
            // taken; reserving ("Chart", 40) twice passes, but ("Chart", 41) after that throws.
            Integer reserved = panelIdsByTitle.putIfAbsent(title, panelId);
            if (reserved != null && reserved.intValue() != panelId) {
                throw new IllegalStateException("A widget is open for " + title);
            }
        }

        @Override
        public IPluginWidget addPluginWidget(int serviceId, String title, WidgetProperties properties) {
            // When the title is already held under another id, reserveIdPair throws before any
            // panel is built or docked, so the earlier widget must be removed first.
            int panelId = IdManager.getInstance().getNextChartId();
            reserveIdPair(title, panelId);
            // The plugin draws into this BorderLayout panel through the handle's
            // getContentPanel(); the same panel object is wrapped by the docked PluginWidget.
            ApiReferencedJPanel panel = new ApiReferencedJPanel(new BorderLayout());
            WidgetProperties.Position position = properties.getPosition();
            // LEFT and BOTTOM pick their containers; any other position goes to TOP, the charts'
            // area, and its name is then given to Position.valueOf, which throws
            // IllegalArgumentException when that enum has no constant of the same name.
            ContainerType containerType = position == WidgetProperties.Position.LEFT ? ContainerType.LEFT
                    : position == WidgetProperties.Position.BOTTOM ? ContainerType.BOTTOM : ContainerType.TOP;
            PluginWidget widget = new PluginWidget(Integer.valueOf(panelId), panel, containerType, serviceId);
            widget.setTitle(title);
            if (containerType == ContainerType.LEFT) {
                leftContainerController.addWidget(widget);
            } else if (containerType == ContainerType.BOTTOM) {
                bottomContainerController.addWidget(widget);
            } else {
                // the charts' area: among its tabs, or at its right
                topDockingManager.createAndAddDockable(widget, null, Position.valueOf(position.name()));
            }
            // The caller gets a handle, not the docked widget; the handle's title and id are what
            // removePluginWidget later needs to free the reservation and close the panel.
            return new PluginWidgetHandle(title, panelId, panel);
        }

        @Override
        public void removePluginWidget(IPluginWidget widget) {
            // Other IPluginWidget objects are ignored, since only this manager's handles carry the
            // title and id.
            if (widget instanceof PluginWidgetHandle) {
                PluginWidgetHandle handle = (PluginWidgetHandle) widget;
                // The reservation is dropped first, so the title can take a new widget straight
                // away; then the panel is closed by id and each listener on the handle gets
                // onWidgetClose in the order it was added.
                panelIdsByTitle.remove(handle.title);
                bottomContainerController.closeWidget(handle.panelId);
                for (PluginWidgetListener listener : handle.listeners) {
                    listener.onWidgetClose();
                }
            }
        }
    }

    /**
     * What a plugin holds for its widget: the reserved title and panel id, the content panel it
     * draws into, and the listeners told when the widget is removed.
     */
    private static class PluginWidgetHandle implements IPluginWidget {

        private final String title;
        private final int panelId;
        private final JComponent contentPanel;
        /**
         * CopyOnWriteArrayList lets listeners be added or removed while removePluginWidget
         * iterates; that loop walks the snapshot taken when it began and cannot hit a
         * ConcurrentModificationException.
         */
        private final List<PluginWidgetListener> listeners = new CopyOnWriteArrayList<>();

        PluginWidgetHandle(String title, int panelId, JComponent contentPanel) {
            this.title = title;
            this.panelId = panelId;
            this.contentPanel = contentPanel;
        }

        @Override
        public JComponent getContentPanel() {
            return contentPanel;
        }

        @Override
        public void addPluginWidgetListener(PluginWidgetListener listener) {
            listeners.add(listener);
        }

        @Override
        public void removePluginWidgetListener(PluginWidgetListener listener) {
            listeners.remove(listener);
        }
    }
}
