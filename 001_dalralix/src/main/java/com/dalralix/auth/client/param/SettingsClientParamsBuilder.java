/*
 * Builds the parameter set for the service named "srp_settings". It adds no fields of its own and
 * reuses every inherited SRP builder field. build() ignores three of them: captchaId and pin are
 * sent as null, and needSettings is always false. Everything else, including zipSettings,
 * settingsVersion and settingsHash, passes through as set.
 */
package com.dalralix.auth.client.param;

import com.dalralix.auth.client.common.AccountType;
import com.dalralix.auth.client.transport.IAuthTransport;

import java.net.HttpCookie;
import java.util.List;

import org.slf4j.Logger;

public class SettingsClientParamsBuilder extends AbstractBusinessSRPAuthClientParamsBuilder
        <SettingsClientParamsBuilder.SettingsClientParams, SettingsClientParamsBuilder>{

    /**
     * Returning this lets the inherited setters keep the SettingsClientParamsBuilder type through
     * a chain.
     */
    @Override
    protected SettingsClientParamsBuilder thisObject() {
        return this;
    }

    @Override
    public SettingsClientParams build() {
        // The literal false in the needSettings position means setNeedSettings(true) on this
        // builder has no effect on the params; likewise setCaptchaId and setPin are dropped in
        // favour of null.
        return new SettingsClientParams(authTransport, httpBase, login, sendLoginHash, password, null, null, accountType, sessionId,
                platform, platformVersion, willPing, tradeServerType, false, zipSettings, settingsVersion, userAgent,
                serverResponseTimeout, logger, requestCookies, idleSessionTtl, settingsHash);
    }

    /**
     * Carries only the inherited fields; its sole addition is the fixed service name.
     */
    public static class SettingsClientParams extends AbstractBusinessSRPAuthClientParams {
        public SettingsClientParams(IAuthTransport authTransport,
                                    String httpBase,
                                    String login,
                                    boolean sendLoginHash,
                                    String password,
                                    String captchaId, String pin,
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
            // Forwards every argument unchanged, so the values forced in build() are the ones
            // stored.
            super(authTransport, httpBase, login, sendLoginHash, password, captchaId, pin, accountType, sessionId,
                    platform, platformVersion, willPing, tradeServerType, needSettings, zipSettings, settingsVersion,
                    userAgent, serverResponseTimeout, logger, requestCookies, idleSessionTtl, settingsHash);
        }

        @Override
        public String getService() {
            // Fixed service name for this parameter set.
            return "srp_settings";
        }

    }
}
