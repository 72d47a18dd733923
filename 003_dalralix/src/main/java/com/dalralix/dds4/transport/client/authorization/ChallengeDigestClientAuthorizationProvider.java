/*
 * Client side of a challenge-digest login. authorize sends a halo request carrying the user agent.
 * The halo response is kept, and its challenge is used to build a login request whose ticket is a
 * digest. An OK after that halo response reports success to the listener with the server's session
 * id and the login. An error response reports failure.
 */
package com.dalralix.dds4.transport.client.authorization;

import com.dalralix.dds4.common.MD5;
import com.dalralix.dds4.transport.common.protocol.mina.IoSessionWrapper;
import com.dalralix.dds4.transport.msg.system.ErrorResponseMessage;
import com.dalralix.dds4.transport.msg.system.HaloRequestMessage;
import com.dalralix.dds4.transport.msg.system.HaloResponseMessage;
import com.dalralix.dds4.transport.msg.system.LoginRequestMessage;
import com.dalralix.dds4.transport.msg.system.OkResponseMessage;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChallengeDigestClientAuthorizationProvider extends AbstractClientAuthorizationProvider {

    private static final Logger LOGGER = LoggerFactory.getLogger(ChallengeDigestClientAuthorizationProvider.class);

    /**
     * Set by the halo response and read when OK arrives. While it is null, OK messages are
     * ignored.
     */
    private HaloResponseMessage haloResponse;

    private String login;

    private String password;

    /**
     * Selects how the ticket is built and which mode number is sent; it defaults to false in the
     * two-argument constructor.
     */
    private boolean passwordHashMode = false;

    public ChallengeDigestClientAuthorizationProvider(String login, String password, boolean passwordHashMode) {
        super();
        this.login = login;
        this.password = password;
        this.passwordHashMode = passwordHashMode;
    }

    public ChallengeDigestClientAuthorizationProvider(String login, String password) {
        super();
        this.login = login;
        this.password = password;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPasswordHashMode(boolean passwordHashMode) {
        this.passwordHashMode = passwordHashMode;
    }

    @Override
    public void cleanUp() {
        // After clearing, an OK is ignored until a new halo response arrives.
        this.haloResponse = null;
    }

    @Override
    public void authorize(IoSessionWrapper session) {
        HaloRequestMessage halo = new HaloRequestMessage();
        // String concatenation turns unset values into "null", for example "null-null" when
        // neither is set.
        halo.setUseragent(getUserAgent() + "-" + getTransportClientVersion());
        halo.setPingable(true);
        session.write(halo);
    }

    @Override
    public void messageReceived(IoSessionWrapper session, ProtocolMessage message) {
        if (message instanceof HaloResponseMessage) {
            haloResponse = (HaloResponseMessage) message;
            sendLoginInformation(session, haloResponse);
        } else if (message instanceof OkResponseMessage && haloResponse != null) {
            // Also requires an earlier halo response, so a stray OK does not report success.
            getListener().authorized(haloResponse.getSessionId(), session, login);
        } else if (message instanceof ErrorResponseMessage) {
            getListener().authorizationError(session);
        }
    }

    private void sendLoginInformation(IoSessionWrapper session, ProtocolMessage message) {
        HaloResponseMessage hrm = (HaloResponseMessage) message;
        String challenge = hrm.getChallenge();

        LoginRequestMessage lrm = new LoginRequestMessage();
        lrm.setUsername(login);
        // In hash mode the ticket is digest(challenge + password). Otherwise it is
        // digest(challenge + digest(password)). For challenge "c" and password "p" the default
        // mode gives digest("c" + digest("p")).
        lrm.setTicket(passwordHashMode ? MD5.getDigest(challenge + password) : MD5.getDigest(challenge + MD5.getDigest(password)));
        // The mode field records which ticket form was used: 1 for hash mode, 0 otherwise.
        lrm.setMode(passwordHashMode ? 1 : 0);

        session.write(lrm);

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Login information sent " + lrm);
        }
    }
}
