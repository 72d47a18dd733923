/*
 * Builds the workspace menu for a navigator widget. It offers recent workspaces, opening the
 * settings folder, open/save/save-as/backup, restoring defaults, restoring from backup, undock and
 * tiling. Two anonymous listeners registered with the settings storage rebuild parts of the menu
 * whenever the recent-workspace or backup file lists change. Most actions delegate to static
 * MouseController methods. The refresh action toggles untile visibility and the enabled state of
 * the undock-container item from the dockable tree.
 */
package com.dalralix.dds2.greed.gui.docking.popup;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.component.MouseController;
import com.dalralix.dds2.greed.gui.component.widget.IWidget;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.dds2.greed.gui.settings.FileListChangeListener;
import com.dalralix.docking.framework.dockable.IDockable;
import com.dalralix.docking.framework.facade.IComponentFacade;
import com.dalralix.docking.framework.facade.IFrameworkFacade;
import com.dalralix.docking.framework.tree.IDockableTree;
import com.dalralix.ui.components.popup.CommonMenu;
import com.dalralix.ui.components.popup.CommonMenuItem;
import com.dalralix.ui.components.popup.TwoLabelMenu;
import com.dalralix.ui.components.popup.TwoLabelMenuItem;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.UUID;

import javax.swing.AbstractAction;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NavigatorDockablePopupMenuBuilder extends AbstractDockablePopupMenuBuilder {
    /**
     * Records failures from opening the settings folder in the system file browser.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(NavigatorDockablePopupMenuBuilder.class);

    @Override
    public JPopupMenu build(final IFrameworkFacade frameworkFacade, final IComponentFacade componentFacade,
                            IDockable dockable, final IWidget widget) {

        final DockablePopupMenu popupMenu = new DockablePopupMenu();
        // Fetched from GreedContext by key and cast, so that entry must hold a
        // ClientSettingsStorage.
        final ClientSettingsStorage settingsStorage = (ClientSettingsStorage) GreedContext.get("settingsStorage");

        final TwoLabelMenu openRecentMenu = new TwoLabelMenu("menu.item.open.recent");
        // Rebuilds the recent submenu from scratch on every call: it clears it, then adds one item
        // per path. An empty list leaves the submenu disabled.
        FileListChangeListener listener = new FileListChangeListener<String>() {
            @Override
            public void fileListChanged(List<String> o) {
                openRecentMenu.removeAll();
                if (o.size() == 0) {
                    openRecentMenu.setEnabled(false);
                } else {
                    openRecentMenu.setEnabled(true);
                    for (String s : o) {
                        final File f = new File(s);
                        // Shows the file name and its parent directory as two labels. The final
                        // File is captured so each item opens its own path.
                        TwoLabelMenuItem item = new TwoLabelMenuItem(f.getName(), f.getParent());
                        item.addActionListener(new ActionListener() {
                            @Override
                            public void actionPerformed(ActionEvent e) {
                                MouseController.openWorkspace(f);
                            }
                        });
                        openRecentMenu.add(item);
                    }
                }
            }
        };
        settingsStorage.addRecentWorkspaceFileListChangeListener(listener);

        final JMenuItem openInFileExplorerItem = new CommonMenuItem("tooltip.open.in.file.explorer");
        openInFileExplorerItem.setAction(new AbstractAction("tooltip.open.in.file.explorer") {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Opens the workspace settings folder with the platform desktop handler. An
                // IOException is logged and swallowed, so the menu stays usable.
                File file = new File(settingsStorage.getMyWorkspaceSettingsFolderPath());
                try {
                    Desktop.getDesktop().open(file);
                } catch (IOException e1) {
                    LOGGER.error(e1.getLocalizedMessage(), e1);
                }
            }
        });

        JMenuItem openWorkspaceMenuItem = new CommonMenuItem("menu.item.open.workspace");
        openWorkspaceMenuItem.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                MouseController.openWorkspace();
            }
        });

        JMenuItem saveWorkspaceMenuItem = new CommonMenuItem("menu.item.save.workspace");
        saveWorkspaceMenuItem.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                MouseController.saveWorkspace();
            }
        });

        JMenuItem saveAsWorkspaceMenuItem = new CommonMenuItem("menu.item.save.as.workspace");
        saveAsWorkspaceMenuItem.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                MouseController.saveAsWorkspace();
            }
        });

        JMenuItem createBackupMenuItem = new CommonMenuItem("menu.item.create.backup");
        createBackupMenuItem.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                MouseController.createBackup();
            }
        });

        JMenu restoreDefaultMenu = new CommonMenu("menu.item.restore.default");

        String restoreJForexKey = "menu.item.restore.jforex";

        // The label key defaults to the restore key and is replaced only by a non-null, non-empty
        // white-label platform name. An empty string keeps the default.
        String wLblPlatformName = (String) GreedContext.getProperty(GreedContext.WLABEL_PLATFORM_NAME_KEY);

        if(null != wLblPlatformName && !"".equals(wLblPlatformName)) {
            restoreJForexKey = wLblPlatformName;
        }

        JMenuItem openJForexWorkspaceItem = new CommonMenuItem(restoreJForexKey);

        openJForexWorkspaceItem.setAction(new AbstractAction(restoreJForexKey) {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                MouseController.loadDefaultJForexWorkspace();
            }
        });

        JMenuItem openStandardWorkspaceItem = new CommonMenuItem("menu.item.restore.standard");

        openStandardWorkspaceItem.setAction(new AbstractAction("menu.item.restore.standard") {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                MouseController.loadDefaultStandardWorkspace();
            }
        });

        restoreDefaultMenu.add(openJForexWorkspaceItem);
        restoreDefaultMenu.add(openStandardWorkspaceItem);

        // Shared by the standalone item and the entry inside the backup submenu, so both launch
        // the same backup chooser.
        final ActionListener restoreFromExternalBackupActionListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                MouseController.openWorkspaceBackup();
            }
        };

        // Two forms of the restore entry exist. This plain item is used when there are no backups,
        // the submenu when some exist, and listener1 swaps which one is in the popup.
        final CommonMenuItem restoreFromBackupMenuItem = new CommonMenuItem("menu.item.restore.from");
        restoreFromBackupMenuItem.addActionListener(restoreFromExternalBackupActionListener);

        final CommonMenu restoreFromBackupMenu = new CommonMenu("menu.item.restore.from");

        final CommonMenuItem restoreFromExternalBackupMenuItem = new CommonMenuItem("menu.item.open.workspace");
        restoreFromExternalBackupMenuItem.addActionListener(restoreFromExternalBackupActionListener);

        FileListChangeListener listener1 = new FileListChangeListener<Long>() {
            @Override
            public void fileListChanged(List<Long> o) {

                // Both forms are removed first so repeated calls never duplicate the entry.
                // Removing a component that is not a child of the menu does nothing.
                popupMenu.remove(restoreFromBackupMenuItem);
                popupMenu.remove(restoreFromBackupMenu);

                // The list is re-read from the storage; the listener's argument is not used.
                List<Long> backups = settingsStorage.getMyWorkspaceBackupFilesLastModifiedDates();

                if (backups.size() == 0) {
                    // The plain item is appended after whatever the popup already holds, not
                    // placed at a fixed index.
                    popupMenu.add(restoreFromBackupMenuItem);
                } else {
                    restoreFromBackupMenu.removeAll();
                    for (final Long backup : backups) {

                        CommonMenuItem menuItem = new CommonMenuItem();

                        // Backups for which the storage yields no valid name are skipped; the item
                        // created above is simply dropped.
                        String validBackupName = settingsStorage.getValidBackupName(backup);

                        if (validBackupName == null) {
                            continue;
                        }

                        menuItem.setTranslatedText(validBackupName);
                        menuItem.setAction(new AbstractAction() {
                            @Override
                            public void actionPerformed(ActionEvent actionEvent) {
                                // Each action captures its own final backup timestamp, so an item
                                // restores exactly the backup it was labelled with.
                                MouseController.restoreBackup(backup);
                            }
                        });

                        restoreFromBackupMenu.add(menuItem);
                    }
                    // The external-backup entry always ends the submenu. If every name was null,
                    // the submenu holds only the separator and that entry.
                    restoreFromBackupMenu.addSeparator();
                    restoreFromBackupMenu.add(restoreFromExternalBackupMenuItem);
                    // Index 7 counts the six top items and the first separator, so the submenu
                    // lands just before the restore-default menu. This depends on those items
                    // being added in the order below.
                    popupMenu.add(restoreFromBackupMenu, 7);
                }
            }
        };


        popupMenu.add(openRecentMenu);
        popupMenu.add(openInFileExplorerItem);
        popupMenu.add(openWorkspaceMenuItem);
        popupMenu.add(saveWorkspaceMenuItem);
        popupMenu.add(saveAsWorkspaceMenuItem);
        popupMenu.add(createBackupMenuItem);

        popupMenu.addSeparator();
        popupMenu.add(restoreDefaultMenu);
        // Registered only after the restore-default menu is added, which keeps the index used by
        // listener1 pointing at the intended slot.
        settingsStorage.addBackupFileListChangeListener(listener1);

        popupMenu.addSeparator();
        popupMenu.add(this.buildUndockMenuItem(frameworkFacade, widget));
        final JMenuItem undockContainerMenuItem = this.buildUndockContainerMenuItem(frameworkFacade, widget);
        popupMenu.add(undockContainerMenuItem);

        popupMenu.addSeparator();
        final JMenuItem untileMenuItem = this.buildUntileMenuItem(frameworkFacade, widget, popupMenu);
        popupMenu.add(this.buildTileMenu(frameworkFacade, widget, popupMenu));

        popupMenu.addRefreshAction(new RefreshAction() {
            @Override
            public void refresh() {

                final UUID dockableID = widget.getUUID();
                final IDockableTree tree = frameworkFacade.getTreeForDockable(dockableID);
                final List<IDockable> dockables = tree.getCurrentTabDockables(tree.getDockableByUUID(dockableID));

                final List<IDockable> allTreeDockables = tree.getAllTreeDockables();


                if (dockables.size() < 2) {
                    untileMenuItem.setVisible(true);
                } else {
                    untileMenuItem.setVisible(false);
                }

                // Same rule as the other builders: enabled for the "ClientForm" group or when the
                // tree holds dockables outside this tab group. Here the item's visibility is never
                // changed.
                undockContainerMenuItem.setEnabled("ClientForm".equals(tree.getGroup()) || allTreeDockables.size() > dockables.size());
            }
        });

        return popupMenu;
    }

}
