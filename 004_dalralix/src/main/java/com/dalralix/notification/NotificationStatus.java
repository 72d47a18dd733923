/*
 * Defines the two notification outcomes, each tied to an integer code. getValue and fromValue
 * convert between constants and codes, and fromString with toString does the same for names.
 */
package com.dalralix.notification;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum NotificationStatus implements EnumDecodable<NotificationStatus> {
    OK(2524),
    ERROR(66247144),
    ;

    private int value;

    NotificationStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static NotificationStatus fromValue(int value) {
        switch (value) {
            case 2524:
                return OK;
            case 66247144:
                return ERROR;
        }

        // Any code other than the two listed is rejected with an exception rather than mapped to a
        // default.
        throw new IllegalArgumentException("Invalid NotificationStatus: " + value);
    }

    public static NotificationStatus fromString(String value) {
        // Unknown names, and null, make valueOf throw; both cases end up returning null.
        try {
            return valueOf(value);
        } catch (Exception e) {
            // do nothing
        }
        return null;
    }

    public String toString() {
        return name();
    }

}
