/*
 * Tracks the instruments on best offer ticks and, within them, those on full depth, along with the
 * instruments each strategy task manager needs, and turns changes into subscription requests to
 * the server. Requests go out only once authorized has stored a transport client; before that the
 * sets change locally, and authorized later sends them all. requiredInstruments merges the
 * default, chart and strategy instruments, and unsubscribeFromSDK subtracts that merge before
 * unsubscribing. Server answers arrive in feedbackMessageReceived and are passed on to the
 * listeners, which first receive the current set through init.
 */
package com.dalralix.api.instrument.subscribe;

import com.dalralix.api.Instrument;
import com.dalralix.api.impl.connect.JForexTaskManager;
import com.dalralix.api.instrument.AvailableInstrumentProvider;
import com.dalralix.charts.main.interfaces.DDSChartsController;
import com.dalralix.dds3.transport.msg.api.InstrumentSubscriptionConfig;
import com.dalralix.dds3.transport.msg.api.InstrumentSubscriptionRequestMessage;
import com.dalralix.dds3.transport.msg.api.InstrumentSubscriptionResponseMessage;
import com.dalralix.dds3.transport.msg.api.TicksSubscribeAction;
import com.dalralix.dds4.transport.common.mina.DisconnectedEvent;
import com.dalralix.dds4.transport.common.mina.ITransportClient;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Keeps the instruments the client is subscribed to (best offer, or full depth) and asks the
 * server for their ticks through the transport client it was authorized with. The server's
 * answers go to the instrument listeners. Instruments still used by charts or by running
 * strategies are not unsubscribed by unsubscribeFromSDK.
 */
public class InstrumentManager implements IInstrumentManager {

    private static final Logger LOGGER = LoggerFactory.getLogger(InstrumentManager.class);

    /**
     * Always kept subscribed: the account currency conversions rely on it.
     */
    public static final Instrument DEFAULT_SUBSCRIBED_INSTRUMENT = Instrument.EURUSD;

    private final Set<Instrument> subscribed = Collections.synchronizedSet(new LinkedHashSet<Instrument>());
    /**
     * Each method here that adds to fullDepthSubscribed also adds to subscribed, and unsubscribe
     * removes from both, so full depth instruments are a subset of subscribed.
     */
    private final Set<Instrument> fullDepthSubscribed = Collections.synchronizedSet(new LinkedHashSet<Instrument>());
    /**
     * Keyed by task manager; each value is a private copy of the set passed to
     * setRequiredInstruments.
     */
    private final Map<JForexTaskManager, Set<Instrument>> requiredInstruments = new ConcurrentHashMap<>();
    private final List<InstrumentListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Null until authorized and again after shutdown; volatile so a client set on one thread is
     * seen by send on another.
     */
    private volatile ITransportClient transportClient;

    @Override
    public Set<Instrument> getAvailableInstruments() {
        return AvailableInstrumentProvider.INSTANCE.getInstruments();
    }

    @Override
    public Set<Instrument> getSubscribedInstruments() {
        // Iterating a synchronized set is guarded only under the set's own lock, so the copy is
        // taken inside it; callers get a snapshot they may change.
        synchronized (subscribed) {
            return new LinkedHashSet<>(subscribed);
        }
    }

    @Override
    public Set<Instrument> getFullDepthSubscribedInstruments() {
        synchronized (fullDepthSubscribed) {
            return new LinkedHashSet<>(fullDepthSubscribed);
        }
    }

    @Override
    public void addToSubscribed(Set<Instrument> instruments) {
        addToSubscribed(instruments, true);
    }

    @Override
    public void addToSubscribed(Set<Instrument> instruments, boolean updateRemote) {
        // Only instruments not yet subscribed are recorded and sent: with {EURUSD} subscribed,
        // passing {EURUSD, GBPUSD} sends a request for GBPUSD alone.
        Set<Instrument> added = new LinkedHashSet<>(instruments);
        added.removeAll(getSubscribedInstruments());
        subscribed.addAll(added);
        // With updateRemote false the change is local only; the server hears of it on the next
        // authorized call.
        if (updateRemote) {
            send(added, TicksSubscribeAction.SUBSCRIBE_TO_BEST_OFFER);
        }
    }

    /**
     * Full depth for exactly these instruments: the others go back to the best offer.
     */
    @Override
    public void subscribeToFullDepth(Set<Instrument> instruments) {
        // Example: with full depth {EURUSD, USDJPY} and a call with {USDJPY, GBPUSD}, EURUSD is
        // dropped from full depth and unsubscribed from it but stays in subscribed, and GBPUSD
        // alone is then sent for full depth.
        Set<Instrument> dropped = getFullDepthSubscribedInstruments();
        dropped.removeAll(instruments);
        fullDepthSubscribed.removeAll(dropped);
        send(dropped, TicksSubscribeAction.UNSUBSCRIBE_FROM_FULL_DEPTH);
        addToFullDepthSubscribed(instruments);
    }

    @Override
    public void addToFullDepthSubscribed(Set<Instrument> instruments) {
        Set<Instrument> added = new LinkedHashSet<>(instruments);
        // The comparison is with the full depth set, not with subscribed, so an instrument already
        // on best offer is still sent as a full depth request.
        added.removeAll(getFullDepthSubscribedInstruments());
        subscribed.addAll(added);
        fullDepthSubscribed.addAll(added);
        send(added, TicksSubscribeAction.SUBSCRIBE_TO_FULL_DEPTH);
    }

    @Override
    public void unsubscribe(Set<Instrument> instruments) {
        Set<Instrument> removed = new LinkedHashSet<>(instruments);
        // retainAll drops instruments that were never subscribed, so they are not sent; one
        // complete unsubscribe covers both best offer and full depth.
        removed.retainAll(getSubscribedInstruments());
        subscribed.removeAll(removed);
        fullDepthSubscribed.removeAll(removed);
        send(removed, TicksSubscribeAction.UNSUBSCRIBE_COMPLETELY);
    }

    /**
     * @return the instruments that must stay subscribed: the default one, those of the charts and
     *         of the running strategies, and the additional ones
     */
    @Override
    public Set<Instrument> requiredInstruments(Set<Instrument> additionalCheckInstruments, DDSChartsController chartController) {
        Set<Instrument> required = new LinkedHashSet<>();
        // Added first, so the result always holds it, even with no charts, no strategies and null
        // additional instruments.
        required.add(DEFAULT_SUBSCRIBED_INSTRUMENT);
        required.addAll(instrumentsUsedByCharts(chartController));
        required.addAll(getInstrumentsUsedByRunnables());
        if (additionalCheckInstruments != null) {
            required.addAll(additionalCheckInstruments);
        }
        return required;
    }

    @Override
    public void unsubscribeFromSDK(Set<Instrument> unsubscribeInstruments, Set<Instrument> additionalSubscrbeInstruments,
            DDSChartsController chartController) {
        Set<Instrument> toUnsubscribe = new LinkedHashSet<>(unsubscribeInstruments);
        // Example: unsubscribing {GBPUSD, USDJPY} while a chart shows GBPUSD unsubscribes only
        // USDJPY; EURUSD is kept in every case.
        toUnsubscribe.removeAll(requiredInstruments(additionalSubscrbeInstruments, chartController));
        unsubscribe(toUnsubscribe);
    }

    @Override
    public Set<Instrument> instrumentsUsedByCharts(DDSChartsController chartController) {
        Set<Instrument> instruments = new LinkedHashSet<>();
        // A null controller adds no chart instruments rather than failing.
        if (chartController != null) {
            for (Integer chartId : chartController.getChartControllerIdies()) {
                Collections.addAll(instruments, chartController.getInstruments(chartId));
            }
        }
        return instruments;
    }

    @Override
    public void addInstrumentListener(InstrumentListener listener) {
        listeners.add(listener);
        // The new listener starts from a snapshot of the subscriptions, then hears later server
        // answers through subscriptionChanged.
        listener.init(getSubscribedInstruments());
    }

    @Override
    public void removeInstrumentListener(InstrumentListener listener) {
        listeners.remove(listener);
    }

    @Override
    public List<InstrumentListener> getInstrumentListeners() {
        return new ArrayList<>(listeners);
    }

    /**
     * Records the instruments a strategy needs and subscribes to them.
     */
    @Override
    public void setRequiredInstruments(JForexTaskManager jForexTaskManager, Set<Instrument> instruments) {
        // put replaces any earlier set of the same task manager; the instruments of that earlier
        // set stay subscribed.
        requiredInstruments.put(jForexTaskManager, new LinkedHashSet<>(instruments));
        addToSubscribed(instruments);
    }

    @Override
    public void removeRequiredInstruments(JForexTaskManager jForexTaskManager) {
        // Only forgets the record and unsubscribes nothing, but unsubscribeFromSDK stops keeping
        // these instruments.
        requiredInstruments.remove(jForexTaskManager);
    }

    @Override
    public Set<Instrument> getRequiredInstruments(JForexTaskManager jForexTaskManager) {
        Set<Instrument> instruments = requiredInstruments.get(jForexTaskManager);
        // Returns a fresh set every time, empty for an unknown task manager, so the caller may
        // change it without touching the map.
        return instruments == null ? new LinkedHashSet<Instrument>() : new LinkedHashSet<>(instruments);
    }

    @Override
    public Set<Instrument> getInstrumentsUsedByRunnables() {
        Set<Instrument> instruments = new LinkedHashSet<>();
        // Union over all task managers; an instrument needed by several appears once.
        for (Set<Instrument> required : requiredInstruments.values()) {
            instruments.addAll(required);
        }
        return instruments;
    }

    @Override
    public void clear() {
        // Local state only: nothing is sent to the server, and the listeners and the transport
        // client are kept.
        subscribed.clear();
        fullDepthSubscribed.clear();
        requiredInstruments.clear();
    }

    @Override
    public void shutdown() {
        clear();
        // With the client null, every later send returns without a request until authorized is
        // called again.
        listeners.clear();
        transportClient = null;
    }

    /**
     * The subscriptions are sent again on every (re)authorization.
     */
    @Override
    public void authorized(ITransportClient transportClient) {
        // The client is stored before sending, because send reads it.
        this.transportClient = transportClient;
        Set<Instrument> bestOffer = getSubscribedInstruments();
        Set<Instrument> fullDepth = getFullDepthSubscribedInstruments();
        // Full depth instruments are also in subscribed, so they are removed here to avoid a
        // second, best offer request: subscribed {EURUSD, GBPUSD} with full depth {GBPUSD} sends
        // best offer for EURUSD and full depth for GBPUSD.
        bestOffer.removeAll(fullDepth);
        send(bestOffer, TicksSubscribeAction.SUBSCRIBE_TO_BEST_OFFER);
        send(fullDepth, TicksSubscribeAction.SUBSCRIBE_TO_FULL_DEPTH);
    }

    /**
     * Nothing is reset on disconnection; the kept sets are sent again by the next authorized call.
     */
    @Override
    public void disconnected(DisconnectedEvent disconnectedEvent) {
    }

    /**
     * Hands the server's subscription results on to the listeners, by instrument.
     */
    @Override
    public void feedbackMessageReceived(ITransportClient transportClient, ProtocolMessage protocolMessage) {
        if (protocolMessage instanceof InstrumentSubscriptionResponseMessage) {
            Map<Instrument, InstrumentSubscriptionResult> results = new HashMap<>();
            boolean fullDepth = false;
            for (Map.Entry<String, com.dalralix.dds3.transport.msg.api.InstrumentSubscriptionResult> entry
                    : ((InstrumentSubscriptionResponseMessage) protocolMessage).getSubscriptionResult().entrySet()) {
                // Names that Instrument.fromString cannot parse give null and are left out of the
                // results.
                Instrument instrument = Instrument.fromString(entry.getKey());
                if (instrument != null) {
                    results.put(instrument, new InstrumentSubscriptionResult(entry.getValue()));
                    // A single flag for the whole response: true when any listed instrument is on
                    // full depth.
                    fullDepth |= fullDepthSubscribed.contains(instrument);
                }
            }
            // Every listener receives the same map instance.
            for (InstrumentListener listener : listeners) {
                listener.subscriptionChanged(results, this, fullDepth);
            }
        }
    }

    private void send(Set<Instrument> instruments, TicksSubscribeAction action) {
        // Read once into a local so a concurrent shutdown cannot turn the client null between the
        // check and the send.
        ITransportClient client = transportClient;
        // Empty sets and calls made before authorization send nothing.
        if (instruments.isEmpty() || client == null) {
            return;
        }
        InstrumentSubscriptionConfig config = new InstrumentSubscriptionConfig();
        config.setSubscribeToTicksAction(action);
        // Only the two subscribe actions ask for the last tick, instrument info, first times and
        // status; unsubscribe requests ask for none of them.
        boolean subscribe = action == TicksSubscribeAction.SUBSCRIBE_TO_BEST_OFFER || action == TicksSubscribeAction.SUBSCRIBE_TO_FULL_DEPTH;
        config.setNeedLastTick(subscribe);
        config.setNeedInstrumentInfo(subscribe);
        config.setNeedFirstTimes(subscribe);
        config.setNeedInstrumentStatus(subscribe);
        Set<String> names = new LinkedHashSet<>();
        for (Instrument instrument : instruments) {
            names.add(instrument.toString());
        }
        config.setInstruments(names);
        InstrumentSubscriptionRequestMessage request = new InstrumentSubscriptionRequestMessage();
        // All the instruments go in one config within a single request.
        request.getGroupedInstrumentSubscriptionConfig().add(config);
        // A failed send is only logged; the local sets were already changed, so subscriptions
        // reach the server again only on the next authorized call.
        if (!client.sendMessageNaive(request)) {
            LOGGER.warn("Subscription request {} for {} not sent", action, names);
        }
    }
}
