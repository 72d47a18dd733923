/*
 * Names the device platforms a registration can declare and pairs each with an int code. fromValue
 * decodes a code and throws IllegalArgumentException for one it lacks, while fromString maps a
 * name to its constant and toString returns that same name.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum DeviceType implements EnumDecodable<DeviceType> {

    IPHONE(-2128934235),
    IPAD(2253706),
    ANDROID(-143408561),
    WINPHONE(-321885422),
    ;

    private int value;

    private DeviceType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static DeviceType fromValue(int value) {
        switch(value) {
            case -2128934235:
                return IPHONE;
            case 2253706:
                return IPAD;
            case -143408561:
                return ANDROID;
            case -321885422:
                return WINPHONE;
            default:
                throw new IllegalArgumentException("Invalid DeviceType: " + value);
        }
    }

    /**
     * Returns null for any name outside the four constants, including a null argument.
     */
    public static DeviceType fromString(String value) {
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
