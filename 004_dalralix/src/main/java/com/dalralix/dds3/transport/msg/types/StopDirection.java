/*
 * Gives each stop direction, greater or less against the bid or the ask, a fixed int code, with
 * getValue to encode and fromValue to decode.
 */
package com.dalralix.dds3.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum StopDirection implements EnumDecodable<StopDirection> {
    GREATER_BID(-1215583496),
    GREATER_ASK(-1215584140),
    LESS_BID(-1421388489),
    LESS_ASK(-1421389133);

    private int value;

    private StopDirection(int value) {
        this.value = value;
    }

    public int getValue() { return value; }

    /**
     * Decodes by exact match only: -1215584140 gives GREATER_ASK, and any code not listed throws
     * IllegalArgumentException.
     */
    public static StopDirection fromValue(int value) {
        switch (value) {
            case -1421389133: return LESS_ASK;
            case -1421388489: return LESS_BID;
            case -1215584140: return GREATER_ASK;
            case -1215583496: return GREATER_BID;
            default:
                throw new IllegalArgumentException("Invalid StopDirection: " + value);
        }
    }

    /**
     * Looks the constant up by name, case-sensitive, and returns null both for unknown names and
     * for a null argument.
     */
    public static StopDirection fromString(String str) {
        try {
            return StopDirection.valueOf(str);
        } catch (Exception ignored) {
        }
        return null;
    }

    @Override
    public String toString() {
        return this.name();
    }
}
