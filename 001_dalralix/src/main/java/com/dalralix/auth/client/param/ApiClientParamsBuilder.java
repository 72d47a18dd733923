/*
 * Builds the parameter set for the service named "srp_api". It extends the inherited SRP login
 * fields with a remember-me flag and three device descriptors. build() forwards every inherited
 * builder field, plus these four, into ApiClientParams, whose constructor hands the shared part to
 * AbstractBusinessSRPAuthClientParams and keeps the rest itself. Unlike the remember-me and
 * settings builders, it passes captchaId, pin and needSettings through exactly as they were set.
 */
package com.dalralix.auth.client.param;

import com.dalralix.auth.client.common.AccountType;
import com.dalralix.auth.client.transport.IAuthTransport;

import java.net.HttpCookie;
import java.util.List;

import org.slf4j.Logger;

public class ApiClientParamsBuilder extends AbstractBusinessSRPAuthClientParamsBuilder
        <ApiClientParamsBuilder.ApiClientParams, ApiClientParamsBuilder> {

    /**
     * Boxed Boolean, so it stays null until setRememberMe is called instead of defaulting to
     * false.
     */
    private Boolean rememberMe;
    private String deviceId;
    private String deviceName;
    private String deviceOS;

    @Override
    public ApiClientParams build() {
        // The argument order must match the ApiClientParams constructor exactly: the four fields
        // of this class sit between logger and requestCookies. Because most neighbours are
        // Strings, a misplaced argument would still compile.
        return new ApiClientParams(authTransport, httpBase, login, sendLoginHash, password, captchaId, pin, accountType, sessionId,
                platform, platformVersion, willPing, tradeServerType, needSettings, zipSettings, settingsVersion, userAgent,
                serverResponseTimeout, logger, rememberMe, deviceId, deviceName, deviceOS, requestCookies, idleSessionTtl, settingsHash);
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

    /**
     * Returning this closes the self-type loop, so the inherited setters return
     * ApiClientParamsBuilder and subclass setters can follow them in one chain.
     */
    @Override
    protected ApiClientParamsBuilder thisObject() {
        return this;
    }

    /**
     * Adds the remember-me flag and the device fields to the shared SRP parameters, and fixes the
     * service name.
     */
    public static class ApiClientParams extends AbstractBusinessSRPAuthClientParams {

        private final Boolean rememberMe;
        private final String deviceId;
        private final String deviceName;
        private final String deviceOS;

        public ApiClientParams(IAuthTransport authTransport,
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
                               Logger logger,
                               Boolean rememberMe,
                               String deviceId,
                               String deviceName,
                               String deviceOS,
                               List<HttpCookie> requestCookies,
                               Long idleSessionTtl,
                               String settingsHash) {
            // Only the inherited values go to the superclass; rememberMe and the device fields are
            // assigned afterwards, since Java requires the super call first.
            super(authTransport, httpBase, login, sendLoginHash, password, captchaId, pin, accountType, sessionId,
                    platform, platformVersion, willPing, tradeServerType, needSettings, zipSettings, settingsVersion,
                    userAgent, serverResponseTimeout, logger, requestCookies, idleSessionTtl, settingsHash);
            this.rememberMe = rememberMe;
            this.deviceId = deviceId;
            this.deviceName = deviceName;
            this.deviceOS = deviceOS;
        }

        /**
         * Returns the fixed name that distinguishes this params type from the login_info,
         * srp_remember_me and srp_settings variants.
         */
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
