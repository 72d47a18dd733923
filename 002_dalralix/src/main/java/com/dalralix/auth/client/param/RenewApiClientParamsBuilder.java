/*
 * Builds the params for an srp_renew_api request from the shared SRP business-login fields.
 * Captcha and pin are dropped, and every other builder field is passed through. The nested params
 * class adds only the service name. thisObject supplies the concrete builder type for chaining.
 */
package com.dalralix.auth.client.param;

import com.dalralix.dds3.transport.msg.authorization.AccountType;
import com.dalralix.auth.client.transport.IAuthTransport;

import java.net.HttpCookie;
import java.util.List;

import org.slf4j.Logger;

public class RenewApiClientParamsBuilder
        extends AbstractBusinessSRPAuthClientParamsBuilder<RenewApiClientParamsBuilder.RenewApiClientParams, RenewApiClientParamsBuilder> {

    /**
     * Returns this so that calls such as setLogin from the base builder keep returning
     * RenewApiClientParamsBuilder.
     */
    @Override
    protected RenewApiClientParamsBuilder thisObject() {
        return this;
    }

    @Override
    public RenewApiClientParams build() {
        // null fills the captchaId and pin parameters. Everything else, including the needSettings
        // flag and the settings version, comes from the builder as set.
        return new RenewApiClientParams(authTransport, httpBase, login, password, null, null, accountType, sessionId,
                platform, platformVersion, willPing,
                tradeServerType, needSettings, zipSettings, settingsVersion, userAgent,
                serverResponseTimeout, logger,
                requestCookies, idleSessionTtl, settingsHash);
    }

    /**
     * Stores nothing beyond its base. The constructor keeps the base's parameter order exactly, so
     * each argument lines up by position.
     */
    public static class RenewApiClientParams extends AbstractBusinessSRPAuthClientParams {

        public RenewApiClientParams(IAuthTransport authTransport, String httpBase,
                                    String login, String password,
                                    String captchaId, String pin,
                                    AccountType accountType, String sessionId,
                                    String platform, String platformVersion,
                                    boolean willPing, String tradeServerType,
                                    boolean needSettings, boolean zipSettings, Long settingsVersion, String userAgent,
                                    int serverResponseTimeout, Logger logger,
                                    List<HttpCookie> requestCookies, Long idleSessionTtl, String settingsHash) {
            super(authTransport, httpBase, login, password,
                    captchaId, pin, accountType, sessionId, platform, platformVersion, willPing, tradeServerType, needSettings,
                    zipSettings, settingsVersion, userAgent, serverResponseTimeout, logger,
                    requestCookies, idleSessionTtl, settingsHash);
        }

        /**
         * srp_renew_api is the only difference from the check and relogin params, which are
         * otherwise built the same way.
         */
        @Override
        public String getService() {
            return "srp_renew_api";
        }

    }

}
