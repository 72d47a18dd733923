/*
 * Yes/no answer to a disclaimer. Each constant carries a wire value, returned by getValue and
 * resolved by fromValue, and a separate dbCode.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum DisclaimerAcceptAnswer implements EnumDecodable<DisclaimerAcceptAnswer> {
    YES(87751, 1),
    NO(2497, 0);
    private int value;
    private final transient int dbCode;

    DisclaimerAcceptAnswer(int value, int dbCode) {
        this.value = value;
        this.dbCode = dbCode;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Maps a wire value back to its constant. Any value other than the two declared ones throws
     * IllegalArgumentException.
     */
    public static DisclaimerAcceptAnswer fromValue(int value) {
        switch (value) {
        case 2497:
            return NO;
        case 87751:
            return YES;
        default:
            throw new IllegalArgumentException("Invalid DisclaimerAcceptAnswer: " + value);
        }
    }

    /**
     * Looks up by exact constant name. An unknown name, or null input (on which valueOf throws
     * NullPointerException), returns null instead of throwing.
     */
    public static DisclaimerAcceptAnswer fromString(String value) {
        try {
            return valueOf(value);
        } catch (Exception ex) {
            return null;
        }
    }

    public String toString() {
        return name();
    }

    public int getDbCode() {
        return dbCode;
    }

}
