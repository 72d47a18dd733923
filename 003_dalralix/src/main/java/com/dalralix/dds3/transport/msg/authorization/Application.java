/*
 * Defines two constants, each paired with a fixed int code. fromValue maps a code back to its
 * constant and throws IllegalArgumentException for any other int, while fromString returns null
 * for an unknown name. toString returns the constant name, so its output is accepted by
 * fromString.
 */
package com.dalralix.dds3.transport.msg.authorization;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum Application implements EnumDecodable<Application> {

    DDS2(2093759),
    DDS4(2093761);

    public int value;

    private Application(int value) {
        this.value = value;
    }
    
    public int getValue() {
        return value;
    }

    public static Application fromValue(int value) {
        switch(value) {
            case 2093759:
                return DDS2;
            case 2093761:
                return DDS4;
            default:
                throw new IllegalArgumentException("Invalid Application: " + value);
        }
    }

    public static Application fromString(String value) {
        try {
            return valueOf(value);
        } catch (IllegalArgumentException ex) {
            return null;
        }
    }

    public String toString() {
        return name();
    }
}
