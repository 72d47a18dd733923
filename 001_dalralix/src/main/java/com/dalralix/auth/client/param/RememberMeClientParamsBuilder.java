/*
 * Builds the parameter set for the service named "srp_remember_me". It reuses every inherited SRP
 * login field and adds a device id, name and OS. build() copies the builder state into
 * RememberMeClientParams, with one exception: captcha and PIN are always sent as null, whatever
 * the setters received. Its device setters mirror those of ApiClientParamsBuilder, but there is no
 * remember-me flag, because the service name itself selects that flow.
 */
package com.dalralix.auth.client.param;

import com.dalralix.auth.client.common.AccountType;
import com.dalralix.auth.client.transport.IAuthTransport;

import java.net.HttpCookie;
import java.util.List;

import org.slf4j.Logger;

public class RememberMeClientParamsBuilder extends AbstractBusinessSRPAuthClientParamsBuilder<RememberMeClientParamsBuilder.RememberMeClientParams,
        RememberMeClientParamsBuilder> {

    /**
     * Protected, unlike the private fields of ApiClientParamsBuilder, so a further subclass could
     * read them directly.
     */
    protected String deviceId;
    protected String deviceName;
    protected String deviceOS;

    public String getDeviceId() {
        return deviceId;
    }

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

    /**
     * Returning this lets the inherited setters produce RememberMeClientParamsBuilder in a chain,
     * so calls to setDeviceId and the other device setters can follow them.
     */
    @Override
    protected RememberMeClientParamsBuilder thisObject() {
        return this;
    }

    @Override
    public RememberMeClientParams build() {
        // captchaId and pin are passed as literal nulls, so values set through setCaptchaId or
        // setPin on this builder never reach the params. In this constructor the device fields
        // come right after serverResponseTimeout and before logger, an order different from
        // ApiClientParams.
        return new RememberMeClientParams(authTransport, httpBase, login, sendLoginHash, password, null, null, accountType, sessionId,
                platform, platformVersion, willPing, tradeServerType, needSettings, zipSettings, settingsVersion,
                userAgent, serverResponseTimeout, deviceId, deviceName, deviceOS, logger, requestCookies, idleSessionTtl, settingsHash);
    }

    public static class RememberMeClientParams extends AbstractBusinessSRPAuthClientParams {

        private final String deviceId;
        private final String deviceName;
        private final String deviceOS;

        /**
         * Its positional order differs from the sibling params classes, so every call site has to
         * follow this exact list; the device Strings can be swapped without a compile error.
         */
        public RememberMeClientParams(IAuthTransport authTransport,
                                      String httpBase,
                                      String login,
                                      boolean sendLoginHash,
                                      String password,
                                      String captchaId,
                                      String pin,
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
                                      String deviceId,
                                      String deviceName,
                                      String deviceOS,
                                      Logger logger,
                                      List<HttpCookie> requestCookies,
                                      Long idleSessionTtl,
                                      String settingsHash) {
            // The inherited values go to the superclass first, and the three device fields are
            // kept here.
            super(authTransport, httpBase, login, sendLoginHash, password, captchaId, pin, accountType, sessionId,
                    platform, platformVersion, willPing, tradeServerType, needSettings, zipSettings, settingsVersion,
                    userAgent, serverResponseTimeout, logger, requestCookies, idleSessionTtl, settingsHash);
            this.deviceId = deviceId;
            this.deviceName = deviceName;
            this.deviceOS = deviceOS;
        }

        @Override
        public String getService() {
            // Fixed service name for this parameter set.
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
