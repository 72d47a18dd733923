/*
 * Builds the params for an srp_sts_token request, where one STS token stands in for both login and
 * password and is also kept as a separate field. Captcha, pin, account type, session and settings
 * fields pass through from the builder. The inherited login and password fields are not used by
 * build. setStsToken returns thisObject for chaining.
 */
package com.dalralix.auth.client.param;

import com.dalralix.dds3.transport.msg.authorization.AccountType;
import com.dalralix.auth.client.transport.IAuthTransport;

import java.net.HttpCookie;
import java.util.List;

import org.slf4j.Logger;

public class StsTokenClientParamsBuilder
        extends AbstractBusinessSRPAuthClientParamsBuilder<StsTokenClientParamsBuilder.StsTokenClientParams, StsTokenClientParamsBuilder> {

    /**
     * A null token here gives null login, password and stsToken in the built params.
     */
    protected String stsToken;

    public String getStsToken() {
        return stsToken;
    }

    public StsTokenClientParamsBuilder setStsToken(String stsToken) {
        this.stsToken = stsToken;
        return thisObject();
    }

    @Override
    public StsTokenClientParams build() {
        // stsToken fills the login slot, the password slot and the trailing stsToken slot. For
        // example, setStsToken("abc") yields params with login "abc", password "abc" and stsToken
        // "abc". Values set through setLogin or setPassword are ignored. Unlike the other SRP
        // builders, captchaId and pin are passed through.
        return new StsTokenClientParams(authTransport, httpBase, stsToken, stsToken, captchaId, pin,
                accountType, sessionId, platform, platformVersion, willPing, tradeServerType,
                needSettings,
                zipSettings, settingsVersion, userAgent, serverResponseTimeout, logger, requestCookies,
                idleSessionTtl, settingsHash, stsToken);
    }

    @Override
    protected StsTokenClientParamsBuilder thisObject() {
        return this;
    }

    public static class StsTokenClientParams
            extends AbstractBusinessSRPAuthClientParams {

        private final String stsToken;

        /**
         * The inactiveSessionTtl parameter receives the builder's idleSessionTtl and is forwarded
         * in the base's idleSessionTtl position. stsToken comes last, after settingsHash.
         */
        public StsTokenClientParams(IAuthTransport authTransport, String httpBase,
                                    String login, String password,
                                    String captchaId, String pin,
                                    AccountType accountType, String sessionId,
                                    String platform, String platformVersion, boolean willPing,
                                    String tradeServerType,
                                    boolean needSettings, boolean zipSettings, Long settingsVersion, String userAgent,
                                    int serverResponseTimeout, Logger logger, List<HttpCookie> requestCookies,
                                    Long inactiveSessionTtl, String settingsHash, String stsToken) {
            super(authTransport, httpBase, login, password,
                    captchaId, pin, accountType, sessionId, platform, platformVersion, willPing, tradeServerType,
                    needSettings,
                    zipSettings, settingsVersion, userAgent, serverResponseTimeout, logger, requestCookies,
                    inactiveSessionTtl, settingsHash);
            // The token is stored after super because the base constructor has no parameter for
            // it, even though it also arrives as the login and password.
            this.stsToken = stsToken;
        }

        public String getStsToken() {
            return stsToken;
        }

        @Override
        public String getService() {
            // srp_sts_token names this service, setting it apart from srp_sts, which carries a
            // target and an action instead of a token.
            return "srp_sts_token";
        }

    }

}
