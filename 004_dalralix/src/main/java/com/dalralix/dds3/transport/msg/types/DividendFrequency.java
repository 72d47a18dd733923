/*
 * Codes the dividend frequencies as fixed ints. fromValue maps a code back to its constant, and
 * fromString maps an exact constant name back to its constant.
 */
package com.dalralix.dds3.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

/**
 * Describes frequency of dividend payments.
 */
public enum DividendFrequency implements EnumDecodable<DividendFrequency> {

    ANNUALLY(137950124),
    MONTHLY(1954618349),
    QUARTERLY(1720567065),
    SEMI_ANNUALLY(-424289955),
    OTHER(75532016);

    /**
     * The code of this constant. Each of the five codes must be distinct and listed in fromValue,
     * or that frequency cannot be decoded.
     */
    private int value;
    
    
    private DividendFrequency(int value) {
        this.value = value;
    }
    
    public int getValue() {
        return value;
    }
    
    /**
     * An unknown code throws IllegalArgumentException. It does not map to OTHER, so OTHER comes
     * back only from its own code.
     */
    public static DividendFrequency fromValue(int value) {
        switch (value) {
            case 137950124:
                return ANNUALLY;
            case 1954618349:
                return MONTHLY;
            case 1720567065:
                return QUARTERLY;
            case -424289955:
                return SEMI_ANNUALLY;
            case 75532016:
                return OTHER;
            default:
                throw new IllegalArgumentException("Invalid DividendFrequency: " + value);
        }
    }
    
    /**
     * A null name or an unmatched one, such as "monthly", returns null.
     */
    public static DividendFrequency fromString(String value) {
        try {
            return DividendFrequency.valueOf(value);
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    public String toString() {
        return name();
    }
}
