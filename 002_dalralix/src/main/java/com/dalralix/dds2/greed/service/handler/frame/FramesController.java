/*
 * Finds, closes, undocks and localizes the client form's widgets. Docked widgets live in the left,
 * top and bottom container trees, and UUID lookups also search the market overview frame; widgets
 * in undocked frames are handled by a separate controller. The constructor takes the client form
 * from GreedContext and the undocked controller from the form's layout manager, and most methods
 * then read these two fields. Closing a widget first resolves its docking manager and dockable,
 * then moves the active-widget selection to a successor, and only then disposes and removes the
 * widget.
 */
package com.dalralix.dds2.greed.service.handler.frame;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.ClientForm;
import com.dalralix.dds2.greed.gui.ClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.component.chart.DockingUndockedJFrame;
import com.dalralix.dds2.greed.gui.component.chart.UndockedFramesController;
import com.dalralix.dds2.greed.gui.component.widget.IWidget;
import com.dalralix.dds2.greed.gui.docking.ContainerType;
import com.dalralix.dds2.greed.gui.docking.client.ClientDockableTree;
import com.dalralix.dds2.greed.gui.docking.client.ClientDockingManager;
import com.dalralix.dds2.greed.gui.docking.components.ClientDockable;
import com.dalralix.dds2.greed.gui.docking.components.ClientDockableHeader;
import com.dalralix.dds2.greed.gui.docking.controller.AbstractContainerController;
import com.dalralix.dds2.greed.gui.docking.listener.WidgetSelectionListener;
import com.dalralix.docking.framework.DockingFramework;
import com.dalralix.docking.framework.dockable.IDockable;
import com.dalralix.docking.framework.tree.IDockableTree;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

/**
 * ClientForm frames controller.
 * Aggregates the controllers for docked and undocked frames. Works with both of them.
 */

public class FramesController implements IFramesController {

    /**
     * Set from the "clientGui" entry of GreedContext. It is null after clear(), which makes both
     * getInfoAboutDockable overloads return null.
     */
    private ClientForm clientForm;
    /**
     * Taken from the client form's layout manager at construction. It receives every lookup that
     * no docked tree answers, along with the fullscreen, undocked-frame and localization calls.
     */
    private UndockedFramesController undockedFramesController;

    public FramesController() {
        // GreedContext must already hold a ClientForm under "clientGui" with its layout manager
        // built, because both are dereferenced immediately.
        clientForm = (ClientForm)GreedContext.get("clientGui");

        ClientFormLayoutManager clientFormLayoutManager = clientForm.getLayoutManager();
        undockedFramesController = clientFormLayoutManager.getUndockedFramesController();

        // Registers this object with LocalizationManager as a localizable; localize() below is the
        // ILocalizable method this class provides.
        LocalizationManager.addLocalizable(this);
    }

    public void closeWidget(UUID anId) {
        // Element 0 is the docking manager and element 1 is the dockable, as built by
        // getInfoAboutDockable(UUID).
        Object[] dockableInfo = getInfoAboutDockable(anId);
        ClientDockingManager dockingManager = (ClientDockingManager)dockableInfo[0];
        ClientDockableTree tree = dockingManager.getDockableTree();
        ClientDockable dockable = (ClientDockable)dockableInfo[1];

        // Both checks must pass. beforeDispose() runs first and can veto the close, and
        // isCloseAllowed() is consulted only if beforeDispose() returned true. A vetoed close
        // leaves the widget fully in place.
        if (dockable.getContent().beforeDispose() && dockable.getContent().isCloseAllowed()) {

            WidgetSelectionListener widgetSelectionListener = GreedContext.getWidgetSelectionListener();
            // The successor is chosen while the closing dockable is still in its tree. If the
            // closing widget is the active one and no successor exists, the selection is cleared
            // with null.
            if (widgetSelectionListener.isCurrentActiveWidget(dockable.getContent())) {
                ClientDockable nextDockable = getNextDockable(tree, dockable);
                if (nextDockable != null) {
                    widgetSelectionListener.updateActiveWidget(nextDockable.getContent());
                } else {
                    widgetSelectionListener.updateActiveWidget(null);
                }
            }

            dockable.getContent().dispose();

            DockingFramework.getInstance().getFrameworkFacade().removeDockable(dockable);
            dockable.getContent().close();
        }

    }

    /**
     * Returns array that contains DockingManager and the dockable itself
     */
    @Override
    public Object[] getInfoAboutDockable(UUID anId) {
        // Returns null when the form is missing, disposed or has no layout manager, which includes
        // the state after clear().
        if (clientForm == null || clientForm.isDisposed())
            return null;

        ClientFormLayoutManager layoutManager = clientForm.getLayoutManager();

        if (layoutManager == null) return null;

        // The search order is left, top, bottom, the market overview frame, then the undocked
        // frames. The first tree holding the UUID wins, so a UUID found in two places resolves to
        // the earlier one.
        ClientDockableTree tree = layoutManager.getLeftDockableTree();
        ClientDockable dockable = tree.getDockableByUUID(anId);

        if (dockable != null) {
            return new Object[]{layoutManager.getLeftDockingManager(), dockable};
        }

        tree = layoutManager.getTopDockableTree();
        dockable = tree.getDockableByUUID(anId);

        if (dockable != null) {
            return new Object[]{layoutManager.getTopDockingManager(), dockable};
        }

        tree = layoutManager.getBottomDockableTree();
        dockable = tree.getDockableByUUID(anId);

        if (dockable != null) {
            return new Object[]{layoutManager.getBottomDockingManager(), dockable};
        }

        // Only this UUID overload consults the market overview frame; the int overload goes
        // straight from the bottom tree to the undocked frames.
        tree = GreedContext.getMarketOverviewFrame().getDockableTree();
        dockable = tree.getDockableByUUID(anId);

        if (dockable != null) {
            return new Object[]{GreedContext.getMarketOverviewFrame().getDockingManager(), dockable};
        }

        // Falls back to the undocked frames controller and returns its result unchanged.
        return undockedFramesController.getInfoAboutDockable(anId);
    }

    /**
     * Same contract as the UUID overload, but it matches on the integer dockable ID and searches
     * left, top, bottom, then the undocked frames.
     */
    @Override
    public Object[] getInfoAboutDockable(int anId) {
        if (clientForm == null || clientForm.isDisposed())
            return null;

        ClientFormLayoutManager layoutManager = clientForm.getLayoutManager();

        if(layoutManager == null) return null;

        ClientDockableTree tree = layoutManager.getLeftDockableTree();
        ClientDockable dockable = tree.getDockableByID(anId);

        if (dockable != null) {
            return new Object[] { layoutManager.getLeftDockingManager(), dockable };
        }

        tree = layoutManager.getTopDockableTree();
        dockable = tree.getDockableByID(anId);

        if (dockable != null) {
            return new Object[] { layoutManager.getTopDockingManager(), dockable };
        }

        tree = layoutManager.getBottomDockableTree();
        dockable = tree.getDockableByID(anId);

        if (dockable != null) {
            return new Object[] { layoutManager.getBottomDockingManager(), dockable };
        }

        return undockedFramesController.getInfoAboutDockable(anId);
    }

    /**
     * Picks the dockable that becomes active when the given one closes. The tree's own choice
     * wins. Only when the tree has none and belongs to the "ClientForm" group does the method fall
     * back to the client-form containers, trying left, top, then bottom and skipping the closing
     * dockable's own container. From the first non-empty tree it takes the last dockable; if that
     * dockable's header sits in a JTabbedPane, it uses the selected tab's dockable instead.
     * Example: closing the last top widget while the left tree holds three yields the third left
     * dockable, or that pane's selected tab.
     */
    private ClientDockable getNextDockable(ClientDockableTree tree, ClientDockable dockable) {
        ClientDockable nextDockable = tree.getNextFocusableDockableOnClose(dockable);

        // widget from frames container
        if (nextDockable == null) {
            if ("ClientForm".equals(tree.getGroup())) {
                if ("ClientForm".equals(tree.getGroup())) {
                    if (!ContainerType.LEFT.equals(tree.getContainerType())) {
                        List<IDockable> allTreeDockables = clientForm.getLayoutManager().getLeftDockableTree().getAllTreeDockables();
                        // An empty tree is skipped, which leaves nextDockable null so the next
                        // container is tried.
                        if (allTreeDockables.size() > 0) {
                            nextDockable = (ClientDockable)allTreeDockables.get(allTreeDockables.size() - 1);

                            Component c = nextDockable.getHeader().getComponent();
                            // The last dockable in tree order may be a hidden tab, so the selected
                            // tab's header decides which widget becomes active. That header must
                            // be a ClientDockableHeader.
                            JTabbedPane parentTabbedPane = (JTabbedPane)SwingUtilities.getAncestorOfClass(JTabbedPane.class, c);
                            if (parentTabbedPane != null) {
                               int index = parentTabbedPane.getSelectedIndex();
                               ClientDockableHeader ch = (ClientDockableHeader)parentTabbedPane.getTabComponentAt(index);
                               nextDockable = ch.getDockable();
                            }
                        }
                    }

                    // Reached only when the left container gave nothing or is the container being
                    // closed from.
                    if (nextDockable == null) {
                        if (!ContainerType.TOP.equals(tree.getContainerType())) {
                            List<IDockable> allTreeDockables = clientForm.getLayoutManager().getTopDockableTree().getAllTreeDockables();
                            if (allTreeDockables.size() > 0) {
                                nextDockable = (ClientDockable)allTreeDockables.get(allTreeDockables.size() - 1);
                                Component c = nextDockable.getHeader().getComponent();
                                JTabbedPane parentTabbedPane = (JTabbedPane)SwingUtilities.getAncestorOfClass(JTabbedPane.class, c);
                                if (parentTabbedPane!= null) {
                                    int index = parentTabbedPane.getSelectedIndex();
                                    ClientDockableHeader ch = (ClientDockableHeader)parentTabbedPane.getTabComponentAt(index);
                                    nextDockable = ch.getDockable();
                                }
                            }
                        }
                    }

                    // If all three containers are empty or excluded, null is returned and
                    // closeWidget clears the active widget.
                    if (nextDockable == null) {
                        if (!ContainerType.BOTTOM.equals(tree.getContainerType())) {
                            List<IDockable> allTreeDockables = clientForm.getLayoutManager().getBottomDockableTree().getAllTreeDockables();
                            if (allTreeDockables.size() > 0) {
                                nextDockable = (ClientDockable)allTreeDockables.get(allTreeDockables.size() - 1);

                                Component c = nextDockable.getHeader().getComponent();
                                JTabbedPane parentTabbedPane = (JTabbedPane)SwingUtilities.getAncestorOfClass(JTabbedPane.class, c);
                                if (parentTabbedPane != null) {
                                    int index = parentTabbedPane.getSelectedIndex();
                                    ClientDockableHeader ch = (ClientDockableHeader)parentTabbedPane.getTabComponentAt(index);
                                    nextDockable = ch.getDockable();
                                }
                            }
                        }
                    }

                }
            }
        }
        return nextDockable;
    }

    /**
     * Does nothing for widgets that forbid undocking. The TOP container is served by the chart
     * tabs controller, and container types other than LEFT, TOP and BOTTOM are ignored.
     */
    public void undockWidget(IWidget widget) {
        if (!widget.isUndockAllowed())
            return;

        switch (widget.getContainerType()) {
            case LEFT:
                clientForm.getLayoutManager().getLeftContainerController().undockFrame(widget.getPanelId());
                break;
            case TOP:
                clientForm.getLayoutManager().getChartTabsController().undockFrame(widget.getPanelId());
                break;
            case BOTTOM:
                clientForm.getLayoutManager().getBottomContainerController().undockFrame(widget.getPanelId());
                break;

            default:
        }
    }

    /**
     * Maps the frame's container type to the same controllers as undockWidget and hands the
     * closing frame to that controller. Only LEFT, TOP and BOTTOM have a controller here.
     */
    public void closeUndockedFrame(DockingUndockedJFrame undockedFrame) {
        ClientFormLayoutManager layoutManager = clientForm.getLayoutManager();
        AbstractContainerController cc = null;

        switch (undockedFrame.getContainerType()) {
            case LEFT:
                cc = layoutManager.getLeftContainerController();
                break;
            case TOP:
                cc = layoutManager.getChartTabsController();
                break;
            case BOTTOM:
                cc = layoutManager.getBottomContainerController();
                break;

            default:
        }

        cc.undockedJFrameClosing(undockedFrame);
    }

    /**
     * Searches every dockable tree registered with the framework, in the facade's order, and
     * returns the first match or null. Each tree must be a ClientDockableTree, or the cast throws.
     */
    public ClientDockable getDockableById(int id) {
        for (IDockableTree tree : DockingFramework.getInstance().getFrameworkFacade().getDockableTrees()) {
            ClientDockableTree cdt = (ClientDockableTree)tree;
            ClientDockable dock = cdt.getDockableByID(id);
            if (dock != null) return dock;
        }

        return null;
    }

    /**
     * Drops both references. Afterwards the getInfoAboutDockable overloads return null, and
     * methods that call through either field directly can no longer be used.
     */
    public void clear() {
        clientForm = null;
        undockedFramesController = null;
    }

    @Override
    public List<IDockable> getAllDockables() {
        // Builds a new list on each call by concatenating the dockables of every framework tree in
        // tree order.
        List<IDockable> result = new ArrayList<IDockable>();

        for (IDockableTree dockableTree : DockingFramework.getInstance().getFrameworkFacade().getDockableTrees()) {
            result.addAll(dockableTree.getAllTreeDockables());
        }

        return result;
    }

    public void localize() {
        for (IDockable uiElement : getAllDockables()) {
            // Every dockable's content must be an IWidget. Its title is re-localized first and
            // then copied into the header, so the widget and its header show the same text.
            IWidget widget = (IWidget)uiElement.getContent();
            widget.localizeTitle();
            uiElement.getHeader().setTitle(widget.getTitle());
        }
        // Undocked frames are localized by their own controller, after the docked headers.
        undockedFramesController.localize();
    }

    /**
     * Fullscreen toggling and the registration of undocked frames are passed unchanged to the
     * undocked frames controller.
     */
    public void toggleWidgetFullscreen(UUID anId) {
        undockedFramesController.toggleWidgetFullscreen(anId);
    }

    public void addUndockedFrame(DockingUndockedJFrame dockingUndockedJFrame) {
        undockedFramesController.addUndockedFrame(dockingUndockedJFrame);
    }
}
