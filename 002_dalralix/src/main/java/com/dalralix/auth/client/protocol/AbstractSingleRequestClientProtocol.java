/*
 * Base for protocols that need just one server request instead of the SRP steps. The constructor
 * copies the parameters and rejects a missing transport, a blank http base or service, or a
 * missing account type. getServerResponse() first lets the subclass add its own parameters, then
 * appends the account type and service. It sends the request through the transport and wraps the
 * parsed JSON body in a SingleServerResponse. Each call builds a new request, so repeated calls
 * send separate requests.
 */
package com.dalralix.auth.client.protocol;

import com.dalralix.auth.client.AuthServerResponse;
import com.dalralix.auth.client.SingleRequestClientProtocol;
import com.dalralix.dds3.transport.msg.authorization.AccountType;
import com.dalralix.auth.client.common.AuthParameterDefinition;
import com.dalralix.auth.client.param.AbstractSingleRequestClientParamsBuilder;
import com.dalralix.auth.client.param.IRequestParamsCreator;
import com.dalralix.auth.client.param.RequestParamsCreator;
import com.dalralix.auth.client.response.SingleServerResponse;
import com.dalralix.auth.client.transport.IAuthTransport;

import java.net.HttpCookie;
import java.util.List;

import org.json.JSONObject;
import org.slf4j.Logger;

public abstract class AbstractSingleRequestClientProtocol<T extends AbstractSingleRequestClientParamsBuilder.AbstractSingleRequestClientParams>
        implements SingleRequestClientProtocol {

    protected final String service;
    protected final AccountType accountType;
    protected final IAuthTransport authTransport;
    protected final String httpBase;
    protected final Logger logger;
    protected final int serverResponseTimeout;
    protected final String userAgent;
    protected final List<HttpCookie> requestCookies;
    protected final T params;

    public AbstractSingleRequestClientProtocol(final T params) {
        service = params.getService();
        accountType = params.getAccountType();
        authTransport = params.getAuthTransport();
        httpBase = params.getHttpBase();
        // Unlike the SRP base, a null logger is not replaced and is passed to the transport as it
        // is.
        logger = params.getLogger();
        serverResponseTimeout = params.getServerResponseTimeout();
        userAgent = params.getUserAgent();
        requestCookies = params.getRequestCookies();
        this.params = params;

        // The checks run in order and stop at the first failure, so only one message is reported.
        // For example, a null transport together with an empty service reports only the transport.
        if (authTransport == null) {
            throw new IllegalArgumentException("Auth transport is null");
        } else if (isEmpty(httpBase)) {
            throw new IllegalArgumentException("Http base is null or empty");
        } else if (isEmpty(service)) {
            throw new IllegalArgumentException("Service param is empty");
        } else if (accountType == null) {
            throw new IllegalArgumentException("Account type is missing");
        }

    }

    /**
     * A string of only whitespace counts as empty: "  " trims to "" and returns true.
     */
    private boolean isEmpty(final String str) {
        return str == null || str.trim().isEmpty();
    }

    protected abstract void prepareParametersForRequest(IRequestParamsCreator builder) throws Exception;

    @Override
    public SingleServerResponse getServerResponse() throws Exception {
        final IRequestParamsCreator builder = new RequestParamsCreator();
        // Subclass parameters go in before the common ones. If the subclass throws here, the
        // method exits before anything is sent.
        prepareParametersForRequest(builder);
        prepare(builder);

        final AuthServerResponse serverResponse = authTransport.makeServerRequest(httpBase, logger,
                serverResponseTimeout, userAgent, requestCookies, builder);
        // A body that is not a JSON object makes the JSONObject constructor throw, and that
        // exception leaves getServerResponse.
        final JSONObject json = new JSONObject(serverResponse.getResponse());
        final SingleServerResponse simpleServerResponse = new SingleServerResponse(json);

        return simpleServerResponse;
    }

    /**
     * As in the SRP base, the account-type key is resolved with AccountType.TRADER. Only account
     * type and service are common here; there is no session id or step number.
     */
    private void prepare(final IRequestParamsCreator builder) {
        builder.addParam(AuthParameterDefinition.ACCOUNT_TYPE.getName(AccountType.TRADER),
                String.valueOf(accountType.getValue()));

        builder.addParam(AuthParameterDefinition.SERVICE.getName(accountType), service);
    }

}
