package com.dalralix.dds2.greed.gui.component.tree;

import com.dalralix.charts.main.interfaces.DDSChartsController;
import com.dalralix.charts.persistence.IdManager;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.JForexClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.component.strategy.tab.preset.plugin.PluginBean;
import com.dalralix.dds2.greed.gui.component.tree.listeners.WorkspaceJTreeKeyListener;
import com.dalralix.dds2.greed.gui.component.tree.listeners.WorkspaceJTreeMouseListener;
import com.dalralix.dds2.greed.gui.component.tree.listeners.WorkspaceJTreeWidgetEventListener;
import com.dalralix.dds2.greed.gui.component.tree.nodes.ChartChildTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.ChartTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.ChartsGroupNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.CustIndTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.FilteredTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.PluginTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.StrategyTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.WorkspaceRootNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.WorkspaceTreeNode;
import com.dalralix.dds2.greed.gui.helpers.ddimport.WorkspaceJTreeTransferHandler;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.ui.components.tree.CommonTree;

import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import javax.swing.DropMode;
import javax.swing.ToolTipManager;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * The workspace navigator: charts with their indicators and drawings, chart templates,
 * indicators, strategies and plugins. Nodes are added and removed through this class, which keeps
 * the model's listeners informed; a filtered-out node is added without an event.
 */
public class WorkspaceJTree extends CommonTree {

    private static final long serialVersionUID = 1L;

    private final WorkspaceRootNode workspaceRoot;

    /**
     * Whether selecting a node also selects its chart or editor, and the other way round.
     */
    private boolean linkedWithOtherPanels = true;

    private boolean built;

    public WorkspaceJTree(WorkspaceRootNode workspaceRoot) {
        super(new DefaultTreeModel(workspaceRoot));
        this.workspaceRoot = workspaceRoot;
        setRootVisible(false);
        setShowsRootHandles(true);
        getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
    }

    @Override
    protected TreeCellRenderer createCellRenderer() {
        return new WorkspaceTreeCellRenderer();
    }

    /**
     * Installs the listeners of the tree: mouse menus, keys, drag and drop, and the widget events
     * that keep the chart nodes in step; adds the stored plugins. Runs once; the layout manager must be registered.
     */
    public void build() {
        if (built) {
            return;
        }
        built = true;
        JForexClientFormLayoutManager layoutManager = (JForexClientFormLayoutManager) GreedContext.get("layoutManager");
        DDSChartsController ddsChartsController = (DDSChartsController) GreedContext.get("chartsController");
        ClientSettingsStorage clientSettingsStorage = (ClientSettingsStorage) GreedContext.get("settingsStorage");
        addMouseListener(new WorkspaceJTreeMouseListener(layoutManager, layoutManager.getChartTabsController(), ddsChartsController,
                this, layoutManager.getWorkspaceHelper(), layoutManager.getTreeActionFactory(), clientSettingsStorage));
        addKeyListener(new WorkspaceJTreeKeyListener(layoutManager.getTreeActionFactory(), layoutManager.getWorkspaceHelper()));
        new WorkspaceJTreeWidgetEventListener(this, layoutManager.getWorkspaceNodeFactory(), layoutManager.getWorkspaceHelper());
        setTransferHandler(new WorkspaceJTreeTransferHandler(this));
        setDragEnabled(true);
        setDropMode(DropMode.ON_OR_INSERT);
        ToolTipManager.sharedInstance().registerComponent(this);
        // the plugins of the workspace come back, each kept again under its new service id
        for (PluginBean bean : clientSettingsStorage.getPluginBeans()) {
            clientSettingsStorage.removePluginBean(bean);
            bean.setId(IdManager.getInstance().getNextServiceId());
            addPluginTreeNode(layoutManager.getWorkspaceNodeFactory().createPluginTreeNodeFrom(bean));
            clientSettingsStorage.savePluginBean(bean);
        }
    }

    @Override
    public DefaultTreeModel getModel() {
        return (DefaultTreeModel) super.getModel();
    }

    public WorkspaceRootNode getWorkspaceRoot() {
        return workspaceRoot;
    }

    @Override
    public String getToolTipText(MouseEvent event) {
        TreePath path = getPathForLocation(event.getX(), event.getY());
        if (path != null && path.getLastPathComponent() instanceof WorkspaceTreeNode) {
            return ((WorkspaceTreeNode) path.getLastPathComponent()).getToolTipText();
        }
        return null;
    }

    public boolean isLinkedWithOtherPanels() {
        return linkedWithOtherPanels;
    }

    public void setLinkedWithOtherPanels(boolean linkedWithOtherPanels) {
        this.linkedWithOtherPanels = linkedWithOtherPanels;
    }

    /**
     * The path from the root to the node, through its parents; null for a null node.
     */
    public TreePath getPath(WorkspaceTreeNode node) {
        if (node == null) {
            return null;
        }
        LinkedList<Object> path = new LinkedList<Object>();
        for (WorkspaceTreeNode n = node; n != null; n = n.getParent()) {
            path.addFirst(n);
        }
        return new TreePath(path.toArray());
    }

    /**
     * Selects the node and scrolls it into view.
     */
    public void selectNode(WorkspaceTreeNode node) {
        TreePath path = getPath(node);
        setSelectionPath(path);
        scrollPathToVisible(path);
    }

    /**
     * Whether the path is a selected chart node.
     */
    public boolean isChartPathSelected(TreePath path) {
        return path != null && path.getLastPathComponent() instanceof ChartTreeNode && isPathSelected(path);
    }

    /**
     * Shows only the nodes whose name or tooltip contains the pattern, and the folders on their
     * way; an empty pattern shows all.
     */
    public void filter(String pattern) {
        workspaceRoot.update(pattern);
        getModel().reload();
        if (!pattern.isEmpty()) {
            for (int row = 0; row < getRowCount(); row++) {
                expandRow(row);
            }
        }
    }

    public void addChartTreeNode(ChartTreeNode node) {
        addNode(node);
    }

    public void removeChartTreeNode(ChartTreeNode node) {
        removeNode(node);
    }

    public void addChartsGroupNode(ChartsGroupNode node) {
        addNode(node);
    }

    public void removeChartsGroupNode(ChartsGroupNode node) {
        removeNode(node);
    }

    /**
     * Adds the node under its chart where its order puts it.
     */
    public void addChartChildTreeNode(ChartChildTreeNode node) {
        addNode(node);
    }

    public void removeChartChildTreeNode(ChartChildTreeNode node) {
        removeNode(node);
    }

    public void addCustIndTreeNode(CustIndTreeNode node) {
        addNode(node);
    }

    public void removeCustIndTreeNode(CustIndTreeNode node) {
        removeNode(node);
    }

    public void addStrategyTreeNode(StrategyTreeNode node) {
        addNode(node);
    }

    public void removeStrategyTreeNode(StrategyTreeNode node) {
        removeNode(node);
    }

    public void addPluginTreeNode(PluginTreeNode node) {
        addNode(node);
    }

    public void removePluginTreeNode(PluginTreeNode node) {
        removeNode(node);
    }

    /**
     * Adds the node to the parent it was created with, and tells the model. A folder hidden while
     * empty shows again with its first child: the model hears of the folder as inserted.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void addNode(WorkspaceTreeNode node) {
        WorkspaceTreeNode parent = node.getParent();
        WorkspaceTreeNode hidden = getTopmostHidden(parent);
        int index;
        if (parent instanceof FilteredTreeNode) {
            index = ((FilteredTreeNode) parent).addTreeNode(node);
        } else if (parent instanceof ChartTreeNode && node instanceof ChartChildTreeNode) {
            index = ((ChartTreeNode) parent).addChild((ChartChildTreeNode) node);
        } else {
            index = parent.getChildCount();
            parent.insert(node, index);
        }
        if (hidden != null && hidden.getParent().getIndex(hidden) >= 0) {
            getModel().nodesWereInserted(hidden.getParent(), new int[] {hidden.getParent().getIndex(hidden)});
            nodeAndParentsChanged(hidden.getParent());
            return;
        }
        if (index >= 0) {
            getModel().nodesWereInserted(parent, new int[] {index});
        }
        nodeAndParentsChanged(parent);
    }

    /**
     * The highest folder on the way from the node up that its parent does not show, or null.
     */
    private static WorkspaceTreeNode getTopmostHidden(WorkspaceTreeNode node) {
        WorkspaceTreeNode hidden = null;
        for (WorkspaceTreeNode n = node; n != null && n.getParent() != null; n = n.getParent()) {
            if (n.getParent().getIndex(n) < 0) {
                hidden = n;
            }
        }
        return hidden;
    }

    /**
     * Removes the node from its parent and tells the model; the node keeps its parent reference. A
     * folder that hides once empty is removed from the model with it.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void removeNode(WorkspaceTreeNode node) {
        WorkspaceTreeNode parent = node.getParent();
        if (parent == null) {
            return;
        }
        Map<WorkspaceTreeNode, Integer> shownAt = new HashMap<WorkspaceTreeNode, Integer>();
        for (WorkspaceTreeNode n = parent; n.getParent() != null; n = n.getParent()) {
            shownAt.put(n, n.getParent().getIndex(n));
        }
        int index;
        if (parent instanceof FilteredTreeNode) {
            index = ((FilteredTreeNode) parent).removeTreeNode(node);
        } else {
            index = parent.getIndex(node);
            if (index >= 0) {
                parent.remove(index);
            }
        }
        WorkspaceTreeNode hidden = getTopmostHidden(parent);
        Integer at = hidden == null ? null : shownAt.get(hidden);
        if (at != null && at >= 0) {
            getModel().nodesWereRemoved(hidden.getParent(), new int[] {at}, new Object[] {hidden});
            nodeAndParentsChanged(hidden.getParent());
            return;
        }
        if (index >= 0) {
            getModel().nodesWereRemoved(parent, new int[] {index}, new Object[] {node});
        }
        nodeAndParentsChanged(parent);
    }

    /**
     * Names of folders show counts, so the folder and its parents are repainted.
     */
    private void nodeAndParentsChanged(WorkspaceTreeNode node) {
        for (WorkspaceTreeNode n = node; n != null && n != workspaceRoot; n = n.getParent()) {
            getModel().nodeChanged(n);
        }
    }
}
