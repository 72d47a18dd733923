/*
 * Base for every auth client parameter builder, holding the transport, base URL, logger, user
 * agent, timeout and cookies common to all clients. The type parameter K is the concrete builder
 * itself, and every setter returns thisObject(), so chains keep the subclass type. build() turns
 * the collected values into an immutable params object of type T.
 */
package com.dalralix.auth.client.param;

import com.dalralix.auth.client.transport.IAuthTransport;

import java.net.HttpCookie;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.helpers.NOPLogger;

public abstract class AbstractClientParamsBuilder<T extends AbstractClientParamsBuilder.AbstractClientParams,
        K extends AbstractClientParamsBuilder<T, K>> {

    protected IAuthTransport authTransport;
    protected String httpBase;
    /**
     * Defaults to the no-op logger, so output is dropped until setLogger is called.
     */
    protected Logger logger = NOPLogger.NOP_LOGGER;    //NOSONAR Logger things
    /**
     * Default timeout in milliseconds: TimeUnit.SECONDS.toMillis(10) is 10000, cast to int.
     */
    protected int serverResponseTimeout = (int) TimeUnit.SECONDS.toMillis(10L);
    protected String userAgent;
    /**
     * Null until set. The list reference itself is handed to the params object, so later changes
     * to the caller's list show through.
     */
    protected List<HttpCookie> requestCookies;

    public abstract T build();

    /**
     * Concrete builders return this. The base setters rely on it to return K instead of the raw
     * base type.
     */
    protected abstract K thisObject();

    public IAuthTransport getAuthTransport() {
        return authTransport;
    }

    public K setAuthTransport(IAuthTransport authTransport) {
        this.authTransport = authTransport;
        return thisObject();
    }

    public Logger getLogger() {
        return logger;
    }

    /**
     * Accepts null, which replaces the no-op default.
     */
    public K setLogger(Logger logger) {
        this.logger = logger;
        return thisObject();
    }

    public String getHttpBase() {
        return httpBase;
    }

    public K setHttpBase(String httpBase) {
        this.httpBase = httpBase;
        return thisObject();
    }

    public String getUserAgent() {
        return userAgent;
    }

    public K setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return thisObject();
    }

    public int getServerResponseTimeout() {
        return serverResponseTimeout;
    }

    public K setServerResponseTimeout(int serverResponseTimeout) {
        this.serverResponseTimeout = serverResponseTimeout;
        return thisObject();
    }

    public List<HttpCookie> getRequestCookies() {
        return requestCookies;
    }

    public K setRequestCookies(List<HttpCookie> requestCookies) {
        this.requestCookies = requestCookies;
        return thisObject();
    }

    /**
     * Immutable holder of the common values; subclasses add their own fields and name the service.
     */
    public static abstract class AbstractClientParams {

        private final IAuthTransport authTransport;
        private final String httpBase;
        private final Logger logger;
        private final String userAgent;
        private final int serverResponseTimeout;
        private final List<HttpCookie> requestCookies;


        public AbstractClientParams(IAuthTransport authTransport, String httpBase, Logger logger, String userAgent,  //NOSONAR
                                    int serverResponseTimeout, List<HttpCookie> requestCookies) {
            this.authTransport = authTransport;
            this.httpBase = httpBase;
            this.logger = logger;
            this.userAgent = userAgent;
            this.serverResponseTimeout = serverResponseTimeout;
            this.requestCookies = requestCookies;
        }

        /**
         * Each concrete params class returns the service name for its authentication flow.
         */
        public abstract String getService();

        public IAuthTransport getAuthTransport() {
            return authTransport;
        }

        public Logger getLogger() {
            return logger;
        }

        public String getHttpBase() {
            return httpBase;
        }

        public String getUserAgent() {
            return userAgent;
        }

        public int getServerResponseTimeout() {
            return serverResponseTimeout;
        }

        public List<HttpCookie> getRequestCookies() {
            return requestCookies;
        }
    }
}
