/*
 * Turns the SRP business-login settings held by the inherited fluent builder into a
 * CheckClientParams object for the srp_check service. The generic self type lets inherited setters
 * return this concrete builder, which thisObject supplies. build reads the builder's fields at the
 * moment it is called.
 */
package com.dalralix.auth.client.param;

import com.dalralix.dds3.transport.msg.authorization.AccountType;
import com.dalralix.auth.client.transport.IAuthTransport;

import java.net.HttpCookie;
import java.util.List;

import org.slf4j.Logger;

public class CheckClientParamsBuilder
        extends AbstractBusinessSRPAuthClientParamsBuilder<CheckClientParamsBuilder.CheckClientParams, CheckClientParamsBuilder> {

    /**
     * Returns this so that inherited setters can chain with the CheckClientParamsBuilder type
     * instead of the base type.
     */
    @Override
    protected CheckClientParamsBuilder thisObject() {
        return this;
    }

    @Override
    public CheckClientParams build() {
        // captchaId and pin are passed as null, so any values set for them on the builder do not
        // reach the check params.
        return new CheckClientParams(authTransport, httpBase, login, password, null, null, accountType, sessionId, platform,
                platformVersion, willPing, tradeServerType, needSettings, zipSettings, settingsVersion, userAgent,
                serverResponseTimeout, logger, requestCookies, idleSessionTtl, settingsHash);
    }

    /**
     * Adds only the service name to the shared SRP params and forwards every argument to the base
     * unchanged.
     */
    public static class CheckClientParams extends AbstractBusinessSRPAuthClientParams {

        public CheckClientParams(IAuthTransport authTransport, String httpBase,
                                 String login, String password,
                                 String captchaId, String pin,
                                 AccountType accountType, String sessionId, String platform,
                                 String platformVersion, boolean willPing,
                                 String tradeServerType,
                                 boolean needSettings, boolean zipSettings, Long settingsVersion, String userAgent,
                                 int serverResponseTimeout, Logger logger, List<HttpCookie> requestCookies, Long idleSessionTtl,
                                 String settingsHash) {
            super(authTransport, httpBase, login, password,
                    captchaId, pin, accountType, sessionId, platform, platformVersion, willPing, tradeServerType, needSettings,
                    zipSettings, settingsVersion, userAgent, serverResponseTimeout, logger, requestCookies, idleSessionTtl,
                    settingsHash);
        }

        /**
         * The service name is the one value that tells this request apart from the other SRP
         * params classes, which carry the same fields.
         */
        @Override
        public String getService() {
            return "srp_check";
        }

    }

}
