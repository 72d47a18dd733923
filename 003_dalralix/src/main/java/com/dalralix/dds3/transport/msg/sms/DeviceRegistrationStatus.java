/*
 * Registration outcome codes, each constant holding a fixed int value. fromValue turns an int back
 * into its constant and throws IllegalArgumentException for an unknown value. fromString matches
 * by constant name and returns null when no name matches.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum DeviceRegistrationStatus implements EnumDecodable<DeviceRegistrationStatus> {
    OK(2524),
    ERROR_NO_SUBSCRIBER_EXISTS(1401409292),
    ERROR_VALIDATION(1512632112),
    ERROR_OTHER(-2047953447);
    public int value;

    DeviceRegistrationStatus(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * The case labels must match the constructor arguments above; otherwise that constant cannot
     * be decoded.
     */
    public static DeviceRegistrationStatus fromValue(int Value) {
        switch (Value) {
                case 2524:  return OK;

                case -2047953447:  return ERROR_OTHER;

                case 1512632112:  return ERROR_VALIDATION;

                case 1401409292:  return ERROR_NO_SUBSCRIBER_EXISTS;

            default:
                throw new IllegalArgumentException("Invalid DeviceRegistrationStatus: " + Value);
        }
    }

    /**
     * A null name makes valueOf throw NullPointerException, which this catch does not intercept.
     */
    public static DeviceRegistrationStatus fromString(String Value) {
        try {
       		return valueOf(Value);
        }
        catch (IllegalArgumentException ex) {
            return null;
        }
    }

    @Override
    public String toString() {
        return this.name();
    }
}
