/*
 * Maps each compression choice to a fixed int code. fromValue turns a code back into a constant
 * and fromString does the same for a constant name.
 */
package com.dalralix.dds3.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

// response compression
public enum Compression implements EnumDecodable<Compression> {
    
    // No compression
    NONE(2402104),
    // LZ4 compression
    LZ4(75878),
    // GZIP compression
    GZIP(2203994),
    // ZIP compression
    ZIP(88833),
    // LZMA compression
    LZMA(2353058);
    
    /**
     * The code of this constant. Codes must stay unique within this enum, and every code must
     * appear in fromValue's switch.
     */
    private int value;

    private Compression(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * An unknown code throws IllegalArgumentException rather than falling back to NONE. A reader
     * that sees a code it does not know fails here.
     */
    public static Compression fromValue(int value) {
        switch (value) {
            case 2402104:
                return NONE;
            case 75878:
                return LZ4;
            case 2203994:
                return GZIP;
            case 88833:
                return ZIP;
            case 2353058:
                return LZMA;
            default:
                throw new IllegalArgumentException("Invalid Compression: " + value);
        }
    }

    /**
     * Returns null, not NONE, for a null or unmatched name such as "gzip", because names are
     * compared case-sensitively.
     */
    public static Compression fromString(String value) {
        try {
            return Compression.valueOf(value);
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    public String toString() {
        return name();
    }
}
