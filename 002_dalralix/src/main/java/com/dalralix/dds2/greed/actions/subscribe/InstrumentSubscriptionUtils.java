/*
 * Static entry points for subscribing to and unsubscribing from instruments through the instrument
 * manager held by the feed data provider in GreedContext. initInstrumentManager registers the
 * shared listeners and restores the last selected instrument, and subscribeOnRestoredInstruments
 * subscribes the saved set; methods that need the manager look it up on every call and skip their
 * work when it is absent. Subscription requests are wrapped in action events that are either
 * published to the context or, with the lock flag, run at once. Unsubscribe requests first mark
 * the instruments in a shared UnsubscribedInstrumentsManager, so isScheduledToUnsubscribe can
 * answer before the manager reports the change. The query methods filter active or available
 * instruments through InstrumentAvailabilityManager and work out conversion instruments for
 * strategies.
 */
package com.dalralix.dds2.greed.actions.subscribe;

import com.dalralix.api.ICurrency;
import com.dalralix.api.Instrument;
import com.dalralix.api.instrument.AvailableInstrumentProvider;
import com.dalralix.api.instrument.IFinancialInstrument;
import com.dalralix.api.instrument.subscribe.IInstrumentManager;
import com.dalralix.api.instrument.subscribe.InstrumentListener;
import com.dalralix.api.instrument.subscribe.InstrumentManager;
import com.dalralix.charts.data.datacache.FeedDataProvider;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.InstrumentAvailabilityManager;
import com.dalralix.dds2.greed.gui.component.moverview.MarketOverviewFrame;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.dds2.greed.gui.settings.InstrumentSettingsListener;
import com.dalralix.dds2.greed.model.MarketView;
import com.dalralix.dds2.greed.service.handler.instrument.IInstrumentEventManager;
import com.dalralix.dds2.greed.service.handler.instrument.ticks.IInstrumentTickManager;
import com.dalralix.dds2.greed.util.CurrencyConverter;
import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.util.AWTThreadExecutor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds set of utility methods to interact with Dukacopy {@link IInstrumentManager} instrument subscription.
 */
public class InstrumentSubscriptionUtils {

    private static final Logger LOGGER = LoggerFactory.getLogger(InstrumentSubscriptionUtils.class);

    /**
     * Single instance shared by unsubscribe, which marks instruments, and
     * isScheduledToUnsubscribe, which reads the marks; initInstrumentManager registers it as a
     * listener so that subscription results clear the marks.
     */
    private static final UnsubscribedInstrumentsManager UNSUBSCRIBED_INSTRUMENTS_MANAGER =
        new UnsubscribedInstrumentsManager();

    private static final InstrumentSettingsListener INSTRUMENT_SETTINGS_LISTENER = new InstrumentSettingsListener();

    /**
     * Initialize {@link InstrumentManager}, adding required listeners
     */
    public static void initInstrumentManager() {
        // When the feed data provider or its manager is missing, nothing is registered and the
        // warning in the else branch is the only effect.
        IInstrumentManager instrumentManager = getInstrumentManager();
        if (instrumentManager != null) {
            // Each listener is removed before it is added, so a repeated call leaves it registered
            // once, provided removal drops an existing registration.
            instrumentManager.removeInstrumentListener(UNSUBSCRIBED_INSTRUMENTS_MANAGER);
            instrumentManager.addInstrumentListener(UNSUBSCRIBED_INSTRUMENTS_MANAGER);

            instrumentManager.removeInstrumentListener(INSTRUMENT_SETTINGS_LISTENER);
            instrumentManager.addInstrumentListener(INSTRUMENT_SETTINGS_LISTENER);

            MarketOverviewFrame marketOverviewFrame = GreedContext.getMarketOverviewFrame();
            instrumentManager.removeInstrumentListener(marketOverviewFrame);
            instrumentManager.addInstrumentListener(marketOverviewFrame);

            MarketView marketView = (MarketView) GreedContext.get("marketView");
            instrumentManager.removeInstrumentListener(marketView);
            instrumentManager.addInstrumentListener(marketView);

            final IInstrumentEventManager eventManager = GreedContext.getInstrumentEventManager();
            final ClientSettingsStorage clientSettingsStorage = (ClientSettingsStorage) GreedContext
                .get("settingsStorage");

            // With both services present, the saved selection is restored by firing a selection
            // event on the AWT thread, and full depth is not requested here;
            // subscribeOnRestoredInstruments requests it. Without them, full depth is requested in
            // the else branch instead.
            if (eventManager != null && clientSettingsStorage != null) {

                String instrumentAsString = clientSettingsStorage.restoreLastSelectedInstrument();
                // The stored text is turned back into an instrument; the local is final so the
                // anonymous executor below can use it.
                final Instrument instrument = Instrument.fromString(instrumentAsString);
                new AWTThreadExecutor() {
                    @Override
                    protected void invoke() {
                        eventManager.fireInstrumentSelected(instrument);
                    }
                }.execute(true);
            } else {
                LOGGER.warn("InstrumentEventManager and (or) ClientSettingsStorage are not available. "
                    + "Resotre last selected instrument skipped.");
                subscribeToFullDepth();
            }
            // The tick manager is registered last in both branches, after the selection event has
            // been handed to the AWT executor.
            IInstrumentTickManager instrumentTickManager = GreedContext.getInstrumentTickManager();
            instrumentManager.removeInstrumentListener(instrumentTickManager);
            instrumentManager.addInstrumentListener(instrumentTickManager);
        } else {
            LOGGER.warn("Instrument manager is not available. Initialization skipped.");
        }
    }

    /**
     * Subscribe to instruments which are set in settings ({@link ClientSettingsStorage}). The last selected instrument
     * will also be subscribed.
     */
    public static void subscribeOnRestoredInstruments() {
        IInstrumentManager instrumentManager = getInstrumentManager();
        if (instrumentManager != null) {
            // Unlike initInstrumentManager, the settings storage is used without a null check, so
            // it must be in GreedContext under settingsStorage before this runs.
            ClientSettingsStorage clientSettingsStorage = (ClientSettingsStorage) GreedContext.get("settingsStorage");
            List<Instrument> restoredInstruments = clientSettingsStorage.restoreSelectedInstruments();
            String lastSelectedInstrumentAsString = clientSettingsStorage.restoreLastSelectedInstrument();
            Instrument lastSelectedInstrument = Instrument.fromString(lastSelectedInstrumentAsString);
            // Collecting into a HashSet drops the last selected instrument when it is already
            // among the restored ones: restored {A, B} plus last selected B gives {A, B}.
            Set<Instrument> instrumentsToSubscribe = new HashSet<Instrument>();

            instrumentsToSubscribe.addAll(restoredInstruments);
            instrumentsToSubscribe.add(lastSelectedInstrument);
            // The instrument subscription goes through the unlocked path of the four-argument
            // subscribe, so it is published through GreedContext.publishEvent just like the
            // full-depth request that follows.
            subscribe(instrumentsToSubscribe);

            subscribeToFullDepth();
        } else {
            LOGGER.warn("Instrument manager is not available. Initialization skipped.");
        }
    }

    /**
     * @return {@link IInstrumentManager} if available, otherwise <code>null</code>
     * @see FeedDataProvider#getInstrumentManager()
     * @see GreedContext#get(String)
     */
    public static IInstrumentManager getInstrumentManager() {
        // Null when GreedContext has no feedDataProvider entry or the provider has no manager;
        // callers in this class check for null or pass the value to code that does.
        IInstrumentManager instrumentManager = null;
        FeedDataProvider feedDataProvider = (FeedDataProvider) GreedContext.get("feedDataProvider");
        if (feedDataProvider != null) {
            instrumentManager = feedDataProvider.getInstrumentManager();
        }
        return instrumentManager;
    }

    /**
     * @see InstrumentManager#addInstrumentListener(InstrumentListener)
     */
    public static void addInstrumentListener(InstrumentListener l) {
        IInstrumentManager instrumentManager = getInstrumentManager();
        if (instrumentManager != null) {
            instrumentManager.addInstrumentListener(l);
        } else {
            LOGGER.error("InstrumentManager is not available. Add Instrument Listener skipped: {}", l);
        }
    }

    /**
     * @see InstrumentManager#removeInstrumentListener(InstrumentListener)
     */
    public static void removeInstrumentListener(InstrumentListener l) {
        IInstrumentManager instrumentManager = getInstrumentManager();
        if (instrumentManager != null) {
            instrumentManager.removeInstrumentListener(l);
        } else {
            LOGGER.error("InstrumentManager is not available. Remove Instrument Listener skipped: {}", l);
        }
    }

    /**
     * @see InstrumentManager#getSubscribedInstruments()
     */
    public static Set<Instrument> getSubscribedInstruments() {
        // Falls back to an immutable empty set, so countSubscribedInstruments gives 0 and
        // isInstrumentSubscribed gives false when the manager is missing; callers must not add to
        // the returned set.
        Set<Instrument> subscribedInstruments = Collections.emptySet();
        IInstrumentManager instrumentManager = getInstrumentManager();
        if (instrumentManager != null) {
            subscribedInstruments = instrumentManager.getSubscribedInstruments();
        } else {
            LOGGER.error("InstrumentManager is not available. Unable to get subscribed instruments");
        }
        return subscribedInstruments;
    }

    /**
     * @see #getSubscribedInstruments()
     */
    public static int countSubscribedInstruments() {
        return getSubscribedInstruments().size();
    }

    /** Subscribe to one instrument rather than full depth.
     * 
     * @param instrumentToSubscribe single {@link Instrument} which needs to be subscribed
     * @see #subscribe(Set, Instrument)
     */
    public static void subscribe(Instrument instrumentToSubscribe) {
        // A null selection and both flags false mean no instrument is selected and the event is
        // published rather than run directly.
        subscribe(Collections.singleton(instrumentToSubscribe), null, false, false);
    }

    /**
     * Subscribe to one single while making its selected.
     * 
     * @param instrumentToSubscribe
     * @see #subscribe(Set, Instrument)
     * @see InstrumentListener#subscriptionChanged(Map result, IInstrumentManager, boolean)
     */
    public static void subscribeAndSelect(Instrument instrumentToSubscribe) {
        // The same instrument is both the only member of the set and the selection.
        subscribe(Collections.singleton(instrumentToSubscribe), instrumentToSubscribe, false, false);
    }

    /**
     * Subscribes to set of instruments, with no selection performed. Failed actions can be checked as described in
     * {@link #subscribe(Set, Instrument)}.
     * 
     * @param instrumentsToSubscribe set of instruments which needs to be subscribed
     * @see #subscribe(Set, Instrument)
     */
    public static void subscribe(Set<Instrument> instrumentsToSubscribe) {
        subscribe(instrumentsToSubscribe, null, false, false);
    }

    /**
     * Subscribe method with the given lock flag and no selection.
     * 
     * @see #subscribe(Set instrumentsToSubscribe, Instrument selectedInstrument, boolean lock, boolean toStrategy)
     */
    public static void subscribe(Set<Instrument> instrumentsToSubscribe, boolean lock) {
        subscribe(instrumentsToSubscribe, null, lock, false);
    }

    /**
     * Subscribe method with the given lock and strategy flags and no selection.
     * 
     * @see #subscribe(Set instrumentsToSubscribe, Instrument selectedInstrument, boolean lock, boolean toStrategy)
     */
    public static void subscribe(Set<Instrument> instrumentsToSubscribe, boolean lock, boolean toStrategy) {
        subscribe(instrumentsToSubscribe, null, lock, toStrategy);
    }

    /**
     * Subscribe method with no lock subcription.
     * 
     * @see #subscribe(Set instrumentsToSubscribe, Instrument selectedInstrument, boolean lock, boolean toStrategy)
     */
    public static void subscribe(Set<Instrument> instrumentsToSubscribe, Instrument selectedInstrument) {
        subscribe(instrumentsToSubscribe, selectedInstrument, false, false);
    }

    /**
     * Subscribe set of instruments, with one instrument selected. Publish {@link InstrumentSubscribeActionEvent} event
     * to subscribe set of instruments.
     * 
     * @param lock if true, the action is executed immediately instead of being published.
     * @param toStrategy flag for mark subsctiption strategy.
     * @param instrumentsToSubscribe
     * @param selectedInstrument
     * @see #subscribe(Set, Instrument)
     * @see InstrumentListener#subscriptionChanged(Map result, IInstrumentManager, boolean)
     */
    public static void subscribe(Set<Instrument> instrumentsToSubscribe, Instrument selectedInstrument, boolean lock,
            boolean toStrategy) {
        // A true result from ObjectUtils.filterNull only triggers a warning; the set is still
        // passed to the event.
        if (ObjectUtils.filterNull(instrumentsToSubscribe)) {
            LOGGER.warn("Attempt to subscribe to set of instruments with null element(s). "
                + "Check subscription logic.");
        }

        InstrumentSubscribeActionEvent subscribeActionEvent = new InstrumentSubscribeActionEvent(GreedContext
            .getInstance(), instrumentsToSubscribe, selectedInstrument, lock, toStrategy);

        // With lock set, the subscription runs synchronously on the caller's thread via doAction;
        // otherwise it is handed to GreedContext.publishEvent with the flag true.
        if (lock) {
            subscribeActionEvent.doAction();
        } else {
            GreedContext.publishEvent(subscribeActionEvent, true);
        }
    }

    /**
     * Publishes a full-depth subscription event with the same publish flag as unlocked
     * subscriptions; there is no locked variant.
     */
    public static void subscribeToFullDepth() {
        FullDepthInstrumentSubscribeActionEvent fullDepthInstrumentSubscribeActionEvent =
            new FullDepthInstrumentSubscribeActionEvent(GreedContext.getInstance());
        GreedContext.publishEvent(fullDepthInstrumentSubscribeActionEvent, true);
    }

    /**
     * Publish {@link InstrumentUnsubscribeActionEvent} event to unsubscribe set of instruments.
     */
    public static void unsubscribe(Set<Instrument> instruments) {
        // Marking comes before publishing, so isScheduledToUnsubscribe already returns true while
        // the unsubscribe is pending. The manager is captured now; if it is absent, the event only
        // logs an error when run.
        UNSUBSCRIBED_INSTRUMENTS_MANAGER.addScheduledToUnsubscribe(instruments);
        InstrumentUnsubscribeActionEvent unsubscribeActionEvent = new InstrumentUnsubscribeActionEvent(GreedContext
            .getInstance(), instruments, getInstrumentManager());
        GreedContext.publishEvent(unsubscribeActionEvent);
    }

    /**
     * @return true if the instrument is subscribed.
     */
    public static boolean isInstrumentSubscribed(Instrument instrument) {
        // Fetches the manager's subscribed set on every call.
        return getSubscribedInstruments().contains(instrument);
    }

    /**
     * @return allowed instruments of {@link MarketView#getActiveInstruments()}
     * @see MarketView#getActiveInstruments()
     * @see GreedContext#get(String)
     */
    public static Instrument[] getActiveInstruments() {
        // An empty array when GreedContext has no marketView; otherwise the active instruments in
        // iteration order, without those InstrumentAvailabilityManager disallows.
        List<Instrument> instruments = new ArrayList<Instrument>();
        MarketView marketView = (MarketView) GreedContext.get("marketView");
        if (marketView != null) {
            for (Instrument instr : marketView.getActiveInstruments()) {
                if (InstrumentAvailabilityManager.getInstance().isAllowed(instr)) {
                    instruments.add(instr);
                }
            }
        }
        return instruments.toArray(new Instrument[instruments.size()]);
    }

    /**
     * @return allowed instruments of {@link IInstrumentManager#getAvailableInstruments()}
     * @see IInstrumentManager#getAvailableInstruments()
     * @see #getInstrumentManager()
     */
    public static Instrument[] getAvailableInstruments() {
        // Same filtering as getActiveInstruments, applied to the manager's available instruments;
        // the array is empty when there is no manager.
        List<Instrument> instruments = new ArrayList<Instrument>();
        IInstrumentManager instrumentManager = getInstrumentManager();
        if (instrumentManager != null) {
            for (Instrument instr : instrumentManager.getAvailableInstruments()) {
                if (InstrumentAvailabilityManager.getInstance().isAllowed(instr)) {
                    instruments.add(instr);
                }
            }
        }
        return instruments.toArray(new Instrument[instruments.size()]);
    }

    /**
     * Besides dropping disallowed instruments, this skips any for which
     * AvailableInstrumentProvider has no financial instrument, so the array can be shorter than
     * getAvailableInstruments.
     */
    public static IFinancialInstrument[] getAvailableFinancialInstruments() {
        List<IFinancialInstrument> instruments = new ArrayList<IFinancialInstrument>();
        IInstrumentManager instrumentManager = getInstrumentManager();
        if (instrumentManager != null) {

            for (Instrument instr : instrumentManager.getAvailableInstruments()) {
                if (InstrumentAvailabilityManager.getInstance().isAllowed(instr)) {
                    IFinancialInstrument financialInstrument =
                        AvailableInstrumentProvider.INSTANCE.getFinancialInstrument(instr);
                    if (financialInstrument != null) {
                        instruments.add(financialInstrument);
                    }
                }
            }
        }
        return instruments.toArray(new IFinancialInstrument[instruments.size()]);
    }

    /**
     * Available allowed instruments minus subscribed ones; each check goes through
     * isInstrumentSubscribed, which fetches the subscribed set again for every instrument.
     */
    public static Set<Instrument> getUnsubscribedInstruments() {
        Set<Instrument> unsubscribedInstruments = new HashSet<Instrument>();
        for (Instrument instrument : getAvailableInstruments()) {
            if (instrument != null && !isInstrumentSubscribed(instrument)) {
                unsubscribedInstruments.add(instrument);
            }
        }
        return unsubscribedInstruments;
    }

    /**
     * Returns the given instruments together with the instruments required to convert their secondary currencies
     * to the secondary currency of the default subscribed instrument.
     */
    public static Set<Instrument> addRequiredInstrumentsForStrategy(Set<Instrument> instruments) {
        // For {A}, where A's secondary currency differs from that of the default subscribed
        // instrument, the result holds the instruments CurrencyConverter.getConversionDeps returns
        // plus A; an empty input gives an empty set. The returned set is a new HashSet the caller
        // may change.
        Set<Instrument> result = getRequiredInstrumentsForStrategy(instruments);
        result.addAll(instruments);
        return result;
    }

    private static Set<Instrument> getRequiredInstrumentsForStrategy(Set<Instrument> instruments) {
        Set<Instrument> result = new HashSet<Instrument>();
        if (!ObjectUtils.isNullOrEmpty(instruments)) {
            // usdCurrency holds the secondary currency of
            // InstrumentManager.DEFAULT_SUBSCRIBED_INSTRUMENT, and every conversion below targets
            // it.
            ICurrency usdCurrency = InstrumentManager.DEFAULT_SUBSCRIBED_INSTRUMENT.getSecondaryJFCurrency();
            for (Instrument instrument : instruments) {
                // Null entries and the default instrument itself are skipped, and null or empty
                // dependency sets add nothing.
                if (instrument != null
                    && !ObjectUtils.isEqual(instrument, InstrumentManager.DEFAULT_SUBSCRIBED_INSTRUMENT)) {
                    Set<Instrument> requiredInstruments = CurrencyConverter.getConversionDeps(instrument
                        .getSecondaryJFCurrency(), usdCurrency);
                    if (!ObjectUtils.isNullOrEmpty(requiredInstruments)) {
                        result.addAll(requiredInstruments);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Completely clear {@link InstrumentManager}
     */
    public static void clearInstrumentManager() {
        IInstrumentManager instrumentManager = getInstrumentManager();
        if (instrumentManager != null) {
            instrumentManager.clear();
        } else {
            LOGGER.warn("InstrumentManager is not available. Clear InstrumentManager skipped.");
        }
    }

    /**
     * True from unsubscribe until the manager reports a subscription change for the instrument or
     * the 1000 ms timer in UnsubscribedInstrumentsManager fires; either removal runs on the AWT
     * executor.
     */
    public static boolean isScheduledToUnsubscribe(Instrument instrument) {
        return UNSUBSCRIBED_INSTRUMENTS_MANAGER.isScheduledToUnsubscribe(instrument);
    }
}
