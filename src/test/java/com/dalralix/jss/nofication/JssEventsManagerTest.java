/*
 * Tests that a strategy server message wrapped in a pack reaches a listener as a bean. The manager
 * takes the body out of the pack and copies the pack's user and session onto it. It then calls the
 * one listener method that matches the body's type, and the bean carries the body's request id and
 * the same descriptor object.
 */
package com.dalralix.jss.nofication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.dalralix.dds3.transport.msg.jss.JssMessagePack;
import com.dalralix.dds3.transport.msg.jss.StrategyProcessDescriptor;
import com.dalralix.dds3.transport.msg.jss.StrategyRunResponseMessage;
import com.dalralix.jss.nofication.bean.RemoteStrategyRunBean;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Messages of the strategy server reach the listeners as beans: a pack is unwrapped and its body
 * takes the pack's user and session.
 */
public class JssEventsManagerTest {

    /**
     * Each entry holds the name of the listener method called and its first argument.
     */
    private final List<Object[]> calls = new ArrayList<Object[]>();

    private JssEventsManager managerWithRecordingListener() {
        JssEventsManager manager = new JssEventsManager();
        manager.addJssListener((JssEventsListener) Proxy.newProxyInstance(JssEventsListener.class.getClassLoader(),
                new Class<?>[] { JssEventsListener.class }, (proxy, method, args) -> {
                    calls.add(new Object[] { method.getName(), args[0] });
                    return null;
                }));
        return manager;
    }

    @Test
    public void unwrapsPacksAndDeliversTheirBody() {
        JssEventsManager manager = managerWithRecordingListener();
        StrategyRunResponseMessage body = new StrategyRunResponseMessage();
        body.setRequestId("42");
        StrategyProcessDescriptor descriptor = new StrategyProcessDescriptor();
        body.setStrategyProcessDescriptor(descriptor);
        JssMessagePack pack = new JssMessagePack();
        pack.setUserId("user");
        pack.setSessionId("session");
        pack.setBody(body);

        // The first argument is null here; the pack alone is enough for the manager to deliver the
        // event.
        manager.feedbackMessageReceived(null, pack);

        // A run response leads to exactly one listener call, onStrategyRun.
        assertEquals(1, calls.size());
        assertEquals("onStrategyRun", calls.get(0)[0]);
        RemoteStrategyRunBean bean = (RemoteStrategyRunBean) calls.get(0)[1];
        assertEquals("42", bean.getRequestId());
        assertSame(descriptor, bean.getDescriptor());
        // The pack's user and session are written onto the body itself, not only onto the bean.
        assertEquals("user", body.getUserId());
        assertEquals("session", body.getSessionId());
    }
}
