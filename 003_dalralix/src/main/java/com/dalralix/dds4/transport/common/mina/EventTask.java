/*
 * Base task carrying a transport client and its listener list; run() only calls execute(), which
 * subclasses provide.
 */
package com.dalralix.dds4.transport.common.mina;

import java.util.List;

public abstract class EventTask implements Runnable {
	protected ITransportClient client;
	protected List<ClientListener> listeners;

	public EventTask(ITransportClient client) {
		this.client = client;
		// Takes the client's list at construction; setListener can replace it before the task
		// runs.
		listeners = client.getListeners();
	}

	public List<ClientListener> getListener() {
		return listeners;
	}

	public void setListener(List<ClientListener> listeners) {
		this.listeners = listeners;
	}

	@Override
	public void run() {
		execute();
	}

	public abstract void execute();

	public ITransportClient getClient() {
		return client;
	}
}
