package com.dalralix.dds2.greed.service;

/**
 * The session of the logged-in user.
 */
public interface ISession {

    /**
     * @return the session id that the authorization server gave at login
     */
    String getSessionId();
}
