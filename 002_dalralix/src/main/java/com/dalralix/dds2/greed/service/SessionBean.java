/*
 * Holds the session id, client country and client IP address, each null until its setter runs; the
 * fields are volatile so values set at login on one thread are seen by readers on others.
 */
package com.dalralix.dds2.greed.service;

/**
 * The session values of the logged-in user, set at login; also the {@link ISession} of
 * {@link PlatformServiceProvider#setSession}.
 */
public class SessionBean implements ISessionBean, ISession {

    private volatile String sessionId;
    private volatile String clientCountry;
    private volatile String clientIpAddress;

    @Override
    public String getSessionId() {
        return sessionId;
    }

    /**
     * The new id is seen by every holder of this bean as an ISession.
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public String getClientCountry() {
        return clientCountry;
    }

    public void setClientCountry(String clientCountry) {
        this.clientCountry = clientCountry;
    }

    @Override
    public String getClientIpAddress() {
        return clientIpAddress;
    }

    public void setClientIpAddress(String clientIpAddress) {
        this.clientIpAddress = clientIpAddress;
    }
}
