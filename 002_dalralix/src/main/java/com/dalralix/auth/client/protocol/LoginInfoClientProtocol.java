/*
 * Single-request protocol that sends a hashed login in addition to the common account type and
 * service added by the base. The login is checked in prepareParametersForRequest, so a blank login
 * fails when getServerResponse() is called, not at construction.
 */
package com.dalralix.auth.client.protocol;

import com.dalralix.auth.client.common.AuthParameterDefinition;
import com.dalralix.auth.client.param.IRequestParamsCreator;
import com.dalralix.auth.client.param.LoginInfoParamsBuilder;
import com.dalralix.auth.client.util.AuthClientUtils;

public class LoginInfoClientProtocol extends AbstractSingleRequestClientProtocol<LoginInfoParamsBuilder.LoginInfoClientParams> {

    public LoginInfoClientProtocol(final LoginInfoParamsBuilder.LoginInfoClientParams loginInfoClientParams) {
        super(loginInfoClientParams);
    }

    @Override
    protected void prepareParametersForRequest(final IRequestParamsCreator builder) throws Exception {
        final String login = params.getLogin();
        // A blank login throws here, before the request is sent.
        if (login == null || login.trim().isEmpty()) {
            throw new IllegalArgumentException("login is null or empty");
        }

        // The login is hashed with the same encodeString the SRP base uses for its login hash, so
        // both requests carry the login in the same encoded form.
        final String loginHash = AuthClientUtils.encodeString(login);
        builder.addParam(AuthParameterDefinition.LOGIN.getName(accountType), loginHash);
    }

}
