/*
 * Lists two position kinds, each carrying a fixed int code. fromValue maps a code back to its
 * constant and throws IllegalArgumentException for any other code, while fromString resolves a
 * constant name.
 */
package com.dalralix.dds3.transport.msg.ord.data;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

/**
 * Value of PositionType
 */
public enum PositionType implements EnumDecodable<PositionType> {

    REGULAR(1804446588),
    MERGED(-2024286420)
    ;

    private int value;

    PositionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static PositionType fromValue(int type) {
        switch (type) {
            case 1804446588:
                return REGULAR;
            case -2024286420:
                return MERGED;
            default:
                throw new IllegalArgumentException("Invalid PositionType: " + type);
        }
    }

    /**
     * Catches every exception from valueOf, so a null name, an unknown name or one in the wrong
     * case all return null instead of throwing.
     */
    public static PositionType fromString(String name) {
        try {
            return PositionType.valueOf(name);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return name();
    }
}
