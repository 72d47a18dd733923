/*
 * Builder that produces the parameter object for the AccountType.TRADER_GROUP account type.
 * build() passes the values held by the inherited builder fields to the TraderGroupFoClientParams
 * constructor. That constructor forwards them to the parent parameter class with the account type
 * fixed, so this builder offers no way to choose a different account type.
 */
package com.dalralix.auth.client.param;

import com.dalralix.dds3.transport.msg.authorization.AccountType;
import com.dalralix.auth.client.transport.IAuthTransport;

import java.net.HttpCookie;
import java.util.List;

import org.slf4j.Logger;

public class TraderGroupFoClientParamsBuilder extends
        AbstractFoClientParamsBuilder<TraderGroupFoClientParamsBuilder.TraderGroupFoClientParams, TraderGroupFoClientParamsBuilder> {

    @Override
    public TraderGroupFoClientParams build() {
        // The argument order must match the constructor below position by position. Many
        // neighbouring arguments share the type String or boolean, so swapping two of them would
        // still compile and would quietly send the wrong values.
        return new TraderGroupFoClientParams(authTransport, httpBase, login, password, captchaId, pin, sessionId,
                platform, platformVersion, willPing, tradeServerType, needSettings, zipSettings, settingsVersion,
                userAgent, serverResponseTimeout, logger, to, action, requestCookies, idleSessionTtl, settingsHash);
    }

    /**
     * Returning this as the concrete type lets the inherited chained setters return
     * TraderGroupFoClientParamsBuilder rather than the abstract parent type.
     */
    @Override
    protected TraderGroupFoClientParamsBuilder thisObject() {
        return this;
    }

    /**
     * Parameter holder whose only job is to fix the account type. Every other value passes
     * straight through to AbstractFoClientParams.
     */
    public static class TraderGroupFoClientParams extends AbstractFoClientParamsBuilder.AbstractFoClientParams {

        public TraderGroupFoClientParams(final IAuthTransport authTransport, final String httpBase,
                                         final String login, final String password, final String captchaId,
                                         final String pin, final String sessionId, final String platform,
                                         final String platformVersion, final boolean willPing,
                                         final String tradeServerType, final boolean needSettings,
                                         final boolean zipSettings, final Long settingsVersion,
                                         final String userAgent, final int serverResponseTimeout,
                                         final Logger logger, final String to, final String action,
                                         final List<HttpCookie> requestCookies,
                                         final Long idleSessionTtl, final String settingsHash) {
            // AccountType.TRADER_GROUP is inserted between pin and sessionId. The parent
            // constructor therefore takes one more argument than this one.
            super(authTransport, httpBase, login, password, captchaId, pin, AccountType.TRADER_GROUP, sessionId,
                    platform, platformVersion, willPing, tradeServerType, needSettings, zipSettings, settingsVersion,
                    userAgent, serverResponseTimeout, logger, to, action, requestCookies, idleSessionTtl, settingsHash);
        }

    }

}
