/*
 * Builds Fo params for a PAMM account. The account type is fixed in the params constructor rather
 * than taken from the builder, and the target, action, captcha and pin fields are carried over.
 * thisObject lets the inherited fluent setters return PammFoClientParamsBuilder.
 */
package com.dalralix.auth.client.param;

import com.dalralix.dds3.transport.msg.authorization.AccountType;
import com.dalralix.auth.client.transport.IAuthTransport;

import java.net.HttpCookie;
import java.util.List;

import org.slf4j.Logger;

public class PammFoClientParamsBuilder
        extends AbstractFoClientParamsBuilder<PammFoClientParamsBuilder.PammFoClientParams, PammFoClientParamsBuilder> {

    @Override
    public PammFoClientParams build() {
        // No accountType is passed, so whatever was set on the builder is ignored. The params
        // constructor supplies AccountType.PAMM.
        return new PammFoClientParams(authTransport, httpBase, login, password, captchaId, pin, sessionId, platform, platformVersion,
                willPing, tradeServerType, needSettings, zipSettings, settingsVersion, userAgent, serverResponseTimeout,
                logger, to, action, requestCookies, idleSessionTtl, settingsHash);
    }

    @Override
    protected PammFoClientParamsBuilder thisObject() {
        return this;
    }

    /**
     * Mirrors IBFoClientParams apart from the account type. No service name is overridden, so
     * getService is inherited from the Fo params base.
     */
    public static class PammFoClientParams extends AbstractFoClientParamsBuilder.AbstractFoClientParams {

        public PammFoClientParams(IAuthTransport authTransport, String httpBase, String login, String password,
                                  String captchaId, String pin,
                                  String sessionId, String platform,
                                  String platformVersion, boolean willPing,
                                  String tradeServerType,
                                  boolean needSettings, boolean zipSettings, Long settingsVersion, String userAgent,
                                  int serverResponseTimeout, Logger logger, String to, String action,
                                  List<HttpCookie> requestCookies, Long idleSessionTtl, String settingsHash) {
            // AccountType.PAMM is placed after pin and before sessionId, which is the slot the
            // base constructor reserves for the account type.
            super(authTransport, httpBase, login, password,
                    captchaId, pin, AccountType.PAMM,
                    sessionId, platform, platformVersion, willPing, tradeServerType,
                    needSettings, zipSettings, settingsVersion, userAgent,
                    serverResponseTimeout, logger,
                    to, action, requestCookies, idleSessionTtl, settingsHash);
        }

    }

}
