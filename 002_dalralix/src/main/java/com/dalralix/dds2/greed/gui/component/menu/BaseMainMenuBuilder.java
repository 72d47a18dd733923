/*
 * Assembles the platform's main menu bar from Swing menus whose contents depend on flags read from
 * GreedContext and CommonContext, such as read-only mode, contests, white labels and whether
 * strategies are allowed. buildMenuBar is the entry point. It asks the subclass for the
 * BaseMainMenu, caches the "properties" map that later builders read, builds every top-level menu,
 * then attaches them in a fixed order and disables some items in restricted modes. Builders
 * register the items other code must reach later, such as news, calendar, alerter and help
 * entries, on the BaseMainMenu through its setters. Menu actions mostly publish events, call
 * MouseController or a layout manager fetched from GreedContext, open URLs, or save theme, zoom
 * and language choices to the login dialog settings. Subclasses supply the concrete menu bar, the
 * checkbox and radio items, the preferences submenu and the final help-menu wiring through the
 * abstract hooks.
 */
package com.dalralix.dds2.greed.gui.component.menu;

import com.dalralix.api.impl.connect.PlatformSessionClientBean;
import com.dalralix.dds2.greed.CommonContext;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.ApplicationCloseEvent;
import com.dalralix.dds2.greed.actions.ApplicationLogOutEvent;
import com.dalralix.dds2.greed.actions.ReloginAction;
import com.dalralix.dds2.greed.gui.GuiUtilsAndConstants;
import com.dalralix.dds2.greed.gui.JForexClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.component.MouseController;
import com.dalralix.dds2.greed.gui.component.detached.CurrencyExposureFrame;
import com.dalralix.dds2.greed.gui.component.dowjones.calendar.CalendarFrame;
import com.dalralix.dds2.greed.gui.component.dowjones.news.NewsFrame;
import com.dalralix.dds2.greed.gui.component.hdm.HistoricalDataManager;
import com.dalralix.dds2.greed.gui.component.settings.SettingsTabbedFrame;
import com.dalralix.dds2.greed.gui.component.tree.actions.TreeActionType;
import com.dalralix.dds2.greed.gui.component.tree.listeners.ChartsMenuListener;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.dds2.greed.gui.settings.FileListChangeListener;
import com.dalralix.dds2.greed.gui.util.VersionChecker;
import com.dalralix.dds2.greed.service.PlatformServiceProvider;
import com.dalralix.dds2.greed.service.handler.conditional.IConditionalOrderWidgetStateController;
import com.dalralix.dds2.greed.service.wiki.IWikiDocumentsService;
import com.dalralix.dds2.greed.util.ChatURLCreator;
import com.dalralix.dds2.greed.util.CollectionUtils;
import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.dds2.greed.util.UISettingsConverter;
import com.dalralix.login.controller.ILoginDialogController;
import com.dalralix.login.controller.Language;
import com.dalralix.login.controller.LoginDialogBean;
import com.dalralix.login.controller.PlatformThemeValue;
import com.dalralix.login.controller.PlatformZoomValue;
import com.dalralix.service.IAppearanceThemeManager;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.popup.CommonMenu;
import com.dalralix.ui.components.popup.CommonMenuItem;
import com.dalralix.ui.components.popup.TwoLabelMenu;
import com.dalralix.ui.components.popup.TwoLabelMenuItem;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.ui.l10n.components.JLocalizableFileChooser;
import com.dalralix.ui.l10n.components.JLocalizableMenuItem;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;
import javax.swing.filechooser.FileFilter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds one instance field, properties, which buildMenuBar fills. Any method that reads it, such
 * as buildServicesMenu and addReportsMenuItems, must therefore run after buildMenuBar has set it
 * on the same instance.
 */
public abstract class BaseMainMenuBuilder implements IMainMenuBuilder {

    private static final Logger LOGGER = LoggerFactory.getLogger(BaseMainMenuBuilder.class);

    /**
     * Applied with setName to the File menu, so a lookup of Swing components by name can find that
     * menu with this value.
     */
    private static final String ID_JM_FILE = "ID_JM_FILE";

    /**
     * Marker entry in a report key list that stands for a menu separator rather than a report.
     * addReportsMenuItems turns it into addSeparator instead of a menu item.
     */
    private static final String SEPARATOR = "separator";
    /**
     * Keys that the reports property may carry but that addReportsMenuItems never turns into
     * report items. buildServicesMenu is where a matching key can get a Services item instead.
     */
    private static final String SMS_NOTIF_KEY = "sms_notificator";
    private static final String SIGNAL_SERVER_KEY = "signal_server_consumer";

    /**
     * Property key holding the comma-separated list of report keys shown in the main menu.
     */
    public static final String AUTH_KEY_REPORTS = "reports";

    /**
     * Null until buildMenuBar assigns it from GreedContext. buildServicesMenu and
     * addReportsMenuItems dereference it without a null check.
     */
    private Properties properties;

    /**
     * Fixed display order for report keys. addReportsMenuItems walks this list, not the property
     * list, and its trailing step also requires membership here, so a key that this list does not
     * hold never reaches the Reports menu through that method. The list is static, so every
     * builder instance shares it.
     */
    private static final LinkedList<String> REPORT_ITEMS = new LinkedList<String>();

    static {

        // Filled once when the class loads. The order of these add calls is the order in which the
        // matching report items appear.
        REPORT_ITEMS.add("portfolio_client");
        REPORT_ITEMS.add("portfolio_manager");
        REPORT_ITEMS.add("portfolio_self_kakaku");
        REPORT_ITEMS.add("portfolio_statement_jp");

        REPORT_ITEMS.add("intraday_manager");
        REPORT_ITEMS.add("intraday_client");
        REPORT_ITEMS.add("intraday_report");

        REPORT_ITEMS.add("intraday_report");
        REPORT_ITEMS.add("position_manager");
        REPORT_ITEMS.add("position_report");

        REPORT_ITEMS.add("position_client");
        REPORT_ITEMS.add("position_report");
        REPORT_ITEMS.add("annual_report");

        REPORT_ITEMS.add("consolidated_report");
        REPORT_ITEMS.add("spread_commission");
        REPORT_ITEMS.add("deposit_receipt");
        REPORT_ITEMS.add("activity_log");
        REPORT_ITEMS.add("merge_log");
        REPORT_ITEMS.add("trade_log");
        REPORT_ITEMS.add("menu.item.view.remote.strategy.log");

    }

    public BaseMainMenu buildMenuBar() {

        // Created first so every builder below registers its items on the same BaseMainMenu
        // instance that is finally returned.
        BaseMainMenu mainMenu = createMainMenu();

        // Must be set before buildServicesMenu runs, because that method reads properties
        // directly. The cast assumes GreedContext stores a java.util.Properties under this key.
        properties = (Properties)GreedContext.get("properties");

        // Every menu is built up front, including ones that may never be attached. The Charts menu
        // is built in every case but added only when strategies are not allowed, and Services is
        // built and then attached only if it ended up with items.
        JMenu fileMenu = buildFileMenu(mainMenu);
        JMenu accountMenu = buildAccountMenu(mainMenu);
        JMenu reportsMenu = buildReportsMenu(mainMenu);
        JMenu calendarsMenu = buildNewsCalendarsMenu(mainMenu);
        JMenu servicesMenu = buildServicesMenu();
        JMenu settingsMenu = buildSettingsMenu(mainMenu);
        JMenu chartsMenu = buildChartsMenu();
        JMenu viewMenu = buildViewMenu(mainMenu);
        JMenu helpMenu = buildHelpMenu(mainMenu);

        // Attach order is fixed: File, Account, Reports, then Charts if strategies are not
        // allowed, News, then Services if non-empty, View, Settings and Help.
        mainMenu.add(fileMenu);
        mainMenu.add(accountMenu);
        mainMenu.add(reportsMenu);

        if (!CommonContext.isStrategyAllowed()) {
            mainMenu.add(chartsMenu);
        }

        mainMenu.add(calendarsMenu);

        // Counts the components in the popup. With no label flags, no matching report keys and
        // none of the optional properties, the count is 0 and Services stays off the bar.
        if (servicesMenu.getPopupMenu().getComponentCount() > 0) {
            mainMenu.add(servicesMenu);
        }

        mainMenu.add(viewMenu);
        mainMenu.add(settingsMenu);
        mainMenu.add(helpMenu);

        // Restrictions are applied after every builder has run, so the items fetched here through
        // mainMenu's getters have already been registered. Services is disabled even when it was
        // left off the bar.
        if (GreedContext.isReadOnly() || GreedContext.isStrategyContest()) {
            servicesMenu.setEnabled(false);
            mainMenu.getPreferencesSubMenu().setEnabled(false);

            // The news and calendar checkboxes are disabled only when strategies are allowed. In
            // other setups they stay usable in read-only and strategy-contest modes.
            if (CommonContext.isStrategyAllowed()) {
                mainMenu.getNewsMenuItem().setEnabled(false);
                mainMenu.getCalendarMenuItem().setEnabled(false);
            }
        }


        return mainMenu;
    }

    /**
     * Builds File from three groups split by separators: a Workspace submenu, reconnect and
     * logout, then exit. Two listeners registered on ClientSettingsStorage keep the Open Recent
     * entries and the restore-from-backup entry in step with the storage whenever it reports a
     * change.
     */
    @SuppressWarnings(value = {"checkstyle:returnCount", "checkstyle:executableStatementCount"})
    private JMenu buildFileMenu(BaseMainMenu mainMenu) {

        // Fetched once and captured by the listeners and actions below. The cast assumes the
        // context entry is a ClientSettingsStorage.
        final ClientSettingsStorage settingsStorage = (ClientSettingsStorage)GreedContext.get("settingsStorage");

        JMenuItem reconnectMenuItem = new CommonMenuItem("menu.item.reconnect");
        reconnectMenuItem.setName("menu.item.reconnect");

        // Publishes a ReloginAction whose source is this action. Because setAction is called
        // below, the item also takes its text from the action's name.
        Action action = new AbstractAction("menu.item.reconnect") {
            public void actionPerformed(ActionEvent e) {
                ReloginAction reloginAction = new ReloginAction(this);
                GreedContext.publishEvent(reloginAction);
            }
        };

        reconnectMenuItem.setAction(action);

        // Stored on mainMenu so code outside this builder can reach the reconnect item.
        mainMenu.setReconnectMenuItem(reconnectMenuItem);

        CommonMenu workspaceActions = new CommonMenu("menu.item.workspace");

        final TwoLabelMenu openRecentMenu = new TwoLabelMenu("menu.item.open.recent");

        // Rebuilds Open Recent from scratch on every change, so entries for removed files never
        // linger, and an empty list leaves the submenu disabled. Each entry shows the file name
        // with the parent folder as its second label. For example, /home/u/ws/a.xml shows "a.xml"
        // and "/home/u/ws", and a click opens that exact File.
        FileListChangeListener listener = new FileListChangeListener<String>() {
            @Override
            public void fileListChanged(List<String> recentWorkspaceList) {
                openRecentMenu.removeAll();
                if (recentWorkspaceList.size() == 0) {
                    openRecentMenu.setEnabled(false);
                } else {
                    openRecentMenu.setEnabled(true);
                    for (String path : recentWorkspaceList) {
                        // A new final File per iteration, so each item's listener opens its own
                        // path rather than the last one in the list.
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
       // Until the storage calls this listener, Open Recent keeps its initial state and has no
       // entries.
       settingsStorage.addRecentWorkspaceFileListChangeListener(listener);

        JMenuItem openInFileExplorerItem = new CommonMenuItem("tooltip.open.in.file.explorer");

        // Opens the workspace settings folder through java.awt.Desktop in the operating system's
        // file manager. An IOException is only logged, and the menu stays usable.
        openInFileExplorerItem.setAction(new AbstractAction("tooltip.open.in.file.explorer") {
            @Override
            public void actionPerformed(ActionEvent e) {
                File file = new File(settingsStorage.getMyWorkspaceSettingsFolderPath());
                try {
                    Desktop.getDesktop().open(file);
                } catch (IOException e1) {
                    LOGGER.error(e1.getLocalizedMessage(), e1);
                }
            }
        });


        // The open, save, save-as and backup items each delegate straight to the matching static
        // MouseController call. They hold no state of their own.
        JMenuItem openWorkspaceItem = new CommonMenuItem("menu.item.open.workspace");

        openWorkspaceItem.setAction(new AbstractAction("menu.item.open.workspace") {
                public void actionPerformed(ActionEvent e) {
                    MouseController.openWorkspace();
            }
        });

        JMenuItem saveWorkspaceItem = new CommonMenuItem("menu.item.save.workspace");

        saveWorkspaceItem.setAction(new AbstractAction("menu.item.save.workspace") {
            public void actionPerformed(ActionEvent e) {
                MouseController.saveWorkspace();
            }
        });

        JMenuItem saveAsWorkspaceItem = new CommonMenuItem("menu.item.save.as.workspace");

        saveAsWorkspaceItem.setAction(new AbstractAction("menu.item.save.as.workspace") {
            public void actionPerformed(ActionEvent e) {
                MouseController.saveAsWorkspace();
            }
        });

        JMenuItem createBackupMenuItem = new CommonMenuItem("menu.item.create.backup");

        createBackupMenuItem.setAction(new AbstractAction("menu.item.create.backup") {
        public void actionPerformed(ActionEvent e) {
            MouseController.createBackup();
            }
        });

        // The first restore item's key defaults to menu.item.restore.jforex. When the white-label
        // platform name property is a non-empty string, that name is used as the key instead,
        // while a null or empty value keeps the default.
        CommonMenu restoreDefaultMenu = new CommonMenu("menu.item.restore.default");
        String restoreJForexKey = "menu.item.restore.jforex";
        String wLblPlatformName = (String)GreedContext.getProperty(GreedContext.WLABEL_PLATFORM_NAME_KEY);

        if (null != wLblPlatformName && !"".equals(wLblPlatformName)) {
            restoreJForexKey = wLblPlatformName;
        }

        JMenuItem openJForexWorkspaceItem = new CommonMenuItem(restoreJForexKey);
        openJForexWorkspaceItem.setAction(new AbstractAction(restoreJForexKey) {
        public void actionPerformed(ActionEvent e) {
            MouseController.loadDefaultJForexWorkspace();
            }
        });

        JMenuItem openStandardWorkspaceItem = new CommonMenuItem("menu.item.restore.standard");
        openStandardWorkspaceItem.setAction(new AbstractAction("menu.item.restore.standard") {
        public void actionPerformed(ActionEvent e) {
            MouseController.loadDefaultStandardWorkspace();
            }
        });

        // Restore Default holds exactly two entries: the platform workspace item first, then the
        // standard workspace item.
        restoreDefaultMenu.add(openJForexWorkspaceItem);
        restoreDefaultMenu.add(openStandardWorkspaceItem);

        // One listener shared by two items: the plain restore item used when no backups exist, and
        // the external-backup entry at the end of the backup submenu. Both call
        // MouseController.openWorkspaceBackup.
        final ActionListener restoreFromExternalBackupActionListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent arg0) {
                MouseController.openWorkspaceBackup();
            }
        };

        // The plain item and the submenu below share a label key. listener1 keeps at most one of
        // them in workspaceActions at a time.
        final CommonMenuItem restoreFromBackupMenuItem = new CommonMenuItem("menu.item.restore.from");
        restoreFromBackupMenuItem.addActionListener(restoreFromExternalBackupActionListener);

        final CommonMenu restoreFromBackupMenu = new CommonMenu("menu.item.restore.from");
        final CommonMenuItem restoreFromExternalBackupMenuItem = new CommonMenuItem("menu.item.open.workspace");
        restoreFromExternalBackupMenuItem.addActionListener(restoreFromExternalBackupActionListener);

            // On each backup-list change it first removes both restore forms and then adds one
            // back. With no backups that is the plain item. Otherwise the submenu is refilled with
            // one item per backup timestamp, a separator and the external option. Since it
            // appends, the restore entry ends up last in workspaceActions, after Restore Default.
            // The list argument is not used, and backup dates are read afresh from the storage.
            FileListChangeListener listener1 = new FileListChangeListener<String>() {
                @Override
                public void fileListChanged(List<String> recentWorkspaceList) {
                    ClientSettingsStorage settingsStorage = (ClientSettingsStorage)GreedContext.get("settingsStorage");
                    workspaceActions.remove(restoreFromBackupMenuItem);
                    workspaceActions.remove(restoreFromBackupMenu);
                    // Each Long is a backup's last-modified time. It serves both to look up the
                    // visible name and as the argument later passed to restoreBackup.
                    List<Long> backups = settingsStorage.getMyWorkspaceBackupFilesLastModifiedDates();
                    if (backups.size() == 0) {
                        workspaceActions.add(restoreFromBackupMenuItem);
                    } else {
                        restoreFromBackupMenu.removeAll();
                        for (final Long backup : backups) {
                            CommonMenuItem menuItem = new CommonMenuItem();
                            String validBackupName = settingsStorage.getValidBackupName(backup);
                            // A timestamp for which the storage returns no valid name is skipped.
                            // If every one is skipped, the submenu holds only the separator and
                            // the external option.
                            if (validBackupName == null) {
                                continue;
                            }
                            menuItem.setTranslatedText(validBackupName);
                            menuItem.setAction(new AbstractAction() {
                                public void actionPerformed(ActionEvent e) {
                                    MouseController.restoreBackup(backup);
                                }
                            });
                            restoreFromBackupMenu.add(menuItem);
                        }

                        restoreFromBackupMenu.addSeparator();

                        restoreFromBackupMenu.add(restoreFromExternalBackupMenuItem);

                        workspaceActions.add(restoreFromBackupMenu);
                    }
                }
            };

        JMenuItem logout = new CommonMenuItem("menu.item.logout");
        logout.setAction(new AbstractAction("menu.item.logout") {
            public void actionPerformed(ActionEvent e) {

                // Disables the item that was clicked before publishing, so a disabled menu item
                // cannot fire the log-out a second time. Sources other than a JMenuItem are left
                // as they are.
                Object source = e.getSource();
                if (source instanceof JMenuItem) {
                    JMenuItem jMenuItem = (JMenuItem)source;
                    jMenuItem.setEnabled(false);
                }

                GreedContext.publishEvent(new ApplicationLogOutEvent());
            }
        });

        JMenuItem itemExit = new CommonMenuItem("menu.item.exit");
        itemExit.setAction(new AbstractAction("menu.item.exit") {
            public void actionPerformed(ActionEvent e) {
                // Publishes ApplicationCloseEvent only when confirmExit returns true. A declined
                // confirmation leaves the application running and publishes nothing.
                if (ApplicationCloseEvent.confirmExit()) {
                    GreedContext.publishEvent(new ApplicationCloseEvent());
                }
            }
        });

        // Fixed order inside Workspace: Open Recent, open in file explorer, open, save, save as,
        // create backup, separator, Restore Default. listener1 appends the restore entry after
        // these.
        workspaceActions.add(openRecentMenu);
        workspaceActions.add(openInFileExplorerItem);
        workspaceActions.add(openWorkspaceItem);
        workspaceActions.add(saveWorkspaceItem);
        workspaceActions.add(saveAsWorkspaceItem);
        workspaceActions.add(createBackupMenuItem);

        workspaceActions.addSeparator();

        workspaceActions.add(restoreDefaultMenu);



        // Registered after the fixed items are added, so anything listener1 appends lands below
        // them.
        settingsStorage.addBackupFileListChangeListener(listener1);




        // Double-brace initialisation. An anonymous CommonMenu subclass runs this instance
        // initializer after the CommonMenu constructor, adding the groups with their separators in
        // place.
        JMenu fileMenu = new CommonMenu("menu.item.file") {{
            setLafPropertyForeground("CommonMenu.mainMenuToolbarForeground");
            setName(ID_JM_FILE);
            setMnemonic(KeyEvent.VK_F);
            add(workspaceActions);

            addSeparator();

            add(reconnectMenuItem);
            add(logout);

            addSeparator();

            add(itemExit);
        }};

        return fileMenu;
    }

    /**
     * Disabled, not hidden, when GreedContext.isHideReports() is true. The items come from
     * AccountMenuBuilder, which also receives mainMenu so it can register what it creates.
     */
    private JMenu buildAccountMenu(BaseMainMenu mainMenu) {
        CommonMenu accountMenu = new CommonMenu("menu.item.account");
        accountMenu.setLafPropertyForeground("CommonMenu.mainMenuToolbarForeground");
        accountMenu.setEnabled(!GreedContext.isHideReports());
        accountMenu.setMnemonic(KeyEvent.VK_A);

        AccountMenuBuilder accountMenuBuilder = new AccountMenuBuilder();
        accountMenuBuilder.createAccountMenuItems(mainMenu, accountMenu);
        return accountMenu;
    }

    /**
     * Same pattern as the Account menu: disabled while reports are hidden, with items supplied by
     * ReportsMenuBuilder together with mainMenu.
     */
    private CommonMenu buildReportsMenu(BaseMainMenu mainMenu) {
        CommonMenu reportesMenu = new CommonMenu("menu.item.reports");
        reportesMenu.setLafPropertyForeground("CommonMenu.mainMenuToolbarForeground");
        reportesMenu.setEnabled(!GreedContext.isHideReports());
        reportesMenu.setMnemonic(KeyEvent.VK_R);

        ReportsMenuBuilder reportsMenuBuilder = new ReportsMenuBuilder();
        reportsMenuBuilder.createReportsMenuItems(mainMenu, reportesMenu);
        return reportesMenu;
    }

    /**
     * Builds News. Two checkbox items come first and toggle the news and calendar views. Optional
     * calendar and calculator items follow only for the Dalralix platform or the Japan white
     * label, then two links under IS_KAKAKU_LABEL. Each optional item is built only if
     * CalendarMenuAction.isCalendarMenuEnabled accepts its key, and is parked in a Holder so the
     * menu initializer below decides which ones to include and in what order.
     */
    private JMenu buildNewsCalendarsMenu(BaseMainMenu mainMenu) {
        final boolean calendarEconomicMenuEnabled = false;
        final ObjectUtils.Holder<JMenuItem> calendarEconomicMenuContainer = ObjectUtils.getHolder();
        if (calendarEconomicMenuEnabled && CalendarMenuAction.isCalendarMenuEnabled("menu.item.economic.calendar")) {
            JMenuItem calEconMenu = new CommonMenuItem("menu.item.economic.calendar");
            calEconMenu.setAction(new CalendarMenuAction("menu.item.economic.calendar"));
            calendarEconomicMenuContainer.setValue(calEconMenu);
        }
        // An empty holder returns null from getValue, and the initializer then leaves that item
        // out. So a key rejected by isCalendarMenuEnabled simply produces no entry.
        final ObjectUtils.Holder<JMenuItem> calendarHolidaysMenuContainer = ObjectUtils.getHolder();
        if (CalendarMenuAction.isCalendarMenuEnabled("menu.item.holidays.calendar")) {
            JMenuItem calHldsMenu = new CommonMenuItem("menu.item.holidays.calendar");
            calHldsMenu.setAction(new CalendarMenuAction("menu.item.holidays.calendar"));
            calendarHolidaysMenuContainer.setValue(calHldsMenu);
        }
        final ObjectUtils.Holder<JMenuItem> interestRatesCalendarMenuContainer = ObjectUtils.getHolder();
        // Enablement is checked with the menu.item.interest.rates key while the item uses a
        // different label key. The checked key is passed to CalendarMenuAction as its second
        // argument.
        if (CalendarMenuAction.isCalendarMenuEnabled("menu.item.interest.rates")) {
            JMenuItem calRatsMenu = new CommonMenuItem("menu.item.interest.rates.calendar");
            calRatsMenu.setAction(new CalendarMenuAction("menu.item.interest.rates.calendar", "menu.item.interest.rates"));
            interestRatesCalendarMenuContainer.setValue(calRatsMenu);
        }
        final ObjectUtils.Holder<JMenuItem> dailyHLMenuContainer = ObjectUtils.getHolder();
        if (CalendarMenuAction.isCalendarMenuEnabled("menu.item.dayly.hl")) {
            JMenuItem dailyHL = new CommonMenuItem("menu.item.dayly.hl");
            dailyHL.setAction(new CalendarMenuAction("menu.item.dayly.hl"));
            dailyHLMenuContainer.setValue(dailyHL);
        }
        final ObjectUtils.Holder<JMenuItem> forexCalculationContainer = ObjectUtils.getHolder();
        if (CalendarMenuAction.isCalendarMenuEnabled("menu.item.forex.calculator")) {
            JMenuItem forexCalc = new CommonMenuItem("menu.item.forex.calculator");
            forexCalc.setAction(new CalendarMenuAction("menu.item.forex.calculator"));
            forexCalculationContainer.setValue(forexCalc);
        }
        final ObjectUtils.Holder<JMenuItem> marginLevelCalculatorContainer = ObjectUtils.getHolder();
        // Same two-key pattern as the interest-rates item: menu.item.margin.level gates the item
        // and is passed as the action's second argument.
        if (CalendarMenuAction.isCalendarMenuEnabled("menu.item.margin.level")) {
            JMenuItem marginLevelCalc = new CommonMenuItem("menu.item.margin.level.calculator");
            marginLevelCalc.setAction(new CalendarMenuAction("menu.item.margin.level.calculator", "menu.item.margin.level"));
            marginLevelCalculatorContainer.setValue(marginLevelCalc);
        }
        // The listener acts on the checkbox's new selection. When strategies are allowed, it docks
        // or closes the news panel through the layout manager. Otherwise it works on a NewsFrame,
        // subscribing its panel when the box is ticked and disposing the frame when it is
        // unticked.
        final JMenuItem newsMenuItem = createCheckBoxMenuItem("tab.dowjones.news");
        newsMenuItem.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (CommonContext.isStrategyAllowed()) {
                    JForexClientFormLayoutManager layoutManager = (JForexClientFormLayoutManager)GreedContext.get("layoutManager");
                    if (newsMenuItem.isSelected()) {
                        layoutManager.addNewsPanel();
                    } else {
                        layoutManager.closeNewsPanel();
                    }
                } else {
                    // Only unticks this checkbox. It is handed to NewsFrame.getInstance together
                    // with the request for the frame.
                    final ActionListener closeListener = new ActionListener() {
                        public void actionPerformed(ActionEvent e) {
                            newsMenuItem.setSelected(false);
                        }
                    };
                    final NewsFrame newsFrame = NewsFrame.getInstance(closeListener);
                    // When getInstance returns null, the click changes nothing beyond the
                    // checkbox's own tick.
                    if (newsFrame != null) {
                        if (newsMenuItem.isSelected()) {
                            newsFrame.getNewsPanel().subscribe();
                        } else {
                            newsFrame.dispose();
                        }
                    }
                }

            }
        });
        // Stored on mainMenu so that buildMenuBar can disable it in read-only and strategy-contest
        // modes.
        mainMenu.setNewsMenuItem(newsMenuItem);

        // Mirrors the news checkbox: a docked calendar panel when strategies are allowed,
        // otherwise a CalendarFrame that is resubscribed when the box is ticked and disposed when
        // it is unticked.
        final JMenuItem calendarMenuItem = createCheckBoxMenuItem("tab.dowjones.calendar");
        calendarMenuItem.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (CommonContext.isStrategyAllowed()) {
                    JForexClientFormLayoutManager layoutManager = (JForexClientFormLayoutManager)GreedContext.get("layoutManager");
                    if (calendarMenuItem.isSelected()) {
                        layoutManager.addCalendarPanel();
                    } else {
                        layoutManager.closeCalendarPanel();
                    }
                } else {
                    final ActionListener closeListener = new ActionListener() {
                        public void actionPerformed(ActionEvent e) {
                            calendarMenuItem.setSelected(false);
                        }
                    };

                    final CalendarFrame calendarFrame = CalendarFrame.getInstance(closeListener);
                    if (calendarMenuItem.isSelected()) {
                        calendarFrame.getCalendarPanel().resubscribe();
                    } else {
                        calendarFrame.dispose();
                    }
                }
            }
        });
        mainMenu.setCalendarMenuItem(calendarMenuItem);

        // The news and calendar checkboxes are always the first two entries. Everything else in
        // the menu depends on platform and label flags.
        return new CommonMenu("menu.item.news") {{
            setLafPropertyForeground("CommonMenu.mainMenuToolbarForeground");
            setMnemonic(KeyEvent.VK_N);
            add(newsMenuItem);
            add(calendarMenuItem);

            // The Japan white label drops the economic calendar, forex calculator and margin level
            // items. The Dalralix platform keeps this order: economic, holidays, interest rates,
            // dayly.hl, forex calculator, margin level.
            if (GreedContext.isDalralixPlatform() || GreedContext.isJapanWL()) {
                List<JMenuItem> menuItems = new ArrayList<JMenuItem>();

                if (!GreedContext.isJapanWL()) {
                    JMenuItem calEconMenu = calendarEconomicMenuContainer.getValue();
                    if (calEconMenu != null) {
                        menuItems.add(calEconMenu);
                    }
                }
                JMenuItem calHldsMenu = calendarHolidaysMenuContainer.getValue();
                if (calHldsMenu != null) {
                    menuItems.add(calHldsMenu);
                }
                JMenuItem calRatsMenu = interestRatesCalendarMenuContainer.getValue();
                if (calRatsMenu != null) {
                    menuItems.add(calRatsMenu);
                }
                JMenuItem dailyHL = dailyHLMenuContainer.getValue();
                if (dailyHL != null) {
                    menuItems.add(dailyHL);
                }
                if (!GreedContext.isJapanWL()) {
                    JMenuItem forexCalc = forexCalculationContainer.getValue();
                    if (forexCalc != null) {
                        menuItems.add(forexCalc);
                    }
                    JMenuItem marginLevelCalc = marginLevelCalculatorContainer.getValue();
                    if (marginLevelCalc != null) {
                        menuItems.add(marginLevelCalc);
                    }
                }
                // With only the holidays item available, for example, menuItems holds one entry,
                // so one separator and that item are added. With no qualifying items, no separator
                // is added either.
                if (!ObjectUtils.isNullOrEmpty(menuItems)) {
                    addSeparator();
                    for (JMenuItem menuItem : menuItems) {
                        add(menuItem);
                    }
                }

            }

            // Under IS_KAKAKU_LABEL, two items that each open a fixed external page through
            // GuiUtilsAndConstants.openURL follow their own separator.
            if (GreedContext.IS_KAKAKU_LABEL) {
                addSeparator();

                JMenuItem kakakuFXMk = new CommonMenuItem("menu.item.kakaku.economic.calendar");
                kakakuFXMk.setAction(new AbstractAction("menu.item.kakaku.economic.calendar") {
                    public void actionPerformed(ActionEvent e) {
                        GuiUtilsAndConstants.openURL("http://partner-one.example/investment/economy.aspx");
                    }
                });

                JMenuItem kChat = new CommonMenuItem("menu.item.forecast.calendar");
                kChat.setAction(new AbstractAction("menu.item.forecast.calendar") {
                    public void actionPerformed(ActionEvent e) {
                        GuiUtilsAndConstants.openURL("http://partner-one.example/investment/forecast.aspx");
                    }
                });

                add(kakakuFXMk);
                add(kChat);
            }

        }};
    }

    /**
     * Collects label-specific links, report keys from the properties that belong under Services,
     * and links driven by properties. The result may be empty, and buildMenuBar then leaves it off
     * the bar.
     */
    @SuppressWarnings("checkstyle:cyclomaticComplexity")
    private JMenu buildServicesMenu() {
        CommonMenu result = new CommonMenu("menu.item.services");
        result.setLafPropertyForeground("CommonMenu.mainMenuToolbarForeground");
        result.setMnemonic(KeyEvent.VK_S);

        if (GreedContext.IS_KAKAKU_LABEL) {
            JMenuItem kakakuFXMk = new CommonMenuItem("menu.item.kakaku.fx") {{
                setAction(new AbstractAction("menu.item.kakaku.fx") {
                    public void actionPerformed(ActionEvent e) {
                        GuiUtilsAndConstants.openURL("http://partner-one.example/mk2/");
                    }
                });
            }};
            result.add(kakakuFXMk);
        }
        // These two items use fixed text set through setTranslatedText, and
        // setHideActionText(true) stops setAction from replacing that text with the action's name.
        if (GreedContext.IS_FXDD_LABEL) {
            JLocalizableMenuItem liveChat = new CommonMenuItem();
            liveChat.setTranslatedText("Live Chat");
            liveChat.setHideActionText(true);
            liveChat.setAction(new AbstractAction("Live Chat") {
                @Override
                public void actionPerformed(ActionEvent e) {
                    GuiUtilsAndConstants.openURL("https://secure.partner-two.example/en/live-talk.html");
                }
            });
            JLocalizableMenuItem callUs = new CommonMenuItem();
            callUs.setTranslatedText("Call Us");
            callUs.setHideActionText(true);
            callUs.setAction(new AbstractAction("Call Us") {
                @Override
                public void actionPerformed(ActionEvent e) {
                    GuiUtilsAndConstants.openURL("http://www.partner-two.example/us/en/about/contact-us/");
                }
            });
            result.add(liveChat);
            result.add(callUs);
        }
        // Reads the same comma-separated property as the Reports menu. split keeps each key
        // exactly as written, so a list like "a, sms_notificator" yields " sms_notificator" with a
        // leading space, which matches neither key.
        String list = properties.getProperty(AUTH_KEY_REPORTS);

        if (list != null && !list.isEmpty()) {
            List<String> reports = Arrays.asList(list.split(","));

            if (reports.size() > 0) {
                for (String reportKey : reports) {
                    if (SMS_NOTIF_KEY.equals(reportKey) || SIGNAL_SERVER_KEY.equals(reportKey) && !GreedContext.isDeliverableXAU()) {
                        // The key serves as both the item's text key and the ReportMenuAction
                        // argument. For example, sms_notificator becomes an item labelled and
                        // handled under that key.
                        JMenuItem menuItem = new CommonMenuItem(reportKey);
                        menuItem.setAction(new ReportMenuAction(reportKey));
                        result.add(menuItem);
                    }
                }
            }
        }

        // Offered only when the menu.item.fxspider property exists. The URL is read again on every
        // click rather than captured here.
        if (GreedContext.isPropertyAvailable("menu.item.fxspider")) {
            JMenuItem menuItem = new CommonMenuItem("menu.item.fx.spider");
            menuItem.setAction(new AbstractAction("menu.item.fx.spider") {
                               public void actionPerformed(ActionEvent e) {
                                   String url = (String)GreedContext.getProperty("menu.item.fxspider");
                                   if (url != null) {
                                       url = url.trim();
                                   }
                                   // A missing, empty or whitespace-only URL only logs an error
                                   // and opens nothing.
                                   if (url == null || url.isEmpty()) {
                                       LOGGER.error("Cannot open Market News page, url is empty or absent");
                                   } else {
                                       LocalizationManager.Language currentLanguage = LocalizationManager.getLanguage();
                                       Locale currentLocale = currentLanguage.locale;
                                       String language = currentLocale.getLanguage();
                                       // Appends the current UI language as a query parameter. For
                                       // example, a trimmed property value u with a locale whose
                                       // language is de opens u?languages=de.
                                       GuiUtilsAndConstants.openURL(url + "?" + "languages" + "=" + language);
                                   }
                               }
                           }
            );
            result.add(menuItem);
        }

        // Platform-only items. Each one needs its own extra conditions as well as the Dalralix
        // platform flag.
        if (GreedContext.isDalralixPlatform()) {

            // Needs both the JStore flag and the menu.item.jstore property. The click opens
            // whatever URL that property holds.
            if (GreedContext.isJStoreEnabled() && GreedContext.isPropertyAvailable("menu.item.jstore")) {
                JMenuItem menuItem = new CommonMenuItem("menu.item.jstore.board");
                menuItem.setAction(new AbstractAction("menu.item.jstore.board") {
                                       public void actionPerformed(ActionEvent actionEvent) {
                                           GuiUtilsAndConstants.openUrlByPropertyName("menu.item.jstore");
                                       }
                                   }
                );
                result.add(menuItem);
            }

            // Offered unless the account is deliverable XAU or a contest. The click hands off to
            // openVisualJForex, which builds the URL from session values.
            if (!GreedContext.isDeliverableXAU() && !GreedContext.isContest()) {
                final JMenuItem visualJForexMenuItem = new CommonMenuItem("menu.item.visual.jforex");
                visualJForexMenuItem.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        openVisualJForex();
                    }
                });

                result.add(visualJForexMenuItem);
            }

        }

        return result;
    }

    /**
     * Settings order: languages, separator, themes, zoom, then whatever the subclass adds through
     * buildAndAddPreferencesSubMenu, which also receives mainMenu.
     */
    private JMenu buildSettingsMenu(final BaseMainMenu mainMenu) {
        CommonMenu settings = new CommonMenu("menu.item.settins");
        settings.setLafPropertyForeground("CommonMenu.mainMenuToolbarForeground");
        settings.setMnemonic(KeyEvent.VK_T);
        settings.add(buildLaunguagesSubMenu());
        settings.addSeparator();
        settings.add(buildChangeThemesSubMenu());
        settings.add(buildChangeZoomSubMenu());

        buildAndAddPreferencesSubMenu(settings, mainMenu);

        return settings;
    }

    @SuppressWarnings("checkstyle:anoninnerlength")
    private JMenu buildChartsMenu() {
        final CommonMenu chartsMenu = new CommonMenu("menu.item.charts");
        chartsMenu.setLafPropertyForeground("CommonMenu.mainMenuToolbarForeground");

        chartsMenu.addMenuListener(new ChartsMenuListener());

        return chartsMenu;
    }

    /**
     * Builds View. Market overview comes first, then, only when strategies are allowed, the
     * strategy, tool and alerter items, and full screen last after a separator.
     */
    private JMenu buildViewMenu(BaseMainMenu mainMenu) {
        CommonMenu result = new CommonMenu("menu.view");
        result.setLafPropertyForeground("CommonMenu.mainMenuToolbarForeground");
        result.setMnemonic(KeyEvent.VK_V);


        JMenuItem marketOverview = new CommonMenuItem("menu.item.market.overview");

        marketOverview.setAction(new AbstractAction("menu.item.market.overview") {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                GreedContext.getMarketOverviewFrame().setVisible(true);
            }
        });

        // The market overview item is always built, but it is attached only for accounts that are
        // not deliverable XAU.
        if (!GreedContext.isDeliverableXAU()) {
            result.add(marketOverview);
        }



        // Nested gates: strategies allowed, then not XAU, then per-item contest, read-only and
        // strategy-contest checks. The alerter item sits outside the XAU gate, so XAU and contest
        // accounts still get it.
        if (CommonContext.isStrategyAllowed()) {
            if (!GreedContext.isDeliverableXAU()) {
                if (!GreedContext.isContest()) {
                    JMenuItem strategiesMenuItem = createCheckBoxMenuItem("tab.strategies");
                    strategiesMenuItem.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            JForexClientFormLayoutManager layoutManager = (JForexClientFormLayoutManager)GreedContext.get("layoutManager");
                            if (strategiesMenuItem.isSelected()) {
                                layoutManager.addStrategiesPanel();
                            } else {
                                layoutManager.closeStrategiesPanel();
                            }
                        }
                    });
                    mainMenu.setStrategiesMenuItem(strategiesMenuItem);
                    result.add(strategiesMenuItem);
                }

                // Runs the layout manager's ADD_TASK tree action with a null argument. It is
                // offered only outside contests, read-only mode and strategy contests.
                if (!GreedContext.isContest() && !GreedContext.isReadOnly() && !GreedContext.isStrategyContest()) {
                    JMenuItem strategyEditor = new CommonMenuItem("menu.item.converters");
                    strategyEditor.addActionListener(new ActionListener() {
                        public void actionPerformed(ActionEvent e) {
                            ((JForexClientFormLayoutManager)GreedContext.get("layoutManager"))
                                .getTreeActionFactory().createAction(TreeActionType.ADD_TASK).execute(null);
                        }
                    });
                    result.add(strategyEditor);
                }

                // Attached and registered whenever this block runs, but hidden in strategy
                // contests. The click calls display(false) on the frame stored in GreedContext
                // under hdmFrame.
                final JMenuItem historicalDataManagerMenuItemNew = new CommonMenuItem("tab.historical.data.manager");
                historicalDataManagerMenuItemNew.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        HistoricalDataManager mgrFrame = (HistoricalDataManager)GreedContext.get("hdmFrame");
                        mgrFrame.display(false);
                    }
                });
                mainMenu.setHistoricalDataManagerMenuItem(historicalDataManagerMenuItemNew);
                result.add(historicalDataManagerMenuItemNew);
                historicalDataManagerMenuItemNew.setVisible(!GreedContext.isStrategyContest());

                // Like the historical data manager item, it is attached outside contests yet
                // hidden in strategy contests through setVisible.
                if (!GreedContext.isContest()) {
                    JMenuItem strategyTesterMenuItem = new CommonMenuItem("tab.historical.tester");
                    strategyTesterMenuItem.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            JForexClientFormLayoutManager layoutManager = (JForexClientFormLayoutManager)GreedContext.get("layoutManager");
                            layoutManager.addStrategyTesterPanel(-1, null);
                        }
                    });
                    result.add(strategyTesterMenuItem);
                    strategyTesterMenuItem.setVisible(!GreedContext.isStrategyContest());
                }

                // Built and registered on mainMenu whenever this block runs, but attached only
                // when JStore is enabled and visible only when MyJStore is enabled. mainMenu can
                // therefore hold an item that sits in no menu.
                final JMenuItem remoteStorageMenuItem = createCheckBoxMenuItem("tab.jstore");
                remoteStorageMenuItem.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        JForexClientFormLayoutManager layoutManager = (JForexClientFormLayoutManager)GreedContext.get("layoutManager");
                        if (remoteStorageMenuItem.isSelected()) {
                            layoutManager.addRemoteStoragePanel();
                        } else {
                            layoutManager.closeRemoteStoragePanel();
                        }
                    }
                });

                if (GreedContext.isJStoreEnabled()) {
                    result.add(remoteStorageMenuItem);
                }
                remoteStorageMenuItem.setVisible(GreedContext.isMyJStoreEnabled());
                mainMenu.setRemoteStorageMenuItem(remoteStorageMenuItem);
            }
            // Always added once strategies are allowed, including for XAU accounts and contests,
            // and stored on mainMenu.
            JMenuItem alerterMenuItem = getAlerterMenuItem();
            mainMenu.setAlerterMenuItem(alerterMenuItem);
            result.add(alerterMenuItem);
        }

        final CommonMenuItem fullScreenMenuItem = new CommonMenuItem("label.full.screen");
        // The accelerator comes from the same action that handles the click, so the shortcut shown
        // on the item matches the action's keystroke.
        final FullScreenAction fullScreenAction = FullScreenActionProvider.provideFullScreenAction();
        fullScreenMenuItem.addActionListener(fullScreenAction);
        fullScreenMenuItem.setAccelerator(fullScreenAction.getKeyStroke());

        // The separator is unconditional. With neither market overview nor strategy items, the
        // menu shows only this separator and the full-screen item.
        result.addSeparator();
        result.add(fullScreenMenuItem);
        return result;
    }

    /**
     * A checkbox that docks the price alerter panel when ticked and closes it when unticked, both
     * through the layout manager looked up on each click.
     */
    private JMenuItem getAlerterMenuItem() {
        final JMenuItem alerterMenuItem = createCheckBoxMenuItem("tab.price.alerter");
        alerterMenuItem.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                JForexClientFormLayoutManager layoutManager = (JForexClientFormLayoutManager)GreedContext.get("layoutManager");
                if (alerterMenuItem.isSelected()) {
                    layoutManager.addAlerterPanel();
                } else {
                    layoutManager.closeAlerterPanel();
                }
            }
        });
        return alerterMenuItem;
    }
    /**
     * Builds Help from optional items parked in holders, then lays them out in three groups:
     * contact, documentation, and release information with the update check. A separator closes
     * each of the first two groups only if it gained items. The About item is created and
     * registered here but not added; it is passed to the addHelpMenu hook instead.
     */
    @SuppressWarnings("checkstyle:cyclomaticComplexity")
    private JMenu buildHelpMenu(BaseMainMenu mainMenu) {
        final ObjectUtils.Holder<JMenuItem> chatMenuContainer = ObjectUtils.getHolder();
        // Offered only when ChatURLCreator reports a chat URL. The subclass supplies the icon
        // through setChatUsMenuItemIcon.
        if (ChatURLCreator.isChatUrlAvailable()) {
            CommonMenuItem chatUs = new CommonMenuItem();
            chatUs.setAction(new ChatMenuAction());
            chatMenuContainer.setValue(chatUs);
            setChatUsMenuItemIcon(chatUs);
        }
        final ObjectUtils.Holder<JMenuItem> contactUsMenuContainer = ObjectUtils.getHolder();
        if (GreedContext.isPropertyAvailable("contact.us.url")) {
            JMenuItem contactUs = new CommonMenuItem("menu.item.contact.us") {{
            setAction(new AbstractAction("menu.item.contact.us") {
                public void actionPerformed(ActionEvent actionEvent) {
                    GuiUtilsAndConstants.openUrlByPropertyName("contact.us.url");
                }
            });
            }};

            contactUsMenuContainer.setValue(contactUs);
        }
        final ObjectUtils.Holder<JMenuItem> onLineHelpMenuContainer = ObjectUtils.getHolder();
        if (GreedContext.isPropertyAvailable("menu.item.platform.manual")) {
            JMenuItem onLineHelp = new CommonMenuItem("menu.item.platform.manual") {{
            setAction(new AbstractAction("menu.item.platform.manual") {
                public void actionPerformed(ActionEvent actionEvent) {
                    GuiUtilsAndConstants.openUrlByPropertyName("menu.item.platform.manual");
                    }
                });
            }};
            onLineHelpMenuContainer.setValue(onLineHelp);
        }

        final ObjectUtils.Holder<JMenuItem> videoTutorialMenuContainer = ObjectUtils.getHolder();
        if (GreedContext.isPropertyAvailable("menu.item.video.tutorial")) {
            JMenuItem videoTutorial = new CommonMenuItem("menu.item.video.tutorials") {{
            setAction(new AbstractAction("menu.item.video.tutorials") {
                public void actionPerformed(ActionEvent actionEvent) {
                    GuiUtilsAndConstants.openUrlByPropertyName("menu.item.video.tutorial");
                }
            });
            }};
            videoTutorialMenuContainer.setValue(videoTutorial);
        }

        final ObjectUtils.Holder<JMenuItem> faqMenuContainer = ObjectUtils.getHolder();
        // The FAQ item is gated by isCalendarMenuEnabled with the menu.item.FAQ key, which is also
        // passed to its action as the second argument.
        if (CalendarMenuAction.isCalendarMenuEnabled("menu.item.FAQ")) {
            JMenuItem faqHelp = new CommonMenuItem("menu.item.faq");
            faqHelp.setAction(new CalendarMenuAction("menu.item.faq", "menu.item.FAQ"));
            faqMenuContainer.setValue(faqHelp);
        }

        final ObjectUtils.Holder<JMenuItem> reportAnIssueMenuContainer = ObjectUtils.getHolder();
        // Needs both the platform or Japan white-label flag and an enabled key. The layout below
        // repeats the platform check before adding it.
        if ((GreedContext.isDalralixPlatform() || GreedContext.isJapanWL()) && CalendarMenuAction.isCalendarMenuEnabled("menu.item.report.issue")) {
            JMenuItem reportAnIssue = new CommonMenuItem("menu.item.report.issue");
            reportAnIssue.setAction(new CalendarMenuAction("menu.item.report.issue"));
            reportAnIssueMenuContainer.setValue(reportAnIssue);
        }

        // F1 is bound as the accelerator, and the item is stored on mainMenu for the subclass and
        // later code.
        final JMenuItem helpAbout = new CommonMenuItem("menu.item.about") {{
            setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0));
            setAction(new AboutThisApplicationMenuAction("menu.item.about"));
        }};

        mainMenu.setHelpAbout(helpAbout);

        final ObjectUtils.Holder<JMenuItem> forumMenuContainer = ObjectUtils.getHolder();
        if (GreedContext.isPropertyAvailable("menu.item.forum")) {
            JMenuItem forum = new CommonMenuItem("menu.item.forum"){{
            setAction(new AbstractAction("menu.item.forum")
            {
                public void actionPerformed(ActionEvent actionEvent)
                {
                    GuiUtilsAndConstants.openUrlByPropertyName("menu.item.forum");
                }
            });
            }};
            forumMenuContainer.setValue(forum);
        }

        final ObjectUtils.Holder<JMenuItem> releaseNotesMenuContainer = ObjectUtils.getHolder();

        // One wiki documents service decides whether the release notes and what's-new items exist
        // at all.
        PlatformServiceProvider platformServiceProvider = PlatformServiceProvider.getInstance();

        final IWikiDocumentsService wikiDocumentsService = platformServiceProvider.getWikiDocumentsService();

        // Both wiki items start hidden and are handed to mainMenu. Nothing in this builder makes
        // them visible.
        if (wikiDocumentsService.isReleaseNotesEnabled()) {
            JMenuItem releaseNotes = new CommonMenuItem();
            releaseNotes.setVisible(false);
            releaseNotes.setAction(new ReleaseNotesMenuAction());
            releaseNotesMenuContainer.setValue(releaseNotes);
            mainMenu.setReleaseNotesMenuItem(releaseNotes);
        }

        final ObjectUtils.Holder<JMenuItem> whatsNewsMenuContainer = ObjectUtils.getHolder();
        if (wikiDocumentsService.isWhatsNewEnabled()) {
            JMenuItem whatsNew = new CommonMenuItem();
            whatsNew.setVisible(false);
            whatsNew.setAction(new WhatsNewMenuAction());
            whatsNewsMenuContainer.setValue(whatsNew);
            mainMenu.setWhatsNewMenuItem(whatsNew);
        }

        // Starts periodic version checks each time the Help menu is built.
        VersionChecker.startPeriodicalCheck();
        final JMenu helpMenu = new CommonMenu("menu.item.help") {{
            setLafPropertyForeground("CommonMenu.mainMenuToolbarForeground");
            setMnemonic(KeyEvent.VK_H);

            // One holder variable is reused in turn for each optional item it unpacks.
            ObjectUtils.Holder<JMenuItem> container = chatMenuContainer;
            JMenuItem supportChat = container.getValue();
            if (supportChat != null) {
                add(supportChat);
            }

            container = contactUsMenuContainer;
            JMenuItem contactUs = container.getValue();
            if (contactUs != null) {
                add(contactUs);
            }
            if (GreedContext.isDalralixPlatform() || GreedContext.isJapanWL()) {
                if (GreedContext.isDalralixPlatform()) {
                    JMenuItem forum = forumMenuContainer.getValue();
                    if (forum != null) {
                        add(forum);
                    }
                }
                container = reportAnIssueMenuContainer;
                JMenuItem reportAnIssue = container.getValue();
                if (reportAnIssue != null) {
                    add(reportAnIssue);
                }
                // Counts every entry added so far, chat and contact included. With only a chat
                // item, for example, the count is 1 and a separator follows.
                if (getMenuComponentCount() > 0) {
                    addSeparator();
                }
            }
            // Snapshot taken before the documentation group. The later comparison adds a separator
            // only if that group gained items.
            final int menuComponentCount = getMenuComponentCount();
            JMenuItem onLineHelp = onLineHelpMenuContainer.getValue();
            if (onLineHelp != null) {
                add(onLineHelp);
            }
            if (GreedContext.isDalralixPlatform() || GreedContext.isJapanWL()) {
                if (GreedContext.isDalralixPlatform()) {
                    JMenuItem videoTutorial = videoTutorialMenuContainer.getValue();
                    if (videoTutorial != null) {
                        add(videoTutorial);
                    }
                }

                container = faqMenuContainer;
                JMenuItem faqHelp = container.getValue();
                if (faqHelp != null) {
                    add(faqHelp);
                }
            }

            // For example, if only the online manual was added, the count rose from the snapshot
            // by one and a separator follows. With no manual, video or FAQ item, none is added.
            if (getMenuComponentCount() > menuComponentCount) {
                addSeparator();
            }


            final ObjectUtils.Holder<JMenuItem> releaseNotesContainer = releaseNotesMenuContainer;
            final JMenuItem releaseNotes = releaseNotesContainer.getValue();
            if (releaseNotes != null) {
                add(releaseNotes);
            }


            final ObjectUtils.Holder<JMenuItem> whatsNewContainer = whatsNewsMenuContainer;
            final JMenuItem whatsNew = whatsNewContainer.getValue();
            if (whatsNew != null) {
                add(whatsNew);
            }


            // The check runs VersionChecker::checkVersion on a new thread started per click, so
            // the click handler returns without waiting for the check.
            final JMenuItem versionCheckItem = new CommonMenuItem("menu.item.check.for.updates") {{
            setAction(new AbstractAction("menu.item.check.for.updates") {
                public void actionPerformed(ActionEvent actionEvent) {
                    Thread t = new Thread(VersionChecker::checkVersion);
                        t.start();
                }
            });
            }};
            // A second listener repaints the item. Both listeners run on each click.
            versionCheckItem.addActionListener(arg0 -> versionCheckItem.repaint());

            add(versionCheckItem);
        }};

        // The subclass receives the finished menu and the About item, which this class never adds
        // itself, then the menu is stored on mainMenu.
        addHelpMenu(helpMenu, helpAbout);
        mainMenu.setHelpMenu(helpMenu);

        helpMenu.addMenuListener(new MenuListener() {
            public void menuSelected(MenuEvent e) {
                // Repaints the whole menu each time it is opened, before the popup shows.
                helpMenu.repaint();
            }

            public void menuDeselected(MenuEvent e) {
                //do nothing
            }

            public void menuCanceled(MenuEvent e) {
                //do nothing
            }
        });

        return helpMenu;
    }

    /**
     * Fills a Reports menu from the reports property, in REPORT_ITEMS order, then adds the
     * currency exposure item and revalidates mainMenu. For example, a property of
     * "trade_log,activity_log" yields activity_log before trade_log, because REPORT_ITEMS lists
     * activity_log first.
     */
    @SuppressWarnings("checkstyle:npathcomplexity")
    private void addReportsMenuItems(BaseMainMenu mainMenu, JMenu reportsMenu) {

        // Under SWFX only the strategy log item, which needs its own property, is offered.
        // Currency exposure and validate are skipped by the early return.
        if (GreedContext.isRunFromSWFX()) {
            addStrategyLogItem(reportsMenu);
            return;
        }

        // With no property at all, the whole list step is skipped, but the currency exposure item
        // is still added below.
        String list = properties.getProperty(AUTH_KEY_REPORTS);

        if (list != null) {
            List<String> reports = Arrays.asList(list.split(","));

            LinkedList<String> buildedList = new LinkedList<String>();

            // Starts true so a separator is never emitted before the first report.
            boolean isPrewElemSep = true;

            if (reports.size() > 0) {

                for (String repName : BaseMainMenuBuilder.REPORT_ITEMS) {

                    // A key is kept if the property lists it, or if it is the remote strategy log
                    // key for an account that is not deliverable XAU, or if it is trader_top_up
                    // while showAccountTopUpItem is true. The last two need no property entry.
                    if (reports.contains(repName) || ("menu.item.view.remote.strategy.log".equals(repName)
                            && !GreedContext.isDeliverableXAU()) || "trader_top_up".equals(repName)
                            && showAccountTopUpItem()) {
                        buildedList.add(repName);
                        isPrewElemSep = false;
                        continue;
                    }

                    // A separator is kept only when the previous kept entry was not a separator,
                    // so two separators never end up next to each other.
                    if (SEPARATOR.equals(repName) && !isPrewElemSep) {
                        buildedList.add(SEPARATOR);
                        isPrewElemSep = true;
                    }

                }

                // Drops a trailing separator, so the list never ends in one.
                if (!buildedList.isEmpty() && buildedList.get(buildedList.size() - 1).equals(SEPARATOR)) {
                    buildedList.remove(buildedList.size() - 1);
                }

                // Each element of the except result that REPORT_ITEMS also holds is appended after
                // the ordered entries.
                List<String> remainElems = CollectionUtils.except(reports, buildedList);

                if (!remainElems.isEmpty()) {
                    for (String remainElem : remainElems) {
                        if (BaseMainMenuBuilder.REPORT_ITEMS.contains(remainElem)) {
                            buildedList.add(remainElem);
                        }
                    }
                }

            }

            for (String reportElem : buildedList) {

                JMenuItem menuItem = null;

                if (SEPARATOR.equals(reportElem)) {
                    reportsMenu.addSeparator();
                    continue;
                }

                // Strategy log and top-up entries go through their own helpers, which apply their
                // own extra conditions and leave menuItem null.
                if ("menu.item.view.remote.strategy.log".equals(reportElem)) {
                    addStrategyLogItem(reportsMenu);
                } else if ("trader_top_up".equals(reportElem)) {
                    addAccountTopUpItem(reportsMenu);
                } else if (!SMS_NOTIF_KEY.equals(reportElem) && !SIGNAL_SERVER_KEY.equals(reportElem)) {
                    menuItem = new CommonMenuItem(reportElem);
                    menuItem.setAction(new ReportMenuAction(reportElem));
                    reportsMenu.add(menuItem);
                }

                // For deliverable XAU accounts every plain report item except activity_log and
                // trade_log is added but hidden. The strategy log and top-up entries are
                // unaffected because menuItem stays null for them.
                if (menuItem != null && GreedContext.isDeliverableXAU() && !"activity_log".equals(reportElem)
                        && !"trade_log".equals(reportElem)) {
                    menuItem.setVisible(false);
                }
            }
        }

        if (!GreedContext.isDeliverableXAU()) {
            addCurrencyExposureItem(reportsMenu);
        }
        // Revalidates the menu bar's layout after the menu contents changed.
        mainMenu.validate();
    }

    /**
     * Builds Themes as checkbox items in one ButtonGroup, so at most one is ticked. Light and dark
     * are always offered, and a custom-file option only in snapshot versions.
     */
    @SuppressWarnings("checkstyle:anoninnerlength")
    JMenu buildChangeThemesSubMenu() {
        JMenu themes = new CommonMenu("menu.item.themes");
        ButtonGroup themesGroup = new ButtonGroup();

        final IAppearanceThemeManager themeManager = UICoreServiceProvider.getAppearanceThemeManager();

        final JMenuItem lightTheme = createCheckBoxMenuItem("menu.item.default");
        // The initial tick mirrors the theme active at build time.
        lightTheme.setSelected(themeManager.getCurrentTheme() == IAppearanceThemeManager.AppearanceTheme.LIGHT);
        // Acts only when the theme actually differs, so choosing the current theme again neither
        // reapplies nor re-saves it. A real change is applied first and then saved to the login
        // dialog settings.
        lightTheme.addActionListener(e -> {
            if (themeManager.getCurrentTheme() != IAppearanceThemeManager.AppearanceTheme.LIGHT) {
                themeManager.changeAppearanceTheme(IAppearanceThemeManager.AppearanceTheme.LIGHT, null);
                saveThemeToLoginDialogSettings(IAppearanceThemeManager.AppearanceTheme.LIGHT);
            }
        });

        final JMenuItem darkTheme = createCheckBoxMenuItem("menu.item.dark");
        darkTheme.setSelected(themeManager.getCurrentTheme() == IAppearanceThemeManager.AppearanceTheme.DARK);
        darkTheme.addActionListener(e -> {
            if (themeManager.getCurrentTheme() != IAppearanceThemeManager.AppearanceTheme.DARK) {
                themeManager.changeAppearanceTheme(IAppearanceThemeManager.AppearanceTheme.DARK, null);
                saveThemeToLoginDialogSettings(IAppearanceThemeManager.AppearanceTheme.DARK);
            }
        });

        addToMenu(lightTheme, themes, themesGroup);

        addToMenu(darkTheme, themes, themesGroup);

        // Selection is re-synced on every open, as the zoom submenu's is, so the ticks match a theme
        // chosen in the login dialog too. A custom theme keeps the tick its own item took.
        themes.addMenuListener(new MenuListener() {
            @Override
            public void menuSelected(MenuEvent e) {
                lightTheme.setSelected(themeManager.getCurrentTheme() == IAppearanceThemeManager.AppearanceTheme.LIGHT);
                darkTheme.setSelected(themeManager.getCurrentTheme() == IAppearanceThemeManager.AppearanceTheme.DARK);
            }

            @Override
            public void menuDeselected(MenuEvent e) {
                //do nothing
            }

            @Override
            public void menuCanceled(MenuEvent e) {
                //do nothing
            }
        });

        // Snapshot builds only. Applies a theme file chosen by the user, and unlike light and dark
        // it is not saved to the login dialog settings. Cancelling the chooser leaves the theme
        // unchanged.
        if (GreedContext.isSnapshotVersion()) {
            final JMenuItem customTheme = createCheckBoxMenuItem("Apply custom...");
            customTheme.setSelected(themeManager.getCurrentTheme() == IAppearanceThemeManager.AppearanceTheme.CUSTOM);
            customTheme.addActionListener(e -> {
                JFileChooser fileChooser = JLocalizableFileChooser.createFileChooser(null, null);
                fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
                fileChooser.setMultiSelectionEnabled(false);
                fileChooser.setAcceptAllFileFilterUsed(false);
                fileChooser.addChoosableFileFilter(new FileFilter() {
                    @Override
                    public boolean accept(File dir) {
                        // Case-sensitive suffix check: theme.xml is listed, Theme.XML is not.
                        return dir.getName().endsWith(".xml");
                    }
                    @Override
                    public String getDescription() {
                        return "Platform themes file (*.xml)";
                    }
                });
                // Modal with a null parent, so the dialog is not tied to any window. Only
                // APPROVE_OPTION applies the file.
                int result = fileChooser.showOpenDialog(null);
                if (result == JFileChooser.APPROVE_OPTION) {
                    themeManager.changeAppearanceTheme(IAppearanceThemeManager.AppearanceTheme.CUSTOM,
                        fileChooser.getSelectedFile().getAbsolutePath());
                }
            });
            addToMenu(customTheme, themes, themesGroup);
        }

        return themes;
    }

    /**
     * Four zoom levels as checkbox items in one ButtonGroup, ticked from the current zoom mode
     * when built and again each time the menu opens.
     */
    @SuppressWarnings("checkstyle:anoninnerlength")
    private JMenu buildChangeZoomSubMenu() {
        JMenu zoom = new CommonMenu("menu.item.zoom");
        ButtonGroup fontsGroup = new ButtonGroup();

        final IAppearanceThemeManager themeManager = UICoreServiceProvider.getAppearanceThemeManager();

        final JMenuItem standardZoom = createCheckBoxMenuItem("100 %");
        standardZoom.setSelected(themeManager.getCurrentZoomMode() == IAppearanceThemeManager.ZoomMode.STANDARD);
        // Each item gets its own listener bound to one ZoomMode by createZoomModeMenuItemListener.
        standardZoom.addActionListener(createZoomModeMenuItemListener(IAppearanceThemeManager.ZoomMode.STANDARD));

        final JMenuItem large110Zoom = createCheckBoxMenuItem("110 %");
        large110Zoom.setSelected(themeManager.getCurrentZoomMode() == IAppearanceThemeManager.ZoomMode.LARGE_110);
        large110Zoom.addActionListener(createZoomModeMenuItemListener(IAppearanceThemeManager.ZoomMode.LARGE_110));

        final JMenuItem large125Zoom = createCheckBoxMenuItem("125 %");
        large125Zoom.setSelected(themeManager.getCurrentZoomMode() == IAppearanceThemeManager.ZoomMode.LARGE_125);
        large125Zoom.addActionListener(createZoomModeMenuItemListener(IAppearanceThemeManager.ZoomMode.LARGE_125));

        final JMenuItem large150Zoom = createCheckBoxMenuItem("150 %");
        large150Zoom.setSelected(themeManager.getCurrentZoomMode() == IAppearanceThemeManager.ZoomMode.LARGE_150);
        large150Zoom.addActionListener(createZoomModeMenuItemListener(IAppearanceThemeManager.ZoomMode.LARGE_150));

        addToMenu(standardZoom, zoom, fontsGroup);
        addToMenu(large110Zoom, zoom, fontsGroup);
        addToMenu(large125Zoom, zoom, fontsGroup);
        addToMenu(large150Zoom, zoom, fontsGroup);

        // Re-syncs the ticks on every open, so a zoom changed elsewhere, such as in the login
        // dialog, shows correctly here.
        zoom.addMenuListener(new MenuListener() {
            @Override
            public void menuSelected(MenuEvent e) {
                standardZoom.setSelected(themeManager.getCurrentZoomMode() == IAppearanceThemeManager.ZoomMode.STANDARD);
                large110Zoom.setSelected(themeManager.getCurrentZoomMode() == IAppearanceThemeManager.ZoomMode.LARGE_110);
                large125Zoom.setSelected(themeManager.getCurrentZoomMode() == IAppearanceThemeManager.ZoomMode.LARGE_125);
                large150Zoom.setSelected(themeManager.getCurrentZoomMode() == IAppearanceThemeManager.ZoomMode.LARGE_150);
            }

            @Override
            public void menuDeselected(MenuEvent e) {
                //do nothing
            }

            @Override
            public void menuCanceled(MenuEvent e) {
                //do nothing
            }
        });

        return zoom;
    }

    /**
     * True only when the jss.logserver.url property exists and IS_KAKAKU_LABEL is off.
     */
    private boolean isStrategyLogEnabled() {
        return GreedContext.isPropertyAvailable("jss.logserver.url") && !GreedContext.IS_KAKAKU_LABEL;
    }

    private void addStrategyLogItem(JMenu reportsMenu) {
        if (isStrategyLogEnabled()) {
            // Built with no key, so the visible text comes from ReportMenuAction("strategy_log")
            // through setAction.
            JMenuItem menuItem = new CommonMenuItem();
            menuItem.setAction(new ReportMenuAction("strategy_log"));
            reportsMenu.add(menuItem);
        }
    }

    /**
     * Only live accounts on the Dalralix platform qualify.
     */
    private boolean showAccountTopUpItem() {
        return GreedContext.isDalralixPlatform() && GreedContext.isLive();
    }

    /**
     * Repeats the showAccountTopUpItem check, so this helper adds nothing when the account does
     * not qualify, whoever calls it.
     */
    private void addAccountTopUpItem(JMenu reportsMenu) {
        if (showAccountTopUpItem()) {
            JMenuItem menuItem = new CommonMenuItem("trader_top_up");
            menuItem.setAction(new ReportMenuAction("trader_top_up"));
            reportsMenu.add(menuItem);
        }
    }

    /**
     * Always preceded by its own separator. Each click builds and displays a new
     * CurrencyExposureFrame rather than reusing one.
     */
    private void addCurrencyExposureItem(JMenu reportsMenu) {
        JMenuItem item = new CommonMenuItem();
            item.setAction(new AbstractAction("menu.item.currency.exposure") {
                               public void actionPerformed(ActionEvent e) {
                                   CurrencyExposureFrame exposure = new CurrencyExposureFrame();
                                   exposure.display();
                               }
                           }
            );
        reportsMenu.addSeparator();
        reportsMenu.add(item);
    }

    /**
     * Concatenates the account name, ticket, session id and connection scheme as query parameters
     * onto the base URL, in that order, and opens the result in the browser.
     */
    private void openVisualJForex() {
        String url = GuiUtilsAndConstants.getVisualJForexURL() + "?" +
                        "login=" + CommonContext.getConfig("account_name") +
                        "&ticket=" + CommonContext.getConfig("TICKET") +
                        "&session=" + CommonContext.getConfig("SESSION_ID") +
                        "&scheme=" + PlatformSessionClientBean.getInstance().getScheme();
        GuiUtilsAndConstants.openURL(url);
    }

    /**
     * One radio item per LocalizationManager.Language value, in enum declaration order, all in one
     * ButtonGroup so only one is ticked.
     */
    @SuppressWarnings("checkstyle:anoninnerlength")
    private JMenu buildLaunguagesSubMenu() {
        JMenu languages = new CommonMenu("menu.item.languages");
        ButtonGroup group = new ButtonGroup();

        for (int i = 0; i < LocalizationManager.Language.values().length; i++) {
            addToMenu(createLangItem(LocalizationManager.Language.values()[i]), languages, group);
        }
        return languages;
    }

    private JMenuItem createLangItem(final LocalizationManager.Language language) {
        // The label is fetched through the ENGLISH text table with the language's shortKey.
        String languageText = LocalizationManager.getTextForLang(
                LocalizationManager.Language.ENGLISH, language.shortKey
        );
        JMenuItem menuItem = createRadioButtonMenuItem(languageText, language.getIconName());
        // The custom font applies only to CommonMenuItem instances: a Japanese font for Japanese,
        // and the CJKV font for Chinese, Georgian and Arabic. Any other language keeps the default
        // font.
        if (menuItem instanceof CommonMenuItem) {
            CommonMenuItem commonMenuItem = CommonMenuItem.class.cast(menuItem);
                if (language == LocalizationManager.Language.JAPANESE) {
                    commonMenuItem.setCustomFontName(UIManager.getString("FontName.Japanese"));
                } else if (
                        language == LocalizationManager.Language.CHINESE ||
                        language == LocalizationManager.Language.GEORGIAN ||
                        language == LocalizationManager.Language.ARABIC) {
                    commonMenuItem.setCustomFontName(UIManager.getString("FontName.CJKV"));
                }
        }
        // Ticked when the language's locale equals the currently selected locale.
        menuItem.setSelected(language.locale.equals(LocalizationManager.getSelectedLocale()));
        // The action reuses the label and the icon already on the item, so setAction leaves both
        // as they were.
        menuItem.setAction(new AbstractAction(languageText, menuItem.getIcon()) {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                // The UI language changes first. Saving to the login dialog settings comes second,
                // so a failure there is only logged and the language change still stands.
                LocalizationManager.changeLanguage(language);
                try {
                    final ILoginDialogController loginDialogController = GreedContext.getLoginDialogController();
                    final List<Language> platformLanguages = loginDialogController.getPlatformLanguages();
                    // Saves only for the first platform language with an equal locale, then stops.
                    // With no match, nothing is saved.
                    for (final Language lang : platformLanguages) {
                        if (language.locale.equals(lang.getLocale())) {
                            final LoginDialogBean loginDialogBean = loginDialogController.loadAndGetSettings();
                            loginDialogBean.setPlatformLanguage(lang);
                            loginDialogController.saveSettings(loginDialogBean);
                            break;
                        }
                    }
                } catch (Exception e) {
                    LOGGER.error(e.getMessage(), e);
                }
                // Runs after the save attempt whether or not it failed, clearing all conditional
                // order widget state.
                final IConditionalOrderWidgetStateController conditionalOrderWidgetStateController = GreedContext.getConditionalOrderWidgetStateController();
                conditionalOrderWidgetStateController.clearEverything();
            }
        });
        return menuItem;
    }

    /**
     * One item per PreferencesTab, each showing SettingsTabbedFrame and selecting its tab. The
     * GENERAL item is registered on mainMenu.
     */
    @SuppressWarnings({"checkstyle:anoninnerlength", "checkstyle:methodlength"})
    JMenu buildPreferencesSubMenu(final BaseMainMenu mainMenu) {
        JMenu preferences = new CommonMenu("menu.item.preferences");
        final ObjectUtils.Holder<ActionListener> listnereHolder = ObjectUtils.getHolder();

        for (SettingsTabbedFrame.PreferencesTab tab : SettingsTabbedFrame.PreferencesTab.values()) {
            CommonMenuItem menuItem = new CommonMenuItem(tab.getTitleKey());

            ActionListener listener = new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // Shows the frame before selecting the tab on each click.
                    final SettingsTabbedFrame stf = SettingsTabbedFrame.getInstance();
                    stf.setVisible(true);
                    stf.setSelected(tab);
                }
            };
            menuItem.addActionListener(listener);
            preferences.add(menuItem);
            // clicking the menu itself opens the first preferences tab
            if (tab.ordinal() == 0) {
                listnereHolder.setValue(listener);
            }

            // Stored on mainMenu so the General preferences item can be reached from outside this
            // builder.
            if (ObjectUtils.isEqual(SettingsTabbedFrame.PreferencesTab.GENERAL, tab)) {
                mainMenu.setGeneralPreferencesMenuItem(menuItem);
            }
        }

        // A left click on the Preferences entry itself runs the first tab's listener with a null
        // event. That listener never reads its event, so null is harmless there.
        preferences.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (SwingUtilities.isLeftMouseButton(e)) {
                    listnereHolder.getValue().actionPerformed(null);
                }
            }
        });

        return preferences;
    }

    /**
     * Reads the current settings, changes only the theme value and writes them back. Any Throwable
     * is logged, and the theme already applied stays in effect.
     */
    private void saveThemeToLoginDialogSettings(IAppearanceThemeManager.AppearanceTheme appearanceTheme) {
        try {
            final ILoginDialogController loginDialogController = GreedContext.getLoginDialogController();
            final LoginDialogBean loginDialogBean = loginDialogController.loadAndGetSettings();
            final PlatformThemeValue platformThemeValue = UISettingsConverter.convert(appearanceTheme);
            loginDialogBean.setPlatformThemeValue(platformThemeValue);
            loginDialogController.saveSettings(loginDialogBean);
        } catch (Throwable ex) {
            LOGGER.error(ex.getMessage(), ex);
        }
    }

    /**
     * Adds the item to the menu and to the ButtonGroup, which keeps ticks exclusive among the
     * group's items.
     */
    private void addToMenu(JMenuItem item, JMenu menu, ButtonGroup group) {
        menu.add(item);
        group.add(item);
    }

    /**
     * No current-mode check here, so choosing the active zoom again reapplies and re-saves it. The
     * theme manager is looked up on each click.
     */
    private ActionListener createZoomModeMenuItemListener(final IAppearanceThemeManager.ZoomMode zoomMode) {
        return e -> {
            IAppearanceThemeManager themeManager = UICoreServiceProvider.getAppearanceThemeManager();
            themeManager.changeZoomMode(zoomMode);
            saveZoomToLoginDialogSettings(zoomMode);
        };
    }

    /**
     * Same load, change and save pattern as the theme method, changing only the zoom value.
     * Failures are logged and the zoom already applied stays.
     */
    private void saveZoomToLoginDialogSettings(IAppearanceThemeManager.ZoomMode zoomMode) {
        try {
            final ILoginDialogController loginDialogController = GreedContext.getLoginDialogController();
            final LoginDialogBean loginDialogBean = loginDialogController.loadAndGetSettings();
            final PlatformZoomValue platformZoomValue = UISettingsConverter.convert(zoomMode);
            loginDialogBean.setPlatformZoomValue(platformZoomValue);
            loginDialogController.saveSettings(loginDialogBean);
        } catch (Throwable ex) {
            LOGGER.error(ex.getMessage(), ex);
        }
    }

    /**
     * Supplies the menu bar instance that every builder fills. It is called once per buildMenuBar.
     */
    protected abstract BaseMainMenu createMainMenu();

    /**
     * Used for every toggle item: news, calendar, strategies, remote storage, alerter, themes and
     * zoom. The listeners read isSelected on the returned item.
     */
    protected abstract JMenuItem createCheckBoxMenuItem(String text);

    /**
     * Used only for the language items. When the result is not a CommonMenuItem, createLangItem
     * skips the font override.
     */
    protected abstract JMenuItem createRadioButtonMenuItem(String text, String iconName);

    /**
     * Called only when the chat item is created.
     */
    protected abstract void setChatUsMenuItemIcon(CommonMenuItem chatUsMenuItem);

    /**
     * Called last while building Settings, so anything it adds goes below the zoom submenu.
     */
    protected abstract void buildAndAddPreferencesSubMenu(final CommonMenu menu, final BaseMainMenu mainMenu);

    /**
     * Called after the Help menu is complete, and before it is stored on mainMenu and gets its
     * repaint listener.
     */
    protected abstract void addHelpMenu(final JMenu helpMenu, final JMenuItem helpAbout);
}
