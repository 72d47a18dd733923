/*
 * Defines three constants, each tied to a fixed int code that getValue returns. fromValue maps a
 * code back to its constant and throws IllegalArgumentException for any other int, while
 * fromString looks a constant up by name and returns null instead of throwing.
 */
package com.dalralix.dds3.transport.msg.authorization;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum ApiActionType implements EnumDecodable<ApiActionType> {

    SOFT_KICK(743835963),
    HARD_KICK(2123500826),

    BAN(65519);

    public int value;

    private ApiActionType(int value) {
        this.value = value;
    }
    
    public int getValue() {
        return value;
    }

    public static ApiActionType fromValue(int value) {
        switch(value) {
            case 743835963:
                return SOFT_KICK;
            case 2123500826:
                return HARD_KICK;
            case 65519:
                return BAN;
            default:
                throw new IllegalArgumentException("Invalid ApiActionType: " + value);
        }
    }

    /**
     * A null name is not caught here: Enum.valueOf throws NullPointerException for it, and that
     * exception reaches the caller.
     */
    public static ApiActionType fromString(String value) {
        try {
            return valueOf(value);
        } catch (IllegalArgumentException ex) {
            return null;
        }
    }

    public String toString() {
        return name();
    }
}
