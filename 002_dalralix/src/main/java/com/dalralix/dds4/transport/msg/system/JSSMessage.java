package com.dalralix.dds4.transport.msg.system;

/**
 * Marks the messages of the strategy server.
 */
public interface JSSMessage {
}
