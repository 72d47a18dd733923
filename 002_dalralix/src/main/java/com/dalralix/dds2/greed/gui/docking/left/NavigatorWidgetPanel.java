/*
 * Builds a left-dock panel that hosts a navigator widget. A header with a menu button and a
 * hide/show button sits above a hidable panel that wraps the widget. The constructor restores the
 * widget and the header state from a preferences node through the shared settings storage, and
 * save() writes both back. Every render, resize and size query branches on the header's state. The
 * animation performer and the mouse handlers fire "outerState", "innerState" and "panelWillShow"
 * property changes so the enclosing container can relayout. The workspace popup is built on the
 * first menu click and kept current by list listeners registered with the settings storage.
 */
package com.dalralix.dds2.greed.gui.docking.left;

import com.dalralix.charts.persistence.IdManager;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.SettingsNode;
import com.dalralix.dds2.greed.gui.component.MouseController;
import com.dalralix.dds2.greed.gui.component.widget.IWidget;
import com.dalralix.dds2.greed.gui.component.widget.navigator.NavigatorWidget;
import com.dalralix.dds2.greed.gui.docking.components.LeftContainerWidgetsHeader;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorageImpl;
import com.dalralix.dds2.greed.gui.settings.FileListChangeListener;
import com.dalralix.dds2.greed.gui.settings.PreferenceUtils;
import com.dalralix.dds2.greed.service.handler.widget.WidgetEventAdapter;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.ui.components.panel.HidablePanel;
import com.dalralix.ui.components.panel.HideAnimationPerformer;
import com.dalralix.ui.components.popup.CommonMenu;
import com.dalralix.ui.components.popup.CommonMenuItem;
import com.dalralix.ui.components.popup.CommonPopup;
import com.dalralix.ui.components.popup.TwoLabelMenu;
import com.dalralix.ui.components.popup.TwoLabelMenuItem;
import com.dalralix.ui.components.tabbedpane.CommonTabbedPane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Properties;
import java.util.prefs.Preferences;

import javax.swing.AbstractAction;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * render(), setState() and the three size overrides all branch on the header's isTabbed,
 * isNormalized and isMinimized, so the header state is what decides layout here; hidablePanel only
 * mirrors it with its own states 2 and 4.
 */
public class NavigatorWidgetPanel extends CommonPanel implements ILeftContainerPanel {
    private static final Logger LOGGER = LoggerFactory.getLogger(InstrumentsWidgetPanel.class);

    /**
     * Stays null until the first menu-button press, then is reused for every later press.
     */
    private CommonPopup popup;
    private LeftContainerWidgetsHeader header;
    private HidablePanel hidablePanel;
    /**
     * Set to null by dispose(), after which any method that dereferences it must not be called.
     */
    private NavigatorWidget widget;

    /**
     * build() must run before decorate(), because decorate() attaches listeners to the header that
     * build() creates.
     */
    public NavigatorWidgetPanel() {
        setOpaque(false);

        build();
        decorate();
    }

	private void build() {
        setOpaque(true);
        setLafPropertyBackground("CommonPanel.background");
		setLayout(new BorderLayout());

        setLafPropertyLineBorderColor("CommonTabbedPane.tabOuterBorder2");

        // The instance initializer of this anonymous header subclass moves keyboard focus to the
        // widget on any press on the header or its two buttons. The widget field is read at event
        // time, so it sees the widget assigned later in build().
        header = new LeftContainerWidgetsHeader() {
            {
                MouseListener mouseListener = new MouseAdapter() {
                    @Override
                    public void mousePressed(MouseEvent e) {
                        widget.getMainPanel().requestFocusInWindow();
                    }
                };
                addMouseListener(mouseListener);
                menuButton.addMouseListener(mouseListener);

                hideShowButton.addMouseListener(mouseListener);
            }
        };
        header.init("tab.header.navigator", true, true);
        // The header starts at 2, and setState() returns early when the state is unchanged. A
        // saved or default state of 2 therefore skips hidablePanel.setState(), and only the
        // render() call at the end of build() lays the panel out.
        header.setState(2);


        // Any failure here, such as a wrong storage type or a non-numeric saved state, is logged
        // and construction goes on to render().
        try {
            // The widget starts with a fresh id, then the id it reports after load() is passed to
            // reserveChartId().
            widget = new NavigatorWidget(IdManager.getInstance().getNextChartId());
            Preferences node = PreferenceUtils.getNode(SettingsNode.NAVIGATOR_PANEL);

            // The object stored under "settingsStorage" must be a ClientSettingsStorageImpl, or
            // the cast throws and the catch below logs it.
            ClientSettingsStorageImpl settingsStorage = (ClientSettingsStorageImpl) GreedContext.get("settingsStorage");
            Properties properties = settingsStorage.load(node);

            widget.load(properties);
            IdManager.getInstance().reserveChartId(widget.getPanelId());

            // While the animation runs, the header is held at state 8 and each tick revalidates
            // the container; done() then settles the header from the hidable panel's final state.
            HideAnimationPerformer hideAnimationPerformer = new HideAnimationPerformer () {
                @Override
                protected void onTimerStart() {
                    super.beforeTimerCreation();
                    header.setState(8);
                    super.onTimerStart();
                }

                @Override
                public void onTimerTick() {
                    super.onTimerTick();
                    performResize();
                }

                @Override
                public void done() {
                    super.done();

                    int fromState;
                    int toState;
                    // Maps the hidable panel's end state to the header. For example, an end state
                    // of 4 sets the header to 4, hides the widget and fires outerState 2→4. An end
                    // state of 2 does the reverse, and any other value throws.
                    switch (hidablePanel.getState()) {
                        case 2:
                            toState = 2;
                            fromState = 4;
                            break;
                        case 4:
                            toState = 4;
                            fromState = 2;
                            break;
                        default:
                            throw new IllegalStateException("Illegal state: " + hidablePanel.getState());
                    }
                    header.setState(toState);
                    // The widget is hidden only in state 4, so an expanded panel always shows it.
                    widget.setVisible(toState != 4);
                    render();
                    firePropertyChange("outerState", fromState, toState);
                };
            };
            hidablePanel = new HidablePanel(widget, hideAnimationPerformer);
            int state;

            // A missing "state" entry defaults to 2. A present one is cast to String and parsed,
            // so a non-numeric value throws NumberFormatException, which is caught below.
            if (properties.get("state") != null) {
                state = Integer.parseInt((String) properties.get("state"));
            } else {
                state = 2;
            }
            setState(state);
        } catch (Exception e) {
            LOGGER.error(e.getLocalizedMessage(), e);
        }

        render();
    }

    /**
     * Clears all children first. In the tabbed state the panel is left empty; otherwise it re-adds
     * the header to the north and the hidable panel to the center, re-rendering the hidable panel
     * only when normalized.
     */
    private void render() {
        removeAll();

        if (header.isTabbed()) {
            return;
        }
        if (header.isNormalized()) {
            hidablePanel.render();
        }
        add(header, BorderLayout.NORTH);
        add(hidablePanel, BorderLayout.CENTER);
    }

    private void decorate() {
        // The popup opens with its top at the button's bottom edge (y equals the source height),
        // so it drops down below the button.
        header.setMenuButtonActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                Component source = (Component) e.getSource();

                if (popup == null) {
                    popup = createPopup();
                }
                popup.show(source, 0, source.getHeight());
            }
        });
        header.setHideShowButtonActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // "panelWillShow" is fired only when expanding from minimized, and before
                // switchState() starts the animation, so listeners hear it before any resize.
                if(header.isMinimized()) {
                    firePropertyChange("panelWillShow", false, true);
                }
                hidablePanel.switchState(true);
            }
        });

        // Only left-button releases act. When minimized, any release expands the panel. Otherwise
        // an even click count toggles between tabbed and normalized: a count of 2 gives 2 % 2 == 0
        // and toggles, while a count of 3 is odd and is only forwarded to the tabbed pane when
        // tabbed.
        header.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseReleased(MouseEvent e) {
                if (!SwingUtilities.isLeftMouseButton(e)) {
                    return;
                }
                if (header.isMinimized()) {
                    firePropertyChange("panelWillShow", false, true);
                    hidablePanel.switchState(true);
                } else if (e.getClickCount() % 2 == 0) {
                    // A toggle is ignored while the animation runs, because done() will overwrite
                    // the header state when it finishes.
                    if (hidablePanel.inProgress()) {
                        return;
                    }
                    // Tabbed goes to 2 with outerState 1→2, and any other non-minimized state goes
                    // to 1 with outerState 2→1.
                    if (header.isTabbed()) {
                        setState(2);
                        firePropertyChange("outerState", 1, 2);
                    } else {
                        setState(1);
                        firePropertyChange("outerState", 2, 1);
                    }
                }
                else {
                    if (header.isTabbed()) {
                        redispatchToTabbedPane(e);
                    }
                    return;
                }
            }

            @Override
            public void mouseClicked(MouseEvent e) {
                redispatchToTabbedPane(e);
            }

            @Override
            public void mousePressed(MouseEvent e) {
                redispatchToTabbedPane(e);
            }

            @Override
            public void mouseEntered(MouseEvent e) {
                redispatchToTabbedPane(e);
            }

            @Override
            public void mouseExited(MouseEvent e) {
                redispatchToTabbedPane(e);
            }

            // Only acts when tabbed, in which case the header must have a CommonTabbedPane
            // ancestor. The event's coordinates are converted into that pane's space so header
            // clicks behave like clicks on the tab strip.
            private void redispatchToTabbedPane(MouseEvent e) {
                if (!header.isTabbed()) {
                    return;
                }
                CommonTabbedPane tabbedPane = (CommonTabbedPane) SwingUtilities.getAncestorOfClass(
                        CommonTabbedPane.class, header);
                MouseEvent newMe = SwingUtilities.convertMouseEvent(e.getComponent(), e, tabbedPane);
                tabbedPane.dispatchEvent(newMe);
            }
        });

        // The border colour follows global widget selection: one LAF key when this panel's own
        // widget instance is selected, the other for any other widget.
        GreedContext.getWidgetEventManager().addWidgetEventListener(new WidgetEventAdapter() {
            @Override
            public void onWidgetSelected(IWidget widget) {
                if (widget == getWidget()) {
                    setLafPropertyLineBorderColor("CommonTabbedPane.tabOuterBorder3");
                } else {
                    setLafPropertyLineBorderColor("CommonTabbedPane.tabOuterBorder2");
                }
            }
        });
    }

    /**
     * Creates the menu entries and registers two listeners with the settings storage. These
     * listeners are the only code that fills the recent-workspaces submenu and adds the
     * restore-from-backup entry.
     */
    private CommonPopup createPopup() {

        final ClientSettingsStorage clientSettingsStorage = (ClientSettingsStorage) GreedContext.get("settingsStorage");

        final CommonPopup p = new CommonPopup();
        TwoLabelMenu openRecentMenu = new TwoLabelMenu("menu.item.open.recent");
        // Rebuilds the submenu from scratch on each change. An empty list disables it. Each path
        // becomes an item showing the file name and its parent folder, for example "/a/b/w.xml"
        // gives "w.xml" and "/a/b", and clicking it opens that file as the workspace.
        FileListChangeListener listener = new FileListChangeListener<String>() {
            @Override
            public void fileListChanged(final List<String> paths) {
                openRecentMenu.removeAll();
                if (paths.size() == 0) {
                    openRecentMenu.setEnabled(false);
                } else {
                    openRecentMenu.setEnabled(true);
                    for (String path : paths) {
                        final File f = new File(path);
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
        clientSettingsStorage.addRecentWorkspaceFileListChangeListener(listener);

        JMenuItem openInFileExplorerItem = new CommonMenuItem("tooltip.open.in.file.explorer");
        openInFileExplorerItem.setAction(new AbstractAction("tooltip.open.in.file.explorer") {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Opens the workspace settings folder in the desktop file manager; an IOException
                // is only logged.
                File file = new File(clientSettingsStorage.getMyWorkspaceSettingsFolderPath());
                try {
                    Desktop.getDesktop().open(file);
                } catch (IOException ioException) {
                    LOGGER.error(ioException.getLocalizedMessage(), ioException);
                }
            }
        });

        JMenuItem openWorkspaceItem = new CommonMenuItem("menu.item.open.workspace");
        openWorkspaceItem.setAction(new AbstractAction("menu.item.open.workspace") {
            @Override
            public void actionPerformed(ActionEvent e) {
                MouseController.openWorkspace();
            }
        });

        JMenuItem saveWorkspaceItem = new CommonMenuItem("menu.item.save.workspace");
        saveWorkspaceItem.setAction(new AbstractAction("menu.item.save.workspace") {
            @Override
            public void actionPerformed(ActionEvent e) {
                MouseController.saveWorkspace();
            }
        });

        JMenuItem saveAsWorkspaceItem = new CommonMenuItem("menu.item.save.as.workspace");
        saveAsWorkspaceItem.setAction(new AbstractAction("menu.item.save.as.workspace") {
            @Override
            public void actionPerformed(ActionEvent e) {
                MouseController.saveAsWorkspace();
            }
        });

        JMenuItem createBackupMenuItem = new CommonMenuItem("menu.item.create.backup");
        createBackupMenuItem.setAction(new AbstractAction("menu.item.create.backup") {
            @Override
            public void actionPerformed(ActionEvent e) {
                MouseController.createBackup();
            }
        });

        JMenu restoreDefaultMenu = new CommonMenu("menu.item.restore.default");

        String restoreJForexKey = "menu.item.restore.jforex";
        // A non-null, non-empty white-label platform name replaces the default translation key as
        // the item's label.
        String wLblPlatformName = (String)GreedContext.getProperty(GreedContext.WLABEL_PLATFORM_NAME_KEY);
        if (null != wLblPlatformName && !"".equals(wLblPlatformName)) {
            restoreJForexKey = wLblPlatformName;
        }

        JMenuItem openJForexWorkspaceItem = new CommonMenuItem(restoreJForexKey);
        openJForexWorkspaceItem.setAction(new AbstractAction(restoreJForexKey) {
            @Override
            public void actionPerformed(ActionEvent e) {
                MouseController.loadDefaultJForexWorkspace();
            }
        });

        JMenuItem openStandardWorkspaceItem = new CommonMenuItem("menu.item.restore.standard");
        openStandardWorkspaceItem.setAction(new AbstractAction("menu.item.restore.standard") {
            @Override
            public void actionPerformed(ActionEvent e) {
                MouseController.loadDefaultStandardWorkspace();
            }
        });
        restoreDefaultMenu.add(openJForexWorkspaceItem);
        restoreDefaultMenu.add(openStandardWorkspaceItem);

        // The same listener serves both the standalone restore item and the "open" item at the
        // foot of the backups submenu.
        final ActionListener restoreFromExternalBackupActionListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                MouseController.openWorkspaceBackup();
            }
        };

        final CommonMenuItem restoreFromBackupMenuItem = new CommonMenuItem("menu.item.restore.from");
        restoreFromBackupMenuItem.addActionListener(restoreFromExternalBackupActionListener);

        final CommonMenu restoreFromBackupMenu = new CommonMenu("menu.item.restore.from");

        final CommonMenuItem restoreFromExternalBackupMenuItem = new CommonMenuItem("menu.item.open.workspace");
        restoreFromExternalBackupMenuItem.addActionListener(restoreFromExternalBackupActionListener);

        // Ignores its argument and re-queries the backup dates from storage. It removes both
        // variants and adds back exactly one of them at the end of the popup. No backups gives the
        // single item. Otherwise the submenu is rebuilt with one entry per backup that has a valid
        // name (backups with a null name are skipped), then a separator and the external-backup
        // item.
        FileListChangeListener backupListChangeListener = new FileListChangeListener<Long>() {
            @Override
            public void fileListChanged(List<Long> paths) {
                p.remove(restoreFromBackupMenuItem);
                p.remove(restoreFromBackupMenu);
                List<Long> backups = clientSettingsStorage.getMyWorkspaceBackupFilesLastModifiedDates();
                if (backups.size() == 0) {
                    p.add(restoreFromBackupMenuItem);
                } else {
                    restoreFromBackupMenu.removeAll();
                    for (final Long backup : backups) {
                        CommonMenuItem menuItem = new CommonMenuItem();
                        String validBackupName = clientSettingsStorage.getValidBackupName(backup);
                        if (validBackupName == null) {
                            continue;
                        }
                        menuItem.setTranslatedText(validBackupName);
                        menuItem.setAction(new AbstractAction() {
                            @Override
                            public void actionPerformed(ActionEvent e) {
                                MouseController.restoreBackup(backup);
                            }
                        });
                        restoreFromBackupMenu.add(menuItem);
                    }
                    restoreFromBackupMenu.addSeparator();
                    restoreFromBackupMenu.add(restoreFromExternalBackupMenuItem);
                    p.add(restoreFromBackupMenu);
                }
            }
        };
        // The order here is fixed. The backup listener is registered only after these adds, so
        // whatever it appends always lands after the restore-default submenu.
        p.add(openRecentMenu);
        p.add(openInFileExplorerItem);
        p.add(openWorkspaceItem);
        p.add(saveWorkspaceItem);
        p.add(saveAsWorkspaceItem);
        p.add(createBackupMenuItem);
        p.addSeparator();
        p.add(restoreDefaultMenu);
        clientSettingsStorage.addBackupFileListChangeListener(backupListChangeListener);
        return p;
    }

    @Override
    public void save() {
        Properties properties = new Properties();

        widget.save(properties);
        // During an animation the header sits at state 8, so 2 is stored instead. A panel saved
        // mid-animation therefore reopens expanded.
        properties.put("state", hidablePanel.inProgress() ? 2 : header.getState());

        Preferences node = PreferenceUtils.getNode(SettingsNode.NAVIGATOR_PANEL);

        ClientSettingsStorageImpl settingsStorage = (ClientSettingsStorageImpl) GreedContext.get("settingsStorage");
        settingsStorage.save(properties, node);
    }

    /**
     * Called on every animation tick. In the tabbed state it revalidates the widget's parent,
     * otherwise the hidable panel's parent.
     */
    private void performResize() {
        if (header.isTabbed()) {
            widget.getParent().revalidate();
        } else {
            hidablePanel.getParent().revalidate();
        }

        // The old value -1 always differs from the header state, so the property change is always
        // delivered; Swing suppresses events whose old and new values are equal.
        firePropertyChange("innerState", -1, header.getState());
    }

    @Override
    public NavigatorWidget getWidget() {
        return widget;
    }

    @Override
    public LeftContainerWidgetsHeader getHeader() {
        return header;
    }

    /**
     * A no-op when the state is unchanged. The hidable panel is set to 2 only when normalized and
     * to 4 only when minimized, and any other state leaves it as it is. render() runs after every
     * actual change.
     */
    public void setState(final int state) {
        if (header.getState() == state) return;
        
        header.setState(state);
        if (header.isNormalized()) {
            hidablePanel.setState(2);
        } else if (header.isMinimized()) {
            hidablePanel.setState(4);
        }
        render();
    }

    public int getState() {
        return header.getState();
    }

    /**
     * Minimized gives the insets plus the header height. For example, insets 1 and 1 with a
     * 24-pixel header give 26. A non-tabbed animation adds the hidable panel's preferred height,
     * which changes on each tick. The width is always super.getMaximumSize().width in both cases.
     */
    @Override
    public Dimension getPreferredSize() {
        if (header.isMinimized()) {
            int width = super.getMaximumSize().width;
            int height = getInsets().top + getInsets().bottom;
            height += header.getPreferredSize().height;

            return new Dimension(width, height);
        } else if (!header.isTabbed() && hidablePanel.inProgress()) {
            int width = super.getMaximumSize().width;
            int height = getInsets().top + getInsets().bottom;

            height += header.getPreferredSize().height;
            height += hidablePanel.getPreferredSize().height;

            return new Dimension(width, height);
        } else {
            return super.getPreferredSize();
        }
    }

    /**
     * Uses the same rules as getPreferredSize(), so in the minimized and animating cases the
     * maximum matches the preferred size and the panel can't be stretched.
     */
    @Override
    public Dimension getMaximumSize() {
        if (header.isMinimized()) {
            int width = super.getMaximumSize().width;
            int height = getInsets().top + getInsets().bottom;
            height += header.getPreferredSize().height;

            return new Dimension(width, height);
        } else if (!header.isTabbed() && hidablePanel.inProgress()) {
            int width = super.getMaximumSize().width;
            int height = getInsets().top + getInsets().bottom;

            height += header.getPreferredSize().height;
            height += hidablePanel.getPreferredSize().height;

            return new Dimension(width, height);
        } else {
            return super.getMaximumSize();
        }
    }

    /**
     * Uses the same rules again, so minimum, preferred and maximum agree while minimized or
     * animating.
     */
    @Override
    public Dimension getMinimumSize() {
        if (header.isMinimized()) {
            int width = super.getMaximumSize().width;
            int height = getInsets().top + getInsets().bottom;
            height += header.getPreferredSize().height;

            return new Dimension(width, height);
        } else if (!header.isTabbed() && hidablePanel.inProgress()) {
            int width = super.getMaximumSize().width;
            int height = getInsets().top + getInsets().bottom;

            height += header.getPreferredSize().height;
            height += hidablePanel.getPreferredSize().height;

            return new Dimension(width, height);
        } else {
            return super.getMinimumSize();
        }
    }

    /**
     * Adds the current actual heights of the header and the widget, so it returns 0 before the
     * first layout.
     */
    public int getPredictableHeight() {
        return header.getHeight() + widget.getHeight();
    }


    /**
     * After this call getWidget() returns null, and getPredictableHeight(), save() and
     * performResize() would throw.
     */
    public void dispose() {
        widget.dispose();
        widget = null;
    }
}
