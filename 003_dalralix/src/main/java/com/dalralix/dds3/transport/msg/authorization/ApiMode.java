/*
 * Defines two constants, each paired with a fixed int code. fromValue turns a code back into its
 * constant and throws IllegalArgumentException for anything else, whereas fromString returns null
 * for an unknown name. toString returns the constant name, so it round-trips through fromString.
 */
package com.dalralix.dds3.transport.msg.authorization;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum ApiMode implements EnumDecodable<ApiMode> {

    REGULAR(1804446588),
    RESERVE(1815058588);

    public int value;

    private ApiMode(int value) {
        this.value = value;
    }
    
    public int getValue() {
        return value;
    }

    public static ApiMode fromValue(int value) {
        switch(value) {
            case 1804446588:
                return REGULAR;
            case 1815058588:
                return RESERVE;
            default:
                throw new IllegalArgumentException("Invalid ApiMode: " + value);
        }
    }

    public static ApiMode fromString(String value) {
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
