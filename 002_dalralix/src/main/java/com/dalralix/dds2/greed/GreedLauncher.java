/*
 * Boots the desktop client in three stages. The constructor builds the feed, instrument, JSS and
 * remote-storage objects, wires them to each other and publishes the shared ones in GreedContext.
 * showLogin builds the login dialog on the EDT and hands its authorization controller
 * startPlatform as the callback for a finished login. startPlatform reads the account properties
 * and SESSION_ID from GreedContext, so those must be registered before it runs. It sets up the
 * session and remote storage, builds the main window only once, then attaches listeners to the
 * transport client and connects. The authorized callback of SessionListener then loads market info
 * and re-subscribes the workspace's instruments.
 */
package com.dalralix.dds2.greed;

import com.dalralix.api.Instrument;
import com.dalralix.api.impl.CustIndicatorWrapper;
import com.dalralix.api.impl.ServiceWrapper;
import com.dalralix.api.instrument.AvailableInstrumentProvider;
import com.dalralix.api.instrument.subscribe.IInstrumentManager;
import com.dalralix.api.instrument.subscribe.InstrumentListener;
import com.dalralix.api.instrument.subscribe.InstrumentManager;
import com.dalralix.api.instrument.subscribe.InstrumentSubscriptionResult;
import com.dalralix.charts.data.datacache.CurvesProtocolHandler;
import com.dalralix.charts.data.datacache.FeedDataProvider;
import com.dalralix.charts.data.datacache.storage.DisabledRemoteStorageManager;
import com.dalralix.charts.data.datacache.storage.JForexRemoteStorageManager;
import com.dalralix.charts.data.datacache.storage.RemoteStorageManager;
import com.dalralix.charts.main.DDSChartsControllerImpl;
import com.dalralix.charts.persistence.CustomIndicatorBean;
import com.dalralix.dds2.greed.actions.subscribe.InstrumentSubscriptionUtils;
import com.dalralix.dds2.greed.connection.GreedTransportClient;
import com.dalralix.dds2.greed.gui.ClientForm;
import com.dalralix.dds2.greed.gui.GuiUtilsAndConstants;
import com.dalralix.dds2.greed.gui.JForexClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.component.MouseController;
import com.dalralix.dds2.greed.gui.component.dialog.disclaimers.DisclaimersClientListener;
import com.dalralix.dds2.greed.gui.component.moverview.MarketOverviewFrame;
import com.dalralix.dds2.greed.gui.component.moverview.MarketOverviewWidget;
import com.dalralix.dds2.greed.gui.component.tree.actions.OpenCustIndAction;
import com.dalralix.dds2.greed.gui.component.tree.nodes.CustIndTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.WorkspaceTreeNode;
import com.dalralix.dds2.greed.gui.component.widget.alerter.AlerterWidget;
import com.dalralix.dds2.greed.gui.component.widget.calendar.CalendarWidget;
import com.dalralix.dds2.greed.gui.component.widget.chart.ChartWidget;
import com.dalralix.dds2.greed.gui.component.widget.editor.EditorWidget;
import com.dalralix.dds2.greed.gui.component.widget.instruments.InstrumentsWidget;
import com.dalralix.dds2.greed.gui.component.widget.market.orderentry.OrderEntryWidget;
import com.dalralix.dds2.greed.gui.component.widget.messages.MessagesWidget;
import com.dalralix.dds2.greed.gui.component.widget.navigator.NavigatorWidget;
import com.dalralix.dds2.greed.gui.component.widget.news.NewsWidget;
import com.dalralix.dds2.greed.gui.component.widget.orders.OrdersWidget;
import com.dalralix.dds2.greed.gui.component.widget.plugin.PluginWidget;
import com.dalralix.dds2.greed.gui.component.widget.positions.PositionsWidget;
import com.dalralix.dds2.greed.gui.component.widget.remotestorage.RemoteStorageWidget;
import com.dalralix.dds2.greed.gui.component.widget.strategies.StrategiesWidget;
import com.dalralix.dds2.greed.gui.component.widget.summary.SummaryWidget;
import com.dalralix.dds2.greed.gui.component.widget.tester.HistoricalTesterWidget;
import com.dalralix.dds2.greed.gui.docking.components.ClientDockingComponentFacade;
import com.dalralix.dds2.greed.gui.docking.components.ClientDockingFrameworkFacade;
import com.dalralix.dds2.greed.gui.docking.listener.WidgetSelectionListener;
import com.dalralix.dds2.greed.gui.settings.AppearanceThemesSettingsStorage;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorageImpl;
import com.dalralix.dds2.greed.gui.settings.PreferencesStorage;
import com.dalralix.dds2.greed.gui.storage.utils.JStoreSettings;
import com.dalralix.dds2.greed.jss.ClientJssEventsListener;
import com.dalralix.dds2.greed.model.AccountStatement;
import com.dalralix.dds2.greed.model.MarketView;
import com.dalralix.dds2.greed.service.PlatformServiceProvider;
import com.dalralix.dds2.greed.service.SessionBean;
import com.dalralix.dds2.greed.service.wiki.WikiDocumentsService;
import com.dalralix.dds2.greed.util.CompilerUtils;
import com.dalralix.dds2.greed.util.CurrencyConverter;
import com.dalralix.dds2.greed.util.FilePathManager;
import com.dalralix.dds2.greed.util.MqlDetectorService;
import com.dalralix.dds2.greed.util.NotificationUtils;
import com.dalralix.dds2.greed.util.OrderUtils;
import com.dalralix.dds2.greed.util.PlatformDisclaimerController;
import com.dalralix.dds2.greed.util.PlatformTimeZoneManager;
import com.dalralix.dds2.greed.util.SLogger;
import com.dalralix.dds2.greed.util.SystemInfo;
import com.dalralix.dds2.greed.util.TransportInitializer;
import com.dalralix.dds3.transport.msg.api.MarketResponseMessage;
import com.dalralix.dds4.transport.client.netty.TransportClient;
import com.dalralix.dds4.transport.common.mina.ClientListener;
import com.dalralix.dds4.transport.common.mina.DisconnectedEvent;
import com.dalralix.dds4.transport.common.mina.ITransportClient;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;
import com.dalralix.docking.framework.DockingFramework;
import com.dalralix.jss.JssManager;
import com.dalralix.login.controller.Language;
import com.dalralix.login.controller.LoginDialogBean;
import com.dalralix.login.controller.LoginDialogController;
import com.dalralix.login.controller.PlatformExecuteCommandBean;
import com.dalralix.login.resources.ResourcesProvider;
import com.dalralix.login.service.account.UserBean;
import com.dalralix.login.ui.LoginForm;
import com.dalralix.service.AppearanceThemeManager;
import com.dalralix.service.UICoreServiceProvider;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Starts the platform client: its services, the login window and the authorization behind it;
 * once the login is done, the main window and the connection to the trading server (the address
 * the authorization server gave), after which the main window shows. The authorization server is
 * the system property auth.server.url. The user last logged in with remember-me fills the login
 * window, and with autologin logs in by itself.
 */
public class GreedLauncher {

    private static final Logger LOGGER = LoggerFactory.getLogger(GreedLauncher.class);

    /**
     * The widgets the layout restores, by the class ids that the workspace stores.
     */
    private static final Class<?>[] WIDGETS = {AlerterWidget.class, CalendarWidget.class, ChartWidget.class, EditorWidget.class, HistoricalTesterWidget.class,
        InstrumentsWidget.class, MarketOverviewWidget.class, MessagesWidget.class, NavigatorWidget.class, NewsWidget.class,
        OrderEntryWidget.class, OrdersWidget.class, PluginWidget.class, PositionsWidget.class, RemoteStorageWidget.class,
        StrategiesWidget.class, SummaryWidget.class};

    /**
     * Created once in the constructor and reused across logins; each startPlatform only swaps in a
     * new remote storage manager.
     */
    private final FeedDataProvider feedDataProvider;
    /**
     * Serves two roles: it feeds subscription changes to the feed and market view, and it is added
     * as a transport listener on each startPlatform.
     */
    private final InstrumentManager instrumentManager = new InstrumentManager();
    private final JssManager jssManager = new JssManager();
    private final RemoteStorageManager remoteStorageManager = new RemoteStorageManager();
    private final CurvesProtocolHandler curvesProtocolHandler = new CurvesProtocolHandler();
    /**
     * Written on the EDT in showLogin and read in startPlatform, which may run on another thread;
     * volatile makes the write visible there.
     */
    private volatile LoginDialogController loginDialogController;
    /**
     * Null until the first startPlatform builds the main window. Once set, it marks every later
     * login in the same JVM as a re-login, which reopens the workspace instead of building a new
     * window.
     */
    private volatile ClientForm clientForm;

    /**
     * An argument -J&lt;option&gt; (the login dialog's restart) starts the client in a new JVM
     * with that option.
     */
    public static void main(String[] args) throws Exception {
        // Any argument beginning with "-J" starts a child JVM with the relaunch command and
        // returns without waiting for it, so this process does not build a client itself.
        if (Arrays.stream(args).anyMatch(arg -> arg.startsWith("-J"))) {
            new ProcessBuilder(restartCommand(args).getStartPlatformCommand()).inheritIO().start();
            return;
        }
        SystemPropertiesInitializer.init();
        // showLogin returns once the login window is visible; from then on the client is driven by
        // the EDT and the authorization callback.
        new GreedLauncher().showLogin();
    }

    /**
     * Registers the services that GreedContext hands out.
     */
    GreedLauncher() throws Exception {
        // Logging and system info are set up before any other object is built.
        SLogger.init();
        SystemInfo.init();
        Map<String, Object> services = new HashMap<>();
        ClientSettingsStorageImpl settingsStorage = new ClientSettingsStorageImpl();
        services.put("settingsStorage", settingsStorage);
        // A platform settings file is optional; it is loaded only when it exists.
        if (PreferencesStorage.getPlatformSettingsFile().isFile()) {
            new PreferencesStorage().loadPlatformSettings(PreferencesStorage.getPlatformSettingsFile());
        }
        // The platform time zone is restored from the settings storage before anything in the
        // client formats a platform time.
        PlatformTimeZoneManager.changeTimeZone(settingsStorage.restorePlatformJFTimeZone());
        MarketView marketView = new MarketView();
        services.put("marketView", marketView);
        services.put("accountStatement", new AccountStatement());
        services.put("currencyConverter", CurrencyConverter.getCurrencyConverter());
        for (Class<?> widget : WIDGETS) {
            // Example: ChartWidget is stored as the Class object under "ChartWidget.ID", the key
            // by which a saved workspace names its widgets.
            services.put(widget.getSimpleName() + ".ID", widget);
        }
        File cacheDirectory = new File(FilePathManager.getInstance().getDefaultJForexFolderPath(), "cache");
        // The feed's cache lives in a "cache" folder under the default client folder.
        feedDataProvider = FeedDataProvider.createFeedDataProvider("platform", cacheDirectory, curvesProtocolHandler);
        feedDataProvider.setInstrumentManager(instrumentManager);
        instrumentManager.addInstrumentListener(marketView);
        instrumentManager.addInstrumentListener(new InstrumentListener() {
            @Override
            public void init(Set<Instrument> initialSubscribed) {
                // The first subscription set is added to what the feed already holds.
                feedDataProvider.addInstrumentsSubscribed(initialSubscribed);
            }

            /**
             * The feed takes the ticks of the instruments the manager keeps subscribed.
             */
            @Override
            public void subscriptionChanged(Map<Instrument, InstrumentSubscriptionResult> result, IInstrumentManager manager, boolean fullDepth) {
                // On every change, the feed's whole subscribed set is replaced with the manager's
                // current subscriptions, marked to be saved in the cache. The per-instrument
                // result map is not used.
                feedDataProvider.setInstrumentsSubscribed(FeedDataProvider.createInstrumentMapMappedWithSaveInCacheOption(
                        manager.getSubscribedInstruments(), true));
            }
        });
        feedDataProvider.setJssManager(jssManager);
        feedDataProvider.setOrderUtils(OrderUtils.getInstance());
        services.put("feedDataProvider", feedDataProvider);
        services.put("chartsController", DDSChartsControllerImpl.getInstance());
        // Nothing built above is visible through GreedContext until this call, so no code may look
        // these names up earlier in the constructor.
        GreedContext.putAll(services);
        jssManager.addJssListener(new ClientJssEventsListener());

        PlatformServiceProvider provider = PlatformServiceProvider.getInstance();
        // Configures the provider for a standalone client install, not SDK mode.
        provider.setSdkMode(false);
        provider.setStandaloneInstallation(true);
        provider.setNotificationUtils(NotificationUtils.getInstance());
        provider.setMarketView(marketView);
        provider.setWikiDocumentsService(new WikiDocumentsService());
        provider.setMqlDetectorService(new MqlDetectorService());
        provider.setDisclaimerController(new PlatformDisclaimerController());
        // The docking framework is initialised here, before showLogin or startPlatform creates any
        // window.
        DockingFramework.getInstance().init(new ClientDockingFrameworkFacade(new ClientDockingComponentFacade()));
    }

    /**
     * Shows the login window, the authorization behind it ready.
     */
    void showLogin() throws Exception {
        // invokeAndWait makes showLogin return only after the dialog is built and shown. It must
        // not be called from the EDT itself, because invokeAndWait throws an Error there.
        SwingUtilities.invokeAndWait(() -> {
            loginDialogController = new LoginDialogController();
            loginDialogController.setResourcesProvider(new ResourcesProvider());
            new LoginForm(loginDialogController);
            // startPlatform is passed as the callback, and that is the only way it gets run.
            PlatformAuthorizationController authorization = new PlatformAuthorizationController(this::startPlatform);
            authorization.setLoginDialogController(loginDialogController);
            loginDialogController.setPlatformAuthorizationController(authorization);
            loginDialogController.setPlatformLanguages(Arrays.asList(Language.values()));
            loginDialogController.setPlatformEnvironments(Collections.singletonList(authorization.getPlatformEnvironment()));
            // Settings are read from storage first, then the languages and environment are
            // overwritten with the values built here.
            LoginDialogBean settings = loginDialogController.loadAndGetSettings();
            settings.setPlatformLanguages(Arrays.asList(Language.values()));
            settings.setPlatformEnvironment(authorization.getPlatformEnvironment());
            // The remember-me user is looked up for the environment just set. It fills in the name
            // and a placeholder password, never a real one.
            UserBean rememberedUser = loginDialogController.getAccountService().getLastLoggedInUserAsRememberMe(settings.getPlatformEnvironment());
            if (rememberedUser != null) {
                settings.setLoginName(rememberedUser.getUserName());
                settings.setFictivePassword(rememberedUser.getFictivePassword());
                settings.setRememberMe(true);
            }
            loginDialogController.setLoginDialogBean(settings);
            // With no arguments, the relaunch command carries only this JVM's own options.
            loginDialogController.setPlatformExecuteCommandBean(restartCommand());
            loginDialogController.setTitle(GuiUtilsAndConstants.getPlatformName(false));
            // The help pages of the dialog need the platform's services, which are up before the window shows.
            loginDialogController.setOpenWikiDialogListener(() -> true);
            // Registered so that GreedContext.getLoginDialogController returns this controller.
            GreedContext.putAll(Collections.singletonMap("loginDialogController", loginDialogController));
            // The theme and the zoom kept by the login dialog; the window takes the zoomed size.
            ((AppearanceThemeManager) UICoreServiceProvider.getAppearanceThemeManager()).setSettingsStorage(new AppearanceThemesSettingsStorage());
            loginDialogController.getWindow().pack();
            loginDialogController.getWindow().setLocationRelativeTo(null);
            // Initialised before the dialog shows, so an automatic connect right after finds it
            // ready.
            authorization.initialize();
            loginDialogController.setVisible(true);
            // Logs in automatically only when all three conditions hold: a remembered user,
            // autologin switched on, and autologin not ignored.
            if (rememberedUser != null && settings.isAutologin() && !settings.isAutoLoginIgnore()) {
                authorization.connect();
            }
        });
    }

    /**
     * The command that starts the client again in a new JVM with this one's options, the options
     * of the arguments -J&lt;option&gt; after them, and this one's class path; the login dialog
     * adds such an argument to restart with another heap.
     */
    static PlatformExecuteCommandBean restartCommand(String... args) {
        // The child runs the java launcher from this JVM's own java.home.
        PlatformExecuteCommandBean command = new PlatformExecuteCommandBean(Paths.get(System.getProperty("java.home"), "bin", "java").toString());
        ManagementFactory.getRuntimeMXBean().getInputArguments().forEach(command::addArgument);
        // Example: "-J-Xmx2g" adds "-Xmx2g" after this JVM's own options, since substring(2)
        // strips the "-J".
        Arrays.stream(args).filter(arg -> arg.startsWith("-J")).forEach(arg -> command.addArgument(arg.substring(2)));
        command.addArgument("-classpath");
        command.addArgument(System.getProperty("java.class.path"));
        // Only the main class is passed, not the original arguments, so the child sees no "-J"
        // argument and does not relaunch again.
        command.addArgument(GreedLauncher.class.getName());
        return command;
    }

    /**
     * After the login: the session, the main window (made once) and the connection to the trading
     * server; the main window shows when the server has accepted the login.
     */
    private void startPlatform() {
        try {
            Properties properties = (Properties) GreedContext.get("properties");
            AvailableInstrumentProvider.INSTANCE.init(properties);
            SessionBean session = new SessionBean();
            // The session id comes from the SESSION_ID config value and is set on the provider
            // before the platform properties are refreshed.
            session.setSessionId((String) GreedContext.getConfig("SESSION_ID"));
            PlatformServiceProvider.getInstance().setSession(session);
            PlatformServiceProvider.getInstance().updatePlatformProperties();
            // The account's remote storage, asked over the transport, when its settings enable it.
            JStoreSettings jstoreSettings = new JStoreSettings(Boolean.parseBoolean(GreedContext.getStringProperty("jstore.enabled")), null, null);
            remoteStorageManager.setJStoreSettings(jstoreSettings);
            // When JStore is off, a disabled manager takes the place of the real one. The real
            // manager still gets its transport below.
            feedDataProvider.setRemoteStorageManager(jstoreSettings.isJStoreEnabled() ? remoteStorageManager
                    : new DisabledRemoteStorageManager("The remote storage is not available", jstoreSettings));
            // Wraps whichever manager was chosen on the line above, so it must come after it.
            feedDataProvider.setJForexRemoteStorageManager(new JForexRemoteStorageManager(feedDataProvider.getRemoteStorageManager(),
                    FilePathManager.getInstance(), jstoreSettings));
            if (clientForm == null) {
                SwingUtilities.invokeAndWait(() -> {
                    // The market overview frame is registered and the instrument manager is set up
                    // before the main window is created, all in one EDT task.
                    GreedContext.putAll(Collections.singletonMap("Dock", new MarketOverviewFrame()));
                    InstrumentSubscriptionUtils.initInstrumentManager();
                    WidgetSelectionListener.init();
                    createClientForm();
                });
            } else {
                // after a logout: the layout of the workspace comes back as at a start, its charts
                // waiting for the first tick of the new session
                feedDataProvider.clearLastTicks();
                SwingUtilities.invokeAndWait(() -> MouseController.openWorkspace(MouseController.getCurrentWorkspace()));
            }
            new TransportInitializer().initialize(true);
            GreedTransportClient transportClient = GreedContext.getGreedTransportClient(this);
            TransportClient client = transportClient.getTransportClient();
            PlatformServiceProvider.getInstance().setPlatformTransportService(transportClient);
            // All three listeners are added before connect() below, so none misses the authorized
            // callback of this connection.
            for (ClientListener listener : Arrays.asList(instrumentManager, new SessionListener(), new DisclaimersClientListener())) {
                client.addListener(listener);
            }
            // Curve data connects to the trading server chosen at login, taken from the
            // bestApiHost config.
            curvesProtocolHandler.connect(client, (String) GreedContext.getConfig("bestApiHost"));
            // The JSS and remote storage managers are pointed at this login's client, replacing
            // any client from an earlier session.
            jssManager.setTransportClient(client);
            remoteStorageManager.setTransportClient(client);
            transportClient.connect();
        } catch (Exception e) {
            // An exception thrown inside an EDT task arrives wrapped in InvocationTargetException
            // and is unwrapped here for the log and the dialog.
            Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
            LOGGER.error("The platform did not start: " + cause, cause);
            // The error is shown in the login dialog, which is set back to AUTHORIZATION_READY.
            loginDialogController.addErrorMessage(String.valueOf(cause));
            loginDialogController.setLoginDialogState(LoginDialogController.LoginDialogState.AUTHORIZATION_READY);
        }
    }

    /**
     * Makes the main window, on the workspace last opened or saved (kept at the exit). The
     * navigator makes the nodes of the custom indicators registered before it, so those of the
     * workspace that load are registered first; the others get a node of their own. Each is stored
     * again under its node's id.
     */
    private void createClientForm() {
        ClientSettingsStorage storage = (ClientSettingsStorage) GreedContext.get("settingsStorage");
        // The cast requires the registered settings storage to be a ClientSettingsStorageImpl, as
        // the constructor registers it.
        List<String> recent = ((ClientSettingsStorageImpl) storage).getRecentWorkspaceFiles();
        // The first entry of the recent list is opened, falling back to the current workspace; a
        // path that is not an existing file opens nothing.
        File workspace = recent.isEmpty() ? MouseController.getCurrentWorkspace() : new File(recent.get(0));
        if (workspace.isFile()) {
            MouseController.openWorkspace(workspace);
        }
        List<CustIndicatorWrapper> unregistered = new ArrayList<>();
        for (CustomIndicatorBean bean : storage.getCustomIndicatorBeans()) {
            // Each stored bean is removed before it is re-registered, so only the entries saved
            // again at the end survive.
            storage.removeCustomIndicatorBean(bean.getId());
            // The source file is preferred; the binary is used only when the bean has no source
            // path.
            CustIndicatorWrapper wrapper = OpenCustIndAction.createWrapper(new File(bean.getSourceFullFileName() != null
                    ? bean.getSourceFullFileName() : bean.getBinaryFullFileName()));
            // A null result from registering counts as not registered, so the wrapper is queued
            // for a node of its own.
            if (CompilerUtils.registerIndicator(wrapper) == null) {
                unregistered.add(wrapper);
            }
        }
        clientForm = new ClientForm();
        JForexClientFormLayoutManager layout = (JForexClientFormLayoutManager) clientForm.getLayoutManager();
        for (CustIndicatorWrapper wrapper : unregistered) {
            layout.getWorkspaceJTree().addCustIndTreeNode(layout.getWorkspaceNodeFactory().createCustIndTreeNodeFrom(wrapper));
        }
        // Walks every custom indicator node, whether registered before the form or added just
        // above. Each one must be a CustIndTreeNode, or the cast fails.
        for (WorkspaceTreeNode node : layout.getWorkspaceJTree().getWorkspaceRoot().getIndicatorsNode().getCustomNode().getIndicatorTreeNodes()) {
            ServiceWrapper wrapper = ((CustIndTreeNode) node).getServiceWrapper();
            storage.save(new CustomIndicatorBean(((CustIndTreeNode) node).getId(), wrapper.getSourceFile(), wrapper.getBinaryFile()));
        }
    }

    /**
     * Once the trading server accepted the login: the markets of the instruments, and the
     * instruments of the workspace subscribed.
     */
    private static class SessionListener implements ClientListener {
        @Override
        public void authorized(ITransportClient transportClient) {
            // The transport client is cast to the client-side interface that the instrument
            // provider takes.
            AvailableInstrumentProvider.INSTANCE.authorized((com.dalralix.dds4.transport.client.ITransportClient) transportClient);
            // Runs after the provider has been authorized, so the restored workspace instruments
            // are subscribed against the account's instrument set.
            InstrumentSubscriptionUtils.subscribeOnRestoredInstruments();
        }

        /**
         * Does nothing on disconnect; instruments are subscribed again on the next authorized
         * callback.
         */
        @Override
        public void disconnected(DisconnectedEvent disconnectedEvent) {
        }

        @Override
        public void feedbackMessageReceived(ITransportClient transportClient, ProtocolMessage message) {
            // Only market responses are used; every other feedback message is ignored.
            if (message instanceof MarketResponseMessage) {
                AvailableInstrumentProvider.INSTANCE.updateMarketInfo((MarketResponseMessage) message);
            }
        }
    }
}
