/*
 * Lists the two position kinds, each tied to a fixed int code that getValue returns and fromValue
 * maps back, throwing IllegalArgumentException for any other code.
 */
package com.dalralix.dds3.transport.msg.ord.data;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum PositionType implements EnumDecodable<PositionType> {

    REGULAR(1804446588),
    MERGED(-2024286420);

    private int value;

    PositionType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    public static PositionType fromValue(int value) {
        switch (value) {
            case 1804446588: return REGULAR;
            case -2024286420: return MERGED;
            default: throw new IllegalArgumentException("Invalid PositionType: " + value);
        }
    }

    /**
     * Returns null instead of throwing when the name matches no constant or is null, because any
     * exception from valueOf is caught.
     */
    public static PositionType fromString(String value) {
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
