/*
 * Builds FoClientParams from the fields of the generic Fo builder, which adds a target and an
 * action to the SRP login settings. thisObject keeps inherited setters returning this concrete
 * type for chaining.
 */
package com.dalralix.auth.client.param;

import com.dalralix.dds3.transport.msg.authorization.AccountType;
import com.dalralix.auth.client.transport.IAuthTransport;

import java.net.HttpCookie;
import java.util.List;

import org.slf4j.Logger;

public class FoClientParamsBuilder
        extends AbstractFoClientParamsBuilder<FoClientParamsBuilder.FoClientParams, FoClientParamsBuilder> {

    @Override
    public FoClientParams build() {
        // All fields are passed through, including captchaId, pin and the caller's accountType.
        // The IB and PAMM builders fix accountType instead, so this builder is the one to use when
        // the account type must vary.
        return new FoClientParams(authTransport, httpBase, login, password, captchaId, pin, accountType, sessionId, platform,
                platformVersion, willPing, tradeServerType, needSettings, zipSettings, settingsVersion, userAgent, serverResponseTimeout, logger, to, action,
                requestCookies, idleSessionTtl, settingsHash);
    }

    @Override
    protected FoClientParamsBuilder thisObject() {
        return this;
    }

    /**
     * Declares no service name of its own, so getService comes from the inherited params
     * hierarchy. The constructor forwards every argument in the same order.
     */
    public static class FoClientParams extends AbstractFoClientParamsBuilder.AbstractFoClientParams {

        public FoClientParams(IAuthTransport authTransport, String httpBase, String login, String password,
                              String captchaId, String pin,
                              AccountType accountType, String sessionId, String platform, String platformVersion,
                              boolean willPing, String tradeServerType,
                              boolean needSettings, boolean zipSettings, Long settingsVersion, String userAgent,
                              int serverResponseTimeout, Logger logger,
                              String to, String action, List<HttpCookie> requestCookies, Long idleSessionTtl, String settingsHash) {
            super(authTransport, httpBase, login, password,
                    captchaId, pin, accountType, sessionId, platform, platformVersion, willPing, tradeServerType, needSettings, zipSettings,
                    settingsVersion, userAgent, serverResponseTimeout, logger, to, action, requestCookies, idleSessionTtl, settingsHash);
        }

    }

}
