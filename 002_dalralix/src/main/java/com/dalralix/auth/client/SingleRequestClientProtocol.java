/*
 * Single-call contract that produces one server response and may throw.
 */
package com.dalralix.auth.client;

import com.dalralix.auth.client.response.SingleServerResponse;

public interface SingleRequestClientProtocol {
	SingleServerResponse getServerResponse() throws Exception;
}
