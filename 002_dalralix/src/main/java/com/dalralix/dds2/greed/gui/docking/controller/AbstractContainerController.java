/*
 * Provides the base controller for a docking container. It holds the container's docking manager,
 * its tree and the undocked-frames controller. It moves a dockable into its own undocked frame,
 * and when such a frame closes it either returns the frame's layout to a tree or closes and
 * re-docks the frame's widgets one by one. Save, restore and dispose go through the docking
 * manager, with hooks around restore. Subclasses supply whether the main container is visible and
 * how a widget is closed by its panel id.
 */
package com.dalralix.dds2.greed.gui.docking.controller;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.SettingsNode;
import com.dalralix.dds2.greed.gui.component.chart.DockingUndockedJFrame;
import com.dalralix.dds2.greed.gui.component.chart.UndockedFramesController;
import com.dalralix.dds2.greed.gui.component.widget.IWidget;
import com.dalralix.dds2.greed.gui.docking.client.ClientDockableTree;
import com.dalralix.dds2.greed.gui.docking.client.ClientDockingManager;
import com.dalralix.dds2.greed.gui.docking.components.ClientDockable;
import com.dalralix.dds2.greed.gui.settings.PreferenceUtils;
import com.dalralix.docking.framework.DockingFramework;
import com.dalralix.docking.framework.dockable.IDockable;
import com.dalralix.docking.framework.dockable.Position;

import java.awt.Window;
import java.util.prefs.Preferences;

import javax.swing.SwingUtilities;

/**
 * Container controller.
 */
public abstract class AbstractContainerController {

    /**
     * DockingManager of container.
     */
    protected ClientDockingManager dockingManager;
    /**
     * DockableTree of container.
     */
    protected ClientDockableTree dockableTree;
    /**
     * Used to create undocked frames and to find the window that owns a tree's group.
     */
    protected UndockedFramesController undockedFramesController;

    /**
     * @param dockingManager DockingManager of container.
     */
    public AbstractContainerController(ClientDockingManager dockingManager,
            UndockedFramesController undockedFramesController) {
        this.dockingManager = dockingManager;
        // The tree is taken from the manager once, at construction.
        this.dockableTree = dockingManager.getDockableTree();
        this.undockedFramesController = undockedFramesController;
    }

    /**
     * Processing event of closing of undocked frame.
     *
     * @param frame closing frame.
     */
    public void undockedJFrameClosing(DockingUndockedJFrame frame) {
        Preferences prefs = PreferenceUtils.getNode(SettingsNode.WORKSPACE_SETTINGS);
        // if user wants to return undocked frames then we check to which frame we should return undocked frame
        boolean returnUndockedFrames = prefs.getBoolean(SettingsNode.WORKSPACE_RETURN_UNDOCKED_FRAMES.getTagTitle(), true);
        // if tree from which we moved we have to return
        boolean returnPreviousTree = returnUndockedFrames && frame.getPreviousTree() != null &&
                DockingFramework.getInstance().getFrameworkFacade().getDockableTrees().contains(frame.getPreviousTree());

        // The tree this controller owns is used as the target only when the main container is
        // visible. The previous tree takes priority if it still exists in the framework.
        boolean returnThisTree = returnUndockedFrames && isMainContainerVisible();

        if (returnUndockedFrames && (returnPreviousTree || returnThisTree)) {
            ClientDockableTree tree;
            if (returnPreviousTree) {
                tree = frame.getPreviousTree();
            } else {
                tree = dockableTree;
            }
            // A saved copy of the previous tree's root replaces that tree's layout wholesale.
            // Otherwise, the frame's root is copied in as the new root of an empty tree, or added
            // at the bottom with a 0.7 split.
            if (returnPreviousTree && frame.getPreviousTreeRootCopy() != null) {
                tree.setRoot(frame.getPreviousTreeRootCopy(), true);
            } else {
                if (tree.isEmpty()) {
                    if (frame.getDockableTree().getRoot() != null) {
                        tree.setRoot(frame.getDockableTree().getRoot().copy(), true);
                    }
                } else {
                    if (frame.getDockableTree().getRoot() != null) {
                        tree.addNode(frame.getDockableTree().getRoot().copy(), Position.BOTTOM, 0.7);
                    }
                }
            }
            tree.render();
            // The frame's tree is cleared only after its content has been copied into the target
            // tree.
            frame.getDockableTree().clear();
            frame.getDockableTree().render();
            DockingFramework.getInstance().getFrameworkFacade().getHistoryManager().clearLayoutSnapshot(tree);
            DockingFramework.getInstance().getFrameworkFacade().getHistoryManager().clearLayoutSnapshot(frame.getDockableTree());
            frame.dispose();
        } else {
            // Without a return target, closable widgets are closed through the subclass. The rest
            // move into this container: the first is added at the bottom with a 0.7 split and
            // selected, and each later one goes to the center of the last selected place. For
            // example, three non-closable widgets give one new bottom area holding all three.
            boolean rendered = false;
            for (IDockable dockable : frame.getDockableTree().getAllTreeDockables()) {
                // The cast assumes that every dockable in an undocked frame holds an IWidget.
                IWidget widget = (IWidget) dockable.getContent();
                if (widget.isCloseAllowed()) {
                    closeWidget(widget.getPanelId());
                } else {
                    if (!rendered) {
                        dockableTree.addDockable(dockable, Position.BOTTOM, 0.7);
                        dockableTree.setSelectedDockable(dockable);
                    } else {
                        dockableTree.placeDockableToLastSelected(dockable, Position.CENTER, 0.5);
                    }
                    rendered = true;
                }
            }
            dockableTree.render();
            if (rendered) {
                DockingFramework.getInstance().getFrameworkFacade().getHistoryManager().clearLayoutSnapshot(dockableTree);
            }
            DockingFramework.getInstance().getFrameworkFacade().getHistoryManager().clearLayoutSnapshot(frame.getDockableTree());
            frame.getDockableTree().clear();
            frame.getDockableTree().render();
            frame.removeAll();
            frame.dispose();
        }
        // Resetting to null and back makes the selection listener treat the active widget as newly
        // activated after the layout change.
        IWidget activeWidget = GreedContext.getWidgetSelectionListener().getCurrentActiveWidget();
        if (activeWidget != null) {
            GreedContext.getWidgetSelectionListener().updateActiveWidget(null);
            GreedContext.getWidgetSelectionListener().updateActiveWidget(activeWidget);
        }
    }

    protected abstract boolean isMainContainerVisible();

    protected abstract void closeWidget(int panelId);

    /**
     * @param id Client ID of DockableItem.
     * @return Object[] - [0] - ClientDockingManager, [1] - ClientDockable.
     */
    protected Object[] getInfoAboutPanel(int id) {
        return GreedContext.getFramesController().getInfoAboutDockable(id);
    }

    protected ClientDockable getDockableByID(int id) {
        return GreedContext.getFramesController().getDockableById(id);
    }

    protected ClientDockableTree getDockableTree() {
        return dockableTree;
    }

    /**
     * @param id Client ID of DockableItem.
     */
    public void undockFrame(final int id) {
        Object[] temp = getInfoAboutPanel(id);
        ClientDockingManager ig = (ClientDockingManager) temp[0];
        final ClientDockable itemToUndock = (ClientDockable) temp[1];
        // A missing manager or tree ends undocking without creating a frame.
        if (ig == null) return;
        ClientDockableTree tree = ig.getDockableTree();
        if (tree == null) {
            return;
        }
        Window owner;
        // Undocked frames from the "ClientForm" group are positioned relative to the main client
        // window. Other groups are positioned relative to the undocked frame with that group id.
        if ("ClientForm".equals(tree.getGroup())) {
            owner = (Window) GreedContext.get("clientGui");
        } else {
            owner = undockedFramesController.getUndockedFrameById(tree.getGroup());
        }
        final DockingUndockedJFrame dockableWindow = undockedFramesController.createUndockedFrame(tree);
        dockableWindow.setLocationRelativeTo(owner);
        // The dockable is removed from the framework and re-rendered before initFrame places it in
        // the new frame.
        DockingFramework.getInstance().getFrameworkFacade().removeDockable(itemToUndock);
        itemToUndock.render();
        dockableWindow.initFrame(itemToUndock);

        // Showing the frame is deferred to a later event-queue task, after this handler returns.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                dockableWindow.setVisible(true);
            }
        });

        // The null-then-content sequence re-announces the moved widget as active.
        GreedContext.getWidgetSelectionListener().updateActiveWidget((IWidget) null);
        GreedContext.getWidgetSelectionListener().updateActiveWidget(itemToUndock.getContent());

    }

    /**
     * Save state of container.
     */
    public void saveState() {
        dockingManager.saveState();
    }

    /**
     * Restore state of container.
     */
    public void restoreState() {
        // Subclasses may override beforeRestore and afterRestore to run code around the manager's
        // restore.
        beforeRestore();
        dockingManager.restoreState();
        afterRestore();
    }

    protected void beforeRestore() {

    }

    protected void afterRestore() {

    }

    /**
     * Processing event of closing of container.
     *
     * @return true if closing event is allowed.
     */
    public boolean beforeDispose() {
        // The first widget that refuses stops the check and cancels closing; the widgets after it
        // are not asked.
        for (IDockable dockable : getDockableTree().getAllTreeDockables()) {
            IWidget widget = (IWidget) dockable.getContent();
            if (!widget.beforeDispose()) {
                return false;
            }
        }
        return true;
    }

    public void dispose() {
        dockingManager.clearDocking();
    }


}
