package com.dalralix.auth.client.transport;

import com.dalralix.auth.client.AuthServerResponse;
import com.dalralix.auth.client.param.IRequestParamsCreator;

import java.net.HttpCookie;
import java.util.List;

import org.slf4j.Logger;

/**
 * Sends one request of the auth protocol to the server and returns its answer. The SRP protocols
 * call beforeAuthentication before step 1 and afterAuthentication after the last step, so that the
 * steps of one login can share state such as cookies.
 */
public interface IAuthTransport {

    /**
     * logger may be null. An answer other than HTTP 200 throws AuthServerException.
     */
    AuthServerResponse makeServerRequest(String httpBase, Logger logger, int serverResponseTimeout, String userAgent,
                                         List<HttpCookie> requestCookies, IRequestParamsCreator params) throws Exception;

    void beforeAuthentication() throws Exception;

    void afterAuthentication() throws Exception;
}
