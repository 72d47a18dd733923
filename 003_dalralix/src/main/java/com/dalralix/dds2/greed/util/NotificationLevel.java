/*
 * Enumerates five notification levels, in declaration order.
 */
package com.dalralix.dds2.greed.util;

public enum NotificationLevel {
    INFO,
    WARNING,
    ERROR,
    INFOCLIENT,
    NOTIFCLIENT
}
