/*
 * Extends the SRP client protocol so that the third-step request also carries the to and action
 * values from the parameters. Both values are read once in the constructor, after the parent
 * constructor has copied and validated the shared parameters.
 */
package com.dalralix.auth.client.protocol;

import com.dalralix.auth.client.common.AuthParameterDefinition;
import com.dalralix.auth.client.param.AbstractFoClientParamsBuilder;
import com.dalralix.auth.client.param.IRequestParamsCreator;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

public abstract class AbstractFoClientProtocol<K extends AbstractFoClientParamsBuilder.AbstractFoClientParams> extends
        AbstractSRPClientProtocol<K> {

    private final String to;
    private final String action;

    public AbstractFoClientProtocol(final K params) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        super(params);
        to = params.getTo();
        action = params.getAction();
    }

    @Override
    protected void addParametersForTheStep3(final IRequestParamsCreator builder, final String passwordSessionKey,
                                            final String pinSessionKey) {
        // The parent adds the common step-3 parameters first, and to and action are appended after
        // them. Neither is checked for null here, so both keys are added on every step-3 request.
        super.addParametersForTheStep3(builder, passwordSessionKey, pinSessionKey);
        builder.addParam(AuthParameterDefinition.TO.getName(accountType), to);
        builder.addParam(AuthParameterDefinition.ACTION.getName(accountType), action);
    }

}
