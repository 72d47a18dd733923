/*
 * Rebuilds the platform transport and tells registered listeners whether that worked. initialize
 * runs initializeImpl on the caller's thread or on a new thread named "Transport initialization".
 * It then calls done on every listener, or failed with the error if any step threw. initializeImpl
 * shuts down the transport client held in GreedContext, obtains a client listener and a client,
 * and publishes both to GreedContext and PlatformServiceProvider. Every method that touches the
 * listener list synchronizes on this instance.
 */
package com.dalralix.dds2.greed.util;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.service.PlatformServiceProvider;
import com.dalralix.dds2.greed.connection.GreedClientListener;
import com.dalralix.dds2.greed.connection.GreedTransportClient;
import com.dalralix.dds2.greed.connection.PlatformTransportBean;
import com.dalralix.dds4.transport.common.mina.ClientListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TransportInitializer {

    private static final Logger LOGGER = LoggerFactory.getLogger(TransportInitializer.class);
    /**
     * This plain list is guarded by this object's monitor. Add, remove and both fire methods are
     * synchronized, so another thread cannot change it during a notification.
     */
    private List<ITransportInitializerListener> listeners = new ArrayList<ITransportInitializerListener>();

    public TransportInitializer() {
        SLogger.add(SLogger.ISSUE.JFOREX_9102, this, SLogger.LogName.TRANSPORT_INITIALIZER,
        		SLogger.STRING_BUFFER.get().append("TransportInitializer, constructor"), true);
    }
    
    public interface ITransportInitializerListener {
        public void done();
        public void failed(Throwable throwable);
    }
    
    public synchronized void addEvent(ITransportInitializerListener transportInitializer) {
        listeners.add(transportInitializer);
    }
    
    public synchronized void removeEvent(ITransportInitializerListener transportInitializer) {
        listeners.remove(transportInitializer);
    }
    
    /**
     * In asynchronous mode this returns right after starting the thread and releases the lock. The
     * thread then takes the same lock in initializeImpl and the fire methods, so listener
     * callbacks run on that thread.
     */
    public synchronized void initialize(boolean synchronously) {
        if (synchronously) {
            try {
                LOGGER.debug("Transport initialization started.");
                initializeImpl();
                LOGGER.debug("Transport initialization finished.");
                fireInitializedEvents();
            } catch (Throwable e) {
                LOGGER.error(e.getMessage(), e);
                fireFailedEvents(e);
            }
        } else {
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    try {
                        LOGGER.debug("Transport initialization started.");
                        TransportInitializer.this.initializeImpl();
                        LOGGER.debug("Transport initialization finished.");
                        fireInitializedEvents();
                    } catch (Throwable e) {
                        LOGGER.error(e.getMessage(), e);
                        fireFailedEvents(e);
                    }
                }
            };
            Thread t = new Thread(r);
           	t.setName("Transport initialization");
            t.start();
        }
    }
    
    /**
     * Each call has its own try, so a listener that throws is logged and the remaining listeners
     * are still notified.
     */
    private synchronized void fireInitializedEvents() {
        for (ITransportInitializerListener transportInitializer : this.listeners) {
            try {
                transportInitializer.done();
            } catch (Throwable e) {
            	LOGGER.error(e.getMessage(), e);
            }
        }
    }
    
    private synchronized void fireFailedEvents(Throwable t) {
        for (ITransportInitializerListener transportInitializer : this.listeners) {
            try {
                transportInitializer.failed(t);
            } catch (Throwable e) {
            	LOGGER.error(e.getMessage(), e);
            }
        }
    }

    private synchronized void initializeImpl() {
        GreedTransportClient transportClient = GreedContext.getGreedTransportClient(this);
        // Errors during teardown are swallowed, and logged only when debug logging is on. A
        // failing old client therefore never prevents the new one from being set up.
        if (transportClient !=null) {
            LOGGER.debug("Shutting down the transport ...");
            try {
                List<ClientListener> listeners = transportClient.getListeners();
                if (listeners != null && listeners.size() > 0) {
                    listeners.clear();
                }
                if (!transportClient.isTerminated()) {
                    transportClient.terminate();
                }
            } catch (Throwable e) {
                if (LOGGER.isDebugEnabled()) {
                	LOGGER.error(e.getMessage(), e);
                }
            }
            LOGGER.debug("Transport shut downed");
        }

        ClientListener clientListener = GreedClientListener.getInstance();
        transportClient = GreedTransportClient.getInstance(clientListener);

        // Both objects go into the context in one putAll under "clientListener" and
        // "transportClient". The client is then registered as the platform transport service and
        // wrapped, with its listener, in the PlatformTransportBean that GreedContext keeps.
        Map<String, Object> tempMap = new ConcurrentHashMap<>();
        tempMap.put("clientListener", clientListener);
        tempMap.put("transportClient", transportClient);
        GreedContext.putAll(tempMap);
        PlatformServiceProvider.getInstance().setPlatformTransportService(transportClient);
        
        PlatformTransportBean platformTransportBean = new PlatformTransportBean(clientListener, transportClient);
        GreedContext.setPlatformTransportBean(platformTransportBean);
    }
}
