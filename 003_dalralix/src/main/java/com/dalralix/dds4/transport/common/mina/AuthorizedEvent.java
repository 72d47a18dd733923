/*
 * Runs on an executor thread and calls authorized(client) on each listener of the client, in list
 * order, to report that it has been authorized.
 */
package com.dalralix.dds4.transport.common.mina;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AuthorizedEvent extends EventTask {
	private static final Logger LOGGER = LoggerFactory.getLogger(AuthorizedEvent.class);
	
	public AuthorizedEvent(ITransportClient client) {
		super(client);
	};

	@Override
	public void execute() {
		if(LOGGER.isDebugEnabled()) LOGGER.debug("Authorized event executed for: " + client);
		for (ClientListener listener : listeners)
			listener.authorized(client);
	}
}
