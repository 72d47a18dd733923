/*
 * Concrete builder for the "srp_api" login, adding a remember-me flag and device identity to the
 * shared business SRP settings. build() copies every builder field by position into a new
 * ApiClientParams, so each call yields a separate snapshot. Later setter calls do not change
 * params already built.
 */
package com.dalralix.auth.client.param;

import com.dalralix.dds3.transport.msg.authorization.AccountType;
import com.dalralix.auth.client.transport.IAuthTransport;

import java.net.HttpCookie;
import java.util.List;

import org.slf4j.Logger;

public class ApiClientParamsBuilder extends AbstractBusinessSRPAuthClientParamsBuilder<ApiClientParamsBuilder.ApiClientParams, ApiClientParamsBuilder> {

    /**
     * Boxed, so null (not set) stays distinct from false.
     */
    private Boolean rememberMe;
    /**
     * Device strings are null until set and passed through unchanged.
     */
    private String deviceId;
    private String deviceName;
    private String deviceOS;

    @Override
    public ApiClientParams build() {
        return new ApiClientParams(authTransport, httpBase, login, password, captchaId, pin, accountType, sessionId, platform, platformVersion,
                willPing, tradeServerType, needSettings, zipSettings, settingsVersion, userAgent, serverResponseTimeout, logger, rememberMe,
                deviceId, deviceName, deviceOS, requestCookies, idleSessionTtl, settingsHash);
    }

    public Boolean getRememberMe() {
        return rememberMe;
    }

    public ApiClientParamsBuilder setRememberMe(Boolean rememberMe) {
        this.rememberMe = rememberMe;
        return thisObject();
    }

    public String getDeviceId() {
        return deviceId;
    }

    public ApiClientParamsBuilder setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return thisObject();
    }

    public String getDeviceName() {
        return deviceName;
    }

    public ApiClientParamsBuilder setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        return thisObject();
    }

    public String getDeviceOS() {
        return deviceOS;
    }

    public ApiClientParamsBuilder setDeviceOS(String deviceOS) {
        this.deviceOS = deviceOS;
        return thisObject();
    }

    @Override
    protected ApiClientParamsBuilder thisObject() {
        return this;
    }

    /**
     * Immutable result; all four extra fields are final and may be null when never set.
     */
    public static class ApiClientParams extends AbstractBusinessSRPAuthClientParamsBuilder.AbstractBusinessSRPAuthClientParams {

        private final Boolean rememberMe;
        private final String deviceId;
        private final String deviceName;
        private final String deviceOS;

        public ApiClientParams(IAuthTransport authTransport, String httpBase, String login, String password, String captchaId, String pin,  //NOSONAR
                               AccountType accountType, String sessionId, String platform, String platformVersion, boolean willPing, String tradeServerType,
                               boolean needSettings, boolean zipSettings, Long settingsVersion, String userAgent, int serverResponseTimeout,
                               Logger logger, Boolean rememberMe, String deviceId, String deviceName, String deviceOS, List<HttpCookie> requestCookies,
                               Long idleSessionTtl, String settingsHash) {

            // The base constructor takes idleSessionTtl and settingsHash last, after
            // requestCookies.
            super(authTransport, httpBase, login, password, captchaId, pin, accountType, sessionId, platform, platformVersion, willPing, tradeServerType, needSettings,
                    zipSettings, settingsVersion, userAgent, serverResponseTimeout, logger, requestCookies, idleSessionTtl, settingsHash);
            this.rememberMe = rememberMe;
            this.deviceId = deviceId;
            this.deviceName = deviceName;
            this.deviceOS = deviceOS;
        }

        @Override
        public String getService() {
            return "srp_api";
        }

        public Boolean getRememberMe() {
            return rememberMe;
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
