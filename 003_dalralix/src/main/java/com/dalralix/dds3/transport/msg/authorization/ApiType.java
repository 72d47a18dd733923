/*
 * Defines six constants, each paired with a fixed int code returned by getValue. fromValue decodes
 * a code back to its constant and throws IllegalArgumentException for an unknown int. fromString
 * returns null instead of throwing when no constant has the given name, and toString gives back
 * that same name.
 */
package com.dalralix.dds3.transport.msg.authorization;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum ApiType implements EnumDecodable<ApiType> {

    BINARY(1959329793),
    DDS3_BINARY(1250325088),
    HTTP(2228360),
    JSS_BINARY(1940208054),
    FIX(69621),
    DDS3_HTTP(2097577639);

    public int value;

    private ApiType(int value) {
        this.value = value;
    }
    
    public int getValue() {
        return value;
    }

    /**
     * Each case must repeat the code passed to the matching constant's constructor. A constant
     * added without a case here cannot be decoded from its code.
     */
    public static ApiType fromValue(int value) {
        switch(value) {
            case 1959329793:
                return BINARY;
            case 1250325088:
                return DDS3_BINARY;
            case 2228360:
                return HTTP;
            case 1940208054:
                return JSS_BINARY;
            case 69621:
                return FIX;
            case 2097577639:
                return DDS3_HTTP;
            default:
                throw new IllegalArgumentException("Invalid ApiType: " + value);
        }
    }

    public static ApiType fromString(String value) {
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
