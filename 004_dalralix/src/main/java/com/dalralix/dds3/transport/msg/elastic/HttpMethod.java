/*
 * Lists six HTTP methods, each bound to a fixed int code that getValue exposes and fromValue maps
 * back, for decoding through the EnumDecodable interface.
 */
package com.dalralix.dds3.transport.msg.elastic;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum HttpMethod
    implements EnumDecodable<HttpMethod>
{

    GET(70454),
    POST(2461856),
    PUT(79599),
    DELETE(2012838315),
    OPTIONS(-531492226),
    HEAD(2213344);
    private int value;

    private HttpMethod(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Codes must match a constant exactly; any other int throws IllegalArgumentException naming
     * the value.
     */
    public static HttpMethod fromValue(int value) {
        switch (value) {
            case -531492226 :
                return OPTIONS;
            case 70454 :
                return GET;
            case 79599 :
                return PUT;
            case 2213344 :
                return HEAD;
            case 2461856 :
                return POST;
            case 2012838315 :
                return DELETE;
            default:
                throw new IllegalArgumentException(("Invalid HttpMethod: "+ value));
        }
    }

    /**
     * Matches the exact, case-sensitive constant name; an unknown or null name returns null
     * instead of throwing.
     */
    public static HttpMethod fromString(String value) {
        try {
            return valueOf(value);
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    public String toString() {
        return name();
    }

}
