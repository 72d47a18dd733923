/*
 * Enumerates the API actions, each tied to an int code; fromValue decodes a code and fails on
 * unknown ones, while fromString decodes a constant name and returns null on failure.
 */
package com.dalralix.dds3.transport.msg.authorization;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum ApiActionType implements EnumDecodable<ApiActionType> {
    SOFT_KICK(743835963), HARD_KICK(2123500826), BAN(65519);
    ;
    private int value;

    private ApiActionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * For example 65519 returns BAN; any other unlisted code throws IllegalArgumentException.
     */
    public static ApiActionType fromValue(int value) {
        switch (value) {
            case 65519:
                return BAN;
            case 743835963:
                return SOFT_KICK;
            case 2123500826:
                return HARD_KICK;
            default:
                throw new IllegalArgumentException("Invalid ApiActionType: " + value);
        }
    }

    /**
     * Null or unknown names give null, because any exception from valueOf is caught.
     */
    public static ApiActionType fromString(String value) {
        try {
            return ApiActionType.valueOf(value);
        } catch (Exception ex) {
            return null;
        }
    }

    public String toString() {
        return this.name();
    }

}
