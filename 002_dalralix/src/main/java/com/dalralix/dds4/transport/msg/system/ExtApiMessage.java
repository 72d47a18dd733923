package com.dalralix.dds4.transport.msg.system;

/**
 * Marks the messages of the external API service.
 */
public interface ExtApiMessage {
}
