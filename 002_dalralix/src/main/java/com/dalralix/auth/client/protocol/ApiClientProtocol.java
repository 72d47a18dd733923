/*
 * SRP protocol for API clients that adds remember-me and device details to the third-step request.
 * The constructor runs the parent validation first, then requires a non-blank device id whenever
 * rememberMe is set. Device OS and name are not copied to fields; they are read from params each
 * time step 3 is built.
 */
package com.dalralix.auth.client.protocol;

import com.dalralix.auth.client.common.AuthParameterDefinition;
import com.dalralix.auth.client.param.ApiClientParamsBuilder;
import com.dalralix.auth.client.param.IRequestParamsCreator;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

public class ApiClientProtocol extends AbstractSRPClientProtocol<ApiClientParamsBuilder.ApiClientParams> {

    private final Boolean rememberMe;
    private final String deviceId;

    public ApiClientProtocol(final ApiClientParamsBuilder.ApiClientParams params) throws NoSuchAlgorithmException,
            UnsupportedEncodingException {
        super(params);
        rememberMe = params.getRememberMe();
        deviceId = params.getDeviceId();
        // rememberMe counts as set whenever it is non-null, even when it is false. For example,
        // rememberMe false with deviceId " " throws "No deviceId".
        if (rememberMe != null && ((deviceId == null) || (deviceId.trim().isEmpty()))) {
            throw new IllegalArgumentException("No deviceId");
        }
    }

    @Override
    protected void addParametersForTheStep3(final IRequestParamsCreator builder, final String passwordSessionKey,
                                            final String pinSessionKey) {
        super.addParametersForTheStep3(builder, passwordSessionKey, pinSessionKey);
        // The device id is sent only together with rememberMe. Because of the constructor check,
        // it is non-blank whenever this branch runs.
        if (rememberMe != null) {
            builder.addParam(AuthParameterDefinition.REMEMBER_ME.getName(accountType), String.valueOf(rememberMe));
            builder.addParam(AuthParameterDefinition.DEVICE_ID.getName(accountType), deviceId);
        }

        // Device OS and name are independent of rememberMe, and each is added whenever it is
        // non-null.
        final String deviceOS = params.getDeviceOS();
        if (deviceOS != null) {
            builder.addParam(AuthParameterDefinition.DEVICE_OS.getName(accountType), deviceOS);
        }

        final String deviceName = params.getDeviceName();
        if (deviceName != null) {
            builder.addParam(AuthParameterDefinition.DEVICE_NAME.getName(accountType), deviceName);
        }
    }
}
