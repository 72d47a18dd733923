/*
 * Builds the right-click menu for dockables in the bottom container, with undock, tile/untile,
 * arrange-size, an optional close item and the fullscreen items, plus a clone item for historical
 * tester widgets. Each item is created once through inherited builder helpers, and `build`
 * registers a refresh action on the `DockablePopupMenu`. That action reads the dockable tree and
 * the widget's window and recomputes which items are visible or enabled. The clone action looks up
 * the widget again from its UUID when clicked, then hands the panel id to the layout manager's
 * bottom container controller.
 */
package com.dalralix.dds2.greed.gui.docking.popup;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.ClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.component.widget.IWidget;
import com.dalralix.dds2.greed.gui.component.widget.tester.HistoricalTesterWidget;
import com.dalralix.dds2.greed.gui.docking.ContainerType;
import com.dalralix.dds2.greed.gui.util.GuiUtils;
import com.dalralix.docking.framework.dockable.IDockable;
import com.dalralix.docking.framework.facade.IComponentFacade;
import com.dalralix.docking.framework.facade.IFrameworkFacade;
import com.dalralix.docking.framework.tree.IDockableTree;
import com.dalralix.ui.components.IFullScreenable;
import com.dalralix.ui.components.popup.CommonMenuItem;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.UUID;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Creates <code>JPopupMenu</code> for bottom panels.
 *
 */
public class BottomDockablePopupMenuBuilder extends AbstractDockablePopupMenuBuilder {


    @Override
    public JPopupMenu build(final IFrameworkFacade frameworkFacade, final IComponentFacade componentFacade, final IDockable dockable, final IWidget widget) {

        DockablePopupMenu popupMenu = new DockablePopupMenu();


        // Only historical tester widgets get the clone item, followed by a separator that sets it
        // apart from the undock items.
        if (widget instanceof HistoricalTesterWidget) {
            popupMenu.add(buildCloneMenuItem(frameworkFacade, widget));
            popupMenu.addSeparator();
        }


        final JMenuItem undockMenuItem = buildUndockMenuItem(frameworkFacade, widget);
        final JMenuItem undockContainerMenuItem = buildUndockContainerMenuItem(frameworkFacade, widget);


        popupMenu.add(undockMenuItem);
        popupMenu.add(undockContainerMenuItem);

        popupMenu.addSeparator();

        final JMenuItem untileMenuItem = buildUntileMenuItem(frameworkFacade, widget, popupMenu);

        popupMenu.add(untileMenuItem);
        popupMenu.add(buildTileMenu(frameworkFacade, widget, popupMenu));
        popupMenu.add(buildArrangeSizeMenuItem(frameworkFacade, widget));

        // Whether closing is allowed is checked once, here at build time; the refresh action never
        // adds or removes the close item.
        if (widget.isCloseAllowed()) {
            popupMenu.addSeparator();
            popupMenu.add(buildCloseMenuItem(dockable));
        }

        popupMenu.addSeparator();
        final JMenuItem fullscreenWidgetMenuItem = buildFullscreenWidgetMenuItem(widget);
        final JMenuItem fullscreenContainerMenuItem = buildFullscreenContainerMenuItem(frameworkFacade, widget);
        final JMenuItem exitFullscreenMenuItem = buildExitFullscreenMenuItem(widget);
        // Takes the separator added just above while it is still the last component, before the
        // fullscreen items follow it. The refresh action can then hide it along with those items;
        // if this line moved below the adds, it would grab the exit-fullscreen item instead.
        final Component fullscreenSeparator = popupMenu.getComponent(popupMenu.getComponentCount() - 1);
        popupMenu.add(fullscreenWidgetMenuItem);
        popupMenu.add(fullscreenContainerMenuItem);
        popupMenu.add(exitFullscreenMenuItem);

        popupMenu.addRefreshAction(new RefreshAction() {
            @Override
            public void refresh() {
                UUID dockableID = widget.getUUID();
                IDockableTree tree = frameworkFacade.getTreeForDockable(dockableID);
                List<IDockable> dockables = tree.getCurrentTabDockables(tree.getDockableByUUID(dockableID));
                List<IDockable> allTreeDockables = tree.getAllTreeDockables();

                // Untile shows only when the widget's current tab holds a single dockable (or
                // none); with two or more tabbed together it is hidden.
                if (dockables.size() < 2) {
                    untileMenuItem.setVisible(true);
                } else {
                    untileMenuItem.setVisible(false);
                }
                // Undock-container is enabled when the tree's group is "ClientForm" or the tree
                // holds more dockables than this tab. For example, 5 in the tree and 3 in the tab
                // enables it, while 3 and 3 in another group disables it. It is visible only when
                // the tab has more than one dockable.
                undockContainerMenuItem.setEnabled("ClientForm".equals(tree.getGroup()) || allTreeDockables.size() > dockables.size());
                undockContainerMenuItem.setVisible(dockables.size() > 1);

                if (widget.supportsFullScreen()) {
                    Window window = GuiUtils.getWindowAncestor(widget.getComponent());
                    // Casts the window ancestor to `IFullScreenable`, so a fullscreen-capable
                    // widget must sit in such a window or this throws. The enter items and the
                    // exit item are shown as opposites of each other.
                    boolean isFullscreen = ((IFullScreenable) window).isFullScreened();
                    fullscreenWidgetMenuItem.setVisible(!isFullscreen);
                    fullscreenContainerMenuItem.setVisible(!isFullscreen);
                    exitFullscreenMenuItem.setVisible(isFullscreen);
                    fullscreenSeparator.setVisible(true);
                } else {
                    fullscreenSeparator.setVisible(false);
                    fullscreenWidgetMenuItem.setVisible(false);
                    fullscreenContainerMenuItem.setVisible(false);
                    exitFullscreenMenuItem.setVisible(false);
                }
            }
        });

        return popupMenu;
    }


    @Override
    protected JMenuItem buildCloneMenuItem(final IFrameworkFacade frameworkFacade, final IWidget widget) {
        JMenuItem cloneMenuItem = new CommonMenuItem("clone.tester.popup.menu.item");
        cloneMenuItem.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent e) {
                // The widget is looked up again through its UUID at click time; if no tree holds
                // it any longer, the click does nothing.
                UUID dockableID = widget.getUUID();
                IDockableTree dockableTree = frameworkFacade.getTreeForDockable(dockableID);
                if (dockableTree == null) {
                    return;
                }
                IDockable dockable = dockableTree.getDockableByUUID(dockableID);
                IWidget widget = (IWidget) dockable.getContent();
                int panelId = widget.getPanelId();
                ClientFormLayoutManager clientFormLayoutManager = (ClientFormLayoutManager) GreedContext.get("layoutManager");

                // Cloning only goes ahead when the resolved widget reports the `BOTTOM` container
                // type.
                if (widget.getContainerType().equals(ContainerType.BOTTOM)) {
                    clientFormLayoutManager.getBottomContainerController().cloneTesterWidget(panelId);
                }
            }
        });

        return cloneMenuItem;
    }

}
