/*
 * Lists the outcomes a device registration response can report, one OK and three error kinds, each
 * bound to an int code. getValue gives the code, and fromValue rejects unlisted codes with
 * IllegalArgumentException. toString gives the name that fromString parses back.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum DeviceRegistrationStatus implements EnumDecodable<DeviceRegistrationStatus> {

    OK(2524),
    ERROR_NO_SUBSCRIBER_EXISTS(1401409292),
    ERROR_VALIDATION(1512632112),
    ERROR_OTHER(-2047953447),
    ;

    private int value;

    private DeviceRegistrationStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static DeviceRegistrationStatus fromValue(int value) {
        switch(value) {
            case 2524:
                return OK;
            case 1401409292:
                return ERROR_NO_SUBSCRIBER_EXISTS;
            case 1512632112:
                return ERROR_VALIDATION;
            case -2047953447:
                return ERROR_OTHER;
            default:
                throw new IllegalArgumentException("Invalid DeviceRegistrationStatus: " + value);
        }
    }

    /**
     * A bad or null name yields null here, so callers must test the result instead of catching an
     * exception.
     */
    public static DeviceRegistrationStatus fromString(String value) {
        try {
            return valueOf(value);
        }
        catch(Exception ex) {
            return null;
        }
    }

    public String toString() {
        return name();
    }

}
