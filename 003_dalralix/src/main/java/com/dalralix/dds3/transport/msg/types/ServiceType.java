/*
 * Links five service kinds to int codes in both directions. getValue reads the code set by the
 * constructor, fromValue searches a switch holding the same literals, and fromString converts from
 * the constant name.
 */
package com.dalralix.dds3.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum ServiceType implements EnumDecodable<ServiceType> {
    API(65018),
    CUST(2080339),
    SWFX(2558518),
    SMS(82233),
    ROUTER(-1871803575);

    public int value;

    private ServiceType(int v) {
        this.value = v;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    /**
     * For example, 82233 yields SMS and -1871803575 yields ROUTER; any other int throws
     * IllegalArgumentException naming the value.
     */
    public static ServiceType fromValue(int value) {
        switch(value) {
            case -1871803575: {
                return ROUTER;
            }
            case 65018: {
                return API;
            }
            case 82233: {
                return SMS;
            }
            case 2080339: {
                return CUST;
            }
            case 2558518: {
                return SWFX;
            }
            default: {
                throw new IllegalArgumentException("Invalid ServiceType: " + value);
            }
        }
    }

    /**
     * Case-sensitive: "API" gives API, but "Api" or "API " gives null because valueOf does no
     * trimming or case folding.
     */
    public static ServiceType fromString(String str) {
        try {
            return ServiceType.valueOf(str);
        }
        catch(IllegalArgumentException ex) {
            return null;
        }
    }

    public String toString() {
        return this.name();
    }
}
