/*
 * Extends the SRP business-login builder with three device descriptors and produces
 * RememberMeClientParams for the srp_remember_me service. The device setters return thisObject, so
 * they can be chained freely with the inherited setters before build. build copies the device
 * fields into the params alongside the shared login fields. The params object keeps them in final
 * fields that are readable through getters.
 */
package com.dalralix.auth.client.param;

import com.dalralix.dds3.transport.msg.authorization.AccountType;
import com.dalralix.auth.client.transport.IAuthTransport;

import java.net.HttpCookie;
import java.util.List;

import org.slf4j.Logger;

public class RememberMeClientParamsBuilder
        extends AbstractBusinessSRPAuthClientParamsBuilder<RememberMeClientParamsBuilder.RememberMeClientParams, RememberMeClientParamsBuilder> {

    /**
     * The three device fields are specific to this builder; the shared SRP base has no slot for
     * them. They stay null unless their setters are called.
     */
    protected String deviceId;
    protected String deviceName;
    protected String deviceOS;

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Returns thisObject rather than a new builder, so one builder instance accumulates every
     * setting.
     */
    public RememberMeClientParamsBuilder setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return thisObject();
    }

    public String getDeviceName() {
        return deviceName;
    }

    public RememberMeClientParamsBuilder setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        return thisObject();
    }

    public String getDeviceOS() {
        return deviceOS;
    }

    public RememberMeClientParamsBuilder setDeviceOS(String deviceOS) {
        this.deviceOS = deviceOS;
        return thisObject();
    }

    @Override
    protected RememberMeClientParamsBuilder thisObject() {
        return this;
    }

    @Override
    public RememberMeClientParams build() {
        // captchaId and pin are passed as null. The device values go after serverResponseTimeout
        // and before logger. deviceId, deviceName and deviceOS are all Strings, so swapping them
        // here would compile and silently mislabel the data.
        return new RememberMeClientParams(authTransport, httpBase, login, password, null, null, accountType, sessionId,
                platform, platformVersion, willPing,
                tradeServerType,
                needSettings, zipSettings, settingsVersion, userAgent, serverResponseTimeout, deviceId, deviceName,
                deviceOS, logger, requestCookies, idleSessionTtl, settingsHash);
    }

    /**
     * Adds the device fields to the shared SRP params. The base constructor does not receive them,
     * so they are stored separately.
     */
    public static class RememberMeClientParams
            extends AbstractBusinessSRPAuthClientParamsBuilder.AbstractBusinessSRPAuthClientParams {

        private final String deviceId;
        private final String deviceName;
        private final String deviceOS;

        public RememberMeClientParams(IAuthTransport authTransport, String httpBase,
                                      String login, String password,
                                      String captchaId, String pin,
                                      AccountType accountType, String sessionId,
                                      String platform, String platformVersion, boolean willPing,
                                      String tradeServerType,
                                      boolean needSettings, boolean zipSettings, Long settingsVersion,
                                      String userAgent,
                                      int serverResponseTimeout, String deviceId, String deviceName, String deviceOS,
                                      Logger logger, List<HttpCookie> requestCookies, Long idleSessionTtl, String
                                              settingsHash) {
            // The device values are left out of the super call because the base constructor has no
            // parameters for them. They are assigned below once the base part is set up.
            super(authTransport, httpBase, login, password, captchaId,
                    pin, accountType, sessionId, platform, platformVersion, willPing, tradeServerType, needSettings,
                    zipSettings, settingsVersion, userAgent, serverResponseTimeout, logger, requestCookies,
                    idleSessionTtl, settingsHash);
            this.deviceId = deviceId;
            this.deviceName = deviceName;
            this.deviceOS = deviceOS;
        }

        /**
         * srp_remember_me identifies this request. The device getters expose the extra data that
         * only this service carries.
         */
        @Override
        public String getService() {
            return "srp_remember_me";
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getDeviceOS() {
            return deviceOS;
        }

    }

}
