/*
 * Drives InstrumentManager against a proxy transport client that records each request passed to
 * sendMessageNaive in `sent`. Any other call on the client throws, so the test fails if the
 * manager uses anything else. The first test checks that subscriptions queued before
 * authorized(client) are sent on authorization, that later adds send only the new instruments, and
 * that a server response reaches a registered listener keyed by Instrument. The second test checks
 * which instruments unsubscribeFromSDK keeps. JUnit 4 builds a new instance for each test, so
 * `sent` and `manager` start empty every time.
 */
package com.dalralix.api.instrument.subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalralix.api.Instrument;
import com.dalralix.charts.main.interfaces.DDSChartsController;
import com.dalralix.dds3.transport.msg.api.InstrumentSubscriptionConfig;
import com.dalralix.dds3.transport.msg.api.InstrumentSubscriptionRequestMessage;
import com.dalralix.dds3.transport.msg.api.InstrumentSubscriptionResponseMessage;
import com.dalralix.dds3.transport.msg.api.TicksSubscribeAction;
import com.dalralix.dds4.transport.common.mina.ITransportClient;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

/**
 * Subscription of instruments through InstrumentManager: the requests sent to the server, the
 * results handed on to the listeners, and the instruments kept subscribed.
 */
public class InstrumentManagerTest {

    /**
     * Requests in the order they were sent; the index given to config(n) is that send order.
     */
    private final List<InstrumentSubscriptionRequestMessage> sent = new ArrayList<>();
    /**
     * Any method other than sendMessageNaive throws UnsupportedOperationException naming the
     * method. This includes toString, equals and hashCode, which a Proxy also routes to this
     * handler.
     */
    private final ITransportClient client = (ITransportClient) Proxy.newProxyInstance(ITransportClient.class.getClassLoader(),
            new Class<?>[] { ITransportClient.class }, (proxy, method, args) -> {
                if (method.getName().equals("sendMessageNaive")) {
                    sent.add((InstrumentSubscriptionRequestMessage) args[0]);
                    return true;
                }
                throw new UnsupportedOperationException(method.getName());
            });
    private final InstrumentManager manager = new InstrumentManager();

    @Test
    public void subscriptionsAreSentAndResultsReachTheListeners() {
        // before authorization nothing can be sent; the subscriptions are sent on authorization
        manager.addToSubscribed(new HashSet<>(Arrays.asList(Instrument.EURUSD, Instrument.GBPUSD)));
        // EUR/USD is in both sets, yet the assertions below expect it only in the full-depth
        // request and not in the best-offer one.
        manager.addToFullDepthSubscribed(Collections.singleton(Instrument.EURUSD));
        assertTrue(sent.isEmpty());
        manager.authorized(client);
        // One request per tick action: the first has best offer for GBP/USD, the second has full
        // depth for EUR/USD.
        assertEquals(2, sent.size());
        assertEquals(Collections.singleton("GBP/USD"), config(0).getInstruments());
        assertEquals(TicksSubscribeAction.SUBSCRIBE_TO_BEST_OFFER, config(0).getSubscribeToTicksAction());
        assertEquals(Collections.singleton("EUR/USD"), config(1).getInstruments());
        assertEquals(TicksSubscribeAction.SUBSCRIBE_TO_FULL_DEPTH, config(1).getSubscribeToTicksAction());

        // only what is new is sent
        manager.addToSubscribed(EnumSet.of(Instrument.GBPUSD, Instrument.USDJPY));
        // GBP/USD is already subscribed, so the third request carries only USD/JPY.
        assertEquals(Collections.singleton("USD/JPY"), config(2).getInstruments());

        final Map<Instrument, InstrumentSubscriptionResult> received = new LinkedHashMap<>();
        // A one-element array so that the anonymous listener can set the flag; captured locals
        // must be effectively final.
        final boolean[] fullDepth = new boolean[1];
        manager.addInstrumentListener(new InstrumentListener() {
            @Override
            public void init(Set<Instrument> initialSubscribed) {
            }

            @Override
            public void subscriptionChanged(Map<Instrument, InstrumentSubscriptionResult> result,
                    IInstrumentManager instrumentManager, boolean depth) {
                received.putAll(result);
                fullDepth[0] = depth;
            }
        });
        InstrumentSubscriptionResponseMessage response = new InstrumentSubscriptionResponseMessage();
        // Fully qualified because the transport's InstrumentSubscriptionResult has the same simple
        // name as the subscribe package's type used in the listener's map.
        response.getSubscriptionResult().put("EUR/USD", new com.dalralix.dds3.transport.msg.api.InstrumentSubscriptionResult());
        response.getSubscriptionResult().put("XYZ/ABC", new com.dalralix.dds3.transport.msg.api.InstrumentSubscriptionResult());
        // Of the two names in the response, only EUR/USD reaches the listener; XYZ/ABC matches no
        // Instrument and is dropped. The listener is also expected to get the depth flag as true.
        manager.feedbackMessageReceived(client, response);
        assertEquals(Collections.singleton(Instrument.EURUSD), received.keySet());
        assertTrue(fullDepth[0]);
    }

    @Test
    public void instrumentsInUseStaySubscribed() {
        // Authorized first, so the next addToSubscribed sends at once.
        manager.authorized(client);
        manager.addToSubscribed(EnumSet.of(Instrument.EURUSD, Instrument.GBPUSD, Instrument.USDJPY, Instrument.AUDUSD));
        // The charts controller reports a single chart id, 7, whose only instrument is USD/JPY;
        // any other call throws.
        DDSChartsController charts = (DDSChartsController) Proxy.newProxyInstance(DDSChartsController.class.getClassLoader(),
                new Class<?>[] { DDSChartsController.class }, (proxy, method, args) -> {
                    if (method.getName().equals("getChartControllerIdies")) {
                        return Collections.singleton(7);
                    } else if (method.getName().equals("getInstruments")) {
                        return new Instrument[] { Instrument.USDJPY };
                    }
                    throw new UnsupportedOperationException(method.getName());
                });
        // EUR/USD is the default, USD/JPY is on a chart, AUD/USD is asked to stay
        manager.unsubscribeFromSDK(EnumSet.of(Instrument.EURUSD, Instrument.GBPUSD, Instrument.USDJPY),
                Collections.singleton(Instrument.AUDUSD), charts);
        // Only GBP/USD is dropped. EUR/USD stays as the default, USD/JPY stays because of the
        // chart, and AUD/USD stays because it is in the keep set.
        assertEquals(EnumSet.of(Instrument.EURUSD, Instrument.USDJPY, Instrument.AUDUSD), manager.getSubscribedInstruments());
        InstrumentSubscriptionConfig last = config(sent.size() - 1);
        // The last request sent must be a complete unsubscribe of GBP/USD alone.
        assertEquals(TicksSubscribeAction.UNSUBSCRIBE_COMPLETELY, last.getSubscribeToTicksAction());
        assertEquals(Collections.singleton("GBP/USD"), last.getInstruments());
    }

    /**
     * Takes the first grouped config of the n-th sent request; the assertions look at no other
     * config of a request.
     */
    private InstrumentSubscriptionConfig config(int request) {
        return sent.get(request).getGroupedInstrumentSubscriptionConfig().iterator().next();
    }
}
