/*
 * Builds a reduced popup for a market-overview widget: a rename item, the tiling items and a close
 * item. The refresh action shows untile only for a lone tab. It enables close only when the whole
 * tree holds at least two dockables, so the tree's last dockable cannot be closed from here.
 * Rename puts the dockable's header into editing mode.
 */
package com.dalralix.dds2.greed.gui.docking.popup;

import com.dalralix.dds2.greed.gui.component.widget.IWidget;
import com.dalralix.dds2.greed.gui.docking.components.ClientDockableHeader;
import com.dalralix.docking.framework.dockable.IDockable;
import com.dalralix.docking.framework.facade.IComponentFacade;
import com.dalralix.docking.framework.facade.IFrameworkFacade;
import com.dalralix.docking.framework.tree.IDockableTree;
import com.dalralix.ui.components.popup.CommonMenuItem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.UUID;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class MarketOverviewDockablePopupMenuBuilder extends AbstractDockablePopupMenuBuilder {

    @Override
    public JPopupMenu build(final IFrameworkFacade frameworkFacade, 
                            final IComponentFacade componentFacade, 
                            final IDockable dockable, 
                            final IWidget widget) {
        
        final DockablePopupMenu popupMenu = new DockablePopupMenu();

        final JMenuItem renameMenuItem = this.buildRenameMenuItem(frameworkFacade, widget);
        popupMenu.add(renameMenuItem);
        
        popupMenu.addSeparator();
        final JMenuItem untileMenuItem = this.buildUntileMenuItem(frameworkFacade, widget, popupMenu);
        popupMenu.add(untileMenuItem);
        popupMenu.add(this.buildTileMenu(frameworkFacade, widget, popupMenu));
        popupMenu.add(this.buildArrangeSizeMenuItem(frameworkFacade, widget));
        
        popupMenu.addSeparator();
        final JMenuItem closeMenuItem = this.buildCloseMenuItem(dockable);
        popupMenu.add(closeMenuItem);
        
        popupMenu.addRefreshAction(new RefreshAction() {
            @Override
            public void refresh() {
                
                final UUID dockableID = widget.getUUID();
                final IDockableTree tree = frameworkFacade.getTreeForDockable(dockableID);
                final List<IDockable> dockables = tree.getCurrentTabDockables(tree.getDockableByUUID(dockableID));
                // Counts every dockable in the tree, not just this tab group. That count decides
                // close, while the tab count decides untile.
                final int dockablesCount = tree.getTreeDockablesCount();
                
                if(dockables.size() < 2) {
                    untileMenuItem.setVisible(true);
                } else {
                    untileMenuItem.setVisible(false);
                }
                
                // With a count of 1 the close item is disabled; with 2 or more it is enabled.
                closeMenuItem.setEnabled(dockablesCount >= 2);
            }
        }); 
        
        return popupMenu;
    }
    
    /**
     * Returns a menu item whose click looks up the dockable by the widget's UUID at click time and
     * starts in-place editing of its header. If no tree holds the widget at that moment, nothing
     * happens. The header must be a ClientDockableHeader or the cast throws.
     */
    protected JMenuItem buildRenameMenuItem(final IFrameworkFacade frameworkFacade, 
                                            final IWidget widget) {
        
        final JMenuItem renameMenuItem = new CommonMenuItem("item.rename");
        renameMenuItem.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                final UUID dockableID = widget.getUUID();
                final IDockableTree dockableTree = frameworkFacade.getTreeForDockable(dockableID);
                if(dockableTree == null) return;
                final IDockable dockable = dockableTree.getDockableByUUID(dockableID);
                final ClientDockableHeader header = (ClientDockableHeader)dockable.getHeader();
                header.startEditing();
            }
        });
        
        return renameMenuItem;        
    }
}
