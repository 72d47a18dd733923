/*
 * Drives the curves protocol handler against a fake transport whose answer to each request comes
 * from a function. One test checks that candles of the asked side are read from a JSON history
 * answer. The other checks that an error answer, or a transport that reports itself offline, ends
 * the request with an exception. That test reconnects the same handler to the offline transport
 * and expects its next request to fail as not connected.
 */
package com.dalralix.charts.data.datacache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.dds3.transport.msg.dfs.CandleHistoryGroupMessage;
import com.dalralix.dds3.transport.msg.dfs.CandleSubscribeRequestMessage;
import com.dalralix.dds4.transport.RequestListenableFuture;
import com.dalralix.dds4.transport.client.TransportClientInitBean;
import com.dalralix.dds4.transport.client.netty.TransportClient;
import com.dalralix.dds4.transport.msg.system.ErrorResponseMessage;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.function.Function;

import org.junit.Test;

public class CurvesProtocolHandlerTest {

    /**
     * The transport to a server that answers each request with what the function makes of it.
     */
    private static TransportClient server(boolean online, Function<ProtocolMessage, ProtocolMessage> answers) {
        return new TransportClient(new TransportClientInitBean()) {
            @Override
            public boolean isOnline() {
                return online;
            }

            @Override
            public RequestListenableFuture sendRequestAsync(ProtocolMessage message) {
                // The future is completed before it is returned, so the handler gets the answer at
                // once and no thread has to supply it later.
                RequestListenableFuture future = new RequestListenableFuture(message);
                future.set(answers.apply(message));
                return future;
            }
        };
    }

    private static CandleHistoryGroupMessage history(String candles) {
        CandleHistoryGroupMessage message = new CandleHistoryGroupMessage();
        message.setCandles(candles);
        message.setHistoryFinished(true);
        return message;
    }

    @Test
    public void candlesOfTheAskedSideAreReadFromTheAnswer() throws Exception {
        CurvesProtocolHandler handler = new CurvesProtocolHandler();
        handler.connect(server(true, request -> {
            // The request carries the period in milliseconds, 60000 for one minute.
            assertEquals(60_000L, (long) ((CandleSubscribeRequestMessage) request).getPeriod());
            // Each candle row reads time, open, close, low, high, volume, so the ask row gives the
            // 60000, 2.1, 2.2, 2.0, 2.3 and 8 asserted below. The bid row holds other values, so a
            // mix-up of the two sides would show.
            return history("{\"instrument\":\"EUR/USD\",\"bid\":[[60000,1.1,1.2,1.0,1.3,7]],\"ask\":[[60000,2.1,2.2,2.0,2.3,8]]}");
        }), "test");
        // Asks for one-minute ask candles from 1000 to 120000 and takes the first element of the
        // returned array.
        CandleData ask = (CandleData) handler.loadDataFromDFS(Instrument.EURUSD, Period.ONE_MIN, OfferSide.ASK, 1000, 120_000, false, null)[0];
        assertEquals(60_000, ask.time);
        assertEquals(2.1, ask.open, 1e-9);
        assertEquals(2.2, ask.close, 1e-9);
        assertEquals(2.0, ask.low, 1e-9);
        assertEquals(2.3, ask.high, 1e-9);
        assertEquals(8, ask.vol, 1e-9);
    }

    @Test
    public void aRefusalOrNoConnectionFailsTheRequest() {
        CurvesProtocolHandler handler = new CurvesProtocolHandler();
        handler.connect(server(true, request -> {
            ErrorResponseMessage error = new ErrorResponseMessage();
            error.setReason("Not served");
            return error;
        }), "test");
        try {
            handler.loadServerTime(null);
            fail();
        } catch (DataCacheException e) {
            // The reason text of the error answer must appear inside the exception message.
            assertEquals(true, e.getMessage().contains("Not served"));
        }
        handler.connect(server(false, request -> null), "test");
        try {
            handler.loadLastTick(Instrument.EURUSD, null);
            fail();
        } catch (NotConnectedException e) {
            // expected
        } catch (DataCacheException e) {
            // An offline transport must be reported as not connected; any other data cache failure
            // counts as wrong.
            fail();
        }
    }
}
