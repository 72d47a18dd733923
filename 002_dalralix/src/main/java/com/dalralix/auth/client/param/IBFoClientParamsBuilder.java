/*
 * Builds Fo params for an IB account, using the same fields as the generic Fo builder except the
 * account type. That type is fixed inside the params constructor, so the builder's accountType
 * setting has no effect. thisObject gives inherited setters the concrete return type.
 */
package com.dalralix.auth.client.param;

import com.dalralix.dds3.transport.msg.authorization.AccountType;
import com.dalralix.auth.client.transport.IAuthTransport;

import java.net.HttpCookie;
import java.util.List;

import org.slf4j.Logger;

public class IBFoClientParamsBuilder
        extends AbstractFoClientParamsBuilder<IBFoClientParamsBuilder.IBFoClientParams, IBFoClientParamsBuilder> {

    @Override
    public IBFoClientParams build() {
        // accountType is not in the argument list. A value set on the builder is silently dropped,
        // because the constructor supplies AccountType.IB itself.
        return new IBFoClientParams(authTransport, httpBase,
                login, password,
                captchaId, pin,
                sessionId, platform,
                platformVersion, willPing, tradeServerType,
                needSettings, zipSettings, settingsVersion, userAgent,
                serverResponseTimeout, logger, to, action, requestCookies, idleSessionTtl, settingsHash);
    }

    @Override
    protected IBFoClientParamsBuilder thisObject() {
        return this;
    }

    /**
     * Differs from FoClientParams only in having no accountType parameter. The constructor inserts
     * AccountType.IB at the position where the base expects it.
     */
    public static class IBFoClientParams extends AbstractFoClientParamsBuilder.AbstractFoClientParams {

        public IBFoClientParams(IAuthTransport authTransport, String httpBase, String login, String password,
                                String captchaId, String pin,
                                String sessionId, String platform,
                                String platformVersion, boolean willPing,
                                String tradeServerType,
                                boolean needSettings, boolean zipSettings, Long settingsVersion, String userAgent,
                                int serverResponseTimeout, Logger logger,
                                String to, String action, List<HttpCookie> requestCookies, Long idleSessionTtl,
                                String settingsHash) {
            // AccountType.IB sits between pin and sessionId, matching the base's parameter order.
            // Moving it would not compile, since the neighbouring arguments are Strings.
            super(authTransport, httpBase, login, password, captchaId, pin, AccountType.IB,
                    sessionId, platform, platformVersion, willPing, tradeServerType, needSettings, zipSettings, settingsVersion,
                    userAgent, serverResponseTimeout, logger, to, action, requestCookies, idleSessionTtl, settingsHash);
        }

    }

}
