/*
 * Builds parameters for a single request with the service name "login_info". On top of what
 * AbstractSingleRequestClientParamsBuilder provides, it needs only a login and a flag for sending
 * a login hash. build() passes these two, together with the inherited account type, transport,
 * base URL, user agent, timeout, logger and cookies, into LoginInfoClientParams.
 */
package com.dalralix.auth.client.param;

import com.dalralix.auth.client.common.AccountType;
import com.dalralix.auth.client.transport.IAuthTransport;

import java.net.HttpCookie;
import java.util.List;

import org.slf4j.Logger;

public class LoginInfoParamsBuilder extends AbstractSingleRequestClientParamsBuilder<LoginInfoParamsBuilder.LoginInfoClientParams,
        LoginInfoParamsBuilder> {

    protected String login;
    /**
     * Defaults to true, matching the SRP builders, so a hash is requested unless
     * setSendLoginHash(false) is called.
     */
    protected boolean sendLoginHash = true;

    public String getLogin() {
        return login;
    }

    public LoginInfoParamsBuilder setLogin(String login) {
        this.login = login;
        return thisObject();
    }

    public boolean isSendLoginHash() {
        return sendLoginHash;
    }

    public LoginInfoParamsBuilder setSendLoginHash(boolean sendLoginHash) {
        this.sendLoginHash = sendLoginHash;
        // Returns this directly; because thisObject() here also returns this, the result is
        // identical to the other setters.
        return this;
    }

    @Override
    public LoginInfoClientParams build() {
        // The account type is not declared in this class; it comes from the superclass builder and
        // goes first to the params constructor after login and the flag.
        return new LoginInfoClientParams(login, sendLoginHash, accountType, authTransport, httpBase, userAgent,
                serverResponseTimeout, logger, requestCookies);
    }

    @Override
    protected LoginInfoParamsBuilder thisObject() {
        return this;
    }

    public static class LoginInfoClientParams extends AbstractSingleRequestClientParams {

        private final String login;
        private final boolean sendLoginHash;

        public LoginInfoClientParams(String login,
                                     boolean sendLoginHash,
                                     AccountType accountType,
                                     IAuthTransport authTransport,
                                     String httpBase,
                                     String userAgent,
                                     int serverResponseTimeout,
                                     Logger logger,
                                     List<HttpCookie> requestCookies) {
            // The superclass receives the account type ahead of the transport settings, so the
            // argument order differs from the SRP params constructors.
            super(accountType, authTransport, httpBase, userAgent, serverResponseTimeout, logger, requestCookies);
            this.login = login;
            this.sendLoginHash = sendLoginHash;
        }

        public String getLogin() {
            return login;
        }

        @Override
        public String getService() {
            return "login_info";
        }

        public boolean isSendLoginHash() {
            return sendLoginHash;
        }
    }

}
