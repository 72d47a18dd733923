/*
 * Two-member enum that gives each state a fixed int code and maps codes and names back to
 * constants, for the binary protocol's enum decoding. fromValue throws on an unknown code, while
 * fromString returns null on an unknown name.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum DFWState implements EnumDecodable<DFWState> {

    PRIMARY(403216866),
    SECONDARY(1968996692);
    public int value;

    DFWState(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    public static DFWState fromValue(int value) {
        switch (value) {
            case 403216866:
                return PRIMARY;
            case 1968996692:
                return SECONDARY;
            default:
                throw new IllegalArgumentException("Invalid DFWState: " + value);
        }
    }

    /**
     * A null name is not caught here, because Enum.valueOf throws NullPointerException for it, not
     * IllegalArgumentException.
     */
    public static DFWState fromString(String value) {
        try {
            return DFWState.valueOf(value);
        } catch (IllegalArgumentException ex) {
            return null;
        }
    }

    @Override
    public String toString() {
        return name();
    }
}
