/*
 * Builds the context popup for a docked widget with four separator-divided groups: undock, tiling,
 * close and fullscreen. Every item is created once in build and captured by the anonymous refresh
 * action. When the menu runs that action, it reads the widget's dockable tree and only toggles the
 * items' visibility and enabled state; it never adds or removes items. Items that refresh touches
 * are held in final locals for that reason.
 */
package com.dalralix.dds2.greed.gui.docking.popup;

import com.dalralix.dds2.greed.gui.component.widget.IWidget;
import com.dalralix.dds2.greed.gui.util.GuiUtils;
import com.dalralix.docking.framework.dockable.IDockable;
import com.dalralix.docking.framework.facade.IComponentFacade;
import com.dalralix.docking.framework.facade.IFrameworkFacade;
import com.dalralix.docking.framework.tree.IDockableTree;
import com.dalralix.ui.components.IFullScreenable;

import java.awt.Component;
import java.awt.Window;
import java.util.List;
import java.util.UUID;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class DockablePopupMenuBuilder extends AbstractDockablePopupMenuBuilder {

    @Override
    public JPopupMenu build(final IFrameworkFacade frameworkFacade, 
                            final IComponentFacade componentFacade, 
                            final IDockable dockable, 
                            final IWidget widget) {
        
        final DockablePopupMenu popupMenu = new DockablePopupMenu();

        final JMenuItem undockMenuItem = this.buildUndockMenuItem(frameworkFacade, widget);        
        final JMenuItem undockContainerMenuItem = this.buildUndockContainerMenuItem(frameworkFacade, widget);
        popupMenu.add(undockMenuItem);
        popupMenu.add(undockContainerMenuItem);
        
        popupMenu.addSeparator();
        final JMenuItem untileMenuItem = this.buildUntileMenuItem(frameworkFacade, widget, popupMenu);
        popupMenu.add(untileMenuItem);
        popupMenu.add(this.buildTileMenu(frameworkFacade, widget, popupMenu));
        popupMenu.add(this.buildArrangeSizeMenuItem(frameworkFacade, widget));
        
        popupMenu.addSeparator();
        popupMenu.add(this.buildCloseMenuItem(dockable));
        final JMenuItem closeOther = this.buildCloseOtherMenuItem(frameworkFacade, widget);
        final JMenuItem closeAll = this.buildCloseAllMenuItem(frameworkFacade, widget);
        popupMenu.add(closeOther);
        popupMenu.add(closeAll);          
        
        popupMenu.addSeparator();
        final JMenuItem fullscreenWidgetMenuItem = this.buildFullscreenWidgetMenuItem(widget);
        final JMenuItem fullscreenContainerMenuItem = this.buildFullscreenContainerMenuItem(frameworkFacade, widget);
        final JMenuItem exitFullscreenMenuItem = this.buildExitFullscreenMenuItem(widget);
        // Taken right after the separator above is added and before the fullscreen items, so the
        // last component is that separator. Refresh hides it together with the fullscreen group,
        // so no empty trailing separator is left.
        final Component fullscreenSeparator = popupMenu.getComponent(popupMenu.getComponentCount() - 1);        
        popupMenu.add(fullscreenWidgetMenuItem);
        popupMenu.add(fullscreenContainerMenuItem);
        popupMenu.add(exitFullscreenMenuItem);     
        
        popupMenu.addRefreshAction(new RefreshAction() {
            @Override
            public void refresh() {
                
                // The tree is looked up afresh on each refresh rather than at build time, so it
                // follows the widget if it has been moved to another tree.
                final UUID dockableID = widget.getUUID();
                final IDockableTree tree = frameworkFacade.getTreeForDockable(dockableID);
                // Holds the dockables that share a tab group with this widget, while
                // allTreeDockables spans the whole tree.
                final List<IDockable> dockables = tree.getCurrentTabDockables(tree.getDockableByUUID(dockableID));
                final List<IDockable> allTreeDockables = tree.getAllTreeDockables();
                
                // A lone tab (size 1) hides "close other" and "close all" and shows untile. With
                // three tabs, the close items appear and untile is hidden.
                if(dockables.size() < 2) {
                    closeOther.setVisible(false);
                    closeAll.setVisible(false);
                    untileMenuItem.setVisible(true);
                } else {
                    closeOther.setVisible(true);
                    closeAll.setVisible(true);
                    untileMenuItem.setVisible(false);
                }
                
                // Enabled when the tree's group is "ClientForm" or the tree holds dockables
                // outside this tab group. For example, 5 in the tree and 2 in the tab enables it,
                // while 2 and 2 disables it unless the group matches. It is shown only when there
                // are at least two tabs.
                undockContainerMenuItem.setEnabled("ClientForm".equals(tree.getGroup()) || allTreeDockables.size() > dockables.size());
                undockContainerMenuItem.setVisible(dockables.size() > 1);
                
                if(widget.supportsFullScreen()) {
                    final Window window = GuiUtils.getWindowAncestor(widget.getComponent());
                    // The widget's window ancestor must implement IFullScreenable, or this cast
                    // throws ClassCastException.
                    final boolean fullscreened = ((IFullScreenable)window).isFullScreened();
                    // Fullscreened windows offer only "exit"; otherwise both enter options show
                    // and exit is hidden.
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
}
