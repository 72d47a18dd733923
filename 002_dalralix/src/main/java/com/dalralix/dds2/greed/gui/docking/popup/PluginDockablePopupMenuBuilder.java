/*
 * Builds the right-click menu for a plugin's docked panel, with undock, tile, arrange size,
 * settings, close and full-screen entries. A refresh action registered on the menu re-reads the
 * dockable tree and the window's full-screen state on each call to show, hide or enable those
 * entries. The settings entry maps the panel's service id to its node in the workspace tree and
 * runs the plugin parameters action on it.
 */
package com.dalralix.dds2.greed.gui.docking.popup;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.JForexClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.component.tree.WorkspaceJTree;
import com.dalralix.dds2.greed.gui.component.tree.actions.TreeActionFactory;
import com.dalralix.dds2.greed.gui.component.tree.actions.TreeActionType;
import com.dalralix.dds2.greed.gui.component.tree.nodes.PluginTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.WorkspaceRootNode;
import com.dalralix.dds2.greed.gui.component.widget.IWidget;
import com.dalralix.dds2.greed.gui.component.widget.plugin.PluginWidget;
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

public class PluginDockablePopupMenuBuilder extends AbstractDockablePopupMenuBuilder {
    @Override
    public JPopupMenu build(final IFrameworkFacade frameworkFacade,
            final IComponentFacade componentFacade,
            final IDockable dockable,
            final IWidget widget) {
        DockablePopupMenu popupMenu = new DockablePopupMenu();
        JMenuItem undockMenuItem = buildUndockMenuItem(frameworkFacade, widget);
        JMenuItem undockContainerMenuItem = buildUndockContainerMenuItem(frameworkFacade, widget);

        popupMenu.add(undockMenuItem);
        popupMenu.add(undockContainerMenuItem);
        popupMenu.addSeparator();

        final JMenuItem untileMenuItem = buildUntileMenuItem(frameworkFacade, widget, popupMenu);
        popupMenu.add(untileMenuItem);
        popupMenu.add(buildTileMenu(frameworkFacade, widget, popupMenu));
        popupMenu.add(buildArrangeSizeMenuItem(frameworkFacade, widget));
        popupMenu.addSeparator();
        popupMenu.add(buildSettingsMenuItem(frameworkFacade, widget));
        popupMenu.addSeparator();
        popupMenu.add(buildCloseMenuItem(dockable));

        popupMenu.addSeparator();
        final JMenuItem fullscreenWidgetMenuItem = buildFullscreenWidgetMenuItem(widget);
        final JMenuItem fullscreenContainerMenuItem = buildFullscreenContainerMenuItem(frameworkFacade, widget);
        final JMenuItem exitFullscreenMenuItem = buildExitFullscreenMenuItem(widget);

        // Takes the separator just added above, before the full-screen items follow it, so that
        // refresh can hide it together with them; moving this line after the adds would capture
        // the wrong component.
        final Component fullscreenSeparator = popupMenu.getComponent(popupMenu.getComponentCount() - 1);

        popupMenu.add(fullscreenWidgetMenuItem);
        popupMenu.add(fullscreenContainerMenuItem);
        popupMenu.add(exitFullscreenMenuItem);

        // Each refresh looks the dockable up again by UUID, so the entries follow the current
        // layout rather than the layout at build time.
        popupMenu.addRefreshAction(new RefreshAction() {
            @Override
            public void refresh() {
                UUID dockableID = widget.getUUID();
                IDockableTree tree = frameworkFacade.getTreeForDockable(dockableID);

                List<IDockable> dockables =
                        tree.getCurrentTabDockables(tree.getDockableByUUID(dockableID));
                List<IDockable> allTreeDockables = tree.getAllTreeDockables();
                // Untiling is offered only when this panel's tab holds fewer than two dockables: a
                // tab of one shows it, a tab of two or more hides it.
                if (dockables.size() < 2) {
                    untileMenuItem.setVisible(true);
                } else {
                    untileMenuItem.setVisible(false);
                }
                // Enabled for the "ClientForm" group, or when the tree holds dockables outside
                // this tab: 3 in the tree and 2 in the tab enables it, while 2 of 2 in another
                // group disables it.
                undockContainerMenuItem.setEnabled("ClientForm".equals(tree.getGroup())
                        || allTreeDockables.size() > dockables.size());

                // Hidden entirely unless the tab holds more than one dockable, whatever the
                // enabled state above.
                undockContainerMenuItem.setVisible(dockables.size() > 1);

                if (widget.supportsFullScreen()) {
                    Window window = GuiUtils.getWindowAncestor(widget.getComponent());
                    // The window ancestor is cast to IFullScreenable, so a widget that reports
                    // full-screen support must sit in such a window, or this throws
                    // ClassCastException.
                    boolean fullscreened =
                            ((IFullScreenable) window).isFullScreened();

                    // Exactly one mode is offered: the two enter entries when not full screen, the
                    // exit entry when full screen.
                    fullscreenWidgetMenuItem.setVisible(!fullscreened);
                    fullscreenContainerMenuItem.setVisible(!fullscreened);
                    exitFullscreenMenuItem.setVisible(fullscreened);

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

    private JMenuItem buildSettingsMenuItem(
            final IFrameworkFacade frameworkFacade,
            final IWidget widget) {
        final JMenuItem settingsMenuItem = new CommonMenuItem("item.plugin.settings");
        // Read-only and strategy contest modes are checked once, when the item is built, not on
        // each refresh.
        settingsMenuItem.setEnabled(!GreedContext.isReadOnly() && !GreedContext.isStrategyContest());
        settingsMenuItem.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                UUID dockableID = widget.getUUID();
                IDockableTree dockableTree = frameworkFacade.getTreeForDockable(dockableID);
                // A panel no longer in any tree leaves the click doing nothing.
                if (dockableTree == null) {
                    return;
                }
                IDockable dockable = dockableTree.getDockableByUUID(dockableID);
                // The dockable's content is cast to PluginWidget, so this item is meant only for
                // plugin panels.
                int serviceId = ((PluginWidget) dockable.getContent()).getServiceId();

                JForexClientFormLayoutManager clientFormLayoutManager =
                        (JForexClientFormLayoutManager)
                                GreedContext.get("layoutManager");
                WorkspaceJTree workspaceJTree = clientFormLayoutManager.getWorkspaceJTree();
                WorkspaceRootNode workspaceRootNode = (WorkspaceRootNode) workspaceJTree.getModel().getRoot();
                // The service id selects the plugin's node under the workspace plugins node; when
                // none matches, the click does nothing.
                PluginTreeNode pluginTreeNode = (PluginTreeNode) workspaceRootNode.getPluginsNode().getServiceByPanelId(serviceId);
                if (pluginTreeNode != null) {
                    TreeActionFactory treeActionFactory = clientFormLayoutManager.getTreeActionFactory();
                    // The action gets the tree node first and the panel content second in its
                    // argument array.
                    treeActionFactory.createAction(TreeActionType.PLUGIN_PARAMETERS_TASK).execute(new Object[]{pluginTreeNode, dockable.getContent()});
                }
            }
        });

        return settingsMenuItem;
    }
}
