/*
 * Performs authentication as a single request, returning whatever the supplied protocol's
 * getServerResponse yields and passing its exceptions through.
 */
package com.dalralix.auth.client;

import com.dalralix.auth.client.response.SingleServerResponse;

public class SingleRequestAuthClient {

	private final SingleRequestClientProtocol clientProtocol;

	public SingleRequestAuthClient(SingleRequestClientProtocol clientProtocol) {
		this.clientProtocol = clientProtocol;
	}
	
	public SingleServerResponse getServerResponse() throws Exception {
		SingleServerResponse serverResponse = clientProtocol.getServerResponse();
		return serverResponse;
	}
}
