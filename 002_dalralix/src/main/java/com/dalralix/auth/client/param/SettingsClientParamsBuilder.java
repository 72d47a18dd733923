/*
 * Builds the params for an srp_settings request from the SRP business-login fields, but forces
 * needSettings to false. zipSettings, settingsVersion and settingsHash are still passed from the
 * builder. Captcha and pin are dropped. thisObject returns this for the inherited fluent setters.
 */
package com.dalralix.auth.client.param;

import com.dalralix.dds3.transport.msg.authorization.AccountType;
import com.dalralix.auth.client.transport.IAuthTransport;

import java.net.HttpCookie;
import java.util.List;

import org.slf4j.Logger;

public class SettingsClientParamsBuilder
        extends AbstractBusinessSRPAuthClientParamsBuilder<SettingsClientParamsBuilder.SettingsClientParams, SettingsClientParamsBuilder> {

    /**
     * Lets inherited setters return SettingsClientParamsBuilder so that calls can be chained.
     */
    @Override
    protected SettingsClientParamsBuilder thisObject() {
        return this;
    }

    @Override
    public SettingsClientParams build() {
        // needSettings is hard-coded to false, so a builder with needSettings set to true still
        // produces params with false. The null arguments remove captchaId and pin.
        return new SettingsClientParams(authTransport, httpBase, login, password, null, null, accountType, sessionId,
                platform, platformVersion, willPing, tradeServerType,
                false, zipSettings, settingsVersion,
                userAgent, serverResponseTimeout, logger, requestCookies, idleSessionTtl, settingsHash);
    }

    /**
     * Adds only the srp_settings service name. Its constructor still accepts needSettings, so code
     * that builds it directly can pass any value.
     */
    public static class SettingsClientParams
            extends AbstractBusinessSRPAuthClientParams {

        public SettingsClientParams(IAuthTransport authTransport, String httpBase,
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
                    zipSettings, settingsVersion, userAgent, serverResponseTimeout, logger, requestCookies,
                    idleSessionTtl, settingsHash);
        }

        @Override
        public String getService() {
            // The service name tells the transport that this is a settings request rather than a
            // login variant.
            return "srp_settings";
        }

    }

}
