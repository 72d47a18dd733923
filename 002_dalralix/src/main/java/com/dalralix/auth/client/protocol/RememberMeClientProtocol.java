/*
 * Adds device details to two steps of the request built by AbstractSRPClientProtocol and leaves
 * the rest of the exchange to the base class. Step 1 always carries the platform and device id.
 * Step 3 carries device name and OS only when the params hold them. Each parameter name is looked
 * up through AuthParameterDefinition for the inherited accountType.
 */
package com.dalralix.auth.client.protocol;

import com.dalralix.auth.client.common.AuthParameterDefinition;
import com.dalralix.auth.client.param.IRequestParamsCreator;
import com.dalralix.auth.client.param.RememberMeClientParamsBuilder;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

public class RememberMeClientProtocol extends AbstractSRPClientProtocol<RememberMeClientParamsBuilder.RememberMeClientParams> {


	public RememberMeClientProtocol(RememberMeClientParamsBuilder.RememberMeClientParams params)
			throws NoSuchAlgorithmException, UnsupportedEncodingException {
		super(params);

	}

	@Override
	protected void addParametersForTheStep1(IRequestParamsCreator builder, String loginHash, String captchaId) {
		// Base parameters go in first, then the device fields are appended to the same builder.
		super.addParametersForTheStep1(builder, loginHash, captchaId);

		builder.addParam(AuthParameterDefinition.PLATFORM.getName(accountType),
                platform);
		builder.addParam(AuthParameterDefinition.DEVICE_ID.getName(accountType),
                params.getDeviceId());
	}

	@Override
	protected void addParametersForTheStep3(IRequestParamsCreator builder, String
            passwordSessionKey, String pinSessionKey) {
		super.addParametersForTheStep3(builder, passwordSessionKey, pinSessionKey);

		String deviceName = params.getDeviceName();
		String deviceOS = params.getDeviceOS();
		// A null name or OS is skipped, so that parameter is left out of step 3 entirely.
		if (deviceName != null) {
			builder.addParam(AuthParameterDefinition.DEVICE_NAME.getName(accountType),
                    params.getDeviceName());
		}
		if (deviceOS != null) {
			builder.addParam(AuthParameterDefinition.DEVICE_OS.getName(accountType),
                    params.getDeviceOS());
		}
	}

}
