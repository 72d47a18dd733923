/*
 * Mutable holder for the settings used to set up a transport client: server address, authorization
 * provider, client listener, transport name, two executors, a threading flag and allowed SSL
 * protocols. Each setter and getter stores or returns the field reference as given.
 */
package com.dalralix.dds4.transport.client;

import com.dalralix.dds4.transport.client.authorization.AbstractClientAuthorizationProvider;
import com.dalralix.dds4.transport.client.executor.ITransportClientEventExecutor;
import com.dalralix.dds4.transport.common.mina.ClientListener;

import java.net.InetSocketAddress;
import java.util.Set;
import java.util.concurrent.Executor;

public class TransportClientInitBean {

    /**
     * Remote endpoint to connect to. It stays null until set by the constructor or setAddress.
     */
    private InetSocketAddress address;
    private AbstractClientAuthorizationProvider authorizationProvider;
    private ClientListener listener;
    private String transportName;
    private ITransportClientEventExecutor executor;
    private Executor minaThreadPoolExecutor;
    /**
     * Flag read through isUseManualThreadModelForTransportClientExecutor. It is false after the
     * no-argument constructor.
     */
    private boolean useManualThreadModelForTransportClientExecutor;
    /**
     * Not set by either constructor, so it is null unless setSslProtocols is called.
     */
    private Set<String> sslProtocols;

    /**
     * Leaves every reference field null and the flag false, so setters must fill in what the
     * caller needs.
     */
    public TransportClientInitBean() {
    }

    /**
     * Sets seven fields in one call; sslProtocols is not a parameter and stays null.
     */
    public TransportClientInitBean(InetSocketAddress address, AbstractClientAuthorizationProvider authorizationProvider, ClientListener listener, String transportName,
        ITransportClientEventExecutor executor, Executor minaThreadPoolExecutor, boolean useManualThreadModelForTransportClientExecutor) {
        super();
        this.address = address;
        this.authorizationProvider = authorizationProvider;
        this.listener = listener;
        this.transportName = transportName;
        this.executor = executor;
        this.minaThreadPoolExecutor = minaThreadPoolExecutor;
        this.useManualThreadModelForTransportClientExecutor = useManualThreadModelForTransportClientExecutor;
    }

    /**
     * @return the address
     */
    public InetSocketAddress getAddress() {
        return address;
    }

    /**
     * @param address the address to set
     */
    public void setAddress(InetSocketAddress address) {
        this.address = address;
    }

    /**
     * @return the authorizationProvider
     */
    public AbstractClientAuthorizationProvider getAuthorizationProvider() {
        return authorizationProvider;
    }

    /**
     * @param authorizationProvider the authorizationProvider to set
     */
    public void setAuthorizationProvider(AbstractClientAuthorizationProvider authorizationProvider) {
        this.authorizationProvider = authorizationProvider;
    }

    /**
     * @return the listener
     */
    public ClientListener getListener() {
        return listener;
    }

    /**
     * @param listener the listener to set
     */
    public void setListener(ClientListener listener) {
        this.listener = listener;
    }

    /**
     * @return the transportName
     */
    public String getTransportName() {
        return transportName;
    }

    /**
     * @param transportName the transportName to set
     */
    public void setTransportName(String transportName) {
        this.transportName = transportName;
    }

    /**
     * @return the executor
     */
    public ITransportClientEventExecutor getExecutor() {
        return executor;
    }

    /**
     * @param executor the executor to set
     */
    public void setExecutor(ITransportClientEventExecutor executor) {
        this.executor = executor;
    }

    /**
     * @return the minaThreadPoolExecutor
     */
    public Executor getMinaThreadPoolExecutor() {
        return minaThreadPoolExecutor;
    }

    /**
     * @param minaThreadPoolExecutor the minaThreadPoolExecutor to set
     */
    public void setMinaThreadPoolExecutor(Executor minaThreadPoolExecutor) {
        // Stored as given; the bean neither starts nor shuts down this executor.
        this.minaThreadPoolExecutor = minaThreadPoolExecutor;
    }

    /**
     * @return the useManualThreadModelForTransportClientExecutor
     */
    public boolean isUseManualThreadModelForTransportClientExecutor() {
        return useManualThreadModelForTransportClientExecutor;
    }

    /**
     * @param useManualThreadModelForTransportClientExecutor the useManualThreadModelForTransportClientExecutor to set
     */
    public void setUseManualThreadModelForTransportClientExecutor(boolean useManualThreadModelForTransportClientExecutor) {
        this.useManualThreadModelForTransportClientExecutor = useManualThreadModelForTransportClientExecutor;
    }

    public Set<String> getSslProtocols() {
        return sslProtocols;
    }

    /**
     * The given set is held by reference, so later changes made by the caller show through
     * getSslProtocols.
     */
    public void setSslProtocols(Set<String> sslProtocols) {
        this.sslProtocols = sslProtocols;
    }

}
