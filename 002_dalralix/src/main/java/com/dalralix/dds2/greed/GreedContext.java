/*
 * A process-wide static registry and event dispatcher that the rest of the client reaches through
 * static calls. Named objects sit in one concurrent map: getters cast what is stored under a fixed
 * name and return null until something puts it there, while the service getters create their
 * object on first use. Property lookups search three layers in turn: the user properties, the
 * account's "properties" entry, then the platform properties. Client mode and label flags are read
 * from system properties once, at class load. Published events go to one of two executors, and
 * their GUI phases are handed to the Event Dispatch Thread.
 */
package com.dalralix.dds2.greed;

import com.dalralix.api.Instrument;
import com.dalralix.api.impl.connect.AuthorizationClient;
import com.dalralix.api.instrument.AvailableInstrumentProvider;
import com.dalralix.charts.data.datacache.FeedDataProvider;
import com.dalralix.charts.main.interfaces.IChartTemplateSettingsStorage;
import com.dalralix.dds2.greed.actions.AppActionEvent;
import com.dalralix.dds2.greed.actions.subscribe.ISubscriptionActionEvent;
import com.dalralix.dds2.greed.connection.GreedTransportClient;
import com.dalralix.dds2.greed.connection.PlatformTransportBean;
import com.dalralix.dds2.greed.gui.JForexClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.component.moverview.MarketOverviewFrame;
import com.dalralix.dds2.greed.gui.component.tree.WorkspaceJTree;
import com.dalralix.dds2.greed.gui.docking.group.IWidgetGroupingEventManager;
import com.dalralix.dds2.greed.gui.docking.group.WidgetGroupingEventManager;
import com.dalralix.dds2.greed.gui.docking.listener.WidgetSelectionListener;
import com.dalralix.dds2.greed.gui.hotkeys.HotkeysManager;
import com.dalralix.dds2.greed.gui.hotkeys.IHotkeysManager;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.dds2.greed.gui.storage.utils.JStoreSettings;
import com.dalralix.dds2.greed.model.AccountStatement;
import com.dalralix.dds2.greed.model.MarketView;
import com.dalralix.dds2.greed.remotelog.IRemoteActLog;
import com.dalralix.dds2.greed.remotelog.IRemoteLog;
import com.dalralix.dds2.greed.service.PlatformServiceProvider;
import com.dalralix.dds2.greed.service.account.AccountInfoMessageManager;
import com.dalralix.dds2.greed.service.account.IAccountInfoMessageManager;
import com.dalralix.dds2.greed.service.handler.amount.ILotAmountUnitsController;
import com.dalralix.dds2.greed.service.handler.amount.LotAmountUnitsController;
import com.dalralix.dds2.greed.service.handler.conditional.ConditionalOrderWidgetStateController;
import com.dalralix.dds2.greed.service.handler.conditional.IConditionalOrderWidgetStateController;
import com.dalralix.dds2.greed.service.handler.frame.FramesController;
import com.dalralix.dds2.greed.service.handler.frame.IFramesController;
import com.dalralix.dds2.greed.service.handler.instrument.IInstrumentEventManager;
import com.dalralix.dds2.greed.service.handler.instrument.InstrumentEventManager;
import com.dalralix.dds2.greed.service.handler.instrument.ticks.IInstrumentTickManager;
import com.dalralix.dds2.greed.service.handler.instrument.ticks.InstrumentTickManager;
import com.dalralix.dds2.greed.service.handler.instrument.tradability.IInstrumentTradabilityStateManager;
import com.dalralix.dds2.greed.service.handler.instrument.tradability.InstrumentTradabilityStateManager;
import com.dalralix.dds2.greed.service.handler.market.IMarketStateController;
import com.dalralix.dds2.greed.service.handler.market.MarketStateController;
import com.dalralix.dds2.greed.service.handler.tickbutton.ITickButtonColorController;
import com.dalralix.dds2.greed.service.handler.tickbutton.TickButtonColorController;
import com.dalralix.dds2.greed.service.handler.widget.IWidgetEventManager;
import com.dalralix.dds2.greed.service.handler.widget.WidgetEventManager;
import com.dalralix.dds2.greed.service.news.INewsManager;
import com.dalralix.dds2.greed.service.news.INewsSubscribeManager;
import com.dalralix.dds2.greed.service.news.NewsManager;
import com.dalralix.dds2.greed.service.news.api.NewsSubscribeManager;
import com.dalralix.dds2.greed.service.order.notification.IOrderNotificationsManager;
import com.dalralix.dds2.greed.service.order.notification.OrderNotificationsManager;
import com.dalralix.dds2.greed.service.webinar.IWebinarManager;
import com.dalralix.dds2.greed.service.webinar.WebinarManager;
import com.dalralix.dds2.greed.util.ApplicationClock;
import com.dalralix.dds2.greed.util.ITimeZoneListener;
import com.dalralix.dds2.greed.util.PlatformTimeZoneManager;
import com.dalralix.login.controller.ILoginDialogController;
import com.dalralix.login.controller.LoginDialogController;

import java.lang.reflect.InvocationTargetException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The platform client's registry and event bus. Objects are registered and looked up by name
 * ("clientGui", "layoutManager", "settingsStorage", "marketView", "transportClient", "properties",
 * widget class ids, ...); the services have typed getters and are created on first use unless one
 * was registered under their name before. Published {@link AppActionEvent}s run their phases on
 * the action threads.
 */
public class GreedContext {

    private static final Logger LOGGER = LoggerFactory.getLogger(GreedContext.class);

    public static final AuthorizationClient AUTHORIZATION_CLIENT = AuthorizationClient.getInstance();
    public static final String CLIENT_VERSION = CommonContext.CLIENT_VERSION;
    /**
     * LIVE, DEMO, PREDEMO or TEST: the kind of server the client was started for.
     */
    public static final String CLIENT_MODE = System.getProperty("jnlp.client.mode", "DEMO").toUpperCase();

    /**
     * Key of the white label's platform name among the account's properties.
     */
    public static final String WLABEL_PLATFORM_NAME_KEY = "wlabel.platform.name";

    /**
     * isLabel compares ignoring case, so "KAKAKU" in jnlp.platform.label also matches. An unset
     * property compares against null and gives false. Like the other flags here, the value is
     * fixed at class load, so a later change to the property has no effect.
     */
    public static final boolean IS_KAKAKU_LABEL = isLabel("kakaku");
    public static final boolean IS_AFT_FX_LABEL = isLabel("aftfx");
    public static final boolean IS_FXDD_LABEL = isLabel("fxdd");
    /**
     * Boolean.getBoolean is true only when the system property jnlp.eu.platform is set to "true",
     * ignoring case; an unset property or any other value gives false.
     */
    public static final boolean IS_EU_PLATFORM = Boolean.getBoolean("jnlp.eu.platform");
    /**
     * Depends on CLIENT_MODE being declared above it. Static fields initialise in textual order,
     * so moving this line above CLIENT_MODE would compare against a null mode and always give
     * false.
     */
    public static final boolean IS_EU_LIVE = IS_EU_PLATFORM && "LIVE".equals(CLIENT_MODE);

    /**
     * Shared, with its time zone kept in step with the platform zone by the listener below.
     * Formats made elsewhere in this class do not get that update.
     */
    public static final SimpleDateFormat PLATFORM_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Keeps PLATFORM_DATE_FORMAT in the platform's time zone (held here: the manager keeps its
     * listeners weakly).
     */
    private static final ITimeZoneListener PLATFORM_DATE_FORMAT_ZONE_LISTENER = zone -> PlatformTimeZoneManager.updateTimeZone(PLATFORM_DATE_FORMAT);
    static {
        // Runs once, when the class loads, after the listener field has been assigned. The field
        // keeps the listener strongly reachable for the life of the class.
        PlatformTimeZoneManager.add(PLATFORM_DATE_FORMAT_ZONE_LISTENER);
    }
    /**
     * No listener is registered for this format, so it stays in the JVM's default time zone even
     * when the platform zone changes.
     */
    public static final DateFormat LOGGER_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    /**
     * getPlatformTimeForLogger builds a fresh format from this pattern on each call, so the shared
     * formats above are never touched from logging threads.
     */
    private static final String LOGGER_TIME_PATTERN = "yyyyMMddHHmmss";

    /**
     * With the constructor private, this is the only GreedContext object. It serves as an event
     * source, not as a holder of state; all state is static.
     */
    private static final GreedContext INSTANCE = new GreedContext();
    /**
     * ConcurrentHashMap rejects null keys and values. That is why get guards against a null name
     * and why putAll turns a null value into a removal instead of a put.
     */
    private static final Map<String, Object> CONTEXT = new ConcurrentHashMap<>();

    /**
     * Actions run side by side here, so a long action does not hold up the others.
     */
    private static final ExecutorService ACTION_EXECUTOR = Executors.newCachedThreadPool(r -> newActionThread(r, "AppAction"));
    /**
     * Ordered actions (and all subscription actions) run one at a time, in publish order.
     */
    private static final ExecutorService ORDERED_ACTION_EXECUTOR = Executors.newSingleThreadExecutor(r -> newActionThread(r, "OrderedAppAction"));

    /**
     * Replaced whole by setUserProperties rather than changed in place, and never null. Readers
     * therefore see either the old set or the new one, and getProperty needs no null check.
     */
    private static volatile Properties userProperties = new Properties();
    private static volatile PlatformTransportBean platformTransportBean;
    private static volatile WidgetSelectionListener widgetSelectionListener;
    /**
     * Starts true, so webinar notifications show until something calls
     * setShowWebinarNotification(false).
     */
    private static volatile boolean showWebinarNotification = true;

    /**
     * Private, so INSTANCE stays the only instance.
     */
    private GreedContext() {
    }

    /**
     * The context object, the source of the events that no component sends.
     */
    public static GreedContext getInstance() {
        return INSTANCE;
    }

    // ------------------------------------------------------------------ registry

    /**
     * @return the object registered under the name, or null
     */
    public static Object get(String name) {
        // The null check is needed because ConcurrentHashMap.get throws NullPointerException on a
        // null key; here a null name simply finds nothing.
        return name == null ? null : CONTEXT.get(name);
    }

    /**
     * Registers every entry of the map; an entry with a null value removes its name.
     */
    public static void putAll(Map<String, Object> objects) {
        // Entries are applied one at a time, not atomically, so a concurrent reader can see some
        // names updated and others not yet. A null key in the map throws NullPointerException from
        // the underlying map.
        for (Map.Entry<String, Object> entry : objects.entrySet()) {
            if (entry.getValue() == null) {
                CONTEXT.remove(entry.getKey());
            } else {
                CONTEXT.put(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * The service registered under the name; the first call creates and registers it.
     */
    @SuppressWarnings("unchecked")
    private static synchronized <T> T getService(String name, Supplier<T> factory) {
        // Synchronized on the class, so two threads asking for the same missing service build it
        // only once: the second caller finds the first one's object. An object put under the same
        // name earlier with putAll is returned instead and the factory never runs. A factory that
        // returns null makes the put throw.
        Object service = CONTEXT.get(name);
        if (service == null) {
            service = factory.get();
            CONTEXT.put(name, service);
        }
        // Unchecked: if something of another type was registered under the name, the
        // ClassCastException shows up at the typed getter's caller, not here.
        return (T) service;
    }

    // ------------------------------------------------------------------ events

    public static void publishEvent(AppActionEvent event) {
        // Plain publishing is unordered, unless the event is a subscription event.
        publishEvent(event, false);
    }

    /**
     * Runs the event's phases on an action thread: updateGuiBefore and updateGuiAfter on the Event
     * Dispatch Thread (each only when the event asks for it), doAction in between on the action
     * thread. An ordered event, and every subscription event, waits until all ordered events
     * published before it have finished. A failing phase is logged and ends that event only.
     */
    public static void publishEvent(AppActionEvent event, boolean ordered) {
        // A null event is dropped without any log entry.
        if (event == null) {
            return;
        }
        Runnable phases = () -> runPhases(event);
        // Subscription events always go to the single ordered thread, whatever the flag says. Two
        // subscription changes therefore never overlap and always apply in publish order.
        if (ordered || event instanceof ISubscriptionActionEvent) {
            ORDERED_ACTION_EXECUTOR.execute(phases);
        } else {
            ACTION_EXECUTOR.execute(phases);
        }
    }

    private static void runPhases(AppActionEvent event) {
        // invokeAndWait blocks the action thread until the EDT phase has finished, so doAction
        // never starts before updateGuiBefore is done. It is safe to call here because runPhases
        // only ever runs on executor threads, never on the EDT.
        try {
            if (event.isUpdateGuiBefore()) {
                SwingUtilities.invokeAndWait(event::updateGuiBefore);
            }
            // Runs on the action thread, off the EDT, between the two GUI phases. If it throws,
            // updateGuiAfter is skipped for this event.
            event.doAction();
            if (event.isUpdateGuiAfter()) {
                SwingUtilities.invokeAndWait(event::updateGuiAfter);
            }
        } catch (Throwable t) {
            // invokeAndWait wraps an exception thrown by a GUI phase in InvocationTargetException,
            // so the cause is unwrapped to log the real failure. Catching Throwable keeps one
            // failing event from escaping into the executor.
            if (t instanceof InvocationTargetException && t.getCause() != null) {
                t = t.getCause();
            }
            LOGGER.error("Failed to run action <" + event.getClass().getName() + ">: " + t.getMessage(), t);
        }
    }

    /**
     * Daemon threads, so actions still queued or running do not keep the JVM alive once the
     * non-daemon threads have ended.
     */
    private static Thread newActionThread(Runnable runnable, String name) {
        Thread thread = new Thread(runnable, name);
        thread.setDaemon(true);
        return thread;
    }

    // ------------------------------------------------------------------ session values and properties

    public static Object getConfig(String key) {
        return CommonContext.getConfig(key);
    }

    public static void setConfig(String key, Object value) {
        CommonContext.setConfig(key, value);
    }

    /**
     * The platform properties that the authorization server gave last, null before.
     */
    public static Properties getGreedProperties() {
        return PlatformServiceProvider.getInstance().getPlatformProperties();
    }

    /**
     * The user properties sent by the strategy server; they take precedence over the account's
     * properties ("properties") and the platform properties.
     */
    public static void setUserProperties(Properties properties) {
        // A null argument installs an empty set instead, which keeps the never-null rule that
        // getProperty relies on.
        userProperties = properties == null ? new Properties() : properties;
    }

    public static Object getProperty(String key) {
        // Example: if the user properties hold readonly=false and the account properties hold
        // readonly=true, the result is "false". A layer is only consulted when every layer before
        // it had nothing. Properties.get is used rather than getProperty, so default tables are
        // not searched and non-string values come back unchanged.
        Object value = userProperties.get(key);
        Object accountProperties = get("properties");
        // The instanceof check also covers the case where no "properties" entry is registered yet:
        // get returns null and this layer is skipped.
        if (value == null && accountProperties instanceof Properties) {
            value = ((Properties) accountProperties).get(key);
        }
        Properties greedProperties = getGreedProperties();
        if (value == null && greedProperties != null) {
            value = greedProperties.get(key);
        }
        return value;
    }

    public static String getStringProperty(String key) {
        Object value = getProperty(key);
        // Non-string values are turned into text with toString; an absent key stays null.
        return value == null ? null : value.toString();
    }

    /**
     * True when the property is set to something other than blank.
     */
    public static boolean isPropertyAvailable(String key) {
        String value = getStringProperty(key);
        // A value of "  " gives false, the same as a missing key; "x" gives true.
        return value != null && !value.trim().isEmpty();
    }

    private static boolean isPropertyTrue(String key) {
        // parseBoolean accepts only "true" in any case. So "TRUE" gives true, while null, "yes"
        // and " true" with a leading space give false, because there is no trim here, unlike
        // isStrategyAllowed.
        return Boolean.parseBoolean(getStringProperty(key));
    }

    private static boolean isLabel(String label) {
        // The label is the receiver, so an unset jnlp.platform.label compares against null and
        // yields false instead of throwing.
        return label.equalsIgnoreCase(System.getProperty("jnlp.platform.label"));
    }

    // ------------------------------------------------------------------ account, server and platform

    public static boolean isLive() {
        // CLIENT_MODE was upper-cased at load, so jnlp.client.mode=live also matches here.
        return "LIVE".equals(CLIENT_MODE);
    }

    public static boolean isDemo() {
        return "DEMO".equals(CLIENT_MODE);
    }

    public static boolean isPreDemo() {
        return "PREDEMO".equals(CLIENT_MODE);
    }

    public static boolean isTest() {
        return "TEST".equals(CLIENT_MODE);
    }

    public static boolean isSnapshotVersion() {
        return LoginDialogController.SNAPSHOT_VERSION.equals(CLIENT_VERSION);
    }

    public static boolean isDalralixPlatform() {
        return CommonContext.isDalralixPlatform();
    }

    public static boolean isStrategyAllowed() {
        return CommonContext.isStrategyAllowed();
    }

    public static boolean isGlobal() {
        // Boolean.TRUE.equals treats a null answer from the provider as false.
        return Boolean.TRUE.equals(PlatformServiceProvider.getInstance().isGlobal());
    }

    public static boolean isGlobalExtended() {
        return isPropertyTrue("global.extended");
    }

    public static boolean isGlobalOrGlobalExtended() {
        return isGlobal() || isGlobalExtended();
    }

    public static boolean hasSpreadMarkup() {
        return PlatformServiceProvider.getInstance().hasSpreadMarkup();
    }

    public static boolean isContest() {
        return isPropertyTrue("contest");
    }

    public static boolean isStrategyContest() {
        return isPropertyTrue("strategy.contest");
    }

    public static boolean isReadOnly() {
        return isPropertyTrue("readonly");
    }

    public static boolean isDeliverableXAU() {
        return isPropertyTrue("deliverable.xau");
    }

    public static boolean isMiniFxAccount() {
        return isPropertyTrue("minifx");
    }

    public static boolean isMicroAccount() {
        return isPropertyTrue("micro.account");
    }

    public static boolean isHideReports() {
        return isPropertyTrue("hide.reports");
    }

    public static boolean isPlaceBidOfferHidden() {
        return isPropertyTrue("place.bid.offer.hidden");
    }

    public static boolean hasPhoneTrading() {
        return isPropertyTrue("phone.trading");
    }

    public static boolean isJapanWL() {
        return isPropertyTrue("wlabel.japan");
    }

    public static boolean isAftWL() {
        return IS_AFT_FX_LABEL;
    }

    public static boolean isRunFromSWFX() {
        return isPropertyTrue("run.from.swfx");
    }

    public static boolean isActivityLoggingEnabled() {
        return isPropertyTrue("activity.logging");
    }

    public static boolean showVJFStrategyExamples() {
        return isPropertyTrue("vjf.strategy.examples");
    }

    public static boolean isMyJStoreEnabled() {
        // Short-circuits: the my.jstore property is only read when the remote storage settings
        // enable JStore at all.
        return isJStoreEnabled() && isPropertyTrue("my.jstore");
    }

    public static boolean isJStoreEnabled() {
        // Null, and so false, before "feedDataProvider" is registered or before that provider has
        // been given a remote storage manager.
        JStoreSettings jStoreSettings = getJStoreSettings();
        return jStoreSettings != null && jStoreSettings.isJStoreEnabled();
    }

    public static JStoreSettings getJStoreSettings() {
        FeedDataProvider feedDataProvider = (FeedDataProvider) get("feedDataProvider");
        if (feedDataProvider == null || feedDataProvider.getRemoteStorageManager() == null) {
            return null;
        }
        return feedDataProvider.getRemoteStorageManager().getJStoreSettings();
    }

    public static boolean isSoundsDisabled() {
        ClientSettingsStorage storage = (ClientSettingsStorage) get("settingsStorage");
        // False until "settingsStorage" is registered, so sounds count as enabled during start-up.
        return storage != null && storage.isSoundsDisabled();
    }

    public static boolean isShowWebinarNotification() {
        return showWebinarNotification;
    }

    public static void setShowWebinarNotification(boolean show) {
        showWebinarNotification = show;
    }

    /**
     * The names of the instruments the account may trade, null before they are known.
     */
    public static Set<String> getSupportedInstrument() {
        // An empty instrument set also gives null, so callers cannot tell "none allowed" from "not
        // known yet". Names come from Instrument.toString.
        Set<Instrument> instruments = AvailableInstrumentProvider.INSTANCE.getInstruments();
        if (instruments == null || instruments.isEmpty()) {
            return null;
        }
        Set<String> names = new HashSet<>();
        for (Instrument instrument : instruments) {
            names.add(instrument.toString());
        }
        return names;
    }

    public static Instrument getDefaultInstrument() {
        // Deliverable gold accounts (deliverable.xau=true) default to XAUUSD; every other account
        // defaults to EURUSD.
        return isDeliverableXAU() ? Instrument.XAUUSD : Instrument.EURUSD;
    }

    public static void setPlatformWeekendMode(com.dalralix.dds3.transport.msg.acc.ManualWeekendMode weekendMode) {
        CommonContext.setPlatformWeekendMode(weekendMode);
    }

    public static void setPlatformTransportBean(PlatformTransportBean bean) {
        platformTransportBean = bean;
    }

    /**
     * @param caller the object asking, for the log
     */
    public static GreedTransportClient getGreedTransportClient(Object caller) {
        // The caller is only written to the debug log; the result is whatever is registered under
        // "transportClient", or null.
        LOGGER.debug("Transport client requested by {}", caller);
        return (GreedTransportClient) get("transportClient");
    }

    /**
     * The trading server the client connected to, as chosen at login ("bestApiHost").
     */
    public static String getBestApiHost() {
        return (String) getConfig("bestApiHost");
    }

    // ------------------------------------------------------------------ time

    /**
     * The server's time, null until the feed knows it.
     */
    public static Long getServerTime() {
        return ApplicationClock.getInstance().getServerTime();
    }

    /**
     * The server's time where known, else the local time.
     */
    public static long getPlatformTime() {
        return ApplicationClock.getInstance().getTime();
    }

    /**
     * The platform time as GMT "yyyyMMddHHmmss".
     */
    public static String getPlatformTimeForLogger() {
        // A new formatter per call, fixed to GMT. The result is 14 digits and ignores the platform
        // time zone that PLATFORM_DATE_FORMAT follows.
        SimpleDateFormat format = new SimpleDateFormat(LOGGER_TIME_PATTERN);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(getPlatformTime());
    }

    // ------------------------------------------------------------------ registered objects

    public static MarketView getMarketView() {
        return (MarketView) get("marketView");
    }

    public static AccountStatement getAccountStatement() {
        return (AccountStatement) get("accountStatement");
    }

    public static MarketOverviewFrame getMarketOverviewFrame() {
        // The market overview frame is registered under the name "Dock".
        return (MarketOverviewFrame) get("Dock");
    }

    public static WorkspaceJTree getWorkspaceJTree() {
        JForexClientFormLayoutManager layoutManager = (JForexClientFormLayoutManager) get("layoutManager");
        // Null until a "layoutManager" is registered.
        return layoutManager == null ? null : layoutManager.getWorkspaceJTree();
    }

    public static ILoginDialogController getLoginDialogController() {
        return (ILoginDialogController) get("loginDialogController");
    }

    public static IChartTemplateSettingsStorage getChartTemplateSettingsStorage() {
        // Shares the name "settingsStorage" with isSoundsDisabled, so the object stored there must
        // implement both ClientSettingsStorage and IChartTemplateSettingsStorage or one of the
        // casts fails.
        return (IChartTemplateSettingsStorage) get("settingsStorage");
    }

    public static IRemoteActLog getRemoteActLog() {
        IRemoteLog remoteLog = PlatformServiceProvider.getInstance().getRemoteLog();
        // Null when the provider has no remote log.
        return remoteLog == null ? null : remoteLog.getRemoteActLog();
    }

    public static WidgetSelectionListener getWidgetSelectionListener() {
        return widgetSelectionListener;
    }

    public static void setWidgetSelectionListener(WidgetSelectionListener listener) {
        widgetSelectionListener = listener;
    }

    // ------------------------------------------------------------------ services

    public static IInstrumentEventManager getInstrumentEventManager() {
        // Every service getter below goes through getService with its own name. Registering an
        // object under one of these names before the first call replaces the default
        // implementation.
        return getService("instrumentEventManager", InstrumentEventManager::new);
    }

    public static IInstrumentTickManager getInstrumentTickManager() {
        return getService("instrumentTickManager", InstrumentTickManager::new);
    }

    public static IInstrumentTradabilityStateManager getInstrumentTradabilityStateManager() {
        return getService("instrumentTradabilityStateManager", InstrumentTradabilityStateManager::new);
    }

    public static IMarketStateController getMarketStateController() {
        return getService("marketStateController", MarketStateController::new);
    }

    public static ITickButtonColorController getTickButtonColorController() {
        return getService("tickButtonColorController", TickButtonColorController::new);
    }

    public static ILotAmountUnitsController getLotAmountUnitsController() {
        return getService("lotAmountUnitsController", LotAmountUnitsController::new);
    }

    public static IConditionalOrderWidgetStateController getConditionalOrderWidgetStateController() {
        return getService("conditionalOrderWidgetStateController", ConditionalOrderWidgetStateController::new);
    }

    public static IWidgetEventManager getWidgetEventManager() {
        return getService("widgetEventManager", WidgetEventManager::new);
    }

    public static IWidgetGroupingEventManager getWidgetGroupingEventManager() {
        return getService("widgetGroupingEventManager", WidgetGroupingEventManager::new);
    }

    public static IFramesController getFramesController() {
        return getService("framesController", FramesController::new);
    }

    public static IAccountInfoMessageManager getAccountInfoMessageManager() {
        return getService("accountInfoMessageManager", AccountInfoMessageManager::new);
    }

    public static INewsSubscribeManager getNewsSubscribeManager() {
        return getService("newsSubscribeManager", NewsSubscribeManager::new);
    }

    /**
     * The news manager of the news panel; created on first use, after the main window.
     */
    public static INewsManager getFxspiderNewsManager() {
        // Stored under "newsManager", not under the method's name.
        return getService("newsManager", NewsManager::new);
    }

    public static IWebinarManager getWebinarManager() {
        return getService("webinarManager", WebinarManager::new);
    }

    public static IOrderNotificationsManager getOrderNotificationManager() {
        return getService("orderNotificationsManager", OrderNotificationsManager::new);
    }

    public static IHotkeysManager getHotkeysManager() {
        return getService("hotkeysManager", HotkeysManager::new);
    }
}
