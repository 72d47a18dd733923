/*
 * Lets an authorization provider report a session's login result: success with session id and
 * login, or failure.
 */
package com.dalralix.dds4.transport.authorization;

import com.dalralix.dds4.transport.common.protocol.mina.IoSessionWrapper;

/**
 * Outcome of a login.
 */
public interface AuthorizationProviderListener {

    void authorized(String sessionId, IoSessionWrapper session, String login);

    void authorizationError(IoSessionWrapper session);
}
