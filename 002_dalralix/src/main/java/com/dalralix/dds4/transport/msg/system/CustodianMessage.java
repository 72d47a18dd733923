package com.dalralix.dds4.transport.msg.system;

/**
 * Marks the messages of the custodian service.
 */
public interface CustodianMessage {
}
