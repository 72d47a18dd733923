/*
 * Enumerates the HTTP methods a RestRequest can carry, each tied to a fixed int code. getValue and
 * fromValue convert between constant and code, and toString and fromString convert between
 * constant and name.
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

    public int value;

    private HttpMethod(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Throws IllegalArgumentException for any code not listed, for example fromValue(0).
     */
    public static HttpMethod fromValue(int value) {
        switch (value) {
        case 70454:
            return HttpMethod.GET;
        case 2461856:
            return HttpMethod.POST;
        case 79599:
            return HttpMethod.PUT;
        case 2012838315:
            return HttpMethod.DELETE;
        case -531492226:
            return HttpMethod.OPTIONS;
        case 2213344:
            return HttpMethod.HEAD;
        default:
            throw new IllegalArgumentException("Invalid HttpMethod: " + value);
        }
    }

    /**
     * The lookup is case-sensitive: "GET" gives GET, while "get" gives null. A null argument is
     * not caught, because Enum.valueOf throws NullPointerException for it.
     */
    public static HttpMethod fromString(String str) {
        try {
            return HttpMethod.valueOf(str);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Returns the constant's name, so fromString(m.toString()) yields m again.
     */
    public String toString() {
        return name();
    }
}
