/*
 * Builds the params for a login_info request, which uses the single-request base rather than the
 * SRP login chain. That base takes no login, so this builder and its params class each hold the
 * login themselves. setLogin returns thisObject so it can be chained with the inherited setters.
 */
package com.dalralix.auth.client.param;

import com.dalralix.dds3.transport.msg.authorization.AccountType;
import com.dalralix.auth.client.transport.IAuthTransport;

import java.net.HttpCookie;
import java.util.List;

import org.slf4j.Logger;

public class LoginInfoParamsBuilder
        extends AbstractSingleRequestClientParamsBuilder<LoginInfoParamsBuilder.LoginInfoClientParams, LoginInfoParamsBuilder> {

    /**
     * Kept here because AbstractSingleRequestClientParams has no login parameter.
     */
    protected String login;

    public String getLogin() {
        return login;
    }

    public LoginInfoParamsBuilder setLogin(String login) {
        this.login = login;
        return thisObject();
    }

    @Override
    public LoginInfoClientParams build() {
        // Only login, account type, transport, base URL, user agent, timeout, logger and cookies
        // are passed. No password, session or settings fields are involved.
        return new LoginInfoClientParams(login, accountType,
                authTransport, httpBase, userAgent, serverResponseTimeout, logger, requestCookies);
    }

    @Override
    protected LoginInfoParamsBuilder thisObject() {
        return this;
    }

    public static class LoginInfoClientParams extends AbstractSingleRequestClientParamsBuilder.AbstractSingleRequestClientParams {

        private final String login;

        public LoginInfoClientParams(String login, AccountType accountType, IAuthTransport authTransport, String httpBase,
                                     String userAgent, int serverResponseTimeout, Logger logger, List<HttpCookie> requestCookies) {
            super(accountType, authTransport, httpBase, userAgent, serverResponseTimeout, logger, requestCookies);
            // The login is stored after the super call, since the base constructor does not
            // receive it.
            this.login = login;
        }

        public String getLogin() {
            return login;
        }

        @Override
        public String getService() {
            // The service name selects the login_info endpoint.
            return "login_info";
        }

    }

}
