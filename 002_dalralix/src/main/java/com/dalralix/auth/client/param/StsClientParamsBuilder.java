/*
 * Builds the params for an srp_sts request. It adds a target and an action, held in private
 * builder fields, to the SRP business-login fields. build turns off every settings option and
 * drops captcha and pin before creating StsClientParams. That class stores to and action in final
 * fields next to the shared base data. The setters return thisObject for chaining.
 */
package com.dalralix.auth.client.param;

import com.dalralix.dds3.transport.msg.authorization.AccountType;
import com.dalralix.auth.client.transport.IAuthTransport;

import java.net.HttpCookie;
import java.util.List;

import org.slf4j.Logger;

public class StsClientParamsBuilder
        extends AbstractBusinessSRPAuthClientParamsBuilder<StsClientParamsBuilder.StsClientParams, StsClientParamsBuilder> {

    /**
     * These are private to this builder and do not come from the Fo builder. Subclasses would have
     * to use the getters to read them.
     */
    private String to;
    private String action;

    @Override
    protected StsClientParamsBuilder thisObject() {
        return this;
    }

    @Override
    public StsClientParams build() {
        // The three settings values are forced: needSettings false, zipSettings false and
        // settingsVersion null, whatever the builder holds. settingsHash is still passed. to and
        // action go after serverResponseTimeout and before logger. Both are Strings, so swapping
        // them would compile without error.
        return new StsClientParams(authTransport, httpBase, login, password, null, null, accountType, sessionId,
                platform, platformVersion, willPing, tradeServerType, false, false, null, userAgent,
                serverResponseTimeout, to, action, logger, requestCookies, idleSessionTtl, settingsHash);
    }

    public String getTo() {
        return to;
    }

    /**
     * Returns thisObject so that setTo can be mixed with inherited setters in one chain.
     */
    public StsClientParamsBuilder setTo(String to) {
        this.to = to;
        return thisObject();
    }

    public String getAction() {
        return action;
    }

    public StsClientParamsBuilder setAction(String action) {
        this.action = action;
        return thisObject();
    }

    /**
     * Stores to and action itself because the SRP base constructor has no parameters for them.
     */
    public static class StsClientParams
            extends AbstractBusinessSRPAuthClientParams {

        private final String to;
        private final String action;

        public StsClientParams(IAuthTransport authTransport, String httpBase,
                               String login, String password,
                               String captchaId, String pin,
                               AccountType accountType, String sessionId,
                               String platform, String platformVersion, boolean willPing, String tradeServerType,
                               boolean needSettings, boolean zipSettings, Long settingsVersion, String userAgent,
                               int serverResponseTimeout, String to, String action, Logger logger,
                               List<HttpCookie> requestCookies, Long idleSessionTtl, String
                                       settingsHash) {
            // to and action are kept out of the super call and assigned after it, since the base
            // only takes the shared SRP fields.
            super(authTransport, httpBase, login, password, captchaId, pin,
                    accountType, sessionId, platform, platformVersion, willPing, tradeServerType, needSettings,
                    zipSettings, settingsVersion, userAgent, serverResponseTimeout, logger, requestCookies,
                    idleSessionTtl, settingsHash);
            this.to = to;
            this.action = action;
        }

        @Override
        public String getService() {
            // srp_sts names this service. getTo and getAction expose the two values only this
            // params type carries.
            return "srp_sts";
        }

        public String getTo() {
            return to;
        }

        public String getAction() {
            return action;
        }

    }

}
