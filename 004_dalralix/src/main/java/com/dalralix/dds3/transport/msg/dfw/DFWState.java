/*
 * Two-constant enum that pairs each constant with a fixed int code. getValue gives the code, and
 * fromValue maps a code back, throwing IllegalArgumentException for any other number. fromString
 * looks a constant up by name and returns null instead of throwing for an unknown or null name.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum DFWState implements EnumDecodable<DFWState> {

    PRIMARY(403216866),

    SECONDARY(1968996692);

    private int value;

    DFWState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    static public DFWState fromValue(int value) {
        switch (value) {

            case 403216866:
                return PRIMARY;

            case 1968996692:
                return SECONDARY;

            default:
                throw new IllegalArgumentException("Invalid DFWState: " + value);
        }
    }

    public static DFWState fromString(String value) {
        try {
            return DFWState.valueOf(value);
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    public String toString() {
        return name();
    }
}
