package com.dalralix.dds3.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

/**
 * Gives the four stop directions int codes for encoding and decoding. The GREATER and LESS pairs
 * have codes that lie close together but are all distinct, so fromValue's switch finds one
 * constant per code.
 */
public enum StopDirection implements EnumDecodable<StopDirection> {
    GREATER_BID(-1215583496),
    GREATER_ASK(-1215584140),
    LESS_BID(-1421388489),
    LESS_ASK(-1421389133);

    public int value;

    private StopDirection(int v) {
        this.value = v;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    /**
     * For example, -1215584140 gives GREATER_ASK and -1215583496 gives GREATER_BID; any unlisted
     * int throws IllegalArgumentException such as "Invalid StopDirection: 0".
     */
    public static StopDirection fromValue(int value) {
        switch(value) {
            case -1421389133: {
                return LESS_ASK;
            }
            case -1421388489: {
                return LESS_BID;
            }
            case -1215584140: {
                return GREATER_ASK;
            }
            case -1215583496: {
                return GREATER_BID;
            }
            default: {
                throw new IllegalArgumentException("Invalid StopDirection: " + value);
            }
        }
    }

    /**
     * Only the exact names such as "LESS_BID" match; an unknown name returns null, and null input
     * throws NullPointerException.
     */
    public static StopDirection fromString(String str) {
        try {
            return StopDirection.valueOf(str);
        }
        catch(IllegalArgumentException ex) {
            return null;
        }
    }

    public String toString() {
        return this.name();
    }
}
