/*
 * Extends step 3 of the AbstractSRPClientProtocol request with two optional settings fields, added
 * after the base class's own parameters. The zipSettings flag and settingsVersion it reads come
 * from the base class.
 */
package com.dalralix.auth.client.protocol;

import com.dalralix.auth.client.common.AuthParameterDefinition;
import com.dalralix.auth.client.param.IRequestParamsCreator;
import com.dalralix.auth.client.param.SettingsClientParamsBuilder;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

public class SettingsClientProtocol extends
        AbstractSRPClientProtocol<SettingsClientParamsBuilder.SettingsClientParams> {

    public SettingsClientProtocol(SettingsClientParamsBuilder.SettingsClientParams params)
            throws NoSuchAlgorithmException, UnsupportedEncodingException {
        super(params);

    }

    @Override
    protected void addParametersForTheStep3(IRequestParamsCreator builder,
            String passwordSessionKey, String pinSessionKey) {
        super.addParametersForTheStep3(builder, passwordSessionKey, pinSessionKey);

        // The zipped flag is sent only when true, so a false value adds nothing to the request.
        if (zipSettings) {
            builder.addParam(AuthParameterDefinition.ZIPPED.getName(accountType),
                    String.valueOf(zipSettings));
        }

        // A null settingsVersion is left out rather than sent as text.
        if (settingsVersion != null) {
            builder.addParam(AuthParameterDefinition.SETTINGS_CONTENT_VERSION.getName(accountType),
                    String.valueOf(settingsVersion));
        }
    }

}
