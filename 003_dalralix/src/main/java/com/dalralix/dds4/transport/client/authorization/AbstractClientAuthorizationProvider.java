/*
 * Base for client-side authorization providers. It stores the listener that receives the
 * authorization outcome, plus the user agent and client version strings that subclasses send. Each
 * field is null until its setter is called.
 */
package com.dalralix.dds4.transport.client.authorization;

import com.dalralix.dds4.transport.authorization.AuthorizationProvider;
import com.dalralix.dds4.transport.authorization.AuthorizationProviderListener;

import java.net.InetSocketAddress;

public abstract class AbstractClientAuthorizationProvider implements AuthorizationProvider {

    private AuthorizationProviderListener listener;
    private String userAgent;
    private String transportClientVersion;

    @Override
    public InetSocketAddress getAddress() throws IllegalStateException {
        // Returns null here; a subclass has to override it to supply an address.
        return null;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getTransportClientVersion() {
        return transportClientVersion;
    }

    public void setTransportClientVersion(String transportClientVersion) {
        this.transportClientVersion = transportClientVersion;
    }

    /**
     * Returns null until setListener is called, so subclasses that report results through it need
     * the listener set first.
     */
    public AuthorizationProviderListener getListener() {
        return listener;
    }

    /**
     * @param listener the listener to set
     */
    public void setListener(AuthorizationProviderListener listener) {
        this.listener = listener;
    }
}
