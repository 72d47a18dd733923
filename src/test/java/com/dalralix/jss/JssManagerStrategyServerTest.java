/*
 * Tests the client's requests to the strategy server against the trading server that
 * StandInLogin.startTrading starts for each test. Before each test the manager is connected, and
 * one proxy listener turns every notification into an entry of a blocking queue. The next helper
 * reads that queue by event type and keeps events of other types for later calls. Each test
 * launches a strategy and takes its process id from the run reply. It then lists, reads or changes
 * the strategy's parameters, or stops it, and checks the event each request brings back.
 */
package com.dalralix.jss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.dalralix.api.IDownloadableStrategy.ComponentType;
import com.dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean;
import com.dalralix.dds2.greed.agent.strategy.bean.VJFStrategyBean;
import com.dalralix.dds2.greed.agent.strategy.params.ParameterLocal;
import com.dalralix.dds2.greed.agent.strategy.preset.StrategyPreset;
import com.dalralix.dds2.greed.StandInLogin;
import com.dalralix.dds3.transport.msg.jss.StrategyParameter;
import com.dalralix.dds3.transport.msg.jss.StrategyProcessDescriptor;
import com.dalralix.dds3.transport.msg.jss.StrategyState;
import com.dalralix.dds4.transport.client.netty.TransportClient;
import com.dalralix.jss.nofication.JssEventsListener;
import com.dalralix.jss.nofication.bean.RemoteStrategiesListBean;
import com.dalralix.jss.nofication.bean.RemoteStrategyLiveParametersBean;
import com.dalralix.jss.nofication.bean.RemoteStrategyRunBean;
import com.dalralix.jss.nofication.bean.RemoteStrategyStateChangeBean;
import com.dalralix.jss.nofication.bean.RemoteStrategyStopBean;
import com.dalralix.jss.nofication.bean.RemoteStrategyUpdateBean;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The client's strategy server requests against the trading server stand-in: a strategy started
 * remotely from its file or from the strategy server's store runs with its parameters, its
 * parameters are read and changed, and it stops.
 */
public class JssManagerStrategyServerTest {

    /**
     * Created anew in each setUp, so every test sees a server on which only its own strategies
     * run.
     */
    private StandInLogin.TradingAlone trading;
    private TransportClient client;
    private final JssManager manager = new JssManager();
    /**
     * Filled from the transport's threads by the listener proxy and drained by next on the test
     * thread.
     */
    private final BlockingQueue<Object> events = new LinkedBlockingQueue<Object>();
    /**
     * Events taken from the queue that a call of next did not ask for, kept for a later call that
     * asks for their type.
     */
    private final List<Object> received = new ArrayList<Object>();

    @Before
    public void connect() throws Exception {
        trading = StandInLogin.startTrading("strategies");
        client = trading.client;
        manager.setTransportClient(client);
        // The proxy answers every listener method the same way, queueing its first argument; the
        // bean type alone tells next which notification it was.
        manager.addJssListener((JssEventsListener) Proxy.newProxyInstance(JssEventsListener.class.getClassLoader(),
                new Class<?>[] { JssEventsListener.class }, (proxy, method, args) -> {
                    events.add(args[0]);
                    return null;
                }));
        // The listener is added before connecting, so no event the connection sends is lost;
        // waiting for the transport to be online makes the first request of a test go out on a
        // live connection.
        client.connect();
        StandInLogin.waitFor(manager::isTransportOnline);
    }

    @After
    public void disconnect() {
        trading.stop();
    }

    /**
     * The next event of the type; the transport may hand on events of different types out of order.
     */
    @SuppressWarnings("unchecked")
    private <T> T next(Class<T> type) throws InterruptedException {
        // Earlier stashed events are searched first, so an event that arrived before it was asked
        // for is still found. Only then does the loop wait on the queue. A wait of 10 seconds with
        // no event fails the test with a message naming the missing type.
        while (true) {
            for (Iterator<Object> i = received.iterator(); i.hasNext();) {
                Object event = i.next();
                if (type.isInstance(event)) {
                    i.remove();
                    return (T) event;
                }
            }
            Object event = events.poll(10, TimeUnit.SECONDS);
            assertNotNull("no " + type.getSimpleName(), event);
            received.add(event);
        }
    }

    /**
     * One preset with a single double parameter named amount; the tests expect the server to
     * report its value as the string 0.5.
     */
    private static StrategyPreset amount() {
        return new StrategyPreset("default", "Default", Collections.singletonList(new ParameterLocal("default",
                "amount", "Amount", null, false, false, 0.01, double.class, 0.5, false, null, false)));
    }

    private StrategyNewBean launch() throws Exception {
        // The 40000 zero bytes are more than the 32 KB chunk that JssManagerTest checks. The pack
        // therefore goes out as two chunks, of 32768 and 7232 bytes. These tests check only ids,
        // states and parameters, not the file content.
        File pack = File.createTempFile("Remote", ".jfx");
        pack.deleteOnExit();
        Files.write(pack.toPath(), new byte[40000]);
        StrategyNewBean bean = StrategyNewBean.createFilelessBean(new JssManagerTest.IdleStrategy());
        bean.setName("Remote");
        bean.setBinaryFile(pack);
        bean.setActivePreset(amount());
        // The second argument is the stop-on-error flag that every chunk carries, as
        // JssManagerTest shows with true.
        String requestId = manager.launchStrategyWithBeanUpdateAsynch(bean, false);
        StrategyProcessDescriptor descriptor = next(RemoteStrategyRunBean.class).getDescriptor();
        // The run reply carries the request id the launch returned, which ties it to this launch.
        assertEquals(requestId, descriptor.getRequestId());
        assertEquals(StrategyState.LAUNCHED, next(RemoteStrategyStateChangeBean.class).getStrategyState());
        // Stop and parameter requests address the running process by this id, so it must be set
        // before launch returns the bean.
        bean.setRemoteProcessId(descriptor.getPid());
        return bean;
    }

    @Test
    public void aStrategyStartedRemotelyIsListedRunningWithItsParametersAndStops() throws Exception {
        StrategyNewBean bean = launch();
        manager.requestStrategiesListAsynch();
        // Only one strategy runs on this test's server, so the first listed descriptor is the one
        // just launched.
        StrategyProcessDescriptor listed = next(RemoteStrategiesListBean.class).getStrategyProcessDescriptors().iterator().next();
        assertEquals(bean.getRemoteProcessId(), listed.getPid());
        assertEquals("0.5", listed.getParameters().iterator().next().getValue());

        manager.stopStrategyAsynch(bean);
        // The stop reply comes first and reports no error; the TERMINATED state change follows it.
        assertFalse(next(RemoteStrategyStopBean.class).isError());
        assertEquals(StrategyState.TERMINATED, next(RemoteStrategyStateChangeBean.class).getStrategyState());
    }

    @Test
    public void aStrategyOfTheStoreStartsRemotelyWithItsParameters() throws Exception {
        // A store strategy is named by its id and name and has no binary file, so nothing is read
        // from disk.
        VJFStrategyBean bean = new VJFStrategyBean();
        bean.setVjfId(2L);
        bean.setName("MovingAverageCross");
        bean.setComponentType(ComponentType.BLOCK_STRATEGY);
        bean.setActivePreset(amount());
        String requestId = manager.launchStrategyWithBeanUpdateAsynch(bean, false);
        StrategyProcessDescriptor descriptor = next(RemoteStrategyRunBean.class).getDescriptor();
        assertEquals(requestId, descriptor.getRequestId());
        // The descriptor reports the store strategy's name as its file name.
        assertEquals("MovingAverageCross", descriptor.getFileName());
        assertEquals("0.5", descriptor.getParameters().iterator().next().getValue());
    }

    @Test
    public void aRemoteStrategysParametersAreReadAndChanged() throws Exception {
        StrategyNewBean bean = launch();
        manager.requestStrategyParametersAsynch(bean);
        RemoteStrategyLiveParametersBean parameters = next(RemoteStrategyLiveParametersBean.class);
        assertEquals(bean.getRemoteProcessId(), parameters.getPid());
        // The only parameter of the amount preset, as the process reports it while it runs.
        StrategyParameter amount = parameters.getParameters().iterator().next();
        assertEquals("amount", amount.getName());

        // The changed value is set on the reported parameter object, and the same collection goes
        // back with the process id.
        amount.setValue("0.75");
        manager.changeStrategyParametersAsynch(bean.getRemoteProcessId(), parameters.getParameters());
        assertFalse(next(RemoteStrategyUpdateBean.class).isError());
        // The list is requested again to show that the server keeps 0.75 rather than only
        // acknowledging the update.
        manager.requestStrategiesListAsynch();
        assertEquals("0.75", next(RemoteStrategiesListBean.class).getStrategyProcessDescriptors().iterator().next().getParameters()
                .iterator().next().getValue());
    }
}
