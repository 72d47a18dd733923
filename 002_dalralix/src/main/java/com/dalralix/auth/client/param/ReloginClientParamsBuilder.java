/*
 * Builds the params for an srp_relogin request from the shared SRP business-login fields. Captcha
 * and pin are not carried over. The params class only names the service and forwards everything
 * else to its base. thisObject keeps inherited setter chains typed as this builder.
 */
package com.dalralix.auth.client.param;

import com.dalralix.dds3.transport.msg.authorization.AccountType;
import com.dalralix.auth.client.transport.IAuthTransport;

import java.net.HttpCookie;
import java.util.List;

import org.slf4j.Logger;

public class ReloginClientParamsBuilder
        extends AbstractBusinessSRPAuthClientParamsBuilder<ReloginClientParamsBuilder.ReloginClientParams, ReloginClientParamsBuilder> {

    /**
     * The self-type hook that lets base-class setters return ReloginClientParamsBuilder for
     * chaining.
     */
    @Override
    protected ReloginClientParamsBuilder thisObject() {
        return this;
    }

    @Override
    public ReloginClientParams build() {
        // The two null arguments take the captchaId and pin positions. A relogin request therefore
        // never carries those values, even if they were set on the builder.
        return new ReloginClientParams(authTransport, httpBase, login, password, null, null, accountType, sessionId, platform,
                platformVersion, willPing, tradeServerType, needSettings, zipSettings, settingsVersion, userAgent,
                serverResponseTimeout, logger, requestCookies, idleSessionTtl, settingsHash);
    }

    /**
     * Holds no fields of its own. Every constructor argument goes straight to
     * AbstractBusinessSRPAuthClientParams in the same order.
     */
    public static class ReloginClientParams extends AbstractBusinessSRPAuthClientParams {

        public ReloginClientParams(IAuthTransport authTransport, String httpBase,
                                   String login, String password,
                                   String captchaId, String pin,
                                   AccountType accountType, String sessionId, String platform,
                                   String platformVersion, boolean willPing,
                                   String tradeServerType,
                                   boolean needSettings, boolean zipSettings, Long settingsVersion, String userAgent,
                                   int serverResponseTimeout, Logger logger,
                                   List<HttpCookie> requestCookies, Long idleSessionTtl, String settingsHash) {
            super(authTransport, httpBase, login, password,
                    captchaId, pin, accountType, sessionId, platform, platformVersion, willPing, tradeServerType, needSettings,
                    zipSettings, settingsVersion, userAgent, serverResponseTimeout, logger,
                    requestCookies, idleSessionTtl, settingsHash);
        }

        /**
         * The service name srp_relogin is the only thing that separates these params from the
         * check, renew and settings variants.
         */
        @Override
        public String getService() {
            return "srp_relogin";
        }

    }

}
