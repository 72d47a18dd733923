/*
 * Extends the business SRP builder with two extra strings, to and action, and fixes the service
 * name of the resulting params to "srp_fo". Subclasses still supply build() and thisObject(),
 * passing these values along with the inherited ones to the params constructor.
 */
package com.dalralix.auth.client.param;

import com.dalralix.dds3.transport.msg.authorization.AccountType;
import com.dalralix.auth.client.transport.IAuthTransport;

import java.net.HttpCookie;
import java.util.List;

import org.slf4j.Logger;

public abstract class AbstractFoClientParamsBuilder<T extends AbstractFoClientParamsBuilder.AbstractFoClientParams,
        K extends AbstractFoClientParamsBuilder<T, K>> extends AbstractBusinessSRPAuthClientParamsBuilder<T, K> {

    /**
     * Null until set, and copied unchanged into the params object.
     */
    protected String to;
    protected String action;

    public String getTo() {
        return to;
    }

    public AbstractFoClientParamsBuilder<T, K> setTo(String to) {
        this.to = to;
        return thisObject();
    }

    public String getAction() {
        return action;
    }

    public AbstractFoClientParamsBuilder<T, K> setAction(String action) {
        this.action = action;
        return thisObject();
    }

    public static abstract class AbstractFoClientParams extends AbstractBusinessSRPAuthClientParamsBuilder.AbstractBusinessSRPAuthClientParams {

        /**
         * Protected, so subclasses of the params can read them directly as well as through the
         * getters.
         */
        protected final String to;
        protected final String action;

        /**
         * to and action sit between logger and requestCookies in the argument list. The rest are
         * forwarded by position in the order the base constructor expects.
         */
        public AbstractFoClientParams(IAuthTransport authTransport, String httpBase, String login, String password, String captchaId, String pin,  //NOSONAR
                                      AccountType accountType, String sessionId, String platform, String platformVersion, boolean willPing, String tradeServerType,
                                      boolean needSettings, boolean zipSettings, Long settingsVersion, String userAgent, int serverResponseTimeout, Logger logger,
                                      String to, String action, List<HttpCookie> requestCookies, Long inactiveSessionTtl, String settingsHash) {

            super(authTransport, httpBase, login, password, captchaId, pin, accountType, sessionId, platform, platformVersion, willPing, tradeServerType, needSettings,
                    zipSettings, settingsVersion, userAgent, serverResponseTimeout, logger, requestCookies, inactiveSessionTtl, settingsHash);
            this.to = to;
            this.action = action;
        }

        public String getTo() {
            return to;
        }

        public String getAction() {
            return action;
        }

        /**
         * Every params object built under this class reports the same service, whatever its
         * account type or action.
         */
        @Override
        public String getService() {
            return "srp_fo";
        }
    }
}
