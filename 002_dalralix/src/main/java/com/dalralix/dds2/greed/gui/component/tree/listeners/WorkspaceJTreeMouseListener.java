/*
 * Turns mouse input on the workspace tree into actions. A double click opens a service's source
 * editor, or brings a drawing or indicator forward on its chart. A press or release that is the
 * platform's popup trigger builds a context menu for the node under the pointer and shows it.
 * Press and release handling is queued with SwingUtilities.invokeLater and records its outcome in
 * the popupShown flag. getPopupMenuFor picks a builder by node type. Most builders walk the whole
 * tree selection, sort the selected nodes into one list per action by their state, and pass each
 * list to addMenuItem, which adds the count to the label and disables the item when its list is
 * empty.
 */
package com.dalralix.dds2.greed.gui.component.tree.listeners;

import com.dalralix.api.IChartObject;
import com.dalralix.api.Period;
import com.dalralix.api.drawings.IOhlcChartObject;
import com.dalralix.api.impl.CustIndicatorWrapper;
import com.dalralix.api.impl.History;
import com.dalralix.api.impl.PluginWrapper;
import com.dalralix.api.impl.ServiceWrapper;
import com.dalralix.api.impl.StrategyWrapper;
import com.dalralix.api.indicators.IndicatorContext;
import com.dalralix.api.indicators.IndicatorHolder;
import com.dalralix.api.indicators.IndicatorWrapper;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.drawings.ChartObject;
import com.dalralix.charts.main.DDSChartsActionAdapter;
import com.dalralix.charts.main.DDSChartsControllerImpl;
import com.dalralix.charts.main.interfaces.ChartLayer;
import com.dalralix.charts.main.interfaces.DDSChartsController;
import com.dalralix.charts.main.interfaces.IChartTemplateSettingsStorage;
import com.dalralix.charts.math.indicators.IndicatorsProvider;
import com.dalralix.charts.persistence.ChartBean;
import com.dalralix.charts.persistence.LastUsedIndicatorBean;
import com.dalralix.charts.utils.ChartsLocalizator;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.agent.strategy.bean.JFRunnableStatus;
import com.dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean;
import com.dalralix.dds2.greed.agent.strategy.ide.api.ServiceSourceLanguage;
import com.dalralix.dds2.greed.file.FileHolder;
import com.dalralix.dds2.greed.gui.ClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.JForexClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.component.chart.holders.IChartTabsAndFramesController;
import com.dalralix.dds2.greed.gui.component.strategy.tab.preset.plugin.PluginBean;
import com.dalralix.dds2.greed.gui.component.strategy.tab.toolbar.StrategiesToolbar;
import com.dalralix.dds2.greed.gui.component.tree.FileChooserDialogHelper;
import com.dalralix.dds2.greed.gui.component.tree.WorkspaceJTree;
import com.dalralix.dds2.greed.gui.component.tree.actions.ITreeAction;
import com.dalralix.dds2.greed.gui.component.tree.actions.TreeActionFactory;
import com.dalralix.dds2.greed.gui.component.tree.actions.TreeActionType;
import com.dalralix.dds2.greed.gui.component.tree.nodes.AbstractChartTemplateTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.AbstractServiceTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.ChartChildTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.ChartTemplatesGroupNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.ChartTemplatesNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.ChartTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.ChartsGroupNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.ChartsNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.CustIndTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.CustomChartTemplateTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.CustomChartTemplatesNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.CustomIndicatorsNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.CustomPluginsNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.CustomStrategiesNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.DrawingTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.DukaIndTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.IndicatorTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.IndicatorsGroupNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.IndicatorsNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.PluginTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.PluginsFolderNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.PluginsNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.RecentChartTemplatesNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.RecentIndicatorsNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.SecondaryInstrumentTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.StrategiesFolderNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.StrategiesNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.StrategyTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.VJFStrategyNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.WorkspaceTreeNode;
import com.dalralix.dds2.greed.gui.helpers.IWorkspaceHelper;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.dds2.greed.gui.storage.utils.ICallBackableWithError;
import com.dalralix.dds2.greed.util.INotificationUtils;
import com.dalralix.dds2.greed.util.IndicatorHelper;
import com.dalralix.ui.components.popup.CommonMenu;
import com.dalralix.ui.components.popup.CommonMenuItem;
import com.dalralix.ui.components.popup.CommonPopup;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.ui.l10n.components.JLocalizableMenuItem;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

/**
 * Processes mouse events on the workspace tree: double clicks and context popup menus.
 */
public class WorkspaceJTreeMouseListener extends MouseAdapter {

    /**
     * Collaborators handed in by the constructor. The strategies toolbar comes from the layout
     * manager, editors and chart panels from the tabs controller, and chart layers, drawings and
     * instrument menus from the charts controller. The tree is the one whose paths, selection and
     * expansion every menu builder reads, and the factory turns a TreeActionType name into the
     * action run when an item is clicked.
     */
    private JForexClientFormLayoutManager clientFormLayoutManager;
    private IChartTabsAndFramesController chartTabsAndFramesController;
    private DDSChartsController ddsChartsController;
    private WorkspaceJTree workspaceJTree;
    private IWorkspaceHelper workspaceHelper;
    private TreeActionFactory treeActionFactory;
    private ClientSettingsStorage clientSettingsStorage;

    /**
     * Stores each collaborator as given, without checks. Every menu builder and click handler
     * dereferences these fields, so they must be non-null before the listener gets any event.
     */
    public WorkspaceJTreeMouseListener(JForexClientFormLayoutManager clientFormLayoutManager, IChartTabsAndFramesController chartTabsAndFramesController,
                                       DDSChartsController ddsChartsController, WorkspaceJTree workspaceJTree,
                                       IWorkspaceHelper workspaceHelper, TreeActionFactory treeActionFactory, ClientSettingsStorage clientSettingsStorage) {
        this.clientFormLayoutManager = clientFormLayoutManager;
        this.chartTabsAndFramesController = chartTabsAndFramesController;
        this.ddsChartsController = ddsChartsController;
        this.workspaceJTree = workspaceJTree;
        this.workspaceHelper = workspaceHelper;
        this.treeActionFactory = treeActionFactory;
        this.clientSettingsStorage = clientSettingsStorage;
    }

    /**
     * On double click opens the source editor for an editable service node,
     * navigates to a drawing or selects an indicator on its chart.
     */
    @Override
    public void mouseClicked(MouseEvent e) {
        processMouseClickedAction(e);
    }

    /**
     * The work is queued rather than done here, so it runs after every listener registered for
     * this press has returned. By then any selection change those listeners made is visible to
     * showPopup and the menu builders.
     */
    @Override
    public void mousePressed(final MouseEvent e) {
        // The final MouseEvent is captured by the Runnable and read later. Its coordinates, ID and
        // popup-trigger flag are fixed at creation, so deferring does not change what is checked.
        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                processMousePressedReleasedAction(e);
            }
        });
    }

    @Override
    public void mouseReleased(final MouseEvent e) {
        // Same deferral as for the press. The release is where many platforms report the popup
        // trigger and where the linked tab is selected.
        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                processMousePressedReleasedAction(e);
            }
        });
    }

    /**
     * Handles only double (or longer) clicks. A click count of 3 also passes, so a triple click
     * repeats the same action. The node under the pointer decides the branch, and the closest row
     * is used even when the pointer is beside it.
     */
    private void processMouseClickedAction(MouseEvent e) {
        if (e.getClickCount() < 2) {
            return;
        }

        // The cast assumes this listener is registered only on a WorkspaceJTree. The source is
        // used here instead of the workspaceJTree field.
        WorkspaceJTree tree = (WorkspaceJTree) e.getSource();
        TreePath path = tree.getClosestPathForLocation(e.getX(), e.getY());
        WorkspaceTreeNode workspaceTreeNode = (WorkspaceTreeNode) path.getLastPathComponent();
        if (workspaceTreeNode instanceof AbstractServiceTreeNode) {
            AbstractServiceTreeNode node = (AbstractServiceTreeNode) workspaceTreeNode;
            ServiceWrapper service = node.getServiceWrapper();
            // The node's editable flag is refreshed from its service wrapper on every double
            // click, before the decision below, so the node mirrors the service's current state.
            boolean editable = service.isEditable();
            node.setEditable(editable);

            if (!editable) {
                return;
            }

            // Bundled strategy and plugin examples never open in the source editor, even when
            // their wrapper reports them as editable.
            if (node instanceof StrategyTreeNode && ((StrategyTreeNode) node).getBean().isStrategyExample()
                    || node instanceof PluginTreeNode && ((PluginTreeNode) node).getBean().isPluginExample()) {
                return;
            }

            // An open editor for this node id is brought to front first. A new one is added only
            // when selectServiceSourceEditor returns false, so each node gets at most one editor
            // from this path.
            if (!chartTabsAndFramesController.selectServiceSourceEditor(node.getId())) {
                chartTabsAndFramesController.addServiceSourceEditor(node.getId(), service, node.getServiceSourceType(), false, service.isNewUnsaved());
            }
        } else if (workspaceTreeNode instanceof DrawingTreeNode) {
            DrawingTreeNode node = (DrawingTreeNode) workspaceTreeNode;
            // The cast requires drawing and indicator nodes to sit directly under a ChartTreeNode.
            // Any other parent throws ClassCastException.
            ChartTreeNode parentNode = (ChartTreeNode) node.getParent();

            // Navigation needs all three conditions: the chart's drawings layer is visible, the
            // tree is linked with the other panels, and the drawing itself is not hidden. If any
            // one fails, the double click does nothing.
            if (ddsChartsController.isLayerVisible(parentNode.getChartId(), ChartLayer.DRAWINGS) &&
                    tree.isLinkedWithOtherPanels() && !((ChartObject) node.getDrawing()).isHidden()) {
                ddsChartsController.navigateToDrawing(parentNode.getChartId(), node.getDrawing());
            }
        } else if (workspaceTreeNode instanceof IndicatorTreeNode) {
            IndicatorTreeNode node = (IndicatorTreeNode) workspaceTreeNode;
            ChartTreeNode parentNode = (ChartTreeNode) node.getParent();

            // Same rule as for drawings, except that indicators have no hidden flag to check. Only
            // the indicators layer's visibility and the tree link matter.
            if (ddsChartsController.isLayerVisible(parentNode.getChartId(), ChartLayer.INDICATORS) &&
                    tree.isLinkedWithOtherPanels()) {
                ddsChartsController.selectIndicator(parentNode.getChartId(), node.getIndicator());
            }
        }
    }

    /**
     * True after a press or release that was a popup trigger and got a menu from showPopup. A
     * non-trigger press resets it to false.
     */
    private boolean popupShown = false;

    /**
     * Shared by press and release; the event ID decides which branch runs. Buttons other than left
     * and right, such as the middle button, are ignored before any selection or popup work is
     * done.
     */
    private void processMousePressedReleasedAction(MouseEvent e) {
        if (!(SwingUtilities.isLeftMouseButton(e) || SwingUtilities.isRightMouseButton(e))) {
            return;
        }

        // getClosestPathForLocation returns the nearest row even for a point in empty space below
        // or above it. The bounds test keeps only points vertically inside that row. For a row at
        // y=40 with height 20, y from 40 to 60 passes and y=75 returns early.
        TreePath aPath = workspaceJTree.getClosestPathForLocation(e.getX(), e.getY());

        if (aPath != null) {
            Rectangle bounds = workspaceJTree.getPathBounds(aPath);

            if (bounds != null && (bounds.y > e.getY() || bounds.y + bounds.height < e.getY())) {
                return;
            }
        }

        // The popup trigger is checked on both press and release because AWT platforms differ on
        // which of the two carries isPopupTrigger.
        if (e.getID() == MouseEvent.MOUSE_PRESSED) {
            if (e.isPopupTrigger()) {
                popupShown = showPopup(e);
            }
            else {
                popupShown = false;
            }
        }
        else if (e.getID() == MouseEvent.MOUSE_RELEASED) {
            // On release, a linked tree first asks the helper to select the tab for the selected
            // node. This happens before any popup, so the tab follows the selection made by this
            // click.
            if (workspaceJTree.isLinkedWithOtherPanels()) {
                workspaceHelper.selectTabForSelectedNode(workspaceJTree);
            }

            if (e.isPopupTrigger()) {
                popupShown = showPopup(e);
            }
            else if (!popupShown) {
                popupShown = false;
            }
        }
    }

    /**
     * Returns whether a menu was shown. False means getPopupMenuFor had no builder for the node,
     * or there was no row at all.
     */
    private boolean showPopup(MouseEvent e) {
        TreePath path = workspaceJTree.getClosestPathForLocation(e.getX(), e.getY());
        // A right click on an unselected row replaces the selection with that row. A click on a
        // row that is already selected keeps a multi-selection, so the builders that iterate
        // getSelectionPaths act on every selected node.
        if (path != null && !workspaceJTree.isPathSelected(path)) {
            workspaceJTree.setSelectionPath(path);
        }
        // Stays null when the tree has no row near the point. getPopupMenuFor then matches no type
        // and returns null.
        WorkspaceTreeNode useNode = null;
        if (path != null) {
            useNode = (WorkspaceTreeNode) path.getLastPathComponent();
        }

        JPopupMenu menu = getPopupMenuFor(e, path, useNode);
        if (menu == null) {
            return false;
        }
        // The menu opens at the pointer inside the tree. Focus is then requested back to the tree,
        // so keyboard input keeps going to the tree while the menu is up.
        menu.show(workspaceJTree, e.getX(), e.getY());
        workspaceJTree.requestFocus();
        return true;
    }

    /**
     * Dispatches on the node's runtime type. The first matching instanceof wins, so this order
     * decides which builder a node gets when it matches more than one check. Folder and group
     * checks come before the leaf checks, and VJFStrategyNode is tested before StrategyTreeNode. A
     * null node, or one of an unlisted type, yields null and no popup.
     */
    public JPopupMenu getPopupMenuFor(MouseEvent evt, TreePath treePath, WorkspaceTreeNode workspaceTreeNode) {
        if (workspaceTreeNode instanceof StrategiesFolderNode) {
            return createMenuForStrategiesFolder(workspaceTreeNode);
        }

        if (workspaceTreeNode instanceof PluginsFolderNode) {
            return createMenuForPluginsFolder(workspaceTreeNode);
        }

        if (workspaceTreeNode instanceof VJFStrategyNode) {
            return createPopupMenuForVJFStrategyTreeNode((VJFStrategyNode) workspaceTreeNode);
        }

        if (workspaceTreeNode instanceof StrategyTreeNode) {
            return createPopupMenuForStrategy((StrategyTreeNode) workspaceTreeNode);
        }

        if (workspaceTreeNode instanceof PluginTreeNode) {
            return createPopupMenuForPlugin((PluginTreeNode) workspaceTreeNode);
        }

        if (workspaceTreeNode instanceof IndicatorsGroupNode) {
            return createMenuForIndicatorsGroup(workspaceTreeNode);
        }

        if (workspaceTreeNode instanceof DukaIndTreeNode) {
            return createPopupMenuForDalralixIndicator((DukaIndTreeNode) workspaceTreeNode);
        }

        if (workspaceTreeNode instanceof CustIndTreeNode) {
            return createPopupMenuForCustomIndicator((CustIndTreeNode) workspaceTreeNode);
        }

        if (workspaceTreeNode instanceof ChartsNode) {
            // Chart roots and chart groups also get the tree path, because their builders read the
            // expansion state from the path that was clicked instead of looking it up from the
            // node.
            return createMenuForCharts(workspaceTreeNode, treePath);
        }

        if (workspaceTreeNode instanceof ChartsGroupNode) {
            return createMenuForChartsGroup(workspaceTreeNode, treePath);
        }

        if (workspaceTreeNode instanceof ChartTreeNode) {
            return createPopupMenuForChartTreeNode((ChartTreeNode) workspaceTreeNode);
        }

        if (workspaceTreeNode instanceof IndicatorTreeNode) {
            return createPopupMenuForIndicatorTreeNode((IndicatorTreeNode) workspaceTreeNode);
        }

        if (workspaceTreeNode instanceof DrawingTreeNode) {
            return createPopupMenuForDrawing((DrawingTreeNode) workspaceTreeNode, evt);
        }

        if (workspaceTreeNode instanceof SecondaryInstrumentTreeNode) {
            return createPopupMenuForSecondaryInstrument((SecondaryInstrumentTreeNode) workspaceTreeNode);
        }

        if (workspaceTreeNode instanceof ChartTemplatesNode) {
            return createMenuForChartTemplates(workspaceTreeNode);
        }

        if (workspaceTreeNode instanceof ChartTemplatesGroupNode) {
            return createMenuForChartTemplatesGroup(workspaceTreeNode);
        }

        if (workspaceTreeNode instanceof AbstractChartTemplateTreeNode) {
            return createPopupMenuForChartTemplateTreeNode((AbstractChartTemplateTreeNode) workspaceTreeNode);
        }

        return null;
    }

    /**
     * Builds the menu for a strategies folder. The local named isExpanded is actually true when
     * the folder has children, and only then is an expand or collapse item offered; its label
     * follows the tree's current state.
     */
    private JPopupMenu createMenuForStrategiesFolder(final WorkspaceTreeNode workspaceTreeNode) {
        JPopupMenu menu = new CommonPopup();
        boolean isExpanded = workspaceTreeNode.getChildCount() > 0;
        if (isExpanded) {
            if (workspaceJTree.isExpanded(workspaceJTree.getPath(workspaceTreeNode))) {
                addCollapseExpandMenuItem(menu, "item.collapse", TreeActionType.COLLAPSE_TREE, true, workspaceTreeNode);
            } else {
                addCollapseExpandMenuItem(menu, "item.expand", TreeActionType.EXPAND_TREE, true, workspaceTreeNode);
            }
        }

        // In read-only or strategy-contest mode the menu stops after the expand/collapse item. It
        // may therefore be empty when the folder has no children.
        if (GreedContext.isReadOnly() || GreedContext.isStrategyContest()) {
            return menu;
        }

        // A separator is added only when an expand/collapse item is above it, so the menu never
        // starts with a separator.
        if (isExpanded) {
            menu.addSeparator();
        }

        if (workspaceTreeNode instanceof StrategiesNode || workspaceTreeNode instanceof CustomStrategiesNode) {
            // Passing null selects the List overload of addMenuItem, because Java prefers the most
            // specific signature. That overload treats null as one enabled item and hands null to
            // ADD_TASK.
            addMenuItem(menu, "item.new.strategy", TreeActionType.ADD_TASK, null);
            addMenuItem(menu, "item.open.strategy", TreeActionType.OPEN_TASK, workspaceTreeNode);
        }

        // The cast holds because getPopupMenuFor routes only StrategiesFolderNode instances here.
        // Remove-all is shown for every strategies folder but is enabled only when the folder
        // holds at least one strategy node.
        addMenuItem(menu, "item.remove.all", TreeActionType.CLEAR_ALL, ((StrategiesFolderNode) workspaceTreeNode).getStrategyTreeNodes().size() > 0, workspaceTreeNode);

        if (workspaceTreeNode instanceof StrategiesNode || workspaceTreeNode instanceof CustomStrategiesNode) {
            menu.addSeparator();
            addMenuItem(menu, "item.control.panel", TreeActionType.CONTROL_PANEL, null);
        }
        return menu;
    }

    /**
     * Mirrors the strategies folder menu for plugins. Expand or collapse appears when the folder
     * has children, read-only and contest modes stop there, and add and open are offered only on
     * PluginsNode or CustomPluginsNode.
     */
    private JPopupMenu createMenuForPluginsFolder(final WorkspaceTreeNode workspaceTreeNode) {
        JPopupMenu menu = new CommonPopup();
        boolean isExpanded = workspaceTreeNode.getChildCount() > 0;
        if (isExpanded) {
            if (workspaceJTree.isExpanded(workspaceJTree.getPath(workspaceTreeNode))) {
                addCollapseExpandMenuItem(menu, "item.collapse", TreeActionType.COLLAPSE_TREE, true, workspaceTreeNode);
            } else {
                addCollapseExpandMenuItem(menu, "item.expand", TreeActionType.EXPAND_TREE, true, workspaceTreeNode);
            }
        }

        if (GreedContext.isReadOnly() || GreedContext.isStrategyContest()) {
            return menu;
        }

        if (isExpanded) {
            menu.addSeparator();
        }

        if (workspaceTreeNode instanceof PluginsNode || workspaceTreeNode instanceof CustomPluginsNode) {
            addMenuItem(menu, "item.plugin.add", TreeActionType.ADD_PLUGIN_TASK, null);
            addMenuItem(menu, "item.plugin.open", TreeActionType.OPEN_PLUGIN_TASK, workspaceTreeNode);
        }
        // Enabled only when the folder has at least one plugin node. The cast relies on
        // getPopupMenuFor sending only PluginsFolderNode instances to this builder.
        addMenuItem(menu, "item.remove.all", TreeActionType.CLEAR_ALL, ((PluginsFolderNode) workspaceTreeNode).getPluginTreeNodes().size() > 0, workspaceTreeNode);
        return menu;
    }

    /**
     * Builds the menu for the indicator groups. The top IndicatorsNode gets both the custom block
     * and the recent block, and it finds the target child nodes through getCustomNode and
     * getRecentNode.
     */
    private JPopupMenu createMenuForIndicatorsGroup(final WorkspaceTreeNode workspaceTreeNode) {
        JPopupMenu menu = new CommonPopup();

        if (workspaceTreeNode.getChildCount() > 0) {
            if (workspaceJTree.isExpanded(workspaceJTree.getPath(workspaceTreeNode))) {
                addCollapseExpandMenuItem(menu, "item.collapse", TreeActionType.COLLAPSE_TREE, true, workspaceTreeNode);
            } else {
                addCollapseExpandMenuItem(menu, "item.expand", TreeActionType.EXPAND_TREE, true, workspaceTreeNode);
            }
            // The separator goes in only for the node types that add items below it. Other groups
            // with children get just the expand/collapse item.
            if (workspaceTreeNode instanceof IndicatorsNode || workspaceTreeNode instanceof CustomIndicatorsNode || workspaceTreeNode instanceof RecentIndicatorsNode) {
                menu.addSeparator();
            }
        }

        if (workspaceTreeNode instanceof IndicatorsNode || workspaceTreeNode instanceof CustomIndicatorsNode) {
            addMenuItem(menu, "item.new.indicator", TreeActionType.ADD_CUST_IND, workspaceTreeNode);
            addMenuItem(menu, "item.open.indicator", TreeActionType.OPEN_CUST_IND, workspaceTreeNode);

            CustomIndicatorsNode custNode;
            if (workspaceTreeNode instanceof IndicatorsNode) {
                custNode = ((IndicatorsNode) workspaceTreeNode).getCustomNode();
            } else {
                custNode = (CustomIndicatorsNode) workspaceTreeNode;
            }

            // Remove-all is enabled by the custom child's indicator list even when the top
            // IndicatorsNode was clicked, because that list is what CLEAR_ALL would empty.
            addMenuItem(menu, "item.remove.all", TreeActionType.CLEAR_ALL, !custNode.getIndicatorTreeNodes().isEmpty(), workspaceTreeNode);
        }

        if (workspaceTreeNode instanceof IndicatorsNode || workspaceTreeNode instanceof RecentIndicatorsNode) {
            RecentIndicatorsNode recentNode;
            if (workspaceTreeNode instanceof IndicatorsNode) {
                recentNode = ((IndicatorsNode) workspaceTreeNode).getRecentNode();
            } else {
                recentNode = (RecentIndicatorsNode) workspaceTreeNode;
            }

            JMenuItem recentRemoveMI = new CommonMenuItem("item.clear.indicator");
            // Clear-recent is disabled when the recent node has no entries, so an empty list
            // cannot be cleared again.
            recentRemoveMI.setEnabled(!recentNode.getIndicatorTreeNodes().isEmpty());
            recentRemoveMI.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    // The stored last-used names are cleared first and the recent tree nodes
                    // second. Both steps are needed, because the add-indicator submenu reads the
                    // stored names and the tree shows the nodes.
                    clientSettingsStorage.clearAllLastUsedIndicatorNames();
                    workspaceHelper.clearAllRecentIndTreeNodes();
                }
            });

            menu.add(recentRemoveMI);
        }

        return menu;
    }

    /**
     * Root charts menu. Expand/collapse items appear only when the node has children. Add-chart,
     * open-template and restore-last-closed are always present.
     */
    private JPopupMenu createMenuForCharts(final WorkspaceTreeNode workspaceTreeNode, TreePath treePath) {
        JPopupMenu menu = new CommonPopup();

        if (!workspaceTreeNode.isLeaf()) {
            boolean nodeExpanded = workspaceJTree.isExpanded(treePath);
            if (nodeExpanded) {
                addCollapseExpandMenuItem(menu, "item.collapse", TreeActionType.COLLAPSE_TREE, true, workspaceTreeNode);
            } else {
                addCollapseExpandMenuItem(menu, "item.expand", TreeActionType.EXPAND_TREE, true, workspaceTreeNode);
            }

            // The sublevels item appears only when at least one child has children of its own. It
            // offers collapse only when the node and every non-leaf child are expanded; otherwise
            // it offers expand. For example, an expanded root with one collapsed chart child
            // offers expand all sublevels.
            if (!allChildrenLeaf(workspaceTreeNode)) {
                if (nodeExpanded && allChildrenExpanded(workspaceTreeNode)) {
                    addCollapseExpandMenuItem(menu, "item.collapse.all.sublevels", TreeActionType.COLLAPSE_ALL_SUBLEVELS, true, workspaceTreeNode);
                } else {
                    addCollapseExpandMenuItem(menu, "item.expand.all.sublevels", TreeActionType.EXPAND_ALL_SUBLEVELS, true, workspaceTreeNode);
                }
            }

            // This separator sits inside the non-leaf branch, so a chart root with no children
            // starts directly with add-chart.
            menu.addSeparator();
        }
        addChartMenuItem(menu, "item.add.chart");
        addOpenTemplateMenuItem(menu, "open.template.popup.menu.item", true, workspaceTreeNode);
        menu.addSeparator();
        // Enabled state is read from the chart tabs controller at build time, not when the item is
        // clicked.
        addRestoreLastClosedChartMenuItem(menu, "open.last.closed.menu.item");
        return menu;
    }

    /**
     * Same expand, collapse and sublevels logic as the charts root, but without the leaf check:
     * the collapse/expand item is added even when the group has no children.
     */
    private JPopupMenu createMenuForChartsGroup(final WorkspaceTreeNode workspaceTreeNode, TreePath treePath) {
        JPopupMenu menu = new CommonPopup();

        boolean nodeExpanded = workspaceJTree.isExpanded(treePath);
        if (nodeExpanded) {
            addCollapseExpandMenuItem(menu, "item.collapse", TreeActionType.COLLAPSE_TREE, true, workspaceTreeNode);
        } else {
            addCollapseExpandMenuItem(menu, "item.expand", TreeActionType.EXPAND_TREE, true, workspaceTreeNode);
        }

        if (!allChildrenLeaf(workspaceTreeNode)) {
            if (nodeExpanded && allChildrenExpanded(workspaceTreeNode)) {
                addCollapseExpandMenuItem(menu, "item.collapse.all.sublevels", TreeActionType.COLLAPSE_ALL_SUBLEVELS, true, workspaceTreeNode);
            } else {
                addCollapseExpandMenuItem(menu, "item.expand.all.sublevels", TreeActionType.EXPAND_ALL_SUBLEVELS, true, workspaceTreeNode);
            }
        }
        return menu;
    }

    /**
     * Returns true for a node with no children, which hides the sublevels item for empty groups.
     */
    private boolean allChildrenLeaf(WorkspaceTreeNode parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (!parent.getChildAt(i).isLeaf()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Leaf children are skipped because they cannot be expanded. A node with no children, or only
     * leaves, counts as fully expanded.
     */
    private boolean allChildrenExpanded(WorkspaceTreeNode node) {

        for (int i = 0; i < node.getChildCount(); i++) {
            WorkspaceTreeNode childNode = (WorkspaceTreeNode) node.getChildAt(i);
            if (!childNode.isLeaf() && !workspaceJTree.isExpanded(workspaceJTree.getPath(childNode))) {
                return false;
            }
        }
        return true;
    }

    /**
     * The templates root offers only expand or collapse, chosen from the tree's current state for
     * this node.
     */
    private JPopupMenu createMenuForChartTemplates(WorkspaceTreeNode chartTemplatesNode) {
        JPopupMenu menu = new CommonPopup();
        if (workspaceJTree.isExpanded(workspaceJTree.getPath(chartTemplatesNode))) {
            addCollapseExpandMenuItem(menu, "item.collapse", TreeActionType.COLLAPSE_TREE, true, chartTemplatesNode);
        } else {
            addCollapseExpandMenuItem(menu, "item.expand", TreeActionType.EXPAND_TREE, true, chartTemplatesNode);
        }
        return menu;
    }

    /**
     * Built for the custom and recent template groups. The expand/collapse item and the separator
     * appear only when the group has children.
     */
    private JPopupMenu createMenuForChartTemplatesGroup(final WorkspaceTreeNode workspaceTreeNode) {
        JPopupMenu menu = new CommonPopup();

        if (workspaceTreeNode.getChildCount() > 0) {
            if (workspaceJTree.isExpanded(workspaceJTree.getPath(workspaceTreeNode))) {
                addCollapseExpandMenuItem(menu, "item.collapse", TreeActionType.COLLAPSE_TREE, true, workspaceTreeNode);
            } else {
                addCollapseExpandMenuItem(menu, "item.expand", TreeActionType.EXPAND_TREE, true, workspaceTreeNode);
            }
            if (workspaceTreeNode instanceof CustomChartTemplatesNode || workspaceTreeNode instanceof RecentChartTemplatesNode) {
                menu.addSeparator();
            }
        }

        if (workspaceTreeNode instanceof CustomChartTemplatesNode) {
            JMenuItem openTemplateMI = new CommonMenuItem("open.template.popup.menu.item");
            openTemplateMI.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    IChartTemplateSettingsStorage settingsStorage = GreedContext.getChartTemplateSettingsStorage();
                    // Passing null leaves the chooser's start location to the storage. A null
                    // result means nothing was chosen, and the click then adds no node.
                    FileHolder choosedFile = settingsStorage.openChartTemplate(null);
                    // The chosen file becomes a custom template node, and the tree selection moves
                    // to it so the new entry is visible. The template is not loaded or opened from
                    // this item.
                    if (choosedFile != null) {
                        CustomChartTemplateTreeNode choosedNode = workspaceHelper.addCustomChartTemplateTreeNode(choosedFile);
                        workspaceJTree.setSelectionPath(workspaceJTree.getPath(choosedNode));
                    }
                }
            });
            menu.add(openTemplateMI);

            // Enabled only when the custom group lists at least one template node.
            addMenuItem(menu, "item.remove.all", TreeActionType.CLEAR_ALL, !((ChartTemplatesGroupNode) workspaceTreeNode).getChartTemplateTreeNodes().isEmpty(), workspaceTreeNode);
        }

        if (workspaceTreeNode instanceof RecentChartTemplatesNode) {
            JMenuItem clearRecentMI = new CommonMenuItem("clear.recent.popup.menu.item");
            // Disabled when the recent group is empty. Clicking clears only the recent template
            // tree nodes through the workspace helper.
            clearRecentMI.setEnabled(!((ChartTemplatesGroupNode) workspaceTreeNode).getChartTemplateTreeNodes().isEmpty());
            clearRecentMI.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    workspaceHelper.clearAllRecentChartTemplateTreeNodes();

                }
            });
            menu.add(clearRecentMI);
        }

        return menu;
    }

    /**
     * Menu for built-in indicator nodes; it walks every selected node of the same type. The node
     * parameter itself is not read, since the selection paths supply the nodes.
     */
    private JPopupMenu createPopupMenuForDalralixIndicator(DukaIndTreeNode node) {
        JPopupMenu menu = new CommonPopup();
        List<WorkspaceTreeNode> indicatorsToModify = new ArrayList<WorkspaceTreeNode>();
        List<WorkspaceTreeNode> indicatorsToAddToChart = new ArrayList<WorkspaceTreeNode>();

        // The add-to-chart target is the last active chart panel. If the tabs controller has no
        // panel with that id, for example after the panel was closed, cValidPanel is false and
        // add-to-chart stays disabled.
        int cValidPanelId = ddsChartsController.getChartSettingsStorage().getLastActiveChartPanelId();
        boolean cValidPanel = chartTabsAndFramesController.getChartPanelByPanelId(cValidPanelId) != null;

        for (TreePath tp : workspaceJTree.getSelectionPaths()) {
            if (tp.getLastPathComponent() instanceof DukaIndTreeNode) {
                String className = ((DukaIndTreeNode) tp.getLastPathComponent()).getClassName();
                // A node can be edited only when its class name is non-empty and
                // FileChooserDialogHelper finds source for it. Edit therefore stays disabled when
                // no selected indicator has source.
                boolean canBeModified = !className.isEmpty() && FileChooserDialogHelper.sourceExists(className);
                if (canBeModified) {
                    indicatorsToModify.add((DukaIndTreeNode) tp.getLastPathComponent());
                }
                if (cValidPanel) {
                    indicatorsToAddToChart.add((DukaIndTreeNode) tp.getLastPathComponent());
                }
            }
        }

        // Edit hands the editable nodes to the ADD_CUST_IND action. With two or more nodes the
        // label reads like "Edit (2)".
        addMenuItem(menu, "item.edit", TreeActionType.ADD_CUST_IND, indicatorsToModify);
        addMenuItem(menu, "item.add.ind.to.chart", TreeActionType.ADD_DUKA_IND_TO_CHART, indicatorsToAddToChart);
        return menu;
    }

    /**
     * Menu for custom indicator nodes. selectionCount covers every selected row, including nodes
     * of other types, and it limits Save As to a single selection.
     */
    private JPopupMenu createPopupMenuForCustomIndicator(CustIndTreeNode node) {
        JPopupMenu menu = new CommonPopup();
        int selectionCount = workspaceJTree.getSelectionCount();

        List<WorkspaceTreeNode> indicatorsToModify = new ArrayList<WorkspaceTreeNode>();
        List<WorkspaceTreeNode> indicatorsToCompile = new ArrayList<WorkspaceTreeNode>();
        List<WorkspaceTreeNode> indicatorsToAddToChart = new ArrayList<WorkspaceTreeNode>();
        List<WorkspaceTreeNode> indicatorsToRemove = new ArrayList<WorkspaceTreeNode>();

        int cValidPanelId = ddsChartsController.getChartSettingsStorage().getLastActiveChartPanelId();
        boolean cValidPanel = chartTabsAndFramesController.getChartPanelByPanelId(cValidPanelId) != null;

        for (TreePath tp : workspaceJTree.getSelectionPaths()) {
            if (tp.getLastPathComponent() instanceof CustIndTreeNode) {
                CustIndicatorWrapper service = ((CustIndTreeNode) tp.getLastPathComponent()).getServiceWrapper();

                // A new unsaved indicator has nothing to compile, chart or edit, so it only joins
                // the remove list below.
                if (!service.isNewUnsaved()) {
                    // Adding to a chart needs a binary file that the indicators provider reports
                    // as enabled, as well as a live last-active chart panel.
                    boolean isCalculationEnabled = service.getBinaryFile() != null && IndicatorsProvider.getInstance().isCustomIndicatorEnabled(service.getBinaryFile());

                    if (service.isEditable()) {
                        indicatorsToModify.add((CustIndTreeNode) tp.getLastPathComponent());
                        indicatorsToCompile.add((CustIndTreeNode) tp.getLastPathComponent());
                    }

                    if (cValidPanel && isCalculationEnabled) {
                        indicatorsToAddToChart.add((CustIndTreeNode) tp.getLastPathComponent());
                    }
                }

                // Every selected custom indicator, saved or not, may be removed.
                indicatorsToRemove.add((CustIndTreeNode) tp.getLastPathComponent());
            }
        }

        addMenuItem(menu, "item.edit", TreeActionType.EDIT_CUST_IND, indicatorsToModify);
        addMenuItem(menu, "item.compile", TreeActionType.COMPILE, indicatorsToCompile);


        addMenuItem(menu, "item.add.ind.to.chart", TreeActionType.ADD_CUST_IND_TO_CHART, indicatorsToAddToChart);
        menu.addSeparator();
        // Save As is enabled only for a single selection of a saved indicator, and it always acts
        // on the clicked node rather than the selection list.
        addMenuItem(menu, "SAVE_AS_TOOLTIP", TreeActionType.SAVE_AS, selectionCount <= 1 && !node.getServiceWrapper().isNewUnsaved(), node);
        addMenuItem(menu, "item.remove", TreeActionType.DELETE, indicatorsToRemove);

        return menu;
    }

    /**
     * Strategy menu for VJFStrategyNode selections. Run, stop, test and remove are gathered only
     * outside read-only and contest modes, while control and view are gathered in any mode.
     */
    private JPopupMenu createPopupMenuForVJFStrategyTreeNode(final VJFStrategyNode node) {
        JPopupMenu popup = new CommonPopup();
        // Run, stop, test, remove and parameter availability are all decided by the strategies
        // toolbar, so this menu and the toolbar buttons follow the same rules.
        StrategiesToolbar toolbar = clientFormLayoutManager.getStrategiesPanel().getToolbar();

        int selectionCount = workspaceJTree.getSelectionCount();

        List<StrategyNewBean> locallyStrategiesToRun = new ArrayList<StrategyNewBean>();
        List<StrategyNewBean> remotelyStrategiesToRun = new ArrayList<StrategyNewBean>();
        List<StrategyNewBean> strategiesToStop = new ArrayList<StrategyNewBean>();
        List<StrategyNewBean> strategiesToControl = new ArrayList<StrategyNewBean>();
        List<StrategyNewBean> viewableStrategies = new ArrayList<StrategyNewBean>();
        List<StrategyNewBean> testableStrategies = new ArrayList<StrategyNewBean>();
        List<VJFStrategyNode> strategiesToRemove = new ArrayList<VJFStrategyNode>();

        for (TreePath tp : workspaceJTree.getSelectionPaths()) {
            if (tp.getLastPathComponent() instanceof VJFStrategyNode) {
                StrategyNewBean bean = ((VJFStrategyNode) tp.getLastPathComponent()).getBean();

                if (!GreedContext.isReadOnly() && !GreedContext.isStrategyContest()) {
                    if (toolbar.canRunStrategyLocally(bean)) {
                        locallyStrategiesToRun.add(bean);
                    }
                    if (toolbar.canRunStrategyRemotely(bean)) {
                        remotelyStrategiesToRun.add(bean);
                    }
                    if (toolbar.canStopStrategy(bean)) {
                        strategiesToStop.add(bean);
                    }
                    if (toolbar.canTestStrategy(bean)) {
                        testableStrategies.add(bean);
                    }
                    // A strategy can be removed only when the toolbar allows it and it is not
                    // currently being tested.
                    if (toolbar.canRemoveStrategy(bean) && !toolbar.isStrategyInTesting(bean)) {
                        strategiesToRemove.add((VJFStrategyNode) tp.getLastPathComponent());
                    }
                }

                // Every selected strategy of this type goes to the control panel list, with no
                // state check.
                strategiesToControl.add(bean);
                if (toolbar.isStrategyViewable(bean)) {
                    viewableStrategies.add(bean);
                }
            }
        }

        addMenuItem(popup, "strategies.button.start.locally", TreeActionType.RUN_TASK, locallyStrategiesToRun);
        addMenuItem(popup, "strategies.button.start.remotely", TreeActionType.RUN_REMOTELY_TASK, remotelyStrategiesToRun);
        addMenuItem(popup, "strategies.button.stop", TreeActionType.STOP_TASK, strategiesToStop);
        addMenuItem(popup, "item.control", TreeActionType.CONTROL_PANEL, strategiesToControl);
        // The source view and the visual view both get the same list of viewable strategies, so
        // they are always enabled or disabled together.
        addMenuItem(popup, "menu.item.view", TreeActionType.VIEW_SOURCE, viewableStrategies);
        addMenuItem(popup, "menu.item.visual.jforex.view", TreeActionType.VIEW_VISUAL, viewableStrategies);
        addMenuItem(popup, "item.test", TreeActionType.TEST_TASK, testableStrategies);
        // Set-parameters is enabled only for a single selection whose strategy the toolbar
        // accepts, outside read-only and contest modes. It acts on the clicked node.
        addMenuItem(popup, "strategies.button.set.parameters", TreeActionType.SET_PARAMETERS_TASK,
                selectionCount <= 1 && toolbar.canSetParametersToStrategy(node.getBean()) && !GreedContext.isReadOnly() && !GreedContext.isStrategyContest(), node);

        popup.addSeparator();
        addMenuItem(popup, "item.remove", TreeActionType.DELETE, strategiesToRemove);
        return popup;
    }

    /**
     * Menu for ordinary strategy nodes. It follows the same pattern as the VJF menu, but adds edit
     * and compile, limits most actions to saved strategies, and has no view items.
     */
    private JPopupMenu createPopupMenuForStrategy(final StrategyTreeNode node) {
        JPopupMenu popup = new CommonPopup();
        StrategiesToolbar toolbar = clientFormLayoutManager.getStrategiesPanel().getToolbar();

        int selectionCount = workspaceJTree.getSelectionCount();

        List<StrategyNewBean> locallyStrategiesToRun = new ArrayList<StrategyNewBean>();
        List<StrategyNewBean> remotelyStrategiesToRun = new ArrayList<StrategyNewBean>();
        List<StrategyNewBean> strategiesToStop = new ArrayList<StrategyNewBean>();
        List<StrategyNewBean> strategiesToControl = new ArrayList<StrategyNewBean>();
        List<StrategyNewBean> strategiesToEdit = new ArrayList<StrategyNewBean>();
        List<StrategyTreeNode> strategiesToCompile = new ArrayList<StrategyTreeNode>();
        List<StrategyNewBean> strategiesToTest = new ArrayList<StrategyNewBean>();
        List<StrategyTreeNode> strategiesToRemove = new ArrayList<StrategyTreeNode>();

        for (TreePath tp : workspaceJTree.getSelectionPaths()) {
            if (tp.getLastPathComponent() instanceof StrategyTreeNode) {
                StrategyNewBean bean = ((StrategyTreeNode) tp.getLastPathComponent()).getBean();
                StrategyWrapper service = ((StrategyTreeNode) tp.getLastPathComponent()).getServiceWrapper();

                if (!GreedContext.isReadOnly() && !GreedContext.isStrategyContest()) {
                    // An unsaved strategy cannot be run, stopped, edited, compiled or tested, but
                    // it can still be removed by the check below.
                    if (!service.isNewUnsaved()) {
                        if (toolbar.canRunStrategyLocally(bean)) {
                            locallyStrategiesToRun.add(bean);
                        }
                        if (toolbar.canRunStrategyRemotely(bean)) {
                            remotelyStrategiesToRun.add(bean);
                        }
                        if (toolbar.canStopStrategy(bean)) {
                            strategiesToStop.add(bean);
                        }

                        if (toolbar.isStrategyEditable(bean)) {
                            strategiesToEdit.add(bean);
                            strategiesToCompile.add((StrategyTreeNode) tp.getLastPathComponent());
                        }

                        if (toolbar.canTestStrategy(bean)) {
                            strategiesToTest.add(bean);
                        }
                    }

                    // Removal is decided outside the unsaved check, so new unsaved strategies can
                    // be removed when the toolbar allows it.
                    if (toolbar.canRemoveStrategy(bean) && !toolbar.isStrategyInTesting(bean)) {
                        strategiesToRemove.add((StrategyTreeNode) tp.getLastPathComponent());
                    }
                }

                // The control panel list skips unsaved strategies in every mode, including
                // read-only.
                if (!service.isNewUnsaved()) {
                    strategiesToControl.add(bean);
                }
            }
        }

        addMenuItem(popup, "strategies.button.start.locally", TreeActionType.RUN_TASK, locallyStrategiesToRun);
        addMenuItem(popup, "strategies.button.start.remotely", TreeActionType.RUN_REMOTELY_TASK, remotelyStrategiesToRun);
        addMenuItem(popup, "strategies.button.stop", TreeActionType.STOP_TASK, strategiesToStop);
        addMenuItem(popup, "item.control", TreeActionType.CONTROL_PANEL, strategiesToControl);
        addMenuItem(popup, "item.edit", TreeActionType.EDIT_TASK, strategiesToEdit);
        addMenuItem(popup, "item.compile", TreeActionType.COMPILE, strategiesToCompile);
        addMenuItem(popup, "item.test", TreeActionType.TEST_TASK, strategiesToTest);
        addMenuItem(popup, "strategies.button.set.parameters", TreeActionType.SET_PARAMETERS_TASK,
                selectionCount <= 1 && toolbar.canSetParametersToStrategy(node.getBean()) && !GreedContext.isReadOnly() && !GreedContext.isStrategyContest(), node);

        popup.addSeparator();

        // Save As is shown only for a single selected strategy that is not editable and has a
        // binary file. It is enabled only outside read-only and contest modes.
        if (selectionCount <= 1 && node.getServiceWrapper().isEditable() == false
                && node.getServiceWrapper().getBinaryFile() != null) {
            addMenuItem(popup, "SAVE_AS_TOOLTIP", TreeActionType.SAVE_AS, !GreedContext.isReadOnly() && !GreedContext.isStrategyContest(), node);
        }

        addMenuItem(popup, "item.remove", TreeActionType.DELETE, strategiesToRemove);
        return popup;
    }

    /**
     * Plugin menu built from the plugin's status. Outside read-only and contest modes, a stopped
     * plugin may be activated, edited, compiled or removed, and a plugin in any other status may
     * be deactivated.
     */
    private JPopupMenu createPopupMenuForPlugin(final PluginTreeNode node) {
        JPopupMenu popup = new CommonPopup();

        int selectionCount = workspaceJTree.getSelectionCount();

        List<PluginTreeNode> pluginsToRun = new ArrayList<PluginTreeNode>();
        List<PluginBean> pluginsToStop = new ArrayList<PluginBean>();
        List<PluginTreeNode> pluginsToEdit = new ArrayList<PluginTreeNode>();
        List<PluginTreeNode> pluginsToCompile = new ArrayList<PluginTreeNode>();
        List<PluginTreeNode> pluginsToRemove = new ArrayList<PluginTreeNode>();

        for (TreePath tp : workspaceJTree.getSelectionPaths()) {
            if (tp.getLastPathComponent() instanceof PluginTreeNode) {
                PluginBean bean = ((PluginTreeNode) tp.getLastPathComponent()).getBean();
                PluginWrapper service = bean.getPluginWrapper();

                if (!GreedContext.isReadOnly() && !GreedContext.isStrategyContest()) {
                    // Any status other than STOPPED counts as running here.
                    boolean isStopped = JFRunnableStatus.STOPPED.equals(bean.getStatus());

                    if (!service.isNewUnsaved()) {
                        // Activation needs a stopped, saved plugin with at least a source file or
                        // a binary file.
                        if (isStopped && (service.getSourceFile() != null || service.getBinaryFile() != null)) {
                            pluginsToRun.add((PluginTreeNode) tp.getLastPathComponent());
                        }

                        if (!isStopped) {
                            pluginsToStop.add(bean);
                        }

                        if (isStopped && service.isEditable()) {
                            pluginsToEdit.add((PluginTreeNode) tp.getLastPathComponent());
                            pluginsToCompile.add((PluginTreeNode) tp.getLastPathComponent());
                        }
                    }

                    // Only stopped plugins can be removed, and this includes new unsaved ones.
                    if (isStopped) {
                        pluginsToRemove.add((PluginTreeNode) tp.getLastPathComponent());
                    }
                }
            }
        }

        addMenuItem(popup, "item.plugin.activate", TreeActionType.RUN_PLUGIN_TASK, pluginsToRun);
        addMenuItem(popup, "item.plugin.deactivate", TreeActionType.STOP_TASK, pluginsToStop);
        // Settings need a single selection, a binary file on the clicked plugin, and a mode that
        // is neither read-only nor contest.
        addMenuItem(popup, "item.plugin.settings", TreeActionType.PLUGIN_PARAMETERS_TASK,
                selectionCount <= 1 && node.getBean().getPluginWrapper().getBinaryFile() != null && !GreedContext.isReadOnly() && !GreedContext.isStrategyContest(), node);

        addMenuItem(popup, "item.edit", TreeActionType.EDIT_PLUGIN_TASK, pluginsToEdit);
        addMenuItem(popup, "item.compile", TreeActionType.COMPILE, pluginsToCompile);

        if (selectionCount <= 1 && node.getBean().getPluginWrapper().getBinaryFile() != null) {
            String processPath = node.getBean().getPluginWrapper().getBinaryFile().getAbsolutePath();
            // The last four characters of the binary file's absolute path are dropped and the JAR
            // extension is appended, giving a sibling path. For a binary named P.abc the candidate
            // is P followed by that extension. The pack item appears only when that file exists on
            // disk.
            File packedFile = new File(processPath.substring(0, processPath.length() - 4) + ServiceSourceLanguage.JAR.getExtension());
            if (packedFile.exists()) {
                addMenuItem(popup, "item.plugin.createjfx", TreeActionType.PACK_PLUGIN_TASK, node);
            }
        }

        popup.addSeparator();
        addMenuItem(popup, "item.remove", TreeActionType.DELETE, pluginsToRemove);
        return popup;
    }

    /**
     * A chart indicator node gets its own menu only when it is the sole selection. With more rows
     * selected, the shared chart-child menu takes over.
     */
    private JPopupMenu createPopupMenuForIndicatorTreeNode(IndicatorTreeNode node) {
        JPopupMenu popup = new CommonPopup();

        int selectionCount = workspaceJTree.getSelectionCount();

        if (selectionCount > 1) {
            return createPopupMenuForChartChildTreeNodes(node);
        }

        // These calls use the single-object overload, so all five items are always enabled and act
        // on this node.
        addMenuItem(popup, "item.edit.indicator", TreeActionType.EDIT_INDICATOR, node);
        addMenuItem(popup, "item.clone.indicator", TreeActionType.CLONE_INDICATOR, node);
        addMenuItem(popup, "item.copy.indicator", TreeActionType.COPY_INDICATOR, node);
        addMenuItem(popup, "item.remove.indicator", TreeActionType.DELETE, node);
        addMenuItem(popup, "label.delete.settings", TreeActionType.RESET_INDICATOR, node);

        return popup;
    }

    /**
     * A single drawing's menu comes entirely from the charts controller, for the drawing's parent
     * chart. The event's component is handed on to it.
     */
    private JPopupMenu createPopupMenuForDrawing(DrawingTreeNode node, MouseEvent e) {
        int selectionCount = workspaceJTree.getSelectionCount();

        if (selectionCount > 1) {
            return createPopupMenuForChartChildTreeNodes(node);
        }

        ChartTreeNode parent = (ChartTreeNode) node.getParent();
        return ddsChartsController.createPopupMenuForDrawing(parent.getChartId(), node.getDrawing(), e.getComponent(), false);
    }

    private JPopupMenu createPopupMenuForSecondaryInstrument(SecondaryInstrumentTreeNode node) {
        int selectionCount = workspaceJTree.getSelectionCount();

        if (selectionCount > 1) {
            return createPopupMenuForChartChildTreeNodes(node);
        }

        ChartTreeNode parent = (ChartTreeNode) node.getParent();
        // The instrument menu is built by the charts controller from the parent chart's id and the
        // node's index.
        return ddsChartsController.createPopupMenuForInstrument(parent.getChartId(), node.getIdx());
    }

    /**
     * Menu for a multi-selection of indicators, drawings and secondary instruments, possibly
     * spread over several charts. Only copy and remove are offered, each counting its nodes.
     */
    private JPopupMenu createPopupMenuForChartChildTreeNodes(ChartChildTreeNode node) {
        JPopupMenu popup = new CommonPopup();

        List<IndicatorTreeNode> indicatorsToCopy = new ArrayList<IndicatorTreeNode>();
        List<ChartChildTreeNode> nodesToRemove = new ArrayList<ChartChildTreeNode>();

        for (TreePath tp : workspaceJTree.getSelectionPaths()) {
            if (tp.getLastPathComponent() instanceof ChartChildTreeNode) {
                // Each node's own parent chart is used, so the instrument count below is taken per
                // chart.
                ChartTreeNode parent = (ChartTreeNode) ((ChartChildTreeNode) tp.getLastPathComponent()).getParent();
                boolean toBeDeleted = false;

                // Selected indicators are always both copyable and removable.
                if (tp.getLastPathComponent() instanceof IndicatorTreeNode) {
                    indicatorsToCopy.add((IndicatorTreeNode) tp.getLastPathComponent());
                    toBeDeleted = true;
                } else if (tp.getLastPathComponent() instanceof DrawingTreeNode) {
                    IChartObject chartObj = ((DrawingTreeNode) tp.getLastPathComponent()).getDrawing();

                    // Drawings that are not OHLC chart objects are always removable. An OHLC
                    // object is removable only when its chart has exactly one instrument; on a
                    // chart with two instruments it is left out.
                    toBeDeleted = !(chartObj instanceof IOhlcChartObject) || ddsChartsController.getInstrumentsCount(parent.getChartId()) == 1;
                } else if (tp.getLastPathComponent() instanceof SecondaryInstrumentTreeNode) {
                    int idx = ((SecondaryInstrumentTreeNode) tp.getLastPathComponent()).getIdx();

                    // A secondary instrument is removable only at an index above 0. The instrument
                    // at index 0 is never added to the remove list.
                    toBeDeleted = idx > 0;
                }

                if (toBeDeleted) {
                    nodesToRemove.add((ChartChildTreeNode) tp.getLastPathComponent());
                }
            }
        }

        // Copy is offered only when at least one indicator is selected. Remove is always shown and
        // is disabled when nothing qualified.
        if (!indicatorsToCopy.isEmpty()) {
            addMenuItem(popup, "item.copy.indicator", TreeActionType.COPY_INDICATOR, indicatorsToCopy);
        }

        addMenuItem(popup, "item.remove.selected", TreeActionType.DELETE, nodesToRemove);
        return popup;
    }

    /**
     * Chart node menu. Clone, clear and close act on every selected chart node, while template,
     * instrument, period and indicator items need a single selection and act on the clicked chart.
     */
    private JPopupMenu createPopupMenuForChartTreeNode(final ChartTreeNode node) {
        JPopupMenu popup = new CommonPopup();

        int selectionCount = workspaceJTree.getSelectionCount();

        List<ChartTreeNode> nodesToClone = new ArrayList<ChartTreeNode>();
        List<ChartTreeNode> nodesToClear = new ArrayList<ChartTreeNode>();
        List<ChartTreeNode> nodesToClose = new ArrayList<ChartTreeNode>();

        // Each of the three lists receives every selected ChartTreeNode, so clone, clear and close
        // always act on the same set of charts.
        for (TreePath tp : workspaceJTree.getSelectionPaths()) {
            if (tp.getLastPathComponent() instanceof ChartTreeNode) {
                nodesToClone.add((ChartTreeNode) tp.getLastPathComponent());
                nodesToClear.add((ChartTreeNode) tp.getLastPathComponent());
                nodesToClose.add((ChartTreeNode) tp.getLastPathComponent());
            }
        }

        addCloneChartMenuItem(popup, "clone.chart.popup.menu.item", nodesToClone);
        // Open and save template are shown but disabled when more than one row is selected.
        addOpenTemplateMenuItem(popup, "open.template.popup.menu.item", selectionCount <= 1, node);
        addSaveTemplateMenuItem(popup, "save.template.popup.menu.item", selectionCount <= 1, node);

        // The instrument, period and indicator submenus are added only for a single selection.
        // Each one queries the chart controller while the menu is being built.
        if (selectionCount <= 1) {
            popup.addSeparator();
            addAddInstrumentMenuItem(popup, "item.add.instrument", node);
            addChangeInstrumentMenuItem(popup, "item.change.instrument", node);
            addChangePeriodMenuItem(popup, "item.change.period", node);
            addIndicatorMenuItem(popup, "item.add.indicator", node);
        }
        popup.addSeparator();
        addMenuItem(popup, "item.clear.chart", TreeActionType.CLEAR_CHART, nodesToClear);
        addMenuItem(popup, "item.close.chart", TreeActionType.DELETE, nodesToClose);
        return popup;
    }

    /**
     * Any selected template can be opened. Only templates whose parent is the custom templates
     * group can be removed, so recent entries never reach DELETE.
     */
    private JPopupMenu createPopupMenuForChartTemplateTreeNode(AbstractChartTemplateTreeNode node) {
        JPopupMenu popup = new CommonPopup();

        List<AbstractChartTemplateTreeNode> templateNodesToOpen = new ArrayList<AbstractChartTemplateTreeNode>();
        List<AbstractChartTemplateTreeNode> templateNodesToRemove = new ArrayList<AbstractChartTemplateTreeNode>();

        for (TreePath tp : workspaceJTree.getSelectionPaths()) {
            if (tp.getLastPathComponent() instanceof AbstractChartTemplateTreeNode) {
                templateNodesToOpen.add((AbstractChartTemplateTreeNode) tp.getLastPathComponent());
                if (((AbstractChartTemplateTreeNode) tp.getLastPathComponent()).getParent() instanceof CustomChartTemplatesNode) {
                    templateNodesToRemove.add((AbstractChartTemplateTreeNode) tp.getLastPathComponent());
                }
            }
        }

        addMenuItem(popup, "open.chart.popup.menu.item", TreeActionType.LOAD_AND_OPEN_CHART_TEMPLATE, templateNodesToOpen);
        // Remove is omitted entirely, not just disabled, when no custom template is selected.
        if (!templateNodesToRemove.isEmpty()) {
            addMenuItem(popup, "item.remove", TreeActionType.DELETE, templateNodesToRemove);
        }
        return popup;
    }

    // enabled item for a single parameter
    private void addMenuItem(final JPopupMenu menu, final String title, final TreeActionType actionType, final Object param) {
        // Chosen when the parameter's static type is not a List, such as a single node. The item
        // is always enabled and labeled without a count.
        addMenuItem(menu, title, 1, actionType, true, param);
    }

    // item for a list of selected objects: enabled only when the list is not empty, its size is shown in the label
    private void addMenuItem(final JPopupMenu menu, final String title, final TreeActionType actionType, final List<?> param) {
        // A null list counts as one enabled item. An empty list gives a count of 0, a plain label
        // and a disabled item. A list of 3 gives "label (3)" and is enabled.
        addMenuItem(menu, title, (param != null) ? param.size() : 1, actionType, (param != null) ? !param.isEmpty() : true, param);
    }

    /**
     * Keeps an explicit count but always enables the item.
     */
    private void addMenuItem(final JPopupMenu menu, final String title, final int itemsCount, final TreeActionType actionType, final Object param) {
        addMenuItem(menu, title, itemsCount, actionType, true, param);
    }

    /**
     * For single-node items whose enabled state is computed by the caller. The count is fixed at
     * 1, so no suffix is added.
     */
    private void addMenuItem(final JPopupMenu menu, final String title, final TreeActionType actionType, final boolean isEnabled, final Object param) {
        addMenuItem(menu, title, 1, actionType, isEnabled, param);
    }

    /**
     * Central builder. A count below 2 uses the localization key directly. A count of 2 or more
     * fetches the translated text and appends the count in parentheses, so "item.remove" with 4
     * nodes shows its translation followed by " (4)".
     */
    private void addMenuItem(final JPopupMenu menu, final String title, final int itemsCount, final TreeActionType actionType, final boolean isEnabled, final Object param) {
        JLocalizableMenuItem mi;

        if (itemsCount < 2) {
            mi = new CommonMenuItem(title);
        } else {
            mi = new CommonMenuItem();
            String translatedText = LocalizationManager.getText(title);
            translatedText = translatedText + " (" + itemsCount + ")";
            mi.setTranslatedText(translatedText);
        }

        // The enum name is stored as the action command and turned back into an action by the
        // factory on each click. A new action instance is therefore created per click and executed
        // with the parameter captured when the menu was built.
        mi.setActionCommand(actionType.name());
        mi.setEnabled(isEnabled);
        mi.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                treeActionFactory.createAction(e.getActionCommand()).execute(param);
            }
        });

        menu.add(mi);
    }

    /**
     * Expand and collapse items always pass the tree and the node as a two-element Object array,
     * since those actions need both to change the tree's expansion.
     */
    private void addCollapseExpandMenuItem(final JPopupMenu menu, final String title, final TreeActionType actionType, final boolean isEnabled, final WorkspaceTreeNode node) {
        JMenuItem mi = new CommonMenuItem(title);
        mi.setActionCommand(actionType.name());
        mi.setEnabled(isEnabled);
        mi.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // The node is captured when the menu is built, so the action targets the node that
                // was right-clicked even if the selection changes later.
                treeActionFactory.createAction(e.getActionCommand()).execute(new Object[] {workspaceJTree, node});
            }
        });

        menu.add(mi);
    }

    /**
     * The label counts the charts to clone. The item is disabled when no chart node is selected.
     */
    private void addCloneChartMenuItem(final JPopupMenu menu, final String title, final List<ChartTreeNode> nodes) {
        JLocalizableMenuItem miCloneChart;

        if (nodes.size() < 2) {
            miCloneChart = new CommonMenuItem(title);
        } else {
            miCloneChart = new CommonMenuItem();
            String translatedText = LocalizationManager.getText(title);
            translatedText = translatedText + " (" + nodes.size() + ")";
            miCloneChart.setTranslatedText(translatedText);
        }

        miCloneChart.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                IChartTemplateSettingsStorage settingsStorage = GreedContext.getChartTemplateSettingsStorage();
                // One OPEN_CHART_TEMPLATE action is created and reused for every selected chart.
                ITreeAction openTemplate = treeActionFactory.createAction(TreeActionType.OPEN_CHART_TEMPLATE);

                // Each chart is cloned separately. The storage returns a ChartBean copy for the
                // chart id, and the action receives the node, its instrument, that bean and the
                // source chart id.
                for (ChartTreeNode chartNode : nodes) {
                    ChartBean chartBean = settingsStorage.cloneChart(chartNode.getChartId());
                    openTemplate.execute(new Object[] {chartNode, chartNode.getInstrument(), chartBean, chartNode.getChartId()});
                }
            }
        });

        miCloneChart.setEnabled(nodes.size() > 0);
        menu.add(miCloneChart);
    }

    /**
     * Open a template file, record it as a custom template, load it, and open a chart from it. The
     * node may be the charts root or a specific chart node.
     */
    private void addOpenTemplateMenuItem(JPopupMenu menu, String title, boolean enabled, final WorkspaceTreeNode node) {
        JMenuItem miOpenChartTemplate = new CommonMenuItem(title);
        miOpenChartTemplate.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                final IChartTemplateSettingsStorage settingsStorage = GreedContext.getChartTemplateSettingsStorage();
                // A null result from the chooser means nothing was picked, and the click then has
                // no effect.
                final FileHolder choosedFile = settingsStorage.openChartTemplate(null);
                if (choosedFile != null) {
                    // The custom template node is added before loading starts, so it stays in the
                    // tree even if loading fails.
                    final CustomChartTemplateTreeNode choosedNode = workspaceHelper.addCustomChartTemplateTreeNode(choosedFile);
                    // Loading reports back through the callback. A null bean or an exception opens
                    // nothing, and handleException does nothing, so a failed load leaves no recent
                    // entry.
                    settingsStorage.loadChartTemplate(choosedFile, new ICallBackableWithError<ChartBean>() {

                        @Override
                        public void callBack(ChartBean chartBean) {
                            if (chartBean != null) {
                                // For a chart node the chart's own instrument is used. From the
                                // charts root the template's first instrument is used, which
                                // requires the loaded bean to list at least one instrument.
                                treeActionFactory.createAction(TreeActionType.OPEN_CHART_TEMPLATE).execute(
                                    new Object[] {node, node instanceof ChartTreeNode ? ((ChartTreeNode) node).getInstrument() : chartBean.getInstruments()[0], chartBean});
                                // The template becomes a recent entry only after a bean has
                                // loaded, using the id of the custom node created for it.
                                workspaceHelper.addRecentChartTemplateTreeNode(choosedNode.getId(), choosedFile);
                            }
                        }

                        @Override
                        public void handleException(Throwable throwable) {
                        }
                    }, null);
                }
            }
        });
        miOpenChartTemplate.setEnabled(enabled);
        menu.add(miOpenChartTemplate);
    }

    /**
     * Saves the chart's current settings as a template when clicked.
     */
    private void addSaveTemplateMenuItem(JPopupMenu menu, String label, boolean enabled, final ChartTreeNode chartTreeNode) {
        JMenuItem miSaveChartTemplate = new CommonMenuItem(label);
        miSaveChartTemplate.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                IChartTemplateSettingsStorage settingsStorage = GreedContext.getChartTemplateSettingsStorage();
                settingsStorage.saveChartTemplate(chartTreeNode.getChartId());
            }
        });

        // The chart bean is synchronized and fetched while the menu is built, only to decide
        // whether the item is enabled.
        ChartBean chartBean = DDSChartsControllerImpl.getInstance().synchronizeAndGetChartBean(chartTreeNode.getChartId());

        // Saving is disabled for multi-selection, for charts without a bean, and for historical
        // tester charts.
        miSaveChartTemplate.setEnabled(enabled && chartBean != null && !chartBean.isHistoricalTesterChart());

        menu.add(miSaveChartTemplate);
    }

    /**
     * One item per period restored from the client settings storage, registered in GreedContext
     * under "settingsStorage". Labels come from ChartsLocalizator, and each item carries its own
     * ChangePeriodActionListener for this chart.
     */
    private void addChangePeriodMenuItem(JPopupMenu menu, String title, final ChartTreeNode chartTreeNode) {
        JMenu miPeriods = new CommonMenu(title);

        List<JForexPeriod> periods = ((ClientSettingsStorage) GreedContext.get("settingsStorage")).restoreChartPeriods();

        for (JForexPeriod period : periods) {
            JLocalizableMenuItem miPeriod = new CommonMenuItem();
            miPeriod.setTranslatedText(ChartsLocalizator.localize(period));
            miPeriod.addActionListener(new ChangePeriodActionListener(chartTabsAndFramesController, period, chartTreeNode));
            miPeriods.add(miPeriod);
        }

        menu.add(miPeriods);
    }

    /**
     * Adds the submenu only when the chart currently has fewer than 5 instruments. A chart with 4
     * instruments still shows it, one with 5 does not. Its entries come from
     * AddInstrumentMenuListener.
     */
    private void addAddInstrumentMenuItem(JPopupMenu menu, String title, final ChartTreeNode chartNode) {
        int chartId = chartNode.getChartId();

        if (DDSChartsControllerImpl.getInstance().getInstrumentsCount(chartId) < 5) {
            JMenu miAddInstrument = new CommonMenu(title);
            miAddInstrument.addMenuListener(new AddInstrumentMenuListener(chartNode));
            menu.add(miAddInstrument);
        }
    }

    /**
     * The change-instrument submenu is filled by ChangeInstrMenuListener. It is disabled for
     * charts without a bean and for historical tester charts.
     */
    private void addChangeInstrumentMenuItem(JPopupMenu menu, String title, final ChartTreeNode chartTreeNode) {
        JMenu miInstruments = new CommonMenu(title);
        miInstruments.addMenuListener(new ChangeInstrMenuListener(chartTabsAndFramesController, chartTreeNode));
        ChartBean chartBean = DDSChartsControllerImpl.getInstance().synchronizeAndGetChartBean(chartTreeNode.getChartId());

        miInstruments.setEnabled(chartBean != null && !chartBean.isHistoricalTesterChart());
        menu.add(miInstruments);
    }

    /**
     * Builds the indicator part of a chart's menu. It holds a last-used submenu, a
     * custom-indicator submenu, a generic add item, and a paste item when the clipboard holds
     * indicators. A null chart bean leaves history, notification utilities and the last-used list
     * empty or null.
     */
    private void addIndicatorMenuItem(JPopupMenu menu, String title, final ChartTreeNode chartTreeNode) {
        ChartBean chartBean = DDSChartsControllerImpl.getInstance().synchronizeAndGetChartBean(chartTreeNode.getChartId());
        final History history = chartBean == null ? null : chartBean.getHistory();
        final INotificationUtils notificationUtils = chartBean == null ? null : chartBean.getNotificationUtils();
        JMenu miIndicators = new CommonMenu(title);
        JMenu lastUsed = new CommonMenu("item.last.used.indicator");
        final IndicatorsProvider indicatorsProvider = IndicatorsProvider.getInstance();
        // One indicator context is created per menu build and shared by every last-used conversion
        // and every custom indicator item below.
        final IndicatorContext indicatorContext = IndicatorHelper.createIndicatorContext(history, notificationUtils, chartBean);
        // The workspace helper here comes from the layout manager registered under "layoutManager"
        // and shadows the field of the same name inside this method.
        ClientFormLayoutManager clientFormLayoutManager = (ClientFormLayoutManager) GreedContext.get("layoutManager");
        final IWorkspaceHelper workspaceHelper = clientFormLayoutManager.getWorkspaceHelper();

        // With no chart bean the last-used loop never runs. This keeps the chartBean.getId calls
        // inside it from seeing null.
        List<LastUsedIndicatorBean> lastUsedIndicators = chartBean == null ? new ArrayList<LastUsedIndicatorBean>() : clientSettingsStorage.getLastUsedIndicatorNames();
        for (final LastUsedIndicatorBean lastUsedIndicator : lastUsedIndicators) {
            // Names that are no longer registered with the indicators provider are removed from
            // the stored last-used list while the menu is built, so they stop appearing in later
            // menus.
            if (!indicatorsProvider.isIndicatorRegistered(lastUsedIndicator.getName())) {
                clientSettingsStorage.removeLastUsedIndicatorName(lastUsedIndicator);
                continue;
            }
            IndicatorWrapper currentIndicator;
            // A conversion that returns null is skipped but stays stored. One that throws
            // InvalidParameterException is also removed from the stored list.
            try {
                currentIndicator = DDSChartsActionAdapter.convertToIndicatorWraper(lastUsedIndicator, indicatorContext, chartBean.getId());
                if (currentIndicator == null) {
                    continue;
                }
            } catch (InvalidParameterException e) {
                clientSettingsStorage.removeLastUsedIndicatorName(lastUsedIndicator);
                continue;
            }

            // The stored settings are checked against this chart's instruments and period before
            // they are shown. The boolean passed to checkPeriod is the same in every call in this
            // method.
            currentIndicator.checkInstrument(chartBean.getInstruments());
            currentIndicator.checkPeriod(chartBean.getJForexPeriod(), true);

            // A custom period registered for the indicator name fills in only when the wrapper has
            // no period yet. The period is then checked again against the chart.
            Period customPeriod = IndicatorsProvider.getIndicatorCustomPeriod(currentIndicator.getName());
            if (customPeriod != null && currentIndicator.getPeriod() == null) {
                currentIndicator.setPeriod(customPeriod);
                currentIndicator.checkPeriod(chartBean.getJForexPeriod(), true);
            }
            // Indicators whose info reports an unstable period and that have no base period get a
            // default one derived from the chart's data type and period.
            if (currentIndicator.getIndicator().getIndicatorInfo().isUnstablePeriod() && currentIndicator.getBasePeriod() == null) {
                currentIndicator.setDefaultBasePeriodFor(chartBean.getDataType(), chartBean.getPeriod());
            }

            // The label shows the indicator with its parameters, so two stored variants of the
            // same indicator can be told apart.
            JLocalizableMenuItem menuItem = new CommonMenuItem();
            menuItem.setTranslatedText(currentIndicator.getNameWithParams());
            final IndicatorWrapper indicatorWrapper = currentIndicator;
            menuItem.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    treeActionFactory.createAction(TreeActionType.ADD_INDICATOR).execute(new Object[] {chartTreeNode, indicatorWrapper});
                }
            });
            lastUsed.add(menuItem);
        }

        // The clear item and the last-used submenu are added only when at least one stored
        // indicator survived the checks above.
        if (lastUsed.getMenuComponentCount() > 0) {
            JLocalizableMenuItem mi = new CommonMenuItem("item.clear.indicator");
            mi.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    clientSettingsStorage.clearAllLastUsedIndicatorNames();
                    workspaceHelper.clearAllRecentIndTreeNodes();
                }
            });
            lastUsed.addSeparator();
            lastUsed.add(mi);
            miIndicators.add(lastUsed);
        }

        JMenu custom = new CommonMenu("item.custom.indicator");
        // One item per custom indicator name from the provider. The submenu is attached only when
        // there is at least one name.
        final List<String> customIndicatorNames = indicatorsProvider.getCustomIndicatorNames();
        for (final String indicatorName : customIndicatorNames) {
            JLocalizableMenuItem menuItem = new CommonMenuItem();
            menuItem.setTranslatedText(indicatorName);
            menuItem.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    // The holder is built when the item is clicked, not when the menu is built. A
                    // null holder makes the click a no-op.
                    IndicatorHolder indicator = indicatorsProvider.getIndicatorHolder(indicatorName, history, notificationUtils, indicatorContext);
                    if (indicator == null) {
                        return;
                    }
                    IndicatorWrapper currentIndicator = new IndicatorWrapper(indicator, chartBean.getId());
                    // Settings and level info stored for this name are copied onto the new
                    // wrapper. A conversion failure is ignored and the defaults are kept.
                    final LastUsedIndicatorBean lastUsedIndicator = clientSettingsStorage.getLastUsedIndicatorByName(indicatorName);
                    if (lastUsedIndicator != null) {
                        try {
                            IndicatorWrapper wraper = DDSChartsActionAdapter.convertToIndicatorWraper(lastUsedIndicator, chartBean.getId());
                            if (wraper != null) {
                                currentIndicator.copySettingsFrom(wraper);
                                currentIndicator.setLevelInfoList(wraper.getLevelInfoList());
                            }
                        } catch (InvalidParameterException ex) {
                        }
                    }
                    // As for last-used entries, the period is checked against the chart, and an
                    // unstable-period indicator gets a default base period when it has none.
                    currentIndicator.checkPeriod(chartBean.getJForexPeriod(), true);
                    if (currentIndicator.getIndicator().getIndicatorInfo().isUnstablePeriod() && currentIndicator.getBasePeriod() == null) {
                        currentIndicator.setDefaultBasePeriodFor(chartBean.getDataType(), chartBean.getPeriod());
                    }
                    treeActionFactory.createAction(TreeActionType.ADD_INDICATOR).execute(new Object[] {chartTreeNode, currentIndicator});
                }
            });
            custom.add(menuItem);
        }

        if (custom.getMenuComponentCount() > 0) {
            miIndicators.add(custom);
        }

        JLocalizableMenuItem mi;

        // When any submenu exists the generic add item is labeled as "more" and placed inside the
        // submenu. Otherwise it appears directly in the chart menu under the title.
        if (miIndicators.getMenuComponentCount() > 0) {
            mi = new CommonMenuItem("item.more");
        } else {
            mi = new CommonMenuItem(title);
        }

        // Passing null as the indicator leaves the choice of indicator to the ADD_INDICATOR
        // action.
        mi.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                treeActionFactory.createAction(TreeActionType.ADD_INDICATOR).execute(new Object[] {chartTreeNode, null});
            }
        });

        JLocalizableMenuItem pasteIndicatorMI = null;
        // No paste item is created when the clipboard holds zero indicators. One indicator gives a
        // plain label, and 3 give the translated label followed by " (3)".
        int numberOfIndicatorsInClipboard = workspaceHelper.getNumberOfIndicatorsInClipboard();
        if (numberOfIndicatorsInClipboard != 0) {
            if (numberOfIndicatorsInClipboard < 2) {
                pasteIndicatorMI = new CommonMenuItem("item.paste.indicator");
            } else {
                pasteIndicatorMI = new CommonMenuItem();
                String translatedText = LocalizationManager.getText("item.paste.indicator");
                translatedText = translatedText + " (" + numberOfIndicatorsInClipboard + ")";
                pasteIndicatorMI.setTranslatedText(translatedText);
            }

            pasteIndicatorMI.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    treeActionFactory.createAction(TreeActionType.PASTE_INDICATOR).execute(chartTreeNode);
                }
            });
        }

        menu.addSeparator();

        // Paste follows the same placement as the generic item: inside the submenu before the
        // separator, or directly in the chart menu right after the add item.
        if (miIndicators.getMenuComponentCount() > 0) {
            if (pasteIndicatorMI != null) {
                miIndicators.add(pasteIndicatorMI);
            }
            miIndicators.addSeparator();
            miIndicators.add(mi);
            menu.add(miIndicators);
        } else {
            menu.add(mi);
            if (pasteIndicatorMI != null) {
                menu.add(pasteIndicatorMI);
            }
        }
    }

    /**
     * The submenu's content is left to ChartsMenuListener, so the list of charts is not built
     * until the menu is used.
     */
    private void addChartMenuItem(JPopupMenu menu, String title) {
        JMenu miCharts = new CommonMenu(title);
        miCharts.addMenuListener(new ChartsMenuListener());
        menu.add(miCharts);
    }

    private void addRestoreLastClosedChartMenuItem(JPopupMenu menu, String label) {

        // On click the layout manager is fetched again from GreedContext, and the chart tabs
        // controller restores the last closed chart.
        JMenuItem openLastClosedMI = new CommonMenuItem(label);
        openLastClosedMI.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                ClientFormLayoutManager clientFormLayoutManager = (ClientFormLayoutManager) GreedContext.get("layoutManager");
                clientFormLayoutManager.getChartTabsController().restoreLastClosed();
            }
        });

        // Whether a closed chart can be restored is read once at build time, so the item's enabled
        // state does not change while the menu is open.
        ClientFormLayoutManager clientFormLayoutManager = (ClientFormLayoutManager) GreedContext.get("layoutManager");
        openLastClosedMI.setEnabled(clientFormLayoutManager.getChartTabsController().canRestoreLastClosed());

        menu.add(openLastClosedMI);
    }
}
