/*
 * Checks the sentiment index returned by the data service that IndicatorHelper builds, using a
 * dynamic-proxy protocol handler in place of the server behind FeedDataProvider. Each test calls
 * dataService with the bars the fake server should answer with. The proxy records every request
 * message it is asked to handle in requests, so tests can check the period and end time that were
 * asked for. The provider's clock is pinned to NOW before the service is made. close shuts that
 * provider after each test, so every test has to call dataService first.
 */
package com.dalralix.api.impl.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalralix.api.IDataService;
import com.dalralix.api.IFXSentimentIndex;
import com.dalralix.api.Instrument;
import com.dalralix.api.Period;
import com.dalralix.charts.data.datacache.FeedDataProvider;
import com.dalralix.charts.data.datacache.ICurvesProtocolHandler;
import com.dalralix.charts.data.datacache.ProtocolMessageHandler;
import com.dalralix.dds2.greed.util.IndicatorHelper;
import com.dalralix.dds3.transport.msg.dfs.DFSentimentIndexBarResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.DFSentimentIndexGroupRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DFSentimentIndexGroupResponseMessage;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The sentiment bar's data service as the platform makes it (IndicatorHelper.createDataService) over
 * the data feed server's sentiment index bars.
 */
public class JForexDataServiceTest {

    /**
     * Used as the feed's current time, and so as the end time the request must carry.
     */
    private static final long NOW = 1546860600000L; // 2019-01-07 11:30 UTC

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Every request message the fake server was asked to handle, in call order; filled even when
     * the server gives no answer.
     */
    private final List<DFSentimentIndexGroupRequestMessage> requests = new ArrayList<>();
    /**
     * Set by dataService; close relies on it being set.
     */
    private FeedDataProvider feedDataProvider;

    @After
    public void close() {
        feedDataProvider.close();
    }

    /**
     * A server that answers sentiment requests with the bars given, or not at all when there are none.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    private IDataService dataService(final DFSentimentIndexBarResponseMessage... bars) throws Exception {
        // Only processMessage with a ProtocolMessageHandler gets an answer; any other call returns
        // false for boolean methods and null otherwise, so the provider's other traffic is
        // ignored.
        ICurvesProtocolHandler server = (ICurvesProtocolHandler) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { ICurvesProtocolHandler.class }, (proxy, method, args) -> {
                    if (method.getName().equals("processMessage") && args[0] instanceof ProtocolMessageHandler) {
                        ProtocolMessageHandler handler = (ProtocolMessageHandler) args[0];
                        // The handler builds the request itself, so recording it shows exactly
                        // what the data service asked for.
                        requests.add((DFSentimentIndexGroupRequestMessage) handler.createRequestMessage());
                        // With no bars the handler is never given a response, which is how a
                        // silent server is modelled.
                        if (bars.length == 0) {
                            return null;
                        }
                        DFSentimentIndexGroupResponseMessage response = new DFSentimentIndexGroupResponseMessage();
                        response.setSentimentIndices(Arrays.asList(bars));
                        // A comparator that calls every pair equal keeps the set to one element,
                        // which is enough for the single response, and the message need not be
                        // Comparable.
                        TreeSet responses = new TreeSet<>((a, b) -> 0);
                        responses.add(response);
                        return handler.handleResponseMessages(responses);
                    }
                    return method.getReturnType() == boolean.class ? false : null;
                });
        feedDataProvider = FeedDataProvider.createFeedDataProvider("test", folder.getRoot(), server);
        // Setting the clock before building the service makes the request end at NOW.
        feedDataProvider.setCurrentTime(NOW);
        return IndicatorHelper.createDataService(feedDataProvider);
    }

    private static DFSentimentIndexBarResponseMessage bar(long time, double close) {
        DFSentimentIndexBarResponseMessage bar = new DFSentimentIndexBarResponseMessage();
        bar.setIndexTime(time);
        bar.setBarTime(time);
        bar.setOpen(50);
        bar.setHigh(70);
        bar.setLow(40);
        bar.setClose(close);
        return bar;
    }

    @Test
    public void theIndexIsTheCloseOfTheLastHalfHourBar() throws Exception {
        // Two half-hour bars, an hour and half an hour before now; the later one closes at 62.5.
        IFXSentimentIndex index = dataService(bar(NOW - 3600_000L, 55), bar(NOW - 1800_000L, 62.5)).getFXSentimentIndex(Instrument.EURUSD);

        assertEquals(62.5, index.getIndexValue(), 0);
        assertEquals(NOW - 1800_000L, index.getIndexTime());
        assertEquals(25, index.getIndexTendency(), 1e-9);
        DFSentimentIndexGroupRequestMessage request = requests.get(0);
        // The request asks for thirty-minute bars ending at the pinned current time.
        assertEquals(Long.valueOf(Period.THIRTY_MINS.getInterval()), request.getTimeInterval());
        assertEquals(Long.valueOf(NOW), request.getIndexEndTime());
    }

    @Test
    public void noIndexWhenTheServerDoesNotAnswer() throws Exception {
        // Even with no answer, exactly one request is sent and the index comes back null.
        assertNull(dataService().getFXSentimentIndex(Instrument.EURUSD));
        assertEquals(1, requests.size());
    }
}
