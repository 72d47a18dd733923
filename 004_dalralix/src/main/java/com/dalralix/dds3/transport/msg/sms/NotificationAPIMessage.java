package com.dalralix.dds3.transport.msg.sms;

/**
 * Marks the messages of the notification API.
 */
public interface NotificationAPIMessage {
}
