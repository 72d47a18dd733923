/*
 * Adds a target and an action, both taken from StsClientParams, to step 3 of the
 * AbstractSRPClientProtocol request after the base parameters.
 */
package com.dalralix.auth.client.protocol;

import com.dalralix.auth.client.common.AuthParameterDefinition;
import com.dalralix.auth.client.param.IRequestParamsCreator;
import com.dalralix.auth.client.param.StsClientParamsBuilder;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

public class StsClientProtocol extends
		AbstractSRPClientProtocol<StsClientParamsBuilder.StsClientParams> {


    public StsClientProtocol(StsClientParamsBuilder.StsClientParams params)
            throws NoSuchAlgorithmException, UnsupportedEncodingException {
		super(params);
	}

	@Override
    protected void addParametersForTheStep3(IRequestParamsCreator builder,
            String passwordSessionKey, String pinSessionKey) {
		super.addParametersForTheStep3(builder, passwordSessionKey, pinSessionKey);
		// Both values are added on every step 3 call with no null check, unlike the optional
		// device and settings fields in the other protocols.
		builder.addParam(AuthParameterDefinition.TO.getName(accountType),
                params.getTo());
		builder.addParam(AuthParameterDefinition.ACTION.getName(accountType),
                params.getAction());
	}

}
