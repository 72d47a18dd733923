/*
 * Enumerates the two API modes with their int codes; fromValue decodes a code and throws on
 * unknown ones, and fromString decodes a name and returns null on failure.
 */
package com.dalralix.dds3.transport.msg.authorization;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum ApiMode implements EnumDecodable<ApiMode> {
    REGULAR(1804446588), RESERVE(1815058588);
    ;
    private int value;

    private ApiMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Only the two listed codes decode; for example 1815058588 gives RESERVE, and anything else
     * throws.
     */
    public static ApiMode fromValue(int value) {
        switch (value) {
            case 1804446588:
                return REGULAR;
            case 1815058588:
                return RESERVE;
            default:
                throw new IllegalArgumentException("Invalid ApiMode: " + value);
        }
    }

    /**
     * Returns null rather than throwing when valueOf rejects the name or the name is null.
     */
    public static ApiMode fromString(String value) {
        try {
            return ApiMode.valueOf(value);
        } catch (Exception ex) {
            return null;
        }
    }

    public String toString() {
        return this.name();
    }

}
