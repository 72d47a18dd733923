/*
 * Lists three sources a split can come from, each paired with a fixed int code that fromValue maps
 * back to its constant.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum SplitSource implements EnumDecodable<SplitSource> {
    ACTIV_FINANCIAL(-907739831),
    BLOOMBERG(-290115045),
    MANUAL(-2028086330);

    private int value;

     SplitSource(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public static SplitSource fromValue(int value) {
        switch (value) {
            case -2028086330: return MANUAL;
            case -907739831: return ACTIV_FINANCIAL;
            case -290115045: return BLOOMBERG;
            // An unknown code throws IllegalArgumentException rather than returning null.
            default: throw new IllegalArgumentException("Invalid SplitSource: " + value);
        }
    }

    public static SplitSource fromString(String value) {
        try {
            // valueOf throws on an unknown name or on null, and both cases become a null return.
            // Accepted names are the same as what toString prints.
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
