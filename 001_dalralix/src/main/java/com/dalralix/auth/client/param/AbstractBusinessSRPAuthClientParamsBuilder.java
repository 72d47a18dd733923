/*
 * Collects the inputs for an SRP-style business login through chained setters and turns them into
 * an immutable parameter object, the nested AbstractBusinessSRPAuthClientParams. Concrete builders
 * subclass it and fix both type arguments to their own params and builder types. They also
 * implement build(), which passes these protected fields positionally into a params constructor,
 * together with the transport, base URL, user agent, timeout, logger and cookies inherited from
 * AbstractClientParamsBuilder. Every setter stores its value and returns thisObject(), so a chain
 * started on a subclass keeps the subclass type. Builder fields stay mutable and readable through
 * getters until build() copies their current values into the params object's final fields.
 */
package com.dalralix.auth.client.param;

import com.dalralix.auth.client.common.AccountType;
import com.dalralix.auth.client.transport.IAuthTransport;

import java.net.HttpCookie;
import java.util.List;

import org.slf4j.Logger;

/**
 * T is the params type that build() returns and K is the concrete builder itself; the recursive
 * bound on K is what lets every setter below be declared to return K instead of this abstract
 * type.
 */
public abstract class AbstractBusinessSRPAuthClientParamsBuilder<T extends AbstractBusinessSRPAuthClientParamsBuilder.AbstractBusinessSRPAuthClientParams,
        K extends AbstractBusinessSRPAuthClientParamsBuilder<T, K>> extends AbstractClientParamsBuilder<T, K>{

    protected String login;
    /**
     * Starts as true, the same value the shorter params constructor supplies when no flag is
     * given; the other booleans here start false, and the object-typed fields start null until a
     * setter runs.
     */
    protected boolean sendLoginHash = true;
    protected AccountType accountType;
    protected String password;
    protected String captchaId;
    protected String pin;

    /**
     * Stored alongside the credentials; none of the builders in this document read it, they only
     * forward it into the params constructor.
     */
    protected String sessionId;

    protected String platform;
    protected String platformVersion;
    protected boolean willPing;

    /**
     * Boxed Long, so null means it was never set, as opposed to an explicit 0.
     */
    protected Long settingsVersion;

    protected String tradeServerType;
    protected boolean needSettings;
    protected String settingsHash;
    /**
     * Passed through unchanged by every concrete build() in this document, unlike needSettings,
     * which the settings builder overrides.
     */
    protected boolean zipSettings;

    /**
     * Boxed so it can stay null; the params object stores this value under the name
     * inactiveSessionTtl.
     */
    protected Long idleSessionTtl;

    public String getLogin() {
        return login;
    }

    /**
     * Each setter returns thisObject() rather than this, so its static type is K. For example, new
     * ApiClientParamsBuilder().setLogin(x).setDeviceId(y) compiles, because setLogin already
     * returns ApiClientParamsBuilder.
     */
    public K setLogin(String login) {
        this.login = login;
        return thisObject();
    }

    public AccountType getAccountType() {
        return accountType;
    }

    public K setAccountType(AccountType accountType) {
        this.accountType = accountType;
        return thisObject();
    }

    public String getPassword() {
        return password;
    }

    public K setPassword(String password) {
        this.password = password;
        return thisObject();
    }

    public String getCaptchaId() {
        return captchaId;
    }

    public K setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
        return thisObject();
    }

    public String getPin() {
        return pin;
    }

    public K setPin(String pin) {
        this.pin = pin;
        return thisObject();
    }

    public String getSessionId() {
        return sessionId;
    }

    public K setSessionId(String sessionId) {
        this.sessionId = sessionId;
        return thisObject();
    }

    public String getPlatform() {
        return platform;
    }

    public K setPlatform(String platform) {
        this.platform = platform;
        return thisObject();
    }

    public String getPlatformVersion() {
        return platformVersion;
    }

    public K setPlatformVersion(String platformVersion) {
        this.platformVersion = platformVersion;
        return thisObject();
    }

    public boolean isWillPing() {
        return willPing;
    }

    public K setWillPing(boolean willPing) {
        this.willPing = willPing;
        return thisObject();
    }

    public String getTradeServerType() {
        return tradeServerType;
    }

    public K setTradeServerType(String tradeServerType) {
        this.tradeServerType = tradeServerType;
        return thisObject();
    }

    public boolean isNeedSettings() {
        return needSettings;
    }

    /**
     * Honoured by the API and remember-me builders, but the settings builder always passes false
     * in its place when it builds.
     */
    public K setNeedSettings(boolean needSettings) {
        this.needSettings = needSettings;
        return thisObject();
    }

    public boolean isZipSettings() {
        return zipSettings;
    }

    public K setZipSettings(boolean zipSettings) {
        this.zipSettings = zipSettings;
        return thisObject();
    }

    public Long getSettingsVersion() {
        return settingsVersion;
    }

    public K setSettingsVersion(Long settingsVersion) {
        this.settingsVersion = settingsVersion;
        return thisObject();
    }

    public Long getIdleSessionTtl() {
        return idleSessionTtl;
    }

    /**
     * The parameter name differs from the field it fills; on the params side the same value is
     * read back through getInactiveSessionTtl().
     */
    public K setIdleSessionTtl(Long inactiveSessionTtl) {
        this.idleSessionTtl = inactiveSessionTtl;
        return thisObject();
    }

    public String getSettingsHash() {
        return settingsHash;
    }

    public K setSettingsHash(String settingsHash) {
        this.settingsHash = settingsHash;
        return thisObject();
    }

    public boolean isSendLoginHash() {
        return sendLoginHash;
    }

    /**
     * Overrides the default of true; only builders whose build() forwards sendLoginHash let this
     * choice reach the params.
     */
    public K setSendLoginHash(boolean sendLoginHash) {
        this.sendLoginHash = sendLoginHash;
        return thisObject();
    }

    /**
     * Immutable snapshot of the builder values, with every field final and assigned once in the
     * full constructor. Only getters are exposed, and getService() stays abstract so that each
     * concrete subclass names its own service.
     */
    public static abstract class AbstractBusinessSRPAuthClientParams extends AbstractClientParamsBuilder.AbstractClientParams {
        private final String login;
        private final boolean sendLoginHash;
        private final AccountType accountType;
        private final String password;
        private final String captchaId;
        private final String pin;
        private final String sessionId;
        private final String platform;
        private final String platformVersion;
        private final boolean willPing;
        private final String tradeServerType;
        private final boolean needSettings;
        private final boolean zipSettings;
        private final Long settingsVersion;
        private final Long inactiveSessionTtl;
        private final String settingsHash;

        /**
         * Convenience constructor without a sendLoginHash argument. It delegates to the full
         * constructor with true, the same default the builder field holds.
         */
        public AbstractBusinessSRPAuthClientParams(IAuthTransport authTransport,
                                                   String httpBase,
                                                   String login,
                                                   String password,
                                                   String captchaId,
                                                   String pin,
                                                   AccountType accountType,
                                                   String sessionId,
                                                   String platform,
                                                   String platformVersion,
                                                   boolean willPing,
                                                   String tradeServerType,
                                                   boolean needSettings,
                                                   boolean zipSettings,
                                                   Long settingsVersion,
                                                   String userAgent,
                                                   int serverResponseTimeout,
                                                   Logger logger,
                                                   List<HttpCookie> requestCookies,
                                                   Long idleSessionTtl,
                                                   String settingsHash) {
            this(authTransport, httpBase, login, true, password, captchaId, pin, accountType, sessionId, platform,
                    platformVersion, willPing, tradeServerType, needSettings, zipSettings, settingsVersion, userAgent,
                    serverResponseTimeout, logger, requestCookies, idleSessionTtl, settingsHash);
        }

        /**
         * The arguments are purely positional and many share the type String. A caller that swaps
         * two of them, say password and captchaId, still compiles and silently stores each value
         * in the wrong field.
         */
        public AbstractBusinessSRPAuthClientParams(IAuthTransport authTransport,
                                                   String httpBase,
                                                   String login,
                                                   boolean sendLoginHash,
                                                   String password,
                                                   String captchaId,
                                                   String pin,
                                                   AccountType accountType,
                                                   String sessionId,
                                                   String platform,
                                                   String platformVersion,
                                                   boolean willPing,
                                                   String tradeServerType,
                                                   boolean needSettings,
                                                   boolean zipSettings,
                                                   Long settingsVersion,
                                                   String userAgent,
                                                   int serverResponseTimeout,
                                                   Logger logger,
                                                   List<HttpCookie> requestCookies,
                                                   Long idleSessionTtl,
                                                   String settingsHash) {
            // The superclass takes the shared transport settings in its own order (logger before
            // userAgent and the timeout), which differs from the order of this parameter list.
            super(authTransport, httpBase, logger, userAgent, serverResponseTimeout, requestCookies);
            this.login = login;
            this.sendLoginHash = sendLoginHash;
            this.accountType = accountType;
            this.password = password;
            this.captchaId = captchaId;
            this.pin = pin;
            this.sessionId = sessionId;
            this.platform = platform;
            this.platformVersion = platformVersion;
            this.willPing = willPing;
            this.tradeServerType = tradeServerType;
            this.needSettings = needSettings;
            this.zipSettings = zipSettings;
            this.settingsVersion = settingsVersion;
            // The constructor parameter idleSessionTtl lands in the field named
            // inactiveSessionTtl.
            this.inactiveSessionTtl = idleSessionTtl;
            this.settingsHash = settingsHash;
        }

        /**
         * Re-declared abstract so that any concrete subclass must supply its own service name
         * before it can be instantiated.
         */
        @Override
        public abstract String getService();

        public String getLogin() {
            return login;
        }

        public AccountType getAccountType() {
            return accountType;
        }

        public String getPassword() {
            return password;
        }

        public String getCaptchaId() {
            return captchaId;
        }

        public String getPin() {
            return pin;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getPlatform() {
            return platform;
        }

        public String getPlatformVersion() {
            return platformVersion;
        }

        public boolean isWillPing() {
            return willPing;
        }

        public String getTradeServerType() {
            return tradeServerType;
        }

        public boolean isNeedSettings() {
            return needSettings;
        }

        public boolean isZipSettings() {
            return zipSettings;
        }

        public Long getSettingsVersion() {
            return settingsVersion;
        }

        /**
         * Returns the value the builder held as idleSessionTtl, under its other name.
         */
        public Long getInactiveSessionTtl() {
            return inactiveSessionTtl;
        }

        public String getSettingsHash() {
            return settingsHash;
        }

        public boolean isSendLoginHash() {
            return sendLoginHash;
        }
    }
}
