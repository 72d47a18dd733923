/*
 * Collects the login and session settings shared by SRP-authenticated business clients and freezes
 * them into an immutable parameter object. The builder's fields are mutable and protected. Each
 * setter stores one value and returns thisObject(), typed as the concrete builder K, so calls
 * chain without casts. A concrete subclass's build() passes these fields to the nested params
 * constructor, whose getters are then read instead of the builder's. getService stays abstract
 * here, so each concrete params class chooses its own service string.
 */
package com.dalralix.auth.client.param;

import com.dalralix.dds3.transport.msg.authorization.AccountType;
import com.dalralix.auth.client.transport.IAuthTransport;

import java.net.HttpCookie;
import java.util.List;

import org.slf4j.Logger;

public abstract class AbstractBusinessSRPAuthClientParamsBuilder<T extends AbstractBusinessSRPAuthClientParamsBuilder.AbstractBusinessSRPAuthClientParams,
        K extends AbstractBusinessSRPAuthClientParamsBuilder<T, K>> extends AbstractClientParamsBuilder<T, K> {

    /**
     * Subclass build() methods read these fields directly. Anything not set stays null, or false
     * for the booleans, and is passed on as is.
     */
    protected String login;
    protected AccountType accountType;
    protected String password;
    protected String captchaId;
    protected String pin;
    protected String sessionId;
    protected String platform;
    protected String platformVersion;
    protected boolean willPing;
    /**
     * Boxed Longs, so an unset value reaches the params object as null rather than zero.
     */
    protected Long settingsVersion;
    protected String tradeServerType;
    protected boolean needSettings;
    protected String settingsHash;
    protected boolean zipSettings;
    protected Long idleSessionTtl;

    public String getLogin() {
        return login;
    }

    /**
     * Setters overwrite without checks: calling one twice keeps the last value, and null is
     * accepted.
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
     * The argument name differs from the field. The value lands in idleSessionTtl here and comes
     * out of the params object through getInactiveSessionTtl.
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

    /**
     * Immutable snapshot of the builder's values; every field is final and set once in the
     * constructor.
     */
    public static abstract class AbstractBusinessSRPAuthClientParams extends AbstractClientParams {

        /**
         * Private, so subclasses of the params reach these values only through the getters.
         */
        private final String login;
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
         * Arguments go by position, and many share the type String or boolean, so a swapped pair
         * still compiles. The order here (login, password, captchaId, pin, accountType, and so on,
         * ending with requestCookies, idleSessionTtl, settingsHash) differs from the field order.
         */
        public AbstractBusinessSRPAuthClientParams(IAuthTransport authTransport, String httpBase, String login, String password,  //NOSONAR
                                                String captchaId, String pin, AccountType accountType, String sessionId, String platform, String platformVersion,
                                                boolean willPing, String tradeServerType, boolean needSettings, boolean zipSettings, Long settingsVersion, String userAgent,
                                                int serverResponseTimeout, Logger logger, List<HttpCookie> requestCookies, Long idleSessionTtl, String settingsHash) {
            // The base class takes its arguments in its own order: transport, httpBase, logger,
            // userAgent, timeout, cookies.
            super(authTransport, httpBase, logger, userAgent, serverResponseTimeout, requestCookies);
            this.login = login;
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
            // The constructor argument idleSessionTtl is stored as inactiveSessionTtl; both names
            // refer to the same value.
            this.inactiveSessionTtl = idleSessionTtl;
            this.settingsHash = settingsHash;
        }

        /**
         * Redeclared abstract so each concrete client names its own service, such as "srp_fo" or
         * "srp_api" in the subclasses.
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
         * Returns the value set through the builder's setIdleSessionTtl.
         */
        public Long getInactiveSessionTtl() {
            return inactiveSessionTtl;
        }

        public String getSettingsHash() {
            return settingsHash;
        }
    }
}
