/*
 * Ties one message to a MessageSentListener and, when the MINA I/O future it is attached to
 * completes, hands that message to the listener.
 */
package com.dalralix.dds4.transport.common.mina;

import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import org.apache.mina.common.IoFuture;
import org.apache.mina.common.IoFutureListener;

public class IoFutureListenerImpl implements IoFutureListener {

	private ProtocolMessage message;
	private MessageSentListener listener;

	public IoFutureListenerImpl(ProtocolMessage message, MessageSentListener listener) {
		this.message = message;
		this.listener = listener;
	}
	
	@Override
	public void operationComplete(IoFuture future) {
		listener.messageSent(message);
	}
}
