/*
 * Enumerates six HTTP methods, each carrying a fixed int code that converts to and from the
 * constant.
 */
package com.dalralix.dds3.transport.msg.elastic;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum HttpMethod implements EnumDecodable<HttpMethod> {

    GET(70454),
    POST(2461856),
    PUT(79599),
    DELETE(2012838315),
    OPTIONS(-531492226),
    HEAD(2213344)
    ;

    private int value;

    private HttpMethod(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Inverse of getValue. Any int that is not one of the six codes throws
     * IllegalArgumentException rather than returning null.
     */
    public static HttpMethod fromValue(int value) {
        switch (value) {
            case -531492226 : return OPTIONS;
            case 70454 : return GET;
            case 79599 : return PUT;
            case 2213344 : return HEAD;
            case 2461856 : return POST;
            case 2012838315 : return DELETE;
            default:
                throw new IllegalArgumentException("Invalid HttpMethod: " + value);
        }
    }

    /**
     * Matches the exact constant name, case-sensitive, so "get" or a null name both yield null
     * instead of an exception.
     */
    public static HttpMethod fromString(String value) {
        try {
            return HttpMethod.valueOf(value);
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    public String toString() {
        return name();
    }
}
