/*
 * Adds the value from getStsToken under the TOKEN parameter name to step 1 of the
 * AbstractSRPClientProtocol request; every other step is inherited unchanged.
 */
package com.dalralix.auth.client.protocol;

import com.dalralix.auth.client.common.AuthParameterDefinition;
import com.dalralix.auth.client.param.IRequestParamsCreator;
import com.dalralix.auth.client.param.StsTokenClientParamsBuilder;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

public class StsTokenClientProtocol extends AbstractSRPClientProtocol<StsTokenClientParamsBuilder.StsTokenClientParams> {

	public StsTokenClientProtocol(StsTokenClientParamsBuilder.StsTokenClientParams params) throws NoSuchAlgorithmException, UnsupportedEncodingException {
		super(params);
	}

	@Override
	protected void addParametersForTheStep1(IRequestParamsCreator builder, String loginHash, String captchaId) {
		super.addParametersForTheStep1(builder, loginHash, captchaId);
		// The token follows the base step 1 parameters and is added without a null check.
		builder.addParam(AuthParameterDefinition.TOKEN.getName(accountType), params.getStsToken());
	}

}
