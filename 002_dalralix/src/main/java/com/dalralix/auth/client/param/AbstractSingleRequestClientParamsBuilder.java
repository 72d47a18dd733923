/*
 * Base for clients that need only an account type on top of the common transport settings, with no
 * login or SRP fields. The nested params class adds that one value and leaves getService to its
 * concrete subclasses.
 */
package com.dalralix.auth.client.param;

import com.dalralix.dds3.transport.msg.authorization.AccountType;
import com.dalralix.auth.client.transport.IAuthTransport;

import java.net.HttpCookie;
import java.util.List;

import org.slf4j.Logger;

public abstract class AbstractSingleRequestClientParamsBuilder<T extends AbstractSingleRequestClientParamsBuilder.AbstractSingleRequestClientParams,
        K extends AbstractSingleRequestClientParamsBuilder<T, K>> extends AbstractClientParamsBuilder<T, K> {

    /**
     * Null until setAccountType is called.
     */
    protected AccountType accountType;

    public AccountType getAccountType() {
        return accountType;
    }

    public K setAccountType(AccountType accountType) {
        this.accountType = accountType;
        return thisObject();
    }

    public static abstract class AbstractSingleRequestClientParams extends AbstractClientParamsBuilder.AbstractClientParams {

        private final AccountType accountType;

        /**
         * Argument order differs from the base class: accountType comes first, and logger follows
         * the timeout.
         */
        public AbstractSingleRequestClientParams(AccountType accountType, IAuthTransport authTransport, String httpBase, String userAgent,
                                                 int serverResponseTimeout, Logger logger, List<HttpCookie> requestCookies) {    //NOSONAR
            super(authTransport, httpBase, logger, userAgent, serverResponseTimeout, requestCookies);
            this.accountType = accountType;
        }

        public AccountType getAccountType() {
            return accountType;
        }
    }
}
