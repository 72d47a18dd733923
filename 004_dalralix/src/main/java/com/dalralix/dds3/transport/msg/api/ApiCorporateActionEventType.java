/*
 * Lists three corporate-action event kinds, each tied to a fixed int code that getValue returns.
 * fromValue maps a code back and throws IllegalArgumentException for unknown codes.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum ApiCorporateActionEventType implements EnumDecodable<ApiCorporateActionEventType> {

    NEW(77184),
    CANCEL(1980572282),
    CORRECTION(1640762206);

    private int value;

    ApiCorporateActionEventType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public static ApiCorporateActionEventType fromValue(int value) {

        switch (value) {
            case 77184:
                return NEW;
            case 1640762206:
                return CORRECTION;
            case 1980572282:
                return CANCEL;
        }

        throw new IllegalArgumentException("Invalid ApiCorporateActionEventType: " + value);
    }

    /**
     * valueOf throws for both null and unknown names; catching Exception turns either case into
     * null instead.
     */
    public static ApiCorporateActionEventType fromString(String value) {
        try {
            return valueOf(value);
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    public String toString() {
        return this.name();
    }

}
